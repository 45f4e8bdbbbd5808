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

/**
 * Same as ActivityFragmentGroupData, except that all-activity items with a zero start date are
 * ordered by create date.
 */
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
					// Only lhs is checked. A zero start date on lhs switches both sides to create
					// date, even when rhs has a start date.
					if (((ActivityAllItemDto) lhs).getStartDate() != 0l) {
						Date a1 = new Date(((ActivityAllItemDto) lhs).getStartDate());
						Date a2 = new Date(((ActivityAllItemDto) rhs).getStartDate());
						return a2.compareTo(a1);
					} else {
						Date a1 = new Date(((ActivityAllItemDto) lhs).getCreateDate());
						Date a2 = new Date(((ActivityAllItemDto) rhs).getCreateDate());
						return a2.compareTo(a1);
					}
				}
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
