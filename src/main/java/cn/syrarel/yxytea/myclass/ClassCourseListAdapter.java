/*
 * Adapter for a checkable course list. Each row shows a course title and a checkbox icon. A row
 * counts as checked when the course's id, turned into a string, appears in the current-selection
 * list passed in with setNotify. Row taps go to a MyCourseAdapterItemClick callback with the row
 * position. Any toggling of the selection happens in the callback's owner, which then calls
 * setNotify again.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ClassCourselistItemBinding;

import java.util.ArrayList;

import services.course.dto.CourseListBean;

public class ClassCourseListAdapter extends BaseAdapter {

    /**
     * Holds only the binding of the row bound most recently; each row keeps its own binding in its
     * view tag.
     */
    private ClassCourselistItemBinding binding;
    private LayoutInflater mInflater;
    private ArrayList<CourseListBean> mMyStoreCourses;
    private Context mContext;
    /**
     * Holds ids as strings, so getView compares String.valueOf(getId()) against it.
     */
    private ArrayList<String> mCurrCourses = new ArrayList<>();
    private MyCourseAdapterItemClick callback;

    public ClassCourseListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setCallback(MyCourseAdapterItemClick callback) {
        this.callback = callback;
    }

    /**
     * Both lists are replaced together, so the checkmarks are always worked out against the
     * selection that goes with the given courses.
     */
    public void setNotify(ArrayList<CourseListBean> storeCourses, ArrayList<String> currCourses) {
        mMyStoreCourses = storeCourses;
        mCurrCourses = currCourses;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (mMyStoreCourses == null) {
            return 0;
        }
        return mMyStoreCourses.size();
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
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater,R.layout.class_courselist_item,parent,false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else{
            binding = (ClassCourselistItemBinding) convertView.getTag();
        }
        // The listener is set again on every bind because a recycled row must report its new
        // position, not the one it had when first inflated.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(position);
                }
            }
        });
        binding.classCourseName.setText(mMyStoreCourses.get(position).getTitle());
        // For example, with a selection of ["12"], the course with id 12 shows checkbox_click and
        // every other course shows checkbox_normal.
        boolean containResult = mCurrCourses.contains(String.valueOf(mMyStoreCourses.get(position).getId()));
        binding.checkView.setImageResource(containResult ? R.drawable.checkbox_click : R.drawable.checkbox_normal);
        return convertView;
    }

    public interface MyCourseAdapterItemClick {
        /**
         * The argument passed in is the row position, not the course id.
         */
        void onItemClick(int id);
    }
}
