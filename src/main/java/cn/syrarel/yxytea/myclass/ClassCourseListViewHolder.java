/*
 * Holds the views for every row kind of the class course list and switches the group arrow when
 * the expandable list base classes expand or collapse a group. All five views are looked up in
 * every holder, whatever its layout.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivatro.uilib.expandablerecycler.holder.BaseViewHolder;
import cn.syrarel.yxy.R;

public class ClassCourseListViewHolder extends BaseViewHolder {

    public TextView childTitle;
    public ImageView groupImg;
    public TextView groupTitle;
    public ImageView checkView;
    public GridView gridView;

    /**
     * findViewById returns null for ids the inflated layout lacks, so only the fields that belong
     * to this row's layout are usable.
     */
    public ClassCourseListViewHolder(Context parent, View v, int viewType) {
        super(parent, v, viewType);
        groupTitle = (TextView) v.findViewById(R.id.group_title);
        groupImg = (ImageView) v.findViewById(R.id.group_img);
        childTitle = (TextView) v.findViewById(R.id.class_course_name);
        checkView = (ImageView) v.findViewById(R.id.check_view);
        gridView = (GridView) v.findViewById(R.id.grid_view);
    }

    /**
     * These three ids name the root of each row kind for the base holder. They are the same ids
     * that CourseSelectViewHolder returns.
     */
    @Override
    public int getGroupViewResId() {
        return R.id.course_select_group;
    }

    @Override
    public int getChildViewResId() {
        return R.id.course_select_child;
    }

    @Override
    public int getHeadViewResId() {
        return R.id.course_select_head;
    }

    @Override
    public void collapseGroup() {
        // Collapsed shows detail_down and expanded shows detail_up, matching the icons chosen in
        // ClassCourseListRecyclerAdapter.onBindGroupHolder.
        groupImg.setImageResource(R.drawable.detail_down);
    }

    @Override
    public void expandGroup() {
        groupImg.setImageResource(R.drawable.detail_up);
    }
}
