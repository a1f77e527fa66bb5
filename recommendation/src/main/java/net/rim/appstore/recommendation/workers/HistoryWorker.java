/*
 * Serves history requests by reading one record of the history user file, with the request's
 * worker data parsed as a long to choose the record. Parse failures come back as
 * ServiceInputException and file-reading failures as ServiceInitializationException; when getFile
 * yields null nothing is read, recommendedContents stays null and getResponseDTO reports no
 * results.
 */
package net.rim.appstore.recommendation.workers;

import java.io.File;

import net.rim.appstore.recommendation.exceptions.RecommendationsServiceConfigException;
import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;

public class HistoryWorker extends AbstractFileWorker {

	public static final String TYPE = "history";
	public static final String FILE_TYPE = "historyusrfile";

	@Override
	public void doRecommendations() throws ServiceInputException, ServiceInitializationException {
		File customerRecs =getFile(getFileType());
		try{
			if(customerRecs != null){
				// The key is the record number within the file; extractRecommendations returns
				// null for a key past the file's last record.
				recommendedContents = dfrManager.extractRecommendations(customerRecs, Long.parseLong((getQueryKey())));
			}
		}catch (RecommendationsServiceConfigException e) {
			throw new ServiceInitializationException("History type requires a valid long in the worker data field", (Exception)e.getCause(), e.getStackTrace());
		}catch(NumberFormatException nfe){
			throw new ServiceInputException("History type requires a valid long in the worker data field", (Exception)nfe.getCause(), nfe.getStackTrace());
		}
	}

	@Override
	public String getType() {
		return TYPE;
	}
	
	public String getFileType(){
		return FILE_TYPE;
	}

	@Override
	protected String getFileKey() {
		return rrp.getPlatform().getType();
	}
	
	/**
	 * A worker data value that is not a string is reported as an input error instead of escaping
	 * as a ClassCastException.
	 */
	protected String getQueryKey() throws ServiceInputException {
		try{
			return (String)rrp.getWorkerData();
		}catch (ClassCastException cce) {
			throw new ServiceInputException("Query key must be a string", (Exception)cce.getCause(), cce.getStackTrace());
		}
	}
	
	public File getFile(String type){return null;}
	
}
