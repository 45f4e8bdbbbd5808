/*
 * Holder that builds one ActivityTeaListItemView per row in initView and hands each bound
 * TeachingTeamTeaDto to it.
 */
package cn.syrarel.yxy.fragment.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.fragment.activity.view.ActivityTeaListItemView;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import services.activity.model.TeachingTeamTeaDto;

public class ActivityTeaListViewHolder extends MyBaseHolder<TeachingTeamTeaDto> {

    public ActivityTeaListViewHolder(Context context) {
        super(context);
    }

    private ActivityTeaListItemView itemView;

    @Override
    public View initView(Context context) {
        itemView = new ActivityTeaListItemView(context);
        return itemView;
    }

    /**
     * Relies on initView having run first, since itemView is only assigned there.
     */
    @Override
    public void refreshView(TeachingTeamTeaDto data) {
        itemView.notifyData(data);
    }
}
