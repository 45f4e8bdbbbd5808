/*
 * Binds an expandable course picker with three row kinds: a head grid of chosen textbooks, group
 * rows with a title and a fold or open icon, and child rows with a textbook name and a checkbox.
 * setNotify stores the selected Long ids and hands the rows to the base adapter. Child binding
 * reads those ids, so setNotify has to come first. Removals tapped in the head grid go through one
 * lazily built CourseSelectGridAdapter and are passed on to the callback set by setCallback.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mivatro.uilib.expandablerecycler.adapter.BaseRecyclerViewAdapter;
import cn.mivatro.uilib.expandablerecycler.bean.GroupItem;
import cn.mivatro.uilib.expandablerecycler.bean.RecyclerViewData;
import cn.syrarel.yxy.R;

import java.util.ArrayList;
import java.util.List;

import services.course.dto.TextBookListItem;

public class CourseSelectRecyclerAdapter extends BaseRecyclerViewAdapter<String ,TextBookListItem ,CourseSelectViewHolder> {

    private Context ctx;
    private LayoutInflater mInflater;
    private CourseSelectGridAdapter adapter;
    private CourseSelectRecyclerItemDelete callback;
    /**
     * Assigned only by setNotify. It is null until then, and child binding dereferences it.
     */
    private List<Long> mCurrCourses;

    public void setCallback(CourseSelectRecyclerItemDelete callback) {
        this.callback = callback;
    }

    public CourseSelectRecyclerAdapter(Context ctx, List<RecyclerViewData> list) {
        super(ctx, list);
        mInflater = LayoutInflater.from(ctx);
        this.ctx = ctx;
    }

    public void setNotify(List<RecyclerViewData> list, List<Long> currCourses) {
        mCurrCourses = currCourses;
        super.setAllDatas(list);
    }

    @Override
    public boolean canExpand() {
        return true;
    }

    @Override
    public boolean canExpandAll() {
        return false;
    }

    @Override
    public void onBindGroupHolder(CourseSelectViewHolder holder, int groupPosition, int positionInGroup, String groupName) {
        // Uses positionInGroup as an index into the rows now shown. Only a GroupItem there can
        // report expanded; any other object, or null, counts as collapsed.
        Object object = getShowingDatas().get(positionInGroup);
        boolean isExp;
        if (object != null && object instanceof GroupItem) {
            GroupItem item = (GroupItem) object;
            isExp = item.isExpand();
        } else {
            isExp = false;
        }
        // An expanded group shows list_fold and a collapsed one shows list_open, matching
        // CourseSelectViewHolder.expandGroup and collapseGroup.
        holder.groupImg.setImageResource(isExp ? R.drawable.list_fold : R.drawable.list_open);
        holder.groupTitle.setText(groupName);
    }

    @Override
    public void onBindHeadHolder(CourseSelectViewHolder holder, int groupPosition, int positionInGroup, Object obj) {
        if (obj instanceof List) {
            List<TextBookListItem> list = (List<TextBookListItem>) obj;
            // The grid adapter is created once and reused on every head bind. Its listener
            // forwards the position and course id to the current callback, and does nothing while
            // no callback is set.
            if (adapter == null) {
                adapter = new CourseSelectGridAdapter(ctx, new CourseSelectGridAdapter.MyCourseGridAdapterItemDelete() {
                    @Override
                    public void delete(int position, long courseId) {
                        if (callback != null) {
                            callback.delete(position, courseId);
                        }
                    }
                });
            }
            holder.gridView.setAdapter(adapter);
            // The unchecked cast requires an ArrayList of TextBookListItem as the head payload.
            // Each bind replaces the grid's data.
            adapter.setNotify((ArrayList<TextBookListItem>) list);
        }
    }

    @Override
    public void onBindChildpHolder(CourseSelectViewHolder holder, int groupPosition, int positionInGroup, int childPosition, TextBookListItem obj) {
        TextBookListItem textBookListItem = obj;
        holder.childTitle.setText(textBookListItem.getName());

        // A child is checked when its course id equals one of the selected Long ids.
        boolean isChecked = mCurrCourses.contains(textBookListItem.getCourseId());
        holder.checkView.setImageResource(isChecked ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.course_select_group_item, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.course_select_list_item, parent, false);
    }

    @Override
    public View getHeadView(ViewGroup parent) {
        return mInflater.inflate(R.layout.course_select_head_item, parent, false);
    }

    @Override
    public CourseSelectViewHolder createRealViewHolder(Context ctx, View v, int viewType) {
        return new CourseSelectViewHolder(ctx, v, viewType);
    }

    /**
     * Receives the grid position and course id of the head-grid item tapped for removal.
     */
    public interface CourseSelectRecyclerItemDelete{
        public void delete(int position, long courseId);
    }

}
