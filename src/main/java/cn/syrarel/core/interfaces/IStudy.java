/*
 * Gives callers a course configuration and a study record through one interface.
 */
package cn.syrarel.core.interfaces;

import cn.syrarel.yxy.dto.CourseConfigDTO;
import cn.syrarel.yxy.record.table.StudyRecord;

public interface IStudy {

    CourseConfigDTO courseConfig();

    StudyRecord studyRecord();
}
