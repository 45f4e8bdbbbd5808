package cn.mivatro.uilib.vo;

/**
 * 功能 ：表示目录
 */

public class CategoryVO extends TitleIconVO {
    /**
     * Adds a type and an id to the shared title/icon fields from TitleIconVO.
     */
    public int categoryType;
    public int categoryId;//该目录的id
}
