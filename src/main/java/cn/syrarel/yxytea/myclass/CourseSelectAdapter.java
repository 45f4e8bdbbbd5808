/*
 * Backs a plain list of textbook courses where each row shows a name and a checkbox. A row is
 * checked when its course id is in the selected list. setNotify replaces both the courses and the
 * selection and refreshes the list. A row tap reports its position to the MyCourseAdapterItemClick
 * callback, and that code decides what to change.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.CourseSelectListItemBinding;

import java.util.ArrayList;
import java.util.List;

import services.course.dto.TextBookListItem;

/**
 * 我的课程适配器
 *
 */

public class CourseSelectAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private CourseSelectListItemBinding binding;
    private List<TextBookListItem> mMyStoreCourses;
    /**
     * Starts as an empty list so rows can be bound before setNotify runs. A null passed to
     * setNotify would make getView fail.
     */
    private List<Long> mCurrCourses = new ArrayList<>();
    private MyCourseAdapterItemClick callback;

    public void setCallback(MyCourseAdapterItemClick callback) {
        this.callback = callback;
    }

    public CourseSelectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setNotify(List<TextBookListItem> courses, List<Long> currCourses) {
        mMyStoreCourses = courses;
        mCurrCourses = currCourses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Without a course list the adapter reports zero rows, so getView and getItem are never
        // reached.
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
        // A new view stores its binding in the tag, and a recycled view gets its binding back from
        // there. The binding field always points to the last row bound.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.course_select_list_item, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (CourseSelectListItemBinding) view.getTag();
        }

        // The listener is set again on every bind because a recycled view still carries the
        // listener of the position it showed before.
        binding.getRoot().setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemClick(position);
            }
        });
        binding.classCourseName.setText(mMyStoreCourses.get(position).getName());
        // Selection is tested with List.contains, which compares the row's course id against each
        // selected id by equals.
        boolean isChecked = mCurrCourses.contains(mMyStoreCourses.get(position).getCourseId());
        binding.checkView.setImageResource(isChecked ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
        return view;
    }

    public interface MyCourseAdapterItemClick{
        public void onItemClick(int position);
    }
}
