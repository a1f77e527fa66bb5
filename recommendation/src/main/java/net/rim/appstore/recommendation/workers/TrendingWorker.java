/*
 * Builds a ranked list of content ids from a tab-separated trending data file, using a
 * country-specific file when one exists for the worker data and the global file otherwise.
 * doRecommendations first checks that the worker data is a string. It then asks getFile to resolve
 * a file from the data directory and the request platform, and turns each line's second column
 * into a RecDTO whose rank is its zero-based line position. Results go into the inherited
 * recommendedContents list.
 */
package net.rim.appstore.recommendation.workers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import net.rim.appstore.recommendation.api.RecommendationService;
import net.rim.appstore.recommendation.api.dto.RecDTO;
import net.rim.appstore.recommendation.application.config.ServerConfig;
import net.rim.appstore.recommendation.data.DataFileReadManager;
import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;

// Recommends trending contents read from a country specific or global trending data file

public class TrendingWorker extends AbstractWorker {

   public static final String TYPE = "trending";

   DataFileReadManager dfrManager = new DataFileReadManager();

   @Override
   public void doRecommendations() throws ServiceInputException, ServiceInitializationException
   {
      try {
         // A value that is not a string fails this cast and is reported as a
         // ServiceInputException, while a non-numeric string or null is let through to getFile.
         String sCountryId = (String) rrp.getWorkerData();
         Long.parseLong(sCountryId); // just checking if it parses
      } catch (ClassCastException cce) {
         throw new ServiceInputException("Query key must be a string", (Exception) cce.getCause(), cce.getStackTrace());
      } catch (NumberFormatException e) {
      }

      File trendingDataFile = getFile(""); // Here, type is not used. Data type specific to "Platform" in RecRequestParam is used.
      if (trendingDataFile == null) {
         throw new ServiceInitializationException("No data file found for trending", null, null);
      }

      // A new list is made on each call, so rows from an earlier request never carry over.
      recommendedContents = new ArrayList<RecDTO>();

      String str;

      try (BufferedReader in = new BufferedReader(new FileReader(trendingDataFile))) {
         int counter = 0;
         while ((str = in.readLine()) != null) {
            try {
               // The content id is the second tab-separated column: a first line "x\t 42 " yields
               // id 42 with rank 0. A line with no tab or a non-numeric id stops the whole load.
               String sContentId = str.split("\t")[1].trim();
               long contentId = Long.parseLong(sContentId);
               RecDTO c = new RecDTO(contentId, counter);
               recommendedContents.add(c);
               // Since any bad line aborts the load, the rank always equals the line's index in
               // the file.
               counter++;
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
               // The reader is closed as the exception leaves the try block.
               throw new ServiceInitializationException("Invalid Trending file format",
                                                        (Exception) e.getCause(),
                                                        e.getStackTrace());
            }
         }
      } catch (IOException e) {
         throw new ServiceInitializationException("Unable to read trending file", (Exception) e.getCause(), e.getStackTrace());
      }
   }

   @Override
   public String getType()
   {
      return TYPE;
   }

   @Override
   public File getFile(String type) {

      String countrySpecificFile = "tcs-";
      String dataDir = ServerConfig.getDataFileDirectory();
      String filename;

      String countryId = (String) rrp.getWorkerData();

      RecommendationService.RecommendationPlatformTypes platformType=rrp.getPlatform();
      // The BBALL platform selects the "-all" variants of both the global and the country file
      // names.
      String trendingdatafile= (platformType==RecommendationService.RecommendationPlatformTypes.BBALL) ? "trending-data-all.dbe" : "trending-data.dbe";

      // Prefer the country specific file, fall back to the global one
      if (countryId != null) {
         // For example, countryId "12" on BBALL gives "tcs-12-all.dbe" and on other platforms
         // "tcs-12.dbe". The scan returns the name actually present in dataDir.
         String countryTrendingFile= (platformType==RecommendationService.RecommendationPlatformTypes.BBALL) ? countrySpecificFile + countryId + "-all.dbe" : countrySpecificFile + countryId + ".dbe";
         filename = dfrManager.scanDirectoryForStampedFile(countryTrendingFile, dataDir);
         filename = dataDir + "/" + filename;
         File file = new File(filename);
         // If the country file is absent, or resolves outside the data directory, the global file is tried next.
         if (file.exists() && isInsideDirectory(file, dataDir))
            return file;
      }
      // The global file is only checked for existence, and a null return makes doRecommendations
      // throw ServiceInitializationException.
      trendingdatafile = dfrManager.scanDirectoryForStampedFile(trendingdatafile, dataDir);
      filename = dataDir + "/" + trendingdatafile;
      File file = new File(filename);
      if (file.exists())
         return file;
      return null;
   }
}
