/*
 * Defines the string constants of the public recommendation API: the query parameter names a
 * request may carry, the recognised values of the type parameter, a fallback value paired with
 * each parameter, and the data-file type names. The history, lexical and similar values, and the
 * three file-type names, equal the TYPE and FILE_TYPE constants of HistoryWorker, LexicalWorker
 * and SimilarWorker, so each pair must be changed together.
 */
package net.rim.appstore.recommendation.publicAPI;

public class PublicAPIConstants {
	/**
	 * Names of the query parameters; the country id is read from a parameter called region, not
	 * country.
	 */
	public static final String QUERY_PARAM_TYPE = "type";
	
		public static final String QUERY_PARAM_MODEL = "model";
		public static final String QUERY_PARAM_OS = "os";
		public static final String QUERY_PARAM_COUNTRY_ID = "region";
		public static final String QUERY_PARAM_CARRIER_ID = "carrier";
		public static final String QUERY_PARAM_CUSTOMER_ID = "customerid";
		public static final String QUERY_PARAM_CARRIER_BILLING = "carrier_billing";
		public static final String QUERY_PARAM_LANG_CODE = "lang";
	public static final String QUERY_PARAM_DATA = "data";
	public static final String QUERY_PARAM_BBID_TOKEN = "bbid_tok";
	public static final String QUERY_PARAM_REC_SIZE = "size";
	public static final String QUERY_PARAM_CONTENT_ID = "contentid";
	
	/**
	 * Values of the type parameter; when WorkerFactory rejects a type, PublicServices reports it
	 * as a ServiceInputException.
	 */
	public static final String TYPE_HISTORY = "history";
	public static final String TYPE_LEXICAL = "lexical"; 
	public static final String COMPLETION = "completion";
	public static final String TYPE_SOCIAL = "social";
	public static final String TYPE_SEARCH = "search";
	public static final String TYPE_TRENDING = "trending";
	public static final String TYPE_SIMILAR = "similar";
	
	/**
	 * Fallback values, one per query parameter above and in the same order; the size and content
	 * id fallbacks are the string "0", not a number.
	 */
	public static final String DEFAULT_MODEL = "NO_MODEL";
		public static final String DEFAULT_OS = "NO_OS";
		public static final String DEFAULT_COUNTRYID = "NO_COUNTRY";
		public static final String DEFAULT_CARRIERID = "NO_CARRIER";
		public static final String DEFAULT_CUSTOMERID = "NO_CUSTOMER";
		public static final String DEFAULT_CARRIER_BILLING = "inactive";
		public static final String DEFAULT_LANG_CODE = "en";
	public static final String DEFAULT_DATA = "NO_DATA";
	public static final String DEFAULT_BBID_TOK = "NO_BBID";
	public static final String DEFAULT_REC_SIZE = "0";
	public static final String DEFAULT_CONTENT_ID = "0"; 
	
	/**
	 * Data-file type names; the similar-items spelling must stay exactly as
	 * SimilarWorker.FILE_TYPE spells it.
	 */
	public static final String TYPE_HISTORY_USER_FILE = "historyusrfile";
	public static final String TYPE_SIMILAR_ITEMS_FILE = "similiaritemsfile";
	public static final String TYPE_LEXICAL_FILE = "lexicalfile";
	
	
}
