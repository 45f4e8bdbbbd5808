/*
 * Lists store courses by title, with a checkbox icon marking those whose trimmed id appears in the
 * current-course list; both lists arrive together through setData. Each row inflates
 * class_courselist_item once and keeps its child views in a ViewHolder tag, so recycled rows skip
 * the view lookups.
 */
package cn.syrarel.yxy.course.adapter;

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

public class CourseSelectAdapter extends BaseAdapter{
    
    private Context context;
    private LayoutInflater mInflater;
    private  ArrayList<StoreCourse> mMyStoreCourses;
    private  ArrayList<String> mCurrCourses = new ArrayList<String>();

    public CourseSelectAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * currCourses must not be null while rows are drawn, since getView calls contains on it; a
     * null list only means no rows.
     */
    public void setData(ArrayList<StoreCourse> list, ArrayList<String> currCourses) {
        mMyStoreCourses = list;
        mCurrCourses=currCourses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mMyStoreCourses == null) return 0;
        return mMyStoreCourses.size();
    }

    @Override
    public Object getItem(int i) {
        return mMyStoreCourses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if(view==null){
            view = mInflater.inflate(R.layout.class_courselist_item, null);
            holder = new ViewHolder();
            holder.courseName = (TextView) view.findViewById(R.id.class_course_name);
            holder.checkView=(ImageView) view.findViewById(R.id.check_view);
            holder.line= view.findViewById(R.id.line);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.courseName.setText(mMyStoreCourses.get(i).getTitle());
        // Ids are trimmed before matching, so a stored id with surrounding spaces still matches an
        // entry without them; otherwise it is plain string equality.
        if(mCurrCourses.contains(mMyStoreCourses.get(i).getId().trim())){
            holder.checkView.setImageResource(R.drawable.checkbox_click);
        }else{
            holder.checkView.setImageResource(R.drawable.checkbox_normal);
        }

        // The divider is hidden under the last row only; with 3 courses, row 2 hides it.
        boolean islast = i == mMyStoreCourses.size() - 1;
        holder.line.setVisibility(islast ? View.GONE : View.VISIBLE);
        return view;
    }
    
    /**
     * Holds the row's views, found once at inflation.
     */
    class ViewHolder{
        TextView courseName;
        ImageView checkView;
        View line;
    }
    
}
