/*
 * Expandable-list entry for one course resource, holding a display name, the item DTO and an
 * expanded flag. It reports no children by returning null.
 */
package cn.syrarel.yxy.fragment.recourse.model;

import cn.mivatro.uilib.expandable.model.ExpandableListItem;

import java.util.List;

import services.course.dto.CourseResourceItemDto;

public class ResourceFragmentGroupData implements ExpandableListItem {

	@Override
	public boolean isExpanded() {
		return mExpanded;
	}

	@Override
	public void setExpanded(boolean expanded) {
		mExpanded = expanded;
	}

	@Override
	public List<?> getChildItemList() {
		return null;
	}

	/**
	 * 是否展开
	 */
	public boolean mExpanded = false;

	public String name;
	public CourseResourceItemDto itemDto;
}
