package cn.syrarel.yxytea.myclass;

/**
 * A student application of a class, as StudentLoader reads it from /class/classApply.
 */
public class StudentBean {
}
