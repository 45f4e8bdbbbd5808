/*
 * Feeds a list of course resource items to a list view through the shared base adapter, which asks
 * getHolder for a new ResourceListViewHolder whenever it needs a row.
 */
package cn.syrarel.yxy.fragment.recourse.adapter;

import android.content.Context;

import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.CourseResourceItemDto;

public class ResourceListViewAdapter extends MyBaseAdapter<CourseResourceItemDto> {
	public ResourceListViewAdapter(ArrayList<CourseResourceItemDto> list_info, Context mContext) {
		super(list_info, mContext);
	}

	@Override
	public MyBaseHolder<CourseResourceItemDto> getHolder() {
		return  new ResourceListViewHolder(getContext());
	}
}
