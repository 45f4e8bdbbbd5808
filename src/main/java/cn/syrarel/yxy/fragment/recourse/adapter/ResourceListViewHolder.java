/*
 * Row holder for course resource items: initView creates a ResourceListItemView and keeps it, and
 * refreshView passes each item to that same view.
 */
package cn.syrarel.yxy.fragment.recourse.adapter;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.view.ResourceListItemView;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import services.course.dto.CourseResourceItemDto;

public class ResourceListViewHolder extends MyBaseHolder<CourseResourceItemDto> {
	private ResourceListItemView itemView;
	public ResourceListViewHolder(Context context){
		super(context);
	}

	@Override
	public View initView(Context context) {
		itemView = new ResourceListItemView(context);
		return itemView;
	}

	@Override
	public void refreshView(CourseResourceItemDto object) {
		// Depends on initView having run first; otherwise itemView is still null.
		itemView.notifyData(object);
	}
}
