/*
 * Holds one named group of activity DTOs for an expandable list, together with its expanded flag.
 * Each call to getChildItemList sorts childlist in place, newest first, by a date field chosen
 * from the type of the list's first element.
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

public class ActivityFragmentGroupData implements ExpandableListItem {


    public String name;

    public List<ActivityModelItemDto> childlist;

    public boolean mExpanded = false;

    @Override
    public List<?> getChildItemList() {
        // Sorting on every read keeps the order right even after the public childlist is changed
        // from outside.
        sortData();
        return childlist;
    }

    private void sortData() {
        if (childlist == null)
            return;
        // The values are wrapped in Date and compared rhs against lhs, so later dates come first;
        // for example 100 and 200 sort as 200, 100.
        Collections.sort(childlist, new Comparator<ActivityModelItemDto>() {
            @Override
            public int compare(ActivityModelItemDto lhs, ActivityModelItemDto rhs) {
                // The first element, not lhs, decides the date field, so every child must be of
                // that element's type or the casts throw ClassCastException. A list of zero or one
                // element never reaches compare.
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
                    Date a1 = new Date(((ActivityAllItemDto) lhs).getStartDate());
                    Date a2 = new Date(((ActivityAllItemDto) rhs).getStartDate());
                    return a2.compareTo(a1);
                }
                // Fallback for other DTO types, using the base type's start time.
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
