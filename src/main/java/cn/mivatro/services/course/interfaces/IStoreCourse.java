package cn.mivatro.services.course.interfaces;

/**
 * StoreCourse
 */

public interface IStoreCourse {
    /**
     * get course id
     */
    String getId();

    /**
     * @return course information
     */
    String info();
}
