/*
 * An app entry: the inherited title and icon plus a url.
 */
package cn.mivatro.uilib.vo;

/**
 * 功能 ：表示某一应用
 */

public class AppsVO extends TitleIconVO {
    public String url;
}
