package net.rim.appstore.recommendation.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import net.rim.appstore.recommendation.api.dto.RecDTO;
import net.rim.appstore.recommendation.exceptions.RecommendationsServiceConfigException;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

/**
 * Reads the recommendation files.
 * 
 */

public class DataFileReadManager {

	private static Logger LOG = Logger.getLogger(DataFileReadManager.class);

	  
	static final int RECOMMENDATION_INT_SIZE = 4;

	 public void DataFileReadManagerInitializer() {
	 
	}
	 
	/**
	 * Reads the record for the given key from a recommendations file.
	 * @param usrFile
	 * @param key
	 * @return the recommendations of the record, or null if the key is out of range
	 * @throws RecommendationsServiceConfigException 
	 */
	public List<RecDTO> extractRecommendations(File usrFile, long key) throws RecommendationsServiceConfigException
	{
		try
		{
			String encodedHeader;
			try (BufferedReader in = new BufferedReader(new FileReader(usrFile)))
			{
				// Header is encoded as first line of the file
				encodedHeader = in.readLine();
			}
			// Only the first line is needed here. The record itself is read below by seeking with
			// RandomAccessFile.
			if (encodedHeader == null)
				throw new RecommendationsServiceConfigException("Recommendations file ( " + usrFile.getName() +") corrupted", null, null);
			
			LOG.info("DataFileReadManagerInitializer::extractRecommendations()- Read finished: " + usrFile.getAbsolutePath());		
			// Every line is assumed to have the header's length, so this length is also the record
			// width.
			int lineSize = encodedHeader.length();
			byte[] binaryHeader = null;
			Base64 decoder = new Base64();
			try
			{
				binaryHeader = decoder.decode(encodedHeader.getBytes());
			}
			catch(Throwable t)
			{			
				t.printStackTrace();
				throw new RecommendationsServiceConfigException("Recommendations file ( " + usrFile.getName() +") corrupted", (Exception)t.getCause(), t.getStackTrace());
			}
			
			// Decode the header into an integer array
			ByteBuffer bb = ByteBuffer.wrap(binaryHeader);
		    IntBuffer ib = bb.asIntBuffer();
		    // Trailing bytes beyond a multiple of four are dropped. header[1] is the highest key
		    // accepted below.
		    int[] header = new int[binaryHeader.length/RECOMMENDATION_INT_SIZE];
		    ib.get(header);
		    
		    // The record size is not constant because of the string length, so each file's own header gives it
		    int recordSize = (lineSize == 0)? 140 : lineSize;
		    	
		    // If the key is past the end, bail out with no results
		    if (key > header[1])
		    	return null;
		    
		    // Allocate our return array
		    List<RecDTO> ret = new ArrayList<RecDTO>();
		    
		    // Each line takes the width plus one newline, and key 0 is the header line itself.
		    // Example: width 140 and key 3 give offset 3*141 = 423.
		    long readingOffset = key*(recordSize+1);
		    		    		    
			String encodedRecord;
			try (RandomAccessFile raf = new RandomAccessFile(usrFile,"r"))
			{
				raf.seek(readingOffset);
				encodedRecord = raf.readLine();
			}
			// Seeking past the end of the file yields null, which is reported the same way as an
			// out-of-range key.
			if(encodedRecord == null) return null;
			byte[] binaryRecord = null;
			try {
				binaryRecord = decoder.decode(encodedRecord.getBytes());
			} catch (Throwable e) {
				throw new RecommendationsServiceConfigException("Recommendations file ( " + usrFile.getName() +") corrupted", (Exception)e.getCause(), e.getStackTrace());
			}
		    ByteBuffer bb2 = ByteBuffer.wrap(binaryRecord);
		    IntBuffer ib2 = bb2.asIntBuffer();
		    ib2.position(ib2.position()+1); //Skip that first value, is some weird header info.
		    
		    // Ranks start at 1 and advance only for non-zero entries, so they stay consecutive
		    // when zeros are skipped.
		    int index = 1;
		    while(ib2.hasRemaining()){
		    	int value = ib2.get();
		    	if(value != 0){ //Zeroes are buffer data at the moment. 
		    		ret.add(new RecDTO(value, index++));
		    	}		    
		    }
		    return ret;
		}
		catch (IndexOutOfBoundsException iobe)
		{
			// Reached when the header decodes to fewer than two ints.
			throw new RecommendationsServiceConfigException("Recommendations file ( " + usrFile.getName() +") corrupted", (Exception)iobe.getCause(), iobe.getStackTrace());
		}
		catch (IOException ioe)
		{
			throw new RecommendationsServiceConfigException("Recommendations file ( " + usrFile.getName() +") missing", (Exception)ioe.getCause(), ioe.getStackTrace());
		}
	}
	
	/**
	 * Returns the name in the directory that contains fileKey and has the largest leading numeric
	 * stamp. Falls back to fileKey when nothing beats it or the directory cannot be listed.
	 */
	public String scanDirectoryForStampedFile(String fileKey, String directoryToScan)
	{
		File dir = new File(directoryToScan);
		String[] files = dir.list();
		if (files == null)
			return fileKey;
		
		String bestFileName = fileKey;
		for (String currFile: files)
			if (getFileStamp(currFile, fileKey) > getFileStamp(bestFileName,fileKey))
				bestFileName = currFile;
		return bestFileName;
	}
	
	private Long getFileStamp(String filename, String fileKey)
	{
		if (filename == null)
			return null;
		// Names without the key rank below every matching name.
		if(!filename.contains(fileKey))
			return -1L;		
		// The stamp is the part before the first '-', and a name with no '-' gets 0. Example:
		// "1.2E3-x" gives 1200.
		String[] splits = filename.split("-");
		if ((splits== null) || (splits.length < 2))
			return 0L;
		try
		{
			// Accomodation for the fact that our filename timestamps can be scientific notation, but we need it back as a number
			Double val = Double.parseDouble(splits[0]);
			return val.longValue();
		}
		catch(NumberFormatException nfe)
		{
			return 0L;
		}
	}
	
}
