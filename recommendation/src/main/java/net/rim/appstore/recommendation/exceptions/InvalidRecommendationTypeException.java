package net.rim.appstore.recommendation.exceptions;

/**
 * Thrown when no worker serves the requested recommendation type.
 */
public class InvalidRecommendationTypeException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidRecommendationTypeException(String msg)
	{
		super(msg);
	}
}
