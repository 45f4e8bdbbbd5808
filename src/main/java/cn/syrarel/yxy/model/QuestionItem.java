package cn.syrarel.yxy.model;

import java.io.Serializable;

/**
 * One option of a stored-course question.
 */
public class QuestionItem implements Serializable {
}
