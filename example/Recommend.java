import net.rim.appstore.recommendation.api.RecommendationService;
import net.rim.appstore.recommendation.api.RecommendationServiceFactory;
import net.rim.appstore.recommendation.api.dto.RecDTO;
import net.rim.appstore.recommendation.api.dto.RecommendationRequestProfile;
import net.rim.appstore.recommendation.api.dto.RecommendationResponseDTO;

/**
 * Asks the library for recommendations as a caller would, and prints the response code and then
 * each recommendation, id and score. The data folder comes from -Ddata.directory.
 *
 * Arguments: TYPE PLATFORM WORKER_DATA START_IDX MAX_RESULTS [PAID_RATIO]
 */
public class Recommend {

    public static void main(String[] args) throws Exception {
        if (args.length < 5) {
            System.err.println("usage: Recommend TYPE PLATFORM WORKER_DATA START_IDX MAX_RESULTS [PAID_RATIO]");
            System.exit(2);
        }
        RecommendationRequestProfile profile = new RecommendationRequestProfile();
        profile.setType(RecommendationService.RecommendationTypes.valueOf(args[0]));
        profile.setPlatform(RecommendationService.RecommendationPlatformTypes.valueOf(args[1]));
        profile.setWorkerData(args[2]);
        profile.setStartIdx(Long.parseLong(args[3]));
        profile.setMaxResults(Long.parseLong(args[4]));
        if (args.length > 5)
            profile.setPaidRatio(Long.parseLong(args[5]));

        RecommendationResponseDTO response = RecommendationServiceFactory.getService().getRecommendations(profile);
        System.out.println(response.getResponseCode().name());
        for (RecDTO rec : response.getRecommendations())
            System.out.println(rec.getIdx() + " " + rec.getScore());
    }
}
