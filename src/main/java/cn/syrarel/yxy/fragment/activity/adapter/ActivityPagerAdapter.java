/*
 * Pager adapter that serves ActivityItemFragment pages by index from one list and their tab titles
 * from a parallel channel list.
 */
package cn.syrarel.yxy.fragment.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import cn.syrarel.yxy.fragment.activity.ActivityItemFragment;
import cn.syrarel.yxy.fragment.recourse.adapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityPagerAdapter extends FragmentStatePagerAdapter {
    private List<ActivityItemFragment> mFragments;
    private List<String> mChannels;

    /**
     * Null lists become empty ones so getCount returns 0 instead of throwing; the setters do no
     * such check.
     */
    public ActivityPagerAdapter(List<ActivityItemFragment> mFragments, List<String> mChannels, FragmentManager fm) {
        super(fm);
        if (mFragments != null) {
            this.mFragments = mFragments;
        } else {
            this.mFragments = new ArrayList<>();
        }
        if (mChannels != null) {
            this.mChannels = mChannels;
        } else {
            this.mChannels = new ArrayList<>();
        }
    }

    public void setmFragments(List<ActivityItemFragment> mFragments) {
        this.mFragments = mFragments;
    }

    public void setmChannels(List<String> mChannels) {
        this.mChannels = mChannels;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mChannels must have at least as many entries as mFragments, or a title lookup throws
        // IndexOutOfBoundsException.
        return mChannels.get(position);
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no page keeps its position, so notifyDataSetChanged
        // recreates every page from the current lists.
        return PagerAdapter.POSITION_NONE;
    }
}
