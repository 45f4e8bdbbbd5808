/*
 * Feeds a view pager with ready-made fragments and their tab titles, kept as two lists matched by
 * index, so title i labels fragment i. A null list is replaced by an empty one. The pager shows
 * one page per fragment, and the titles list must be at least as long or getPageTitle throws.
 */
package cn.syrarel.yxy.fragment.recourse.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.syrarel.yxy.fragment.recourse.ResourceItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ResourcePagerAdapter extends FragmentStatePagerAdapter {

    private List<ResourceItemFragment> mFragments;
    private List<String> mChannels;

    public ResourcePagerAdapter(List<ResourceItemFragment> list, List<String> channelList, FragmentManager fm) {
        super(fm);
        if (list != null) {
            mFragments = list;
        } else {
            mFragments = new ArrayList<ResourceItemFragment>();
        }

        if (channelList != null) {
            mChannels = channelList;
        } else {
            mChannels = new ArrayList<String>();
        }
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
        return mChannels.get(position);
    }

    /**
     * POSITION_NONE tells the pager that every page has moved, so notifyDataSetChanged rebuilds
     * all pages from the current lists instead of keeping old fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
