package net.rim.appstore.recommendation.exceptions;

/**
 * Thrown when a request profile is rejected.
 */
public class ServiceInputException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause and the stack trace are set only when given, so a caller may still call initCause.
     */
    public ServiceInputException(String message, Exception cause, StackTraceElement[] stackTrace) {
        super(message);
        if (cause != null)
            initCause(cause);
        if (stackTrace != null)
            setStackTrace(stackTrace);
    }
}
