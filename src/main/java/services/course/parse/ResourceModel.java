package services.course.parse;

import java.io.Serializable;

/**
 * Where a parsed component sits in its course (course, chapter, section and page ids), so the
 * parsers can file the resources they find as download records of that page.
 */
public class ResourceModel implements Serializable {
    /**
     * The fields are public and have getters but no setters, so callers assign them directly.
     */
    public int courseId;
    public int chapterId;
    public int sectionId;
    public int pageId;

    public int getCourseId() {
        return courseId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getPageId() {
        return pageId;
    }
}
