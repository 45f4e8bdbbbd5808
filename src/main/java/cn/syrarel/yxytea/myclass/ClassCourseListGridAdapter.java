/*
 * Adapter for a grid of chosen courses. Each cell shows a course title and has a tap area. A tap
 * reports the cell's position and the course id as a string to the MyCourseGridAdapterItemDelete
 * callback given in the constructor. setNotify swaps in a new course list and redraws. Removing
 * the course from that list is left to the callback's owner.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewClassCourselistGridItemBinding;

import java.util.ArrayList;

import services.course.dto.CourseListBean;

public class ClassCourseListGridAdapter extends BaseAdapter {

    /**
     * Holds only the binding of the cell bound most recently; each cell keeps its own binding in
     * its view tag.
     */
    private ViewClassCourselistGridItemBinding binding;
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<CourseListBean> mMyStoreCourses;
    private MyCourseGridAdapterItemDelete callback;


    public ClassCourseListGridAdapter(Context context, MyCourseGridAdapterItemDelete callback) {
        this.callback = callback;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * A null list is accepted and makes the grid empty, since getCount treats null as zero.
     */
    public void setNotify(ArrayList<CourseListBean> storeCourses) {
        mMyStoreCourses = storeCourses;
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
            binding = DataBindingUtil.inflate(mInflater,R.layout.view_class_courselist_grid_item,parent,false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else{
            binding = (ViewClassCourselistGridItemBinding) convertView.getTag();
        }
        binding.text.setText(mMyStoreCourses.get(position).getTitle());
        // The listener is attached again on each bind so a recycled cell reports its current
        // position. For example, a course with id 37 at position 2 calls delete(2, "37").
        binding.clickSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.delete(position,String.valueOf(mMyStoreCourses.get(position).getId()));
                }
            }
        });
        return convertView;
    }

    public interface MyCourseGridAdapterItemDelete {
        /**
         * The course id is given as a string, which matches the string ids that
         * ClassCourseListAdapter uses for its selection.
         */
        void delete(int position,String courseId);
    }
}
