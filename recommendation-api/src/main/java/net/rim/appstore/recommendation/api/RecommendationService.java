/*
 * Declares the single entry point for requesting recommendations, together with the enums that
 * describe the target platform, the outcome of a call and the kind of recommendation wanted. A
 * caller fills a RecommendationRequestProfile, passes it to getRecommendations, and reads back a
 * RecommendationResponseDTO that carries one of the response codes.
 */
package net.rim.appstore.recommendation.api;

import net.rim.appstore.recommendation.api.dto.RecommendationRequestProfile;
import net.rim.appstore.recommendation.api.dto.RecommendationResponseDTO;
import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;

/**
 * Interface for the recommendation service.
 */
public interface RecommendationService {

    /**
     * Each constant's string is identical to its name, so getType, toString and name all yield the
     * same text, for example "BB10".
     */
    public static enum RecommendationPlatformTypes {
        BB10("BB10"),
        BBOS("BBOS"),
        BBALL("BBALL");
        private String sType;

        private RecommendationPlatformTypes(String sType) {
            this.sType = sType;
        }

        public String getType() {
            return sType;
        }

        public String toString() {
            return sType;
        }
    }

    /**
     * Unlike the platform enum, toString returns the human-readable sentence rather than the
     * constant name, so logging a code prints the message; use name() when the identifier itself
     * is needed.
     */
    public static enum RecommendationResponseCode {
        SERVICE_OK("Recommendation service succeeded"),
        SERVICE_NO_RESULTS("The recommendation service has no recommendations available for parameters"),
        SERVICE_FAILED("Recommendation service was unable to provide recommendations due to errors");

        private String message;

        private RecommendationResponseCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public String toString() {
            return message;
        }
    }

    /**
     * These constants carry no strings, so their text is just name(), for example "TRENDING".
     */
    public static enum RecommendationTypes {
        HISTORY,
        SIMILAR,
        TRENDING,
        LEXICAL,
        COMPLETION,
        SOCIAL,
        SEARCH
    }

    public RecommendationResponseDTO getRecommendations(RecommendationRequestProfile request) throws ServiceInputException, ServiceInitializationException;


}
