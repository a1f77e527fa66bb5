package net.rim.appstore.recommendation.exceptions;

/**
 * Thrown when a recommendations data file is missing or corrupted.
 */
public class RecommendationsServiceConfigException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The cause and the stack trace are set only when given.
	 */
	public RecommendationsServiceConfigException(String msg, Exception cause, StackTraceElement[] stackTrace)
	{
		super(msg);
		if (cause != null)
			initCause(cause);
		if (stackTrace != null)
			setStackTrace(stackTrace);
	}
}
