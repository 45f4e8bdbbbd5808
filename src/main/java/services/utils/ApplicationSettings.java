/*
 * String constants to be used as names and keys by other code. Every member is public static final
 * except SHARED_USER_PREFERNECE_NAME, which any code can reassign.
 */
package services.utils;

public class ApplicationSettings {

	public static final String SHARED_APPLICATION_PREFERNECE_NAME = "BankAppSharedPreference";

	public static final String SHARED_APPLICATION_PREFERNECE_KEY_ACCOUNT_USER_NAME = "BankAppSharedPreferenceKeyAccountUserName";

	public static final String SHARED_APPLICATION_PREFERNECE_KEY_USER_STU_NUMBER = "BankAppSharedPreferenceKeyStuNumber";

	public static final String SHARED_APPLICATION_PREFERNECE_KEY_USER_SCHOOL = "BankAppSharedPreferenceKeySchool";

	public static final String SHARED_APPLICATION_PREFERNECE_KEY_SETTING_FONT = "BankAppSharedPreferenceKeySettingFont";

	public static final String SHARED_APPLICATION_PREFERNECE_KEY_SETTING_WIFI = "BankAppSharedPreferenceKeySettingWifi";

	public static final String SHARED_APPLICATION_PREFERNECE_CLASSTEST_FIRSTREMIND = "BankAppSharedPreferenceClassTestFirstRemind";

	/**
	 * A value saved under a key is found again only by the exact same string, so editing this text
	 * stops earlier saved values from being read.
	 */
	public static final String SHARED_APPLICATION_PREFERNECE_KEY_TUTORIAL_VERSION = "BankAppSharedPreferenceKeyTurorialVersion2.0.3";

	/**
	 * Not final, so any code can reassign it at run time; until then it holds the same string as
	 * SHARED_APPLICATION_PREFERNECE_NAME.
	 */
	public static String SHARED_USER_PREFERNECE_NAME = "BankAppSharedPreference";

	public static final String SHARED_USER_PREFERNECE_KEY_COURSE_SYNC_DATE = "BankAppSharedPreferenceKeySettingSyncDate";

	public static final String SHARED_USER_PREFERNECE_KEY_COURSE_LEARNING = "BankAppSharedPreferenceKeyCourseLearning";// course
																														// now
																														// learning

	public static final String SHARED_USER_PREFERNECE_KEY_MY_STORE_TIMESTAMP = "BankAppSharedPreferenceKeyMyStoreTimestamp";// mystore
																																// receive
																																// timestamp

	public static final String AUTO_SYNC_ON_WIFI = "AUTO_SYNC_ON_WIFI";

}
