/*
 * Shows sections as groups and their pages as children, looking pages up in a map keyed by each
 * section's item id. notifyData replaces the sections, that map and the chapter together, then
 * redraws. Group rows also receive the chapter, while child rows receive only their page.
 */
package cn.syrarel.yxy.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.PageDTO;
import cn.mivatro.services.course.dto.SectionDTO;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.course.views.LessonClearPageItemView;
import cn.syrarel.yxy.course.views.LessonClearSectionItemView;

import java.util.ArrayList;
import java.util.HashMap;

public class LessonClearExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ArrayList<SectionDTO> sectionList = new ArrayList<SectionDTO>();
    private HashMap<Integer,ArrayList<PageDTO>> pageList = new HashMap<Integer, ArrayList<PageDTO>>();
    private ChapterDTO chapterDTO;

    public LessonClearExpandableListAdapter(Context context) {
        mContext = context;
    }

    /**
     * sectionList may be null (no groups), but pageList must hold an entry for every section's
     * item id, or counting and fetching children throw a NullPointerException.
     */
    public void notifyData(ArrayList<SectionDTO> sectionList,HashMap<Integer,ArrayList<PageDTO>> pageList, ChapterDTO chapterDTO) {
        this.chapterDTO=chapterDTO;
        this.sectionList = sectionList;
        this.pageList = pageList;
        this.notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return sectionList == null ? 0 : sectionList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are found by the section's item id, not by position, so map order does not
        // matter.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LessonClearSectionItemView sectionView = convertView == null ? new LessonClearSectionItemView(mContext) : (LessonClearSectionItemView) convertView;

        // isExpanded goes straight to showLine, paired with the up icon when open and the down
        // icon when closed.
        if (isExpanded) {
            sectionView.showLine(isExpanded, R.drawable.detail_up);
        } else {
            sectionView.showLine(isExpanded, R.drawable.detail_down);
        }
        sectionView.updateView(getGroup(groupPosition), chapterDTO);

        return sectionView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        LessonClearPageItemView view = convertView == null ? new LessonClearPageItemView(mContext) : (LessonClearPageItemView) convertView;
        view.updateView(getChild(groupPosition, childPosition));
        return view;
    }

    /**
     * Returning false keeps child rows from being selected by the list itself.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
