/*
 * Serves a pager with course item fragments and their tab titles, reading both by position from
 * two lists kept side by side. A null list is replaced by an empty one, so the page count drops to
 * zero instead of failing.
 */
package cn.syrarel.yxy.fragment.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.syrarel.yxy.fragment.course.CourseItemFragment;
import cn.syrarel.yxy.fragment.recourse.adapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoursePagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mChannels;
    private List<CourseItemFragment> mFragments;

    /**
     * Both lists are kept by reference, not copied. Titles are looked up at the same index as
     * fragments, so the channel list must be at least as long as the fragment list.
     */
    public CoursePagerAdapter(List<CourseItemFragment> fragments, List<String> mChannels, FragmentManager fm) {
        super(fm);
        if (fragments != null) {
            this.mFragments = fragments;
        }else {
            this.mFragments = new ArrayList<>();
        }
        if (mChannels != null) {
            this.mChannels = mChannels;
        }else {
            this.mChannels = new ArrayList<>();
        }
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments==null?0:mFragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // List.get throws if there are fewer titles than fragments at this position.
        return mChannels.get(position);
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
