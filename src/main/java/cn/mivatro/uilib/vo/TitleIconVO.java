/*
 * Serializable title-and-icon base for apps and categories; iconResId starts at -1.
 */
package cn.mivatro.uilib.vo;

import java.io.Serializable;

/**
 * 功能 ：目录以及应用数据基类<br/>
 */

public class TitleIconVO implements Serializable {
    public String title;
    public String icon;
    public int iconResId;

    public TitleIconVO() {
        iconResId = -1;
    }
}
