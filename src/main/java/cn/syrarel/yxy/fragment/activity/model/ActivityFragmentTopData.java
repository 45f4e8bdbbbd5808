/*
 * Holds a named top-level group of activity DTOs for an expandable list; getChildItemList sorts
 * childlist in place, newest first, on each call, picking the date field from the first element's
 * type. It differs from ActivityFragmentGroupData only for ActivityAllItemDto items, where a zero
 * start date falls back to the create date.
 */
package cn.syrarel.yxy.fragment.activity.model;

import cn.mivatro.uilib.expandable.model.ExpandableListItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import services.activity.model.ActivityAllItemDto;
import services.activity.model.ActivityModelItemDto;
import services.activity.model.DiscussItemModelDto;
import services.activity.model.LiveItemModelDto;

public class ActivityFragmentTopData implements ExpandableListItem {

	public String name;

	public List<ActivityModelItemDto> childlist;

	public boolean mExpanded = false;

	@Override
	public List<?> getChildItemList() {
		sortData();
		return childlist;
	}

	private void sortData() {
		if (childlist == null)
			return;
		Collections.sort(childlist, new Comparator<ActivityModelItemDto>() {
			@Override
			public int compare(ActivityModelItemDto lhs, ActivityModelItemDto rhs) {
				// Every child must share the first element's type, as both sides are cast to it;
				// lists of size 0 or 1 never reach compare.
				ActivityModelItemDto item = childlist.get(0);
				if (item instanceof DiscussItemModelDto) {
					Date a1 = new Date(((DiscussItemModelDto) lhs).getCreateDate());
					Date a2 = new Date(((DiscussItemModelDto) rhs).getCreateDate());
					return a2.compareTo(a1);
				} else if (item instanceof LiveItemModelDto) {
					Date a1 = new Date(((LiveItemModelDto) lhs).getBeginDate());
					Date a2 = new Date(((LiveItemModelDto) rhs).getBeginDate());
					return a2.compareTo(a1);
				} else if (item instanceof ActivityAllItemDto) {
					// Each side uses its own start date, or its create date when the start date is zero.
					ActivityAllItemDto l = (ActivityAllItemDto) lhs;
					ActivityAllItemDto r = (ActivityAllItemDto) rhs;
					// Example: lhs with start 0 and create 500 against rhs with start 300 compares
					// 500 with 300, so lhs sorts first.
					Date a1 = new Date(l.getStartDate() != 0l ? l.getStartDate() : l.getCreateDate());
					Date a2 = new Date(r.getStartDate() != 0l ? r.getStartDate() : r.getCreateDate());
					return a2.compareTo(a1);
				}
				// Used for DTO types not matched above.
				Date a1 = new Date(lhs.getStartTime());
				Date a2 = new Date(rhs.getStartTime());
				return a2.compareTo(a1);
			}
		});
	}

	@Override
	public boolean isExpanded() {
		return mExpanded;
	}

	@Override
	public void setExpanded(boolean isExpanded) {
		mExpanded = isExpanded;
	}
}
