/*
 * Feeds a list of Classes to an Android list view, one row per class with an optional year header
 * and a selection icon. setData installs the classes and the IDs of the chosen classes, then
 * refreshes the list. getCount marks the first class of each year for a header, and getView draws
 * each row from those flags. setChoosetype picks single-choice or checkbox icons, which apply on
 * the next redraw.
 */
package cn.syrarel.yxy.classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;

import java.util.ArrayList;

public class ClassSelectAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<Classes> mClasses;
    /**
     * Chosen class IDs held as strings. setData replaces the whole list and may set it to null, so
     * getView checks for null before use.
     */
    private ArrayList<String> mCurrtClasses = new ArrayList<>();
    private int choose_type;//1：选择单个班级  2：选择多个班级

    public ClassSelectAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Callers must pass the chosen IDs as strings, because getView matches them against each class
     * ID joined with an empty string.
     */
    public void setData(ArrayList<Classes> mClasses, ArrayList<String> mCurrtClasses) {
        this.mClasses = mClasses;
        this.mCurrtClasses = mCurrtClasses;
        notifyDataSetChanged();
    }

    public void setChoosetype(int type) {
        this.choose_type = type;
    }

    @Override
    public int getCount() {
        if (mClasses == null)
            return 0;
        // Walks the classes in list order and flags only the first one seen for each year. For
        // example, years 2019, 2019, 2020 give headers on rows 0 and 2. A year that reappears
        // later in the list gets no second header.
        ArrayList<String> date = new ArrayList<>();
        for (Classes cla : mClasses) {
            if (!date.contains(cla.getYear())) {
                cla.setShowYear(true);
                date.add(cla.getYear());
            }
        }
        return mClasses.size();
    }

    @Override
    public Object getItem(int position) {
        return mClasses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates a row only when none is recycled, and caches its child views in a ViewHolder
        // tag so reused rows skip the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.class_select_item, null);
            holder = new ViewHolder();
            holder.courseName = (TextView) convertView.findViewById(R.id.class_course_name);
            holder.checkView = (ImageView) convertView.findViewById(R.id.check_view);
            holder.year_rela = (LinearLayout) convertView.findViewById(R.id.year_rela);
            holder.year_tv = (TextView) convertView.findViewById(R.id.year_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every bind because a recycled row may still carry the previous
        // row's header state.
        if (mClasses.get(position).isShowYear()) {
            holder.year_rela.setVisibility(View.VISIBLE);
        } else {
            holder.year_rela.setVisibility(View.GONE);
        }
        holder.year_tv.setText(mClasses.get(position).getYear());

        holder.courseName.setText(mClasses.get(position).getClassName());
        // Any type other than 1 falls back to checkbox icons, including the default 0 before
        // setChoosetype is called.
        if (choose_type == 1) {
            if (mCurrtClasses != null && mCurrtClasses.contains(mClasses.get(position).getClassID() + ""))
                holder.checkView.setImageResource(R.drawable.single_selection_click);
            else
                holder.checkView.setImageResource(R.drawable.single_selection_normal);

        } else {
            if (mCurrtClasses != null && mCurrtClasses.contains(mClasses.get(position).getClassID() + ""))
                holder.checkView.setImageResource(R.drawable.checkbox_click);
            else
                holder.checkView.setImageResource(R.drawable.checkbox_normal);
        }

        return convertView;
    }

    class ViewHolder {
        TextView year_tv;
        LinearLayout year_rela;
        TextView courseName;
        ImageView checkView;


    }

}
