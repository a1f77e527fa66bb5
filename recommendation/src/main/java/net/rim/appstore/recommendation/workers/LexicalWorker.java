/*
 * Builds lexical recommendations by blending a free and a paid results file for the content id in
 * the request's worker data. The paid ratio, a percentage, decides how many of the maxResults
 * slots go to paid items; the two lists are then interleaved, paid first, into
 * recommendedContents, capped at 500 entries. getFile supplies the two files, and SimilarWorker
 * reuses this whole flow with its own files.
 */
package net.rim.appstore.recommendation.workers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.rim.appstore.recommendation.api.dto.RecDTO;
import net.rim.appstore.recommendation.data.DataFileReadManager;
import net.rim.appstore.recommendation.exceptions.RecommendationsServiceConfigException;
import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;

public class LexicalWorker extends AbstractFileWorker {

	public static final String TYPE = "lexical";
	public static final String FILE_TYPE = "lexicalfile";
	
	DataFileReadManager dfrManager = new DataFileReadManager();
	
	@Override
	public void doRecommendations() throws ServiceInitializationException, ServiceInputException {
		final int resultCap = 500;
		Long ratio = rrp.getPaidRatio();
		// The ratio is the paid percentage from 0 to 100; a missing or out-of-range value is an
		// input error.
		if(ratio == null || ratio > 100 || ratio < 0){
			throw new ServiceInputException("Invalid paid ratio", null, null);
		}
		File freedatafile = getFile("Free");
		File paiddatafile = getFile("Paid");
		
		// With only one file present the ratio is forced so that just that file is used: 100 for
		// paid only, 0 for free only.
		if(freedatafile == null && paiddatafile != null){
			ratio = 100L;
		}else if(freedatafile != null && paiddatafile == null){
			ratio = 0L;
		}else if(freedatafile == null && paiddatafile == null){
			throw new ServiceInitializationException("Lexical data files not found", null, null);
		}
		
		//Load the free list and the paid list from the datafiles.
		List<RecDTO> freeList = new ArrayList<RecDTO>();
		// Each list is read only when the ratio gives it a share, so after the forcing above a
		// missing file is never opened.
		if(ratio < 100){
			try {
				Long contentId = Long.parseLong(getQueryKey());
				freeList = dfrManager.extractRecommendations(freedatafile, contentId);
			} catch (RecommendationsServiceConfigException e) {
				throw new ServiceInitializationException("Unable to load free recommendations", (Exception)e.getCause(), e.getStackTrace());
			}catch (NumberFormatException nfe) {
				throw new ServiceInputException("Invalid content id", (Exception)nfe.getCause(), nfe.getStackTrace());
			}
		}
		List<RecDTO> paidList = new ArrayList<RecDTO>();
		if(ratio > 0){
			try {
				Long contentId = Long.parseLong(getQueryKey());
				paidList = dfrManager.extractRecommendations(paiddatafile, contentId);
			} catch (RecommendationsServiceConfigException e) {
				throw new ServiceInitializationException("Unable to load paid recommendations", (Exception)e.getCause(), e.getStackTrace());
			}catch (NumberFormatException nfe) {
				throw new ServiceInputException("Invalid content id", (Exception)nfe.getCause(), nfe.getStackTrace());
			}
		}

		// extractRecommendations returns null for a key past the file's end; an empty list keeps
		// the size arithmetic below working.
		if(freeList == null){
			freeList = new ArrayList<RecDTO>();
		}
		if(paidList == null){
			paidList = new ArrayList<RecDTO>();
		}
		
		// Paid slots round up: maxResults 10 at ratio 25 gives ceil(2.5) = 3 paid and 7 free.
		long numberPaid = (long) Math.ceil(rrp.getMaxResults()*(ratio/100.0));
		long numberFree = rrp.getMaxResults()-numberPaid;
		
		//If there isn't enough items to fill the result size, then use the entire lists and use the fill proportions.
		if(paidList.size() + freeList.size() < rrp.getMaxResults()){
			numberPaid = paidList.size();
			numberFree = freeList.size();
		}else if(paidList.size() < numberPaid){
			numberPaid = paidList.size();
			numberFree = rrp.getMaxResults()-numberPaid;
		}else if(freeList.size() < numberFree){
			numberFree = freeList.size();
			numberPaid = rrp.getMaxResults()-numberFree;
		}
		
		if(recommendedContents == null){
			recommendedContents = new ArrayList<RecDTO>();
		}
		
		int freeIdx = 0;
		int paidIdx = 0;
		int counter = 0;
		// Each pass adds at most one paid item and then one free item, so a plan of 3 paid and 7
		// free yields P F P F P F F F F F; counter stops all additions at 500.
		for(int i = 0; i < resultCap; i++){
			//First, add paid elements to the list.
			if(paidIdx >= 0 && paidIdx < numberPaid && counter < resultCap){
				try{
					recommendedContents.add(paidList.get(paidIdx));
					paidIdx++;
					counter++;
				}catch(ArrayIndexOutOfBoundsException aioob){
					paidIdx = -1;
				}
			}
			
			//Add free elements to the list.
			if(freeIdx < numberFree && counter < resultCap){
				try{
					recommendedContents.add(freeList.get(freeIdx));
					freeIdx++;
					counter++;
				}catch(ArrayIndexOutOfBoundsException aioob){
					freeIdx = -1;
				}
			}
			if(counter >= resultCap || (freeIdx == -1 && paidIdx == -1)) break;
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
	protected String getFileKey() throws ServiceInputException {
		// Without a platform the file key is null rather than an exception.
		if(rrp.getPlatform() == null){
			return null;
		}
		return rrp.getPlatform().getType();
	}
	
	protected String getQueryKey() throws ServiceInputException {
		try{
			return (String)rrp.getWorkerData();
		}catch (ClassCastException cce) {
			throw new ServiceInputException("Query key must be a string", (Exception)cce.getCause(), cce.getStackTrace());
		}
	}
	
	public File getFile(String type){return null;}
}
