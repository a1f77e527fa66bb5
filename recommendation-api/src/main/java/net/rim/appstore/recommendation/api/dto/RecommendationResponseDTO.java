/*
 * Bundles what getRecommendations returns: the originating request, the scored items and the
 * outcome code. There are no setters, so the constructor alone sets these fields.
 */
package net.rim.appstore.recommendation.api.dto;

import java.util.List;

import net.rim.appstore.recommendation.api.RecommendationService;

public class RecommendationResponseDTO {

    private RecommendationRequestProfile request;
    private List<RecDTO> recommendations;
    private RecommendationService.RecommendationResponseCode rrc;


    /**
     * Cannot be called from outside this class and would leave all three fields null.
     */
    private RecommendationResponseDTO() {

    }

    public RecommendationResponseDTO(RecommendationRequestProfile request, List<RecDTO> recommendations, RecommendationService.RecommendationResponseCode rrc) {
        this.request = request;
        this.recommendations = recommendations;
        this.rrc = rrc;
    }

    public RecommendationRequestProfile getRequest() {
        return this.request;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this response.
     */
    public List<RecDTO> getRecommendations() {
        return this.recommendations;
    }

    public RecommendationService.RecommendationResponseCode getResponseCode() {
        return this.rrc;
    }


}
