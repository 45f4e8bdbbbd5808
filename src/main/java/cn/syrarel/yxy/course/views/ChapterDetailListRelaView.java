/*
 * Hosts an expandable list of chapter sections backed by ChapterDetailExpandableListAdapter.
 * Expanding one group collapses the others, so at most one group is open at a time. notifyData
 * passes all chapter, progress and plan data unchanged to the adapter, which builds the rows from
 * it.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.LearnProgress;
import cn.mivatro.services.course.dto.UnitPlan;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.course.adapter.ChapterDetailExpandableListAdapter;
import cn.syrarel.yxy.databinding.ViewChapterDetailListRelaBinding;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class ChapterDetailListRelaView
        extends RelativeLayout {
    private ViewChapterDetailListRelaBinding mBinding;
    private ExpandableListInScrollView mSectionListView;
    private ChapterDetailExpandableListAdapter mListViewAdapter;

    private Context mContext;

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public ChapterDetailListRelaView(Context context) {
        this(context, null);
    }

    public ChapterDetailListRelaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_chapter_detail_list_rela, this, true);
        mSectionListView = mBinding.sectionListview;
        mListViewAdapter = new ChapterDetailExpandableListAdapter(mContext);
        mSectionListView.setAdapter(mListViewAdapter);
        // Expanding group 2 out of 4 collapses groups 0, 1 and 3, so only the group just expanded
        // stays open.
        mSectionListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < mListViewAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        mSectionListView.collapseGroup(i);
                    }
                }
            }
        });
    }

    /**
     * The children lists, counts, available list and progress maps are passed on as they are; the
     * adapter keeps and renders them, and this view holds no copy.
     */
    public void notifyData(Date nowDate, boolean isMineChapter, ChapterDTO chapterDTO,
                           ArrayList<ArrayList<HashMap<String, Object>>> mChildren,
                           int allNumber, int finishNumber, Vector<Integer> avaList,
                           HashMap<Integer, Integer> updateHashMap,
                           HashMap<Integer, LearnProgress> courseProgress,
                           HashMap<Integer, LearnProgress> sectionProgress,
                           UnitPlan unitPlan) {
        if (mListViewAdapter != null) {
            mListViewAdapter.notifyData(nowDate, isMineChapter, chapterDTO,
                    mChildren, allNumber, finishNumber, avaList, updateHashMap, courseProgress, sectionProgress, unitPlan);
        }
    }
}
