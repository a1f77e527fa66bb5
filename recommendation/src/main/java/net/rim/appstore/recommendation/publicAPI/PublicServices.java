/*
 * Serves a recommendation request by checking its paging window, asking WorkerFactory for the
 * worker that matches the request type, and then driving that worker through init,
 * doRecommendations and getResponseDTO in that order, since the response slices the list the
 * earlier calls fill. Input problems come back as ServiceInputException and data problems as
 * ServiceInitializationException.
 */
package net.rim.appstore.recommendation.publicAPI;

import net.rim.appstore.recommendation.api.RecommendationService;
import net.rim.appstore.recommendation.api.dto.RecommendationRequestProfile;
import net.rim.appstore.recommendation.api.dto.RecommendationResponseDTO;
import net.rim.appstore.recommendation.exceptions.InvalidRecommendationTypeException;
import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;
import net.rim.appstore.recommendation.workers.ReqWorker;
import net.rim.appstore.recommendation.workers.WorkerFactory;

public class PublicServices implements RecommendationService{
	
	public RecommendationResponseDTO getRecommendations(RecommendationRequestProfile rrp) throws ServiceInputException, ServiceInitializationException{
		ReqWorker worker = null;
			// Rejects a negative start or a maxResults below the start, such as startIdx 5 with
			// maxResults 3.
			if(rrp.getStartIdx() < 0 || rrp.getMaxResults() < rrp.getStartIdx()){
				throw new ServiceInputException("Error with startIdx or maxResults", null, null);
			}
			try {
				worker = WorkerFactory.getWorker(rrp.getType());
			} catch (InvalidRecommendationTypeException e) {
				e.printStackTrace();
				throw new ServiceInputException("Invalid recommendation type", (Exception)e.getCause(), e.getStackTrace());
			}
	
		try {
			//A ServiceInputException or a ServiceInitializationException here is rethrown to the caller.
			worker.init(rrp);
				worker.doRecommendations();
				return worker.getResponseDTO();
		} catch (ServiceInputException sie) {
			throw sie;
		} catch (ServiceInitializationException e) {
			throw e;
		}
	}

}
