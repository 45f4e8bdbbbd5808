/*
 * Serializable holder of two course flags, both defaulting to true.
 */
package cn.syrarel.yxy.dto;

import java.io.Serializable;

public class CourseConfigDTO implements Serializable {
    public boolean showCorrect = true;
    public boolean takeAgain = true;
}
