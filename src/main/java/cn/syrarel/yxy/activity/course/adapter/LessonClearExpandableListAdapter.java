/*
 * Shows a two-level list where each section is a group and its pages are the children. The pages
 * for a section come from a map keyed by that section's itemid. notifyData swaps in the sections,
 * the page map and the chapter, then redraws. Group rows show an up or down arrow to match their
 * expanded state, and children cannot be selected.
 */
package cn.syrarel.yxy.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.views.LessonClearPageItemView;
import cn.syrarel.yxy.activity.course.views.LessonClearSectionItemView;

import java.util.ArrayList;
import java.util.HashMap;

import services.course.dto.ChapterDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;

public class LessonClearExpandableListAdapter extends BaseExpandableListAdapter {


    /**
     * Groups, in display order. Each entry's itemid is the key into the page map.
     */
    private ArrayList<SectionDTO> sectionList = new ArrayList<SectionDTO>();

    private Context mContext;

    /**
     * Shared by every group row and passed to each section view along with its section.
     */
    private ChapterDTO chapterDTO;

    //一级key 二级value
    private HashMap<Integer, ArrayList<PageDTO>> pageList = new HashMap<>();

    public LessonClearExpandableListAdapter(Context context) {
        mContext = context;
    }


    /**
     * All three values are replaced together. Every section's itemid must have a list in the page
     * map, because getChildrenCount and getChild look it up with no null check.
     */
    public void notifyData(ArrayList<SectionDTO> sectionList, HashMap<Integer, ArrayList<PageDTO>> pageList, ChapterDTO chapterDTO) {
        this.chapterDTO = chapterDTO;
        this.sectionList = sectionList;
        this.pageList = pageList;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // A null section list counts as zero groups.
        return sectionList == null ? 0 : sectionList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, a section whose itemid is 7 has as many children as pageList.get(7) has
        // entries.
        return pageList.get(sectionList.get(groupPosition).getItemid()).size();
    }

    @Override
    public SectionDTO getGroup(int groupPosition) {
        return sectionList.get(groupPosition);
    }

    @Override
    public PageDTO getChild(int groupPosition, int childPosition) {
        return pageList.get(sectionList.get(groupPosition).getItemid()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are their positions, so a child id is unique only within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        LessonClearSectionItemView view = null;
        if (convertView == null) {
            view = new LessonClearSectionItemView(mContext);
        } else {
            view = (LessonClearSectionItemView) convertView;
        }
        // An up arrow shows on expanded groups and a down arrow on collapsed ones.
        if (isExpanded) {
            view.showLine(isExpanded, R.drawable.detail_up);
        } else {
            view.showLine(isExpanded, R.drawable.detail_down);
        }
        view.updateView(getGroup(groupPosition), chapterDTO);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        LessonClearPageItemView view = null;
        if (convertView == null) {
            view = new LessonClearPageItemView(mContext);
        } else {
            view = (LessonClearPageItemView) convertView;
        }
        view.updateView(getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
