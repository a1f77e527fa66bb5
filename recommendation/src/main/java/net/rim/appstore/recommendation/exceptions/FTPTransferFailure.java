package net.rim.appstore.recommendation.exceptions;

/**
 * An exception signaling that a file transfer operation has failed.
 */

public class FTPTransferFailure extends Exception {

	/**
	 * Fixed serial version. The class adds no fields or constructors.
	 */
	private static final long serialVersionUID = 1L;

}
