/*
 * Describes one portal module. Its type holds one of the constants CATEGORY to BOOK, index orders
 * modules, and dataApi is the module's data endpoint. Nested SecondMenu entries carry the id and
 * title of second-level menus, and Search holds an on/off flag, a hint and its own endpoint.
 */
package cn.mivatro.uilib.vo;

import java.util.List;

/**
 * 功能 ：门户模块数据
 */

public class PortalModuleVO {
    public int id;
    public int type;//类型
    public int index; //排序的index
    public List<SecondMenu> secondMenus; //二级菜单数据
    public boolean hasMoreSecondMenu;//判断是否有更多二级菜单数据
    public String dataApi;//本栏目模块的数据接口
    public Search search; //搜索配置

/********type相关定义开始*********/
    public static final int CATEGORY = 1;
    public static final int COURSE = 2;
    public static final int INFOMATION = 3;
    public static final int BOOK = 4;
/********type相关定义结束*********/

    public static class SecondMenu {
        public int id;
        public String title;//二级菜单标题
    }

    public static class Search {
        public boolean enable;
        public String hint;
        public String dataApi;//本栏目模块的数据接口
    }
}
