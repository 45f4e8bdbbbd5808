/*
 * Holder that builds one ActivityClassListItemView per row in initView and hands each bound
 * TeachingTeamClassDto to it.
 */
package cn.syrarel.yxy.fragment.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.fragment.activity.view.ActivityClassListItemView;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import services.activity.model.TeachingTeamClassDto;

public class ActivityClassListViewHolder extends MyBaseHolder<TeachingTeamClassDto> {

    public ActivityClassListViewHolder(Context context) {
        super(context);
    }

    private ActivityClassListItemView itemView;

    @Override
    public View initView(Context context) {
        itemView = new ActivityClassListItemView(context);
        return itemView;
    }

    /**
     * Relies on initView having run first, since itemView is only assigned there.
     */
    @Override
    public void refreshView(TeachingTeamClassDto data) {
        itemView.notifyData(data);
    }
}
