/*
 * Each test writes data files into a fresh temporary folder, points the data.directory property at
 * it, and then asks for recommendations through the factory, as a caller would. The helpers build
 * request profiles, fetch responses, pull out the ids, and write two file kinds: tab-separated
 * trending lines and Base64 record files. Files are written before the request that needs them,
 * and one test deletes a file partway through to change what the next request sees.
 */
package net.rim.appstore.recommendation;

import static net.rim.appstore.recommendation.api.RecommendationService.RecommendationPlatformTypes.BB10;
import static net.rim.appstore.recommendation.api.RecommendationService.RecommendationPlatformTypes.BBALL;
import static net.rim.appstore.recommendation.api.RecommendationService.RecommendationResponseCode.SERVICE_NO_RESULTS;
import static net.rim.appstore.recommendation.api.RecommendationService.RecommendationResponseCode.SERVICE_OK;
import static net.rim.appstore.recommendation.api.RecommendationService.RecommendationTypes.HISTORY;
import static net.rim.appstore.recommendation.api.RecommendationService.RecommendationTypes.SIMILAR;
import static net.rim.appstore.recommendation.api.RecommendationService.RecommendationTypes.TRENDING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.rim.appstore.recommendation.api.RecommendationService;
import net.rim.appstore.recommendation.api.RecommendationServiceFactory;
import net.rim.appstore.recommendation.api.dto.RecDTO;
import net.rim.appstore.recommendation.api.dto.RecommendationRequestProfile;
import net.rim.appstore.recommendation.api.dto.RecommendationResponseDTO;
import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;
import net.rim.appstore.recommendation.exceptions.ServiceInputException;

import org.apache.commons.codec.binary.Base64;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each request type the library serves, through the factory as a caller gets it, on files written to a
 * temporary data folder.
 */
public class RecommendationServiceTest {

	/** Ints per record line unless a test says otherwise: 24 bytes, 32 Base64 characters. */
	private static final int RECORD_INTS = 6;

	/**
	 * JUnit creates a new folder before each test and deletes it afterwards, so files from one
	 * test never reach another.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();

	@Before
	public void pointAtData() {
		// This is set in a @Before method because the folder exists only once the rule has created
		// it; the service is expected to read its files from this path.
		System.setProperty("data.directory", data.getRoot().getPath());
	}

	@Test
	public void trendingPrefersTheNewestCountryFileThenTheGlobalOne() throws Exception {
		write("trending-data.dbe", trending(1));
		write("tcs-12.dbe", trending(2));
		write("1600000000-tcs-12.dbe", trending(3));
		// The timestamp prefix is written as 1.7E9, which is larger than 1600000000, so the test
		// expects this file to win and its two ids to keep their order.
		write("1.7E9-tcs-12.dbe", trending(42, 41));
		write("trending-data-all.dbe", trending(5));
		write("tcs-12-all.dbe", trending(6));

		// Country 99 has no file of its own and a null country names none, so both expect the
		// global file; BBALL expects the -all variants instead.
		assertEquals(Arrays.asList(42L, 41L), ids(get(request(TRENDING, BB10, "12", 0, 10))));
		assertEquals(Arrays.asList(1L), ids(get(request(TRENDING, BB10, "99", 0, 10))));
		assertEquals(Arrays.asList(1L), ids(get(request(TRENDING, BB10, null, 0, 10))));
		assertEquals(Arrays.asList(6L), ids(get(request(TRENDING, BBALL, "12", 0, 10))));
		assertEquals(Arrays.asList(5L), ids(get(request(TRENDING, BBALL, "99", 0, 10))));
	}

	@Test
	public void similarInterleavesPaidAndFreeByTheRatio() throws Exception {
		writeRecords("BB10_fsrFreeResults.dat", new int[] {11, 12, 0, 13, 14});
		// Paid records are wider than free ones: each file's header gives its own width.
		writeRecords("BB10_fsrPaidResults.dat", 9, new int[] {21, 22, 23, 24});
		RecommendationRequestProfile rrp = request(SIMILAR, BB10, "1", 0, 4);

		rrp.setPaidRatio(50L);
		// A ratio of 50 with four results expects paid and free ids to alternate, starting with
		// paid.
		assertEquals(Arrays.asList(21L, 11L, 22L, 12L), ids(get(rrp)));

		rrp.setPaidRatio(0L);
		RecommendationResponseDTO freeOnly = get(rrp);
		assertEquals(Arrays.asList(11L, 12L, 13L, 14L), ids(freeOnly));
		// Ranks skip the zero in the record.
		assertEquals(3.0, freeOnly.getRecommendations().get(2).getScore(), 0);

		// With only the paid file, everything comes from it whatever the ratio.
		new File(data.getRoot(), "BB10_fsrFreeResults.dat").delete();
		// The paid record's unused trailing zeros add no ids, so exactly four come back.
		assertEquals(Arrays.asList(21L, 22L, 23L, 24L), ids(get(rrp)));
	}

	@Test
	public void pagingCutsTheWindowAndNothingFoundIsEmpty() throws Exception {
		write("trending-data.dbe", trending(1, 2, 3, 4, 5));
		// Start 1 and max 2 expect the entries at positions 1 and 2, which are ids 2 and 3.
		RecommendationResponseDTO page = get(request(TRENDING, BB10, null, 1, 2));
		assertEquals(SERVICE_OK, page.getResponseCode());
		assertEquals(Arrays.asList(2L, 3L), ids(page));

		writeRecords("BB10_fsrFreeResults.dat", new int[] {11});
		// The file holds only record 1, so asking for record 2 is expected to give an empty
		// OK-style result with SERVICE_NO_RESULTS, not an exception.
		RecommendationResponseDTO none = get(request(SIMILAR, BB10, "2", 0, 4));
		assertEquals(SERVICE_NO_RESULTS, none.getResponseCode());
		assertTrue(none.getRecommendations().isEmpty());
	}

	@Test
	public void badRequestsAreRejected() throws Exception {
		writeRecords("BB10_fsrFreeResults.dat", new int[] {11});
		// The trending cases expect an input error even though no trending file was written.
		assertFails(ServiceInputException.class, request(TRENDING, BB10, null, -1, 2));
		// A start index above the maximum result count is expected to be rejected.
		assertFails(ServiceInputException.class, request(TRENDING, BB10, null, 3, 2));
		assertFails(ServiceInputException.class, request(HISTORY, BB10, "1", 0, 2));
		assertFails(ServiceInputException.class, request(null, BB10, "1", 0, 2));
		// Worker data given as an Integer instead of a String is expected to be rejected for both
		// types.
		assertFails(ServiceInputException.class, request(TRENDING, BB10, 12, 0, 2));
		assertFails(ServiceInputException.class, request(SIMILAR, BB10, 1, 0, 2));

		RecommendationRequestProfile rrp = request(SIMILAR, BB10, "1", 0, 2);
		// A ratio above 100 is rejected, and so is a missing ratio on a SIMILAR request.
		rrp.setPaidRatio(101L);
		assertFails(ServiceInputException.class, rrp);
		rrp.setPaidRatio(null);
		assertFails(ServiceInputException.class, rrp);
	}

	@Test
	public void badOrMissingDataFailsInitialization() throws Exception {
		// With the folder still empty, both types fail while loading their data.
		assertFails(ServiceInitializationException.class, request(TRENDING, BB10, null, 0, 2));
		assertFails(ServiceInitializationException.class, request(SIMILAR, BB10, "1", 0, 2));

		// A header of the usual width that decodes to no ints at all.
		write("BB10_fsrFreeResults.dat", "################################\n");
		assertFails(ServiceInitializationException.class, request(SIMILAR, BB10, "1", 0, 2));

		// The first line is valid, so the failure comes from the non-numeric content id on line
		// two.
		write("trending-data.dbe", "1\t501\n2\tabc\n");
		assertFails(ServiceInitializationException.class, request(TRENDING, BB10, null, 0, 2));
	}

	/**
	 * Worker data is typed as Object so that tests can pass Strings, Integers or null.
	 */
	private static RecommendationRequestProfile request(RecommendationService.RecommendationTypes type,
			RecommendationService.RecommendationPlatformTypes platform, Object workerData, long startIdx, long maxResults) {
		RecommendationRequestProfile rrp = new RecommendationRequestProfile();
		rrp.setType(type);
		rrp.setPlatform(platform);
		rrp.setWorkerData(workerData);
		rrp.setStartIdx(startIdx);
		rrp.setMaxResults(maxResults);
		return rrp;
	}

	private static RecommendationResponseDTO get(RecommendationRequestProfile rrp) throws Exception {
		// The service is fetched from the factory on every call, so each request sees whatever
		// files exist at that moment.
		return RecommendationServiceFactory.getService().getRecommendations(rrp);
	}

	private static void assertFails(Class<? extends Exception> expected, RecommendationRequestProfile rrp) {
		assertThrows(expected, () -> get(rrp));
	}

	private static List<Long> ids(RecommendationResponseDTO response) {
		List<Long> ids = new ArrayList<Long>();
		for (RecDTO rec : response.getRecommendations())
			ids.add(rec.getIdx());
		return ids;
	}

	/** Trending lines: rank, then the content id in the second column. */
	private static String trending(long... contentIds) {
		StringBuilder lines = new StringBuilder();
		// Ranks start at 1, so trending(42, 41) gives the lines "1\t42" and "2\t41".
		for (int i = 0; i < contentIds.length; i++)
			lines.append(i + 1).append('\t').append(contentIds[i]).append('\n');
		return lines.toString();
	}

	private void writeRecords(String name, int[]... records) throws IOException {
		writeRecords(name, RECORD_INTS, records);
	}

	/** A record file whose line k holds the ids of records[k - 1], after the header line. */
	private void writeRecords(String name, int recordInts, int[]... records) throws IOException {
		StringBuilder lines = new StringBuilder();
		for (int k = 0; k <= records.length; k++) {
			// The buffer starts zero-filled, so a short record is padded with zeros, while a
			// record with more than recordInts - 1 ids overflows the buffer. For example, a width
			// of 9 gives 36 bytes, or 48 Base64 characters.
			ByteBuffer line = ByteBuffer.allocate(recordInts * Integer.BYTES);
			line.putInt(k);
			if (k == 0)
				line.putInt(records.length);
			else
				for (int id : records[k - 1])
					line.putInt(id);
			lines.append(Base64.encodeBase64String(line.array())).append('\n');
		}
		write(name, lines.toString());
	}

	private void write(String name, String text) throws IOException {
		// Base64 and the trending text are both plain ASCII.
		Files.write(new File(data.getRoot(), name).toPath(), text.getBytes(StandardCharsets.US_ASCII));
	}
}
