/*
 * Backs a grid of textbook courses where each cell shows a name and a tappable area that reports a
 * removal. The delete callback is fixed in the constructor. setNotify keeps a reference to the
 * given list and refreshes the grid. CourseSelectRecyclerAdapter uses this grid in its head row.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewCourseSelectGridItemBinding;

import java.util.ArrayList;

import services.course.dto.TextBookListItem;

public class CourseSelectGridAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private ViewCourseSelectGridItemBinding binding;
    private ArrayList<TextBookListItem> mMyStoreCourses;
    /**
     * Set only in the constructor, so it cannot be replaced later. Null is tolerated: taps then do
     * nothing.
     */
    private CourseSelectGridAdapter.MyCourseGridAdapterItemDelete callback;

    public CourseSelectGridAdapter(Context context, MyCourseGridAdapterItemDelete callback) {
        this.callback = callback;
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setNotify(ArrayList<TextBookListItem> courses) {
        mMyStoreCourses = courses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setNotify runs, gives an empty grid.
        return mMyStoreCourses == null ? 0 : mMyStoreCourses.size();
    }

    @Override
    public Object getItem(int position) {
        return mMyStoreCourses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The binding is cached in the view's tag, so a recycled cell skips inflation and only its
        // text and listener are updated.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.view_course_select_grid_item, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ViewCourseSelectGridItemBinding) view.getTag();
        }
        binding.text.setText(mMyStoreCourses.get(position).getName());
        // Only clickSpace reports a delete. The lambda captures this bind's position and reads
        // that position's course id when tapped, from the list held at that moment.
        binding.clickSpace.setOnClickListener(v -> {
            if (callback != null) {
                callback.delete(position, mMyStoreCourses.get(position).getCourseId());
            }
        });
        return view;
    }

    public interface MyCourseGridAdapterItemDelete{
        public void delete(int position, long courseId);
    }
}
