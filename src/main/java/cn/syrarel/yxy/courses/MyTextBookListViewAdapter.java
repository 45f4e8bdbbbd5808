/*
 * Feeds TextBookMyDto items to a list view through MyBaseAdapter with the given data and context.
 * Each holder it asks for is a new MyTextBookListViewHolder.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;

import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.TextBookMyDto;

public class MyTextBookListViewAdapter extends MyBaseAdapter<TextBookMyDto> {

    public MyTextBookListViewAdapter(ArrayList<TextBookMyDto> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public MyBaseHolder<TextBookMyDto> getHolder() {
        return new MyTextBookListViewHolder(getContext());
    }
}
