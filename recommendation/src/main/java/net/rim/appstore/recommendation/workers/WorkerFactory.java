/*
 * Maps a recommendation type to a newly created worker. Only SIMILAR and TRENDING produce one, and
 * every other type, including null, ends in an InvalidRecommendationTypeException.
 */
package net.rim.appstore.recommendation.workers;

import net.rim.appstore.recommendation.api.RecommendationService;
import net.rim.appstore.recommendation.exceptions.InvalidRecommendationTypeException;

public class WorkerFactory {

   public static ReqWorker getWorker(RecommendationService.RecommendationTypes type) throws InvalidRecommendationTypeException {

      // Calling equals on the constant means a null type throws no NullPointerException. It fails
      // every check and reaches the final "Unknown Type" exception.
      if (RecommendationService.RecommendationTypes.HISTORY.equals(type)) throw new InvalidRecommendationTypeException("Type is not yet supported: "+type);
      if (RecommendationService.RecommendationTypes.SIMILAR.equals(type)) return new SimilarWorker();
      if (RecommendationService.RecommendationTypes.TRENDING.equals(type)) return new TrendingWorker();
      if (RecommendationService.RecommendationTypes.LEXICAL.equals(type)) throw new InvalidRecommendationTypeException("Type is not yet supported: "+type);
      if (RecommendationService.RecommendationTypes.COMPLETION.equals(type)) throw new InvalidRecommendationTypeException("Type is not yet supported: "+type);
      if (RecommendationService.RecommendationTypes.SOCIAL.equals(type)) throw new InvalidRecommendationTypeException("Type is not yet supported: "+type);
      // SEARCH gets its own "no longer supported" message, unlike the other rejected types.
      if (RecommendationService.RecommendationTypes.SEARCH.equals(type)) throw new InvalidRecommendationTypeException("Type is no longer supported: "+type);
      throw new InvalidRecommendationTypeException("Unknown Type: "+type);
   }
}
