/*
 * Base for workers whose results come from data files: it gives each subclass a
 * DataFileReadManager and requires it to name its request type, its file type, the key that
 * selects a data file and the key that selects a record within it.
 */
package net.rim.appstore.recommendation.workers;

import net.rim.appstore.recommendation.data.DataFileReadManager;
import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;

/**
 * AbstractFileWorker makes some attributes available that are common to its subclasses.
 *
 */
public abstract class AbstractFileWorker extends AbstractWorker {

	DataFileReadManager dfrManager = new DataFileReadManager();
	
	@Override
	public abstract String getType() throws ServiceInputException;
	
	public abstract String getFileType() throws ServiceInputException;
	
	protected abstract String getFileKey() throws ServiceInputException;

	protected abstract String getQueryKey() throws ServiceInputException;
	
	@Override
	public abstract void doRecommendations() throws ServiceInputException, ServiceInitializationException;

}
