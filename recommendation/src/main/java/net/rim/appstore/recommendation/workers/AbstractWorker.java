/*
 * Holds the request profile and the result list that every worker shares, and turns that list into
 * a response. init stores the profile, a subclass's doRecommendations fills recommendedContents,
 * and getResponseDTO then cuts the requested page from it, so the three must run in that order.
 * isInsideDirectory lets subclasses confirm that a resolved data file stays under the data
 * directory.
 */
package net.rim.appstore.recommendation.workers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.rim.appstore.recommendation.api.RecommendationService;
import net.rim.appstore.recommendation.api.dto.RecDTO;
import net.rim.appstore.recommendation.api.dto.RecommendationRequestProfile;
import net.rim.appstore.recommendation.api.dto.RecommendationResponseDTO;
import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;

/**
 * AbstractWorker takes care of the non-file specific portion of the workflow which is specified in ReqWorker.
 */
public abstract class AbstractWorker implements ReqWorker {

	/**
	 * Null until a subclass fills it; getResponseDTO treats null and empty alike.
	 */
	protected List<RecDTO> recommendedContents = null;
	
	protected RecommendationRequestProfile rrp;
	
	@Override
	public void init(RecommendationRequestProfile rrp) throws ServiceInputException {
		if(rrp == null){
			throw new ServiceInputException("Missing input profile", null, null);
		}
		this.rrp = rrp;
	}
	
	@Override
	public abstract void doRecommendations() throws ServiceInputException, ServiceInitializationException;

	@Override
	public RecommendationResponseDTO getResponseDTO() throws ServiceInputException {
		// With no results the list is replaced by an empty one and the response is flagged
		// SERVICE_NO_RESULTS instead of SERVICE_OK.
		if(recommendedContents == null || recommendedContents.size() == 0){
			recommendedContents = new ArrayList<RecDTO>();
			return new RecommendationResponseDTO(rrp, recommendedContents,
					RecommendationService.RecommendationResponseCode.SERVICE_NO_RESULTS);
		}

		if(rrp.getStartIdx() > recommendedContents.size()){
			throw new IndexOutOfBoundsException("Start index out of range: " + rrp.getStartIdx());
		}
		// The end index is clamped to the list size: startIdx 2 and maxResults 5 over 4 items give
		// endIdx 4, so items 2 and 3 are returned.
		int endIdx = rrp.getStartIdx().intValue() + rrp.getMaxResults().intValue();
		if(endIdx > recommendedContents.size()){
			endIdx = recommendedContents.size();
		}			
		System.out.println("Profile: startidx" + rrp.getStartIdx() + " max" + (endIdx - 1) + " found:" + recommendedContents.size());
		recommendedContents = recommendedContents.subList(rrp.getStartIdx().intValue(), endIdx);

		return new RecommendationResponseDTO(rrp, recommendedContents,
				RecommendationService.RecommendationResponseCode.SERVICE_OK);
	}

	@Override
	public abstract String getType() throws ServiceInputException;

	public abstract File getFile(String type);

	static boolean isInsideDirectory(File file, String dir){
		try {
			String basePath = new File(dir).getCanonicalPath();
			// The trailing separator keeps a sibling such as /data2 from passing a /data prefix
			// test; canonical paths resolve .. and links before the comparison.
			if(!basePath.endsWith(File.separator)){
				basePath = basePath + File.separator;
			}
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}
}
