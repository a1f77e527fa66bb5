package net.rim.appstore.recommendation.application.config;

/**
 * Configuration module for the recommendations web service
 */
public class ServerConfig {


	// *************** PROPERTY ACCESSORS

	public static String getDataFileDirectory() {
		String DATA_FILE_DIR= System.getProperty("data.directory");
		// Falls back to /awrec_data when the data.directory system property is unset.
		if (DATA_FILE_DIR == null)
			DATA_FILE_DIR = "/awrec_data";
		return DATA_FILE_DIR;
	}
	
}
