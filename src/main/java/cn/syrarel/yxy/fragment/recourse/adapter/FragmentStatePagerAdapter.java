package cn.syrarel.yxy.fragment.recourse.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The pager adapter of the course, activity and resource tabs: one fragment per page, whose state
 * is saved when it leaves the pager.
 */
public abstract class FragmentStatePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * This only passes fm on; subclasses supply getItem and getCount.
     */
    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
