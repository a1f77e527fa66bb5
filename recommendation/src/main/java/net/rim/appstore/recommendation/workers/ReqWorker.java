package net.rim.appstore.recommendation.workers;

import net.rim.appstore.recommendation.api.dto.RecommendationRequestProfile;
import net.rim.appstore.recommendation.api.dto.RecommendationResponseDTO;
import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;

/**
 * Each request type has its own ReqWorker, which performs the differentiated tasks in the workflow for a 
 * request.
 */
public interface ReqWorker {

	/**
	 * Called on a specific worker, and indicates the request was given.
	 * @param rrp The invocation RecommendationRequestProfile used for the request.
	 * @throws ServiceInputException 
	 */
	public void init(RecommendationRequestProfile rrp) throws ServiceInputException;
	
	/**
	 * Called on a specific worker, and indicates generation process should begin and will result 
	 * in a usable response object.
	 * @throws ServiceInitializationException 
	 */
	public void doRecommendations() throws ServiceInputException, ServiceInitializationException;
	
	/**
	 * Called on a specific worker after init() and doRecommendations() have reported success.
	 * @return A structured, prepared RecommendationResponseDTO
	 * @throws ServiceInputException 
	 */
	public RecommendationResponseDTO getResponseDTO() throws ServiceInputException;
	
	/**
	 * Returns the static type which the worker will process.
	 * @return Static type string.
	 */
	public String getType() throws ServiceInputException;
}
