package net.rim.appstore.recommendation.api.dto;

import net.rim.appstore.recommendation.api.RecommendationService;

/**
 * Contains recommendation request parameters.
 *
 * This is the primary object that is passed into {@link net.rim.appstore.recommendation.api.RecommendationService#getRecommendations}
 */
public class RecommendationRequestProfile {

    /**
     * The type of recommendations you want. Various recommendations can be
     * retrieved using this. the various types have workers data requirements.
     *
     * TRENDING - {@link #workerData} is the max number of recommendations to
     * return.
     *
     * COMPLETION - {@link #workerData} is the prefix(es) that are used for
     * completion. If multiple completion requests are needed the array can be
     * populated with prefixes. String[] {"fa", "pho", etc.}.
     *
     * SEARCH - {@link #workerData} is the search terms that need to be
     * recommended data.
     */
    private RecommendationService.RecommendationTypes type;

    /**
     * Beginning idx of recommendations you'd like in the return. You can specify the
     * max number of results.
     */
    private Long startIdx;

    /**
     * Number of recommendations to return.
     */
    private Long maxResults;

    /**
     * Your platform selection. BB10 will return BB10 products. BBOS will return
     * all rim platform apps. Finally, BBALL will
     * return all supported apps.
     */
    private RecommendationService.RecommendationPlatformTypes platform;

    /**
     * This is the optional data passed into the
     * recommendation workers. See {@link #type} for details on worker data.
     */
    private Object workerData;

    /**
     * This is a ratio between free and paid recommendations.
     * It is an integer between 0 and 100 that will represent the percent of content
     * marked as paid that appears in the recommendations.
     *
     * You can use 0 to get only free apps and 100 to get only paid apps.
     *
     * The default is 60.
     */
    private Long paidRatio = 60l;

    public RecommendationService.RecommendationTypes getType() {
        return type;
    }

    /**
     * The type decides how workerData is read, so set the two together.
     */
    public void setType(RecommendationService.RecommendationTypes type) {
        this.type = type;
    }

    public Long getStartIdx() {
        return startIdx;
    }

    /**
     * startIdx and maxResults are boxed and stay null until set. Code that unboxes them must check
     * for null first.
     */
    public void setStartIdx(Long startIdx) {
        this.startIdx = startIdx;
    }

    public Long getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(Long maxResults) {
        this.maxResults = maxResults;
    }

    public Object getWorkerData() {
        return workerData;
    }

    /**
     * No type check happens here. For TRENDING the value is a count, for COMPLETION a String[] of
     * prefixes such as {"fa", "pho"}, and for SEARCH the search terms.
     */
    public void setWorkerData(Object workerData) {
        this.workerData = workerData;
    }

    public RecommendationService.RecommendationPlatformTypes getPlatform() {
        return platform;
    }

    /**
     * The platform is null until set. No default platform is applied here.
     */
    public void setPlatform(RecommendationService.RecommendationPlatformTypes platform) {
        this.platform = platform;
    }

    public Long getPaidRatio() {
        return paidRatio;
    }

    /**
     * The value is stored without a range check, so values outside 0 to 100 are kept as given.
     * Passing null replaces the default of 60 with null.
     */
    public void setPaidRatio(Long paidRatio) {
        this.paidRatio = paidRatio;
    }
}
