package com.zennetec.analytics.constants;

public final class Constants {

	/**
	 * ValK name
	 */
	public static final String VALK_NAME = "Valk";

	/**
	 * Key for instance name.
	 */
	public static final String INSTANCE_NAME_KEY = "InstanceName";

	/**
	 * Key for user id.
	 */
	public static final String USER_ID_KEY = "Userid";

	/**
	 * Key for device id.
	 */
	public static final String DEVICE_ID_KEY = "DeviceId";

	/**
	 * Key for app sys Id.
	 */
	public static final String APPSYS_ID_KEY = "AppsysId";

	/**
	 * Key for the debounce duration for saving analytics data to file.
	 */
	public static final String FILE_SAVE_DEBOUNCE_DURATION_KEY = "FileSaveDebounceDuration";

	/**
	 * Key for the debounce duration for uploading analytics data.
	 */
	public static final String UPLOAD_DEBOUNCE_DURATION_KEY = "UploadDebounceDuration";

	/**
	 * Key for the number of upload retry attempts.
	 */
	public static final String UPLOAD_RETRY_ATTEMPTS_KEY = "UploadRetryAttempts";

	/**
	 * Key for the max directory size.
	 */
	public static final String MAX_DIRECTORY_SIZE_KEY = "MaxDirectorySize";

	/**
	 * Analytics channel number.
	 */
	public static final String ANALYTICS_CHANNEL_NUMBER_KEY = "AnalyticsChannelNumber";

	/**
	 * Analytics channel type - Both, Essential, Legacy.
	 */
	public static final String ANALYTICS_CHANNEL_TYPE_KEY = "AnalyticsChannelType";

	/**
	 * Key for the session timeout.
	 */
	public static final String SESSION_TIMEOUT_KEY = "SessionTimeout";

	/**
	 * Key for the idle timeout.
	 */
	public static final String IDLE_TIMEOUT_KEY = "IdleTimeout";

	/**
	 * Key for version.
	 */
	public static final String VERSION_KEY = "Version";

	/**
	 * Key to ignore related performance data.
	 */
	public static final String IGNORE_PERFORMANCE_DATA_KEY = "IgnorePerformanceData";

	public static final String ANDROID_PLATFORM = "android";

	/** Header key for platform */
	public static final String PLATFORM_HEADER = "Platform";

	/** Content type for application/json */
	public static final String JSON_CONTENT_TYPE = "application/json";

	/** Get Method */
	public static final String GET_METHOD = "GET";

	/** Post method */
	public static final String POST_METHOD = "POST";

	/** Key for Authorization */
	public static final String AUTHORIZATION_HEADER = "Authorization";

	/** Key for user token */
	public static final String UX_TOKEN_HEADER = "UX-Token";

	public static final String CONTENT_TYPE_HEADER = "Content-Type";

	public static final String PHONE_DEVICE = "Phone";

	public static final String TABLET_DEVICE = "Tablet";

	public static final String CONTENT_LENGTH_HEADER = "Content-Length";

	public static final String ORIGIN_HEADER = "Origin";

	public static final String HOST_HEADER = "Host";

	public static final String COOKIE_HEADER = "Cookie";

	public static final double DOUBLE_EIGHT = 8.0;

	public static final String ESSENTIAL = "Essential";
	public static final String LEGACY = "Legacy";
	public static final String BOTH = "Both";

	/**
	 * Decodes a string by XOR-ing its characters from the end, alternating two keys.
	 */
	public static String decodeString(Object encoded) {
		String source = (String) encoded;
		int length = source.length();
		char[] chars = new char[length];
		int index = length - 1;
		while (index >= 0) {
			char current = source.charAt(index);
			int previous = index - 1;
			chars[index] = (char) (current ^ 0x5d);
			if (previous < 0) {
				break;
			}
			index -= 2;
			chars[previous] = (char) (source.charAt(previous) ^ 0x43);
		}
		return new String(chars);
	}

}
