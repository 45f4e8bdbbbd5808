/*
 * Holds the text sizes, spacing and colours for the course learning page as static state.
 * initialize converts margin and spacing from dip to pixels and resets the text size.
 * checkSettingUpdate later overrides the size from a saved font setting. Until initialize runs,
 * the margin and spacing getters return 0.
 */
package cn.syrarel.yxy.util;

import android.content.Context;
import android.content.SharedPreferences;

public class StyleUtil {
	// Default
	private static final int COURSE_LEARN_PAGE_MARGIN_DIP = 10;
	private static final int COURSE_LEARN_PAGE_SPACING_DIP = 5;
	private static final int COURSE_LEARN_PAGE_BUTTON_TEXT_SIZE_DIP = 20;
	private static final int COURSE_LEARN_PAGE_TEXT_SIZE_DIP = 17;

	private static int mCourseLearnPageMargin;
	private static int mCourseLearnPageSpacing;
	private static float mCourseLearnPageTextSize;

	public static void initialize(Context context) {
		mCourseLearnPageMargin = MetrisUtil.dip2Pixel(context, COURSE_LEARN_PAGE_MARGIN_DIP);
		mCourseLearnPageSpacing = MetrisUtil.dip2Pixel(context, COURSE_LEARN_PAGE_SPACING_DIP);
		// The text size stays in unconverted units, unlike margin and spacing.
		mCourseLearnPageTextSize = COURSE_LEARN_PAGE_TEXT_SIZE_DIP;
	}
	
	public static int getLearnPageMargin() {
		return mCourseLearnPageMargin;
	}

	public static int getLearnPageSpacing() {
		return mCourseLearnPageSpacing;
	}

	public static float getLearnPageTextSize() {
		return mCourseLearnPageTextSize;
	}
	
	public static void checkSettingUpdate(Context context) {
		SharedPreferences settingPreferences = context.getSharedPreferences("BankAppSharedPreference", Context.MODE_PRIVATE);
		// The setting defaults to 1 when unset. Values 0, 1 and 2 map to 16, 17 and 18; any other
		// value leaves the current size as it is.
		int fontSize = settingPreferences.getInt("BankAppSharedPreferenceKeySettingFont", 1);
		if (fontSize == 0) {
			mCourseLearnPageTextSize = 16;
		} else if (fontSize == 1) {
			mCourseLearnPageTextSize = 17;
		} else if (fontSize == 2) {
			mCourseLearnPageTextSize = 18;
		}
	}

	public static float getLearnPageButtonTextSize() {
		return COURSE_LEARN_PAGE_BUTTON_TEXT_SIZE_DIP;
	}

	/**
	 * Colours are fixed ARGB ints with full alpha; the correct and link colours share the same
	 * value.
	 */
	public static int getLearnPageCorrectTextColor() {
		return 0xff2e9d5a;
	}

	public static float getLearnPageLineSpacing() {
		return 4;
	}

	public static int getLearnPageLinkTextColor() {
		return 0xff2e9d5a;
	}

	public static int getLearnPageSelectedTextColor() {
		return 0xff2771b3;
	}

	public static int getLearnPageTextColor() {
		return 0xff555555;
	}

	public static int getLearnPageWrongTextColor() {
		return 0xffb33a3e;
	}
}
