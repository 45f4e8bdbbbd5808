package cn.mivatro.services.course.interfaces;

/**
 * course
 */
public interface ICourseDTO {
    /**
     * @return chapter directory
     */
    String directory();

    /**
     * @return whether the course is from MOOC
     */
    boolean isMooc();

    /**
     * @param chapterId chapter id
     * @return chapter detail
     */
    String chapterDetail(int chapterId);
}
