/*
 * Binds an expandable list for a class's courses with three row kinds: a head row holding a grid
 * of courses, group rows with a title and an up or down arrow, and child rows with a course title
 * and a checkbox. setNotify stores the selected course ids and hands the rows to the base adapter.
 * Child binding reads those ids, so setNotify must run before any child row is bound. Taps on the
 * head grid's delete area go through one lazily built ClassCourseListGridAdapter and are passed on
 * to the callback set by setCallback.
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

import services.course.dto.CourseListBean;

public class ClassCourseListRecyclerAdapter extends BaseRecyclerViewAdapter<String ,CourseListBean ,ClassCourseListViewHolder> {

    private Context ctx;
    private LayoutInflater mInflater;
    private ClassCourseListGridAdapter adapter;
    private ClassCourseListRecyclerItemDelete callback;
    /**
     * Holds the selected course ids as strings. Child rows compare String.valueOf(getId()) against
     * it, so a course with id 42 shows as checked only if "42" is in the list.
     */
    private ArrayList<String> mCurrCourses;

    /**
     * Can be set before or after the grid exists, because the grid's listener reads this field at
     * tap time.
     */
    public void setCallback(ClassCourseListRecyclerItemDelete callback) {
        this.callback = callback;
    }

    public ClassCourseListRecyclerAdapter(Context ctx, List<RecyclerViewData> list) {
        super(ctx, list);
        mInflater = LayoutInflater.from(ctx);
        this.ctx = ctx;
    }

    public void setNotify(List<RecyclerViewData> list, ArrayList<String> mCurrCourses) {
        this.mCurrCourses = mCurrCourses;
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
    public void onBindGroupHolder(ClassCourseListViewHolder holder, int groupPosition, int positionInGroup, String groupName) {
        // Uses positionInGroup as an index into the rows now shown. A GroupItem there decides the
        // arrow; any other object, or null, shows the collapsed arrow.
        Object object = getShowingDatas().get(positionInGroup);
        boolean isExp;
        if (object != null && object instanceof GroupItem) {
            GroupItem item = (GroupItem) object;
            isExp = item.isExpand();
        } else {
            isExp = false;
        }
        // detail_up marks an expanded group, which matches what the holder's expandGroup and
        // collapseGroup set when the state changes.
        holder.groupImg.setImageResource(isExp ? R.drawable.detail_up : R.drawable.detail_down);
        holder.groupTitle.setText(groupName);
    }

    @Override
    public void onBindHeadHolder(ClassCourseListViewHolder holder, int groupPosition, int positionInGroup, Object obj) {
        if (obj instanceof List) {
            List list = (List) obj;
            // One grid adapter is built on the first head bind and reused for every later one. Its
            // delete listener forwards the grid position and course id to the current callback,
            // and does nothing while no callback is set.
            if (adapter == null) {
                adapter = new ClassCourseListGridAdapter(ctx, new ClassCourseListGridAdapter.MyCourseGridAdapterItemDelete() {
                    @Override
                    public void delete(int position, String courseId) {
                        if (callback != null) {
                            callback.delete(position, courseId);
                        }
                    }
                });
            }
            holder.gridView.setAdapter(adapter);
            // The head payload must be an ArrayList for this cast to succeed. Each bind replaces
            // the grid's data and refreshes it.
            adapter.setNotify((ArrayList) list);
        }
    }

    @Override
    public void onBindChildpHolder(ClassCourseListViewHolder holder, int groupPosition, int positionInGroup, int childPosition, CourseListBean obj) {
        CourseListBean courseItem = obj;
        holder.childTitle.setText(courseItem.getTitle());
        // A course is checked only when its id string is among mCurrCourses; any other course
        // shows the empty checkbox.
        boolean isChecked = mCurrCourses.contains(String.valueOf(courseItem.getId()));
        holder.checkView.setImageResource(isChecked ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.class_courselist_group_item, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.class_courselist_item, parent, false);
    }

    @Override
    public View getHeadView(ViewGroup parent) {
        return mInflater.inflate(R.layout.class_head_item, parent, false);
    }

    @Override
    public ClassCourseListViewHolder createRealViewHolder(Context ctx, View v, int viewType) {
        return new ClassCourseListViewHolder(ctx, v, viewType);
    }

    /**
     * Receives the grid position and the course id string of the course tapped for removal in the
     * head grid.
     */
    public interface ClassCourseListRecyclerItemDelete{
        public void delete(int position, String courseId);
    }

}
