/*
 * Lists StoreCourse titles with a checkbox icon that is ticked when the course's id is in the list
 * of current course ids. setData replaces both lists at once and redraws. Rows use the holder
 * pattern, keeping their child views in the view tag.
 */
package cn.syrarel.yxy.activity.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courseparse.StoreCourse;

import java.util.ArrayList;

public class CourseSelectAdapter extends BaseAdapter {

    private ArrayList<StoreCourse> mMyStoreCourses;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list so contains() can run even before setData is called.
     */
    private ArrayList<String> mCurrCourses = new ArrayList<>();


    /**
     * Both lists are kept as the references passed in. If the caller changes them later, it must
     * call setData again or notify the adapter itself.
     */
    public void setData(ArrayList<StoreCourse> mMyStoreCourses, ArrayList<String> mCurrCourses) {
        this.mMyStoreCourses = mMyStoreCourses;
        this.mCurrCourses = mCurrCourses;
        notifyDataSetChanged();
    }

    public CourseSelectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return (mMyStoreCourses == null) ? 0 : mMyStoreCourses.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            // The row is inflated with a null parent, and its holder is stored in the tag so
            // recycled rows skip the findViewById lookups.
            convertView = mInflater.inflate(R.layout.class_courselist_item, null);
            holder = new ViewHolder();
            holder.courseName = (TextView) convertView.findViewById(R.id.class_course_name);
            holder.checkView = (ImageView) convertView.findViewById(R.id.check_view);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.courseName.setText(mMyStoreCourses.get(position).getTitle());
        // The id is trimmed before the lookup, so the current-course list must hold trimmed ids.
        // For example, id " 12 " matches the entry "12" but not " 12 ".
        if (mCurrCourses.contains(mMyStoreCourses.get(position).getId().trim())) {
            holder.checkView.setImageResource(R.drawable.checkbox_click);
        } else {
            holder.checkView.setImageResource(R.drawable.checkbox_normal);
        }

        // The divider is hidden only on the last row. With three courses, position 2 hides it.
        boolean islast = position == mMyStoreCourses.size() - 1;
        holder.line.setVisibility(islast ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView courseName;
        ImageView checkView;
        View line;
    }
}
