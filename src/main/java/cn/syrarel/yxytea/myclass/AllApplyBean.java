package cn.syrarel.yxytea.myclass;

/**
 * A class with pending applications, as StudentLoader reads it from /class/getAllClassApply.
 */
public class AllApplyBean {
}
