/*
 * Feeds a ViewPager with page views built elsewhere. Callers fill the list returned by
 * getmViewList with one view per page, while the page count comes from the string list given to
 * the constructor. instantiateItem attaches the stored view for a position, and destroyItem only
 * detaches it. Returning POSITION_NONE makes the pager rebuild every page after
 * notifyDataSetChanged.
 */
package cn.syrarel.yxy.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.syrarel.yxy.view.CourseViewPagerItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情阅读区viewpager的适配器
 */
public class CoursePagerAdapter extends PagerAdapter {
    private ArrayList<CourseViewPagerItemView> mViewList = new ArrayList<>();
    private List<String> mDataList;


    public CoursePagerAdapter(List<String> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Returns the live list, not a copy, so views added by the caller become the pages.
     */
    public ArrayList<CourseViewPagerItemView> getmViewList() {
        return mViewList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view list must hold at least getCount() entries, or get throws
        // IndexOutOfBoundsException for the missing positions.
        CourseViewPagerItemView mView = mViewList.get(position);
        container.addView(mView);
        return mView;
    }

    /**
     * Views are removed from the container but kept in the list, so the list owns them and
     * instantiateItem adds the same instance again later.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
