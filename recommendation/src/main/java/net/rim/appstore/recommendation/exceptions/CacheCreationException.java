/*
 * Checked exception that carries nothing but a caller-supplied message string.
 */
package net.rim.appstore.recommendation.exceptions;

public class CacheCreationException extends Exception {

	private static final long serialVersionUID = 1L;

	public CacheCreationException(String msg)
	{
		super(msg);
	}
}
