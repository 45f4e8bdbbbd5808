/*
 * String constants naming preference files and the keys stored in them; nothing here reads or
 * writes them, so callers hand these to a preferences store. Both file-name fields hold the same
 * string, so keys meant for the application file and for the user file end up in one file unless
 * the user name is reassigned.
 */
package cn.mivatro.services.utils;

public class ApplicationSettings {

	public static final String AUTO_SYNC_ON_WIFI = "AUTO_SYNC_ON_WIFI";

	public static final String SHARED_APPLICATION_PREFERNECE_NAME
	= "BankAppSharedPreference";
	
	/**
	 * Not final, so code elsewhere may replace it at run time; until then it equals the
	 * application file name above.
	 */
	public static String SHARED_USER_PREFERNECE_NAME
	= "BankAppSharedPreference";
	
    public static final String SHARED_APPLICATION_PREFERNECE_KEY_TUTORIAL_VERSION=
    		"BankAppSharedPreferenceKeyTurorialVersion2.0.3";
    
    public static final String SHARED_APPLICATION_PREFERNECE_KEY_ACCOUNT_USER_NAME=
    		"BankAppSharedPreferenceKeyAccountUserName";
    
    public static final String SHARED_APPLICATION_PREFERNECE_CLASSTEST_FIRSTREMIND=
    		"BankAppSharedPreferenceClassTestFirstRemind";
    
    
    /**
     * 字体设置
     */
    public static final String SHARED_APPLICATION_PREFERNECE_KEY_SETTING_FONT ="BankAppSharedPreferenceKeySettingFont" ;
    
    /**
     * 仅在WIFI下同步课件
     */
    public static final String SHARED_APPLICATION_PREFERNECE_KEY_SETTING_WIFI ="BankAppSharedPreferenceKeySettingWifi" ;
    
    /**
     * 用户的学号信息
     */
    public static final String SHARED_APPLICATION_PREFERNECE_KEY_USER_STU_NUMBER="BankAppSharedPreferenceKeyStuNumber";
    /**
     * 用户当前学校信息
     */
    public static final String SHARED_APPLICATION_PREFERNECE_KEY_USER_SCHOOL="BankAppSharedPreferenceKeySchool";
    
    /**
     * 课程同步日期
     */
    public static final String SHARED_USER_PREFERNECE_KEY_COURSE_SYNC_DATE="BankAppSharedPreferenceKeySettingSyncDate";
    
    /**
     * 当前用户学习课程
     */
    public static final String SHARED_USER_PREFERNECE_KEY_COURSE_LEARNING="BankAppSharedPreferenceKeyCourseLearning";
    
    /**
     * 我的预订课程时间戳
     */
    public static final String SHARED_USER_PREFERNECE_KEY_MY_STORE_TIMESTAMP="BankAppSharedPreferenceKeyMyStoreTimestamp";
    

}
