/*
 * Single-method listener; CreateCourseViewModel passes it the course returned after a successful
 * create.
 */
package cn.syrarel.yxytea.viewmodel;

import services.course.dto.CourseModel;

public interface CreateCourseViewModelCallBack {
    void next(CourseModel model);
}
