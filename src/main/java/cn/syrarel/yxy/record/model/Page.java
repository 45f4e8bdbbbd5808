package cn.syrarel.yxy.record.model;

/**
 * A page of a section in the study-record model; a section keeps its pages by page id.
 */
public class Page {
}
