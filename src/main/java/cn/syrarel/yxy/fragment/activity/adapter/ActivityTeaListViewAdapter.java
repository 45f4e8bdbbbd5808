/*
 * List adapter for TeachingTeamTeaDto rows: the base adapter holds the data, and each row gets an
 * ActivityTeaListViewHolder built with the adapter's context.
 */
package cn.syrarel.yxy.fragment.activity.adapter;

import android.content.Context;

import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.activity.model.TeachingTeamTeaDto;

public class ActivityTeaListViewAdapter extends MyBaseAdapter<TeachingTeamTeaDto> {
    public ActivityTeaListViewAdapter(ArrayList<TeachingTeamTeaDto> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public MyBaseHolder<TeachingTeamTeaDto> getHolder() {
        return new ActivityTeaListViewHolder(getContext());
    }
}
