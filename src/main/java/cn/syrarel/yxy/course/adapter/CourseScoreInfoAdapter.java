/*
 * Lists score rules as one MyCourseScoreInfoItem row per RulesBean, reusing recycled rows and
 * refilling them through the item's setData.
 */
package cn.syrarel.yxy.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivatro.services.course.dto.RulesBean;
import cn.syrarel.yxy.course.views.MyCourseScoreInfoItem;

import java.util.List;

public class CourseScoreInfoAdapter extends BaseAdapter {

    private Context context;
    private List<RulesBean> rules;

    public CourseScoreInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the list and redraws; a null list shows no rows.
     */
    public void setData(List<RulesBean> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (rules == null) return 0;
        return rules.size();
    }

    @Override
    public RulesBean getItem(int i) {
        return rules.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyCourseScoreInfoItem item;
        if (view == null) {
            item = new MyCourseScoreInfoItem(context);
        }else{
            item = (MyCourseScoreInfoItem) view;
        }
        item.setData(getItem(i));
        return item;
    }
}
