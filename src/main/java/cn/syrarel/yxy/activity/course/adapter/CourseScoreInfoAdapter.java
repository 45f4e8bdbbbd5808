/*
 * Adapts a list of RulesBean for a ListView, drawing each rule in a MyCourseScoreInfoItem and
 * reusing recycled rows. setData swaps in a new list and redraws.
 */
package cn.syrarel.yxy.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.syrarel.yxy.activity.course.views.MyCourseScoreInfoItem;

import java.util.List;

import services.course.dto.RulesBean;

public class CourseScoreInfoAdapter extends BaseAdapter {
    private Context context;
    private List<RulesBean> rules;

    public CourseScoreInfoAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setData(List<RulesBean> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setData is called the list is null and counts as zero rows, so getItem is never
        // reached.
        return rules == null ? 0 : rules.size();
    }

    @Override
    public RulesBean getItem(int position) {
        return rules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyCourseScoreInfoItem item = null;

        if (convertView == null) {
            item = new MyCourseScoreInfoItem(context);
        } else {
            // A recycled view can be cast safely because this adapter only ever creates
            // MyCourseScoreInfoItem rows.
            item = (MyCourseScoreInfoItem) convertView;
        }

        item.setData(getItem(position));

        return item;
    }
}
