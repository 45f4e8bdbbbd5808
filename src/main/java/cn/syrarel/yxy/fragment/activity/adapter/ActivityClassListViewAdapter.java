/*
 * RecyclerView-free list adapter for TeachingTeamClassDto rows: the base adapter holds the data,
 * and each row gets an ActivityClassListViewHolder built with the adapter's context.
 */
package cn.syrarel.yxy.fragment.activity.adapter;

import android.content.Context;

import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.activity.model.TeachingTeamClassDto;

public class ActivityClassListViewAdapter extends MyBaseAdapter<TeachingTeamClassDto> {
    public ActivityClassListViewAdapter(ArrayList<TeachingTeamClassDto> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public MyBaseHolder<TeachingTeamClassDto> getHolder() {
        return new ActivityClassListViewHolder(getContext());
    }
}
