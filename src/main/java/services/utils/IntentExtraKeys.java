/*
 * Public string constants for intent extra keys, plus two action strings at the end. Sender and
 * receiver must use the same constant, because lookups compare the exact string.
 */
package services.utils;

public class IntentExtraKeys {

	public static final String PAY_ACTIVITY_URL_STRING = "PayActivityUrlString";

	public static final String COURSE_LEARN_IMAGE_ACTIVITY_IMAGE_STRING = "CourseLearnImageActivityImageString";

	public static final String COURSE_LEARN_TRANSCRIPT_ACTIVITY_CONTENT_STRING = "CourseLearnTranscriptActivityContentString";

	public static final String COMMENT_COMPOSE_ACTIVITY_COMMENT_OBJECT = "CommentComposeActivityCommentObject";

	public static final String GENERIC_ACTIVITY_COURSE_LESSON_POSITION_INT = "GenericActivityCourseLessonPositionInt";

	public static final String GENERIC_ACTIVITY_COURSE_LESSON_SECTION_POSITION_INT = "GenericActivityCourseLessonSectionPositionInt";

	public static final String GENERIC_ACTIVITY_COURSE_LESSON_SECTION_ITEM_POSITION_INT = "GenericActivityCourseLessonSectionItemPositionInt";

	/**
	 * Unlike its neighbours, its value is the upper-case constant name rather than a camel-case
	 * phrase, so code that types a literal instead of using the constant must copy this exact
	 * text.
	 */
	public static final String GENERIC_ACTIVITY_COURSE_LESSON_SECTION_PAGE_POSITION_INT = "GENERIC_ACTIVITY_COURSE_LESSON_SECTION_PAGE_POSITION_INT";

	public static final String ACTION_MY_STORE_COURSES_UPDATE = "cn.syrarel.yxy.action.mystorecourseupdate";

	public static final String ACTION_SYNC_COURSE = "cn.syrarel.yxy.action.sync_course";

}
