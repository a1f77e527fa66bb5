/*
 * Serves similar-item requests through LexicalWorker's free and paid blending, supplying the files
 * by name: getFile builds <platform type>_fsr<type>Results.dat, such as ..._fsrFreeResults.dat for
 * type Free, lets scanDirectoryForStampedFile pick the matching file in the data directory with
 * the largest numeric prefix before the first dash, and returns it only if it exists inside that
 * directory.
 */
package net.rim.appstore.recommendation.workers;

import java.io.File;

import net.rim.appstore.recommendation.application.config.ServerConfig;
import net.rim.appstore.recommendation.data.DataFileReadManager;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;

public class SimilarWorker extends LexicalWorker {

	public static final String TYPE = "similar";
	public static final String FILE_TYPE = "similiaritemsfile";
	
	DataFileReadManager dfrManager = new DataFileReadManager();
	
	@Override
	public String getType() {
		return TYPE;
	}
	public String getFileType(){
		return FILE_TYPE;
	}

	public File getFile(String type){
		String dataDir = ServerConfig.getDataFileDirectory();
		String plat = null;
		try {
			plat = getFileKey();
		} catch (ServiceInputException e) {
			return null;
		}
		String filename = plat + "_fsr" + type +"Results.dat";
		filename = dfrManager.scanDirectoryForStampedFile(filename, dataDir);
		File file = new File(dataDir + "/" +filename);
		if(!isInsideDirectory(file, dataDir)){
			return null;
		}
		if(file.exists()){
			return file;
		}
		return null;
	}
}
