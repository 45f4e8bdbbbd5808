/*
 * Expandable-list entry holding only a name and an expanded flag. getChildItemList returns null,
 * so it has no children.
 */
package cn.syrarel.yxy.fragment.recourse.model;

import cn.mivatro.uilib.expandable.model.ExpandableListItem;

import java.util.List;

/**
 * ListView Group数据源
 */

public class ResourceFragmentTopData implements ExpandableListItem {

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
}
