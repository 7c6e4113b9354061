package com.rb.durex.durexperiment.general;

/**
 * Preference keys, broadcast actions and the server's addresses.
 */
public class MyConstants {

	public static String SHOW_INTRODUCTION = "SHOW_INTRODUCTION";

	public static String BROADCAST_ACTION_FOR_APP_GUIDE_AUTOMATIC_FLOW = "com.rb.durex.durexperiment.APP_GUIDE_AUTOMATIC_FLOW";
	public static String BROADCAST_ACTION_FOR_APP_GUIDE_MANUAL_FLOW = "com.rb.durex.durexperiment.APP_GUIDE_MANUAL_FLOW";
	public static String BROADCAST_ACTION_FOR_INFO_AUTOMATIC = "com.rb.durex.durexperiment.INFO_AUTOMATIC";
	public static String BROADCAST_ACTION_FOR_INFO_MANUAL = "com.rb.durex.durexperiment.INFO_MANUAL";

	/** The server; here the stand-in of stubs/server on this machine, on the port set by server.port. */
	public static String BASE_URL = "http://localhost:" + System.getProperty("server.port", "8089") + "/api/";
	public static String CREATE_PROFILE_AND_UPDATE_URL = BASE_URL + "profile";
	public static String CREATE_USER_URL = BASE_URL + "user";
	public static String FORGOTTEN_PIN_URL = BASE_URL + "forgotten_pin";
	public static String POST_RESULTS_URL = BASE_URL + "results";
	public static String POST_RESULT_QUESTIONS_URL = BASE_URL + "result_questions";
}
