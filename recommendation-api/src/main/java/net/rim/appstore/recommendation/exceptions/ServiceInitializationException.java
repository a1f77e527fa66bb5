package net.rim.appstore.recommendation.exceptions;

/**
 * Thrown when the recommendation implementation or its data cannot be loaded.
 */
public class ServiceInitializationException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause and the stack trace are set only when given, so a caller may still call initCause.
     */
    public ServiceInitializationException(String message, Exception cause, StackTraceElement[] stackTrace) {
        super(message);
        if (cause != null)
            initCause(cause);
        if (stackTrace != null)
            setStackTrace(stackTrace);
    }
}
