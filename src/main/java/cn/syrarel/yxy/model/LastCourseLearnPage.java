/*
 * Records where a learner last stopped in a course, as a lesson title and lesson, section and page
 * indices, and turns it to and from a JSON string.
 */
package cn.syrarel.yxy.model;

import cn.syrarel.yxy.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LastCourseLearnPage {
    public String lessonTitle;
    public int lessonIndex;
    public int sectionIndex;
    public int pageIndex;

    public LastCourseLearnPage() {

    }

    /**
     * Keys here must match those jsonToObj reads. A null lessonTitle leaves the title key out, so
     * jsonToObj would then fail on it.
     */
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", this.lessonTitle);
        jsonObject.put("GenericActivityCourseLessonPositionInt", this.lessonIndex);
        jsonObject.put("GenericActivityCourseLessonSectionPositionInt", this.sectionIndex);
        jsonObject.put("GENERIC_ACTIVITY_COURSE_LESSON_SECTION_PAGE_POSITION_INT", this.pageIndex);
        return jsonObject.toString();
    }

    public static LastCourseLearnPage jsonToObj(String json) throws Exception {
        // Input rejected by StringUtil.valid raises a plain Exception; a missing key or wrong
        // value type raises JSONException from getString or getInt.
        if (!StringUtil.valid(json)) {
            throw new Exception();
        }
        JSONObject jsonObject = new JSONObject(json);
        LastCourseLearnPage page = new LastCourseLearnPage();
        page.lessonTitle = jsonObject.getString("title");
        page.lessonIndex = jsonObject.getInt("GenericActivityCourseLessonPositionInt");
        page.sectionIndex = jsonObject.getInt("GenericActivityCourseLessonSectionPositionInt");
        page.pageIndex = jsonObject.getInt("GENERIC_ACTIVITY_COURSE_LESSON_SECTION_PAGE_POSITION_INT");
        return page;
    }
}
