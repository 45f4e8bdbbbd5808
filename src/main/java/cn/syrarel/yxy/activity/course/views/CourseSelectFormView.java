/*
 * Shows a course picker: an expandable recycler list whose groups are a selected group followed by
 * the campus and outside textbook groups, plus a search box that swaps in a flat ListView of name
 * matches. setDataAndNotify rebuilds the selection from the textbook ids and refreshes both
 * adapters. A tap in either list, or a delete callback, toggles the course id in mCurrCourses and
 * the item in mSelectCourses, redraws the affected rows and posts the shared event over EventBus
 * with the item-click tag. Pull-to-refresh posts that same event object with the refresh tag, and
 * setDataAndNotify ends the refresh indicator.
 */
package cn.syrarel.yxy.activity.course.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.expandablerecycler.bean.RecyclerViewData;
import cn.mivatro.uilib.expandablerecycler.itemdecoration.SimplePaddingDecoration;
import cn.mivatro.uilib.expandablerecycler.listener.OnRecyclerViewListener;
import cn.mivatro.uilib.pulltorefreshlib.PtrDefaultHandler;
import cn.mivatro.uilib.pulltorefreshlib.PtrFrameLayout;
import cn.mivatro.uilib.pulltorefreshlib.PtrHandler;
import cn.mivatro.uilib.pulltorefreshlib.UmoocHeadFrameLayout;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewCourseSelectFormBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxytea.myclass.CourseSelectAdapter;
import cn.syrarel.yxytea.myclass.CourseSelectRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookList;
import services.course.dto.TextBookListItem;

public class CourseSelectFormView extends RelativeLayout implements OnRecyclerViewListener.OnItemClickListener, CourseSelectRecyclerAdapter.CourseSelectRecyclerItemDelete {
    public final static String COURSE_SELECT_VIEW_ON_REFRESH = "COURSE_SELECT_VIEW_ON_REFRESH";
    public final static String COURSE_SELECT_VIEW_ITEM_CLICK = "COURSE_SELECT_VIEW_ITEM_CLICK";

    private TextBookList mTextBookList;
    private ListView courseList;
    private CourseSelectAdapter adapter;
    private UmoocHeadFrameLayout pullLayout;
    private List<RecyclerViewData> mDatas;
    private CourseSelectRecyclerAdapter recyclerAdapter;
    /**
     * One event object is reused for every post, so its tag and course list are overwritten on
     * each post.
     */
    private CourseSelectFormViewEvent event = new CourseSelectFormViewEvent();
    private RelativeLayout rlEdit;
    private RelativeLayout rlSearch;

    private RecyclerView mRecyclerview;
    private EditText editText;
    private TextView searchCancel;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Ids of the selected courses. setDataAndNotify replaces this with the list returned by
     * getTextbookIds, so later toggles change that same list object.
     */
    private List<Long> mCurrCourses = new ArrayList<>();
    /**
     * Selected items backing the selected group. Toggles keep it in step with mCurrCourses, adding
     * or removing the same course in both.
     */
    private List<TextBookListItem> mSelectCourses = new ArrayList<>();
    /**
     * Search index keyed by course name. A repeated name keeps only the last item put, and
     * setDataAndNotify never clears it, so entries from earlier loads stay searchable.
     */
    private HashMap<String, TextBookListItem> mMyStoreCoursesMap = new HashMap<>();
    /**
     * Current search results. Positions from the search ListView index into this list.
     */
    private List<TextBookListItem> searchList = new ArrayList<>();

    public CourseSelectFormView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initView();
    }

    public CourseSelectFormView(Context context) {
        super(context, null);

        initView();
    }

    /**
     * Payload posted on EventBus. Its course list setter is private, so only the enclosing view
     * fills it, in postCourseEvent.
     */
    public static class CourseSelectFormViewEvent {
        private String tag;
        private List<Long> mCurrCourses;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<Long> getmCurrCourses() {
            return mCurrCourses;
        }

        private void setmCurrCourses(List<Long> mCurrCourses) {
            this.mCurrCourses = mCurrCourses;
        }

    }

    /**
     * Ends the pull-to-refresh first, so a null result still stops the indicator before the early
     * return.
     */
    public void setDataAndNotify(TextBookList textBookList) {
        pullLayout.refreshComplete();
        if (textBookList == null) {
            return;
        }
        this.mTextBookList = textBookList;
        this.mCurrCourses = textBookList.getTextbookIds();
        if (this.mCurrCourses == null) {
            mCurrCourses = new ArrayList<>();
        }
        this.mSelectCourses.clear();
        this.mDatas.clear();
        // Outside items are indexed before within items, so a within item overwrites an outside
        // one of the same name. A selected id found in both lists is added to mSelectCourses
        // twice.
        for (TextBookListItem item : mTextBookList.getOutside()) {
            mMyStoreCoursesMap.put(item.getName(), item);
            // The long course id is boxed to Long, so contains compares by value.
            if (mCurrCourses.contains(item.getCourseId())) {
                mSelectCourses.add(item);
            }
        }
        for (TextBookListItem item : mTextBookList.getWithin()) {
            mMyStoreCoursesMap.put(item.getName(), item);
            if (mCurrCourses.contains(item.getCourseId())) {
                mSelectCourses.add(item);
            }
        }

        RecyclerViewData inside = new RecyclerViewData<>(getResources().getString(R.string.campus_list), mTextBookList.getWithin(), true);
        RecyclerViewData outside = new RecyclerViewData<>(getResources().getString(R.string.outside_list), mTextBookList.getOutside(), false);
        RecyclerViewData selected = new RecyclerViewData<>(this.mSelectCourses);

        //添加按顺序由上到下添加
        mDatas.add(selected);
        mDatas.add(inside);
        mDatas.add(outside);
        // The search adapter is refreshed only while the search list is showing. The recycler
        // adapter is always refreshed.
        if(courseList.getVisibility() == View.VISIBLE) {
            adapter.setNotify(searchList, this.mCurrCourses);
        }
        recyclerAdapter.setNotify(mDatas, this.mCurrCourses);
    }

    private void initView() {
        // Inflates and attaches the layout to this view. Every later step uses the bound child
        // views.
        ViewCourseSelectFormBinding mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_select_form, this, true);
        mDatas = new ArrayList<>();
        pullLayout = mBinding.pullLayout;
        courseList = mBinding.classCourselistview;
        rlEdit = mBinding.rlEdit;
        rlSearch = mBinding.rlSearch;
        mRecyclerview = mBinding.recyclerview;
        editText = mBinding.editText;
        searchCancel = mBinding.searchCancel;

        rlSearch.setOnClickListener(view -> {
            rlSearch.setVisibility(GONE);
            rlEdit.setVisibility(VISIBLE);
            CommonUtils.showSoftKeyboard(editText);
        });

        // Clearing the text fires the text watcher, which empties searchList and sets the list
        // visibility again.
        searchCancel.setOnClickListener(view -> {
            mRecyclerview.setVisibility(VISIBLE);
            courseList.setVisibility(GONE);
            rlSearch.setVisibility(VISIBLE);
            rlEdit.setVisibility(GONE);
            editText.clearFocus();
            editText.setText("");
            // The context must be an Activity, or this cast throws ClassCastException.
            CommonUtils.hideSoftKeyboard((Activity) getContext());
        });

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(new SimplePaddingDecoration(getContext()));

        pullLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Checks whichever list is visible, so a pull starts a refresh only when that list
                // cannot scroll further up.
                if (courseList.getVisibility() == VISIBLE) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mBinding.classCourselistview, view1);
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mBinding.recyclerview, view1);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                event.setTag(COURSE_SELECT_VIEW_ON_REFRESH);
                EventBus.getDefault().post(event);
            }
        });
        recyclerAdapter = new CourseSelectRecyclerAdapter(getContext(), mDatas);
        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setCallback(this);

        adapter = new CourseSelectAdapter(getContext());
        courseList.setAdapter(adapter);
        mRecyclerview.setAdapter(recyclerAdapter);
        // pos indexes searchList. The tap toggles the course the same way a recycler tap does,
        // then redraws the search list.
        adapter.setCallback(pos -> {
            if (searchList.size() > 0) {
                TextBookListItem clickCourse = searchList.get(pos);
                long id = searchList.get(pos).getCourseId();
                if (mCurrCourses.contains(id)) {
                    // id is a primitive long, so this calls remove(Object) on the boxed value and
                    // not remove(int index).
                    mCurrCourses.remove(id);
                    mSelectCourses.remove(clickCourse);
                } else {
                    mCurrCourses.add(id);
                    mSelectCourses.add(clickCourse);
                }
                // Finds the first showing recycler row that holds a course with this id and
                // redraws only that row.
                List showingDatas = recyclerAdapter.getShowingDatas();
                for (int i = 0; i < showingDatas.size(); i++) {
                    Object object = showingDatas.get(i);
                    if (object instanceof TextBookListItem) {
                        TextBookListItem course = (TextBookListItem) object;
                        if (course.getCourseId() == id) {
                            recyclerAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                postCourseEvent();
                adapter.setNotify(searchList, mCurrCourses);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Old results are cleared on every keystroke. findByName then returns a new list,
                // which replaces searchList only when the keywords are valid.
                if (searchList != null) {
                    searchList.clear();
                }
                String keywords = editText.getText().toString().trim();
                if (StringUtil.valid(keywords)) {
                    searchList = findByName(keywords);
                }
                // Valid keywords show the search ListView; otherwise the grouped recycler comes
                // back.
                if (StringUtil.valid(keywords)) {
                    mRecyclerview.setVisibility(GONE);
                    courseList.setVisibility(VISIBLE);
                } else {
                    mRecyclerview.setVisibility(VISIBLE);
                    courseList.setVisibility(GONE);
                }
                adapter.setNotify(searchList, mCurrCourses);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onGroupItemClick(int parentPosition, int childPosition, View view) {

    }

    @Override
    public void onChildItemClick(int parentPosition, int groupPosition, int childPosition, View view) {
        // mDatas index 0 is the selected group, so the group position is shifted by one. For
        // example, groupPosition 0 reads mDatas[1] (campus) and 1 reads mDatas[2] (outside).
        int newGroupPos = groupPosition + 1;
        // mDatas is empty until setDataAndNotify runs, so taps before then do nothing.
        if (mDatas.size() > 0) {
            TextBookListItem clickCourse = (TextBookListItem) mDatas.get(newGroupPos).getGroupItem().getChildDatas().get(childPosition);
            long id = clickCourse.getCourseId();

            if (mCurrCourses.contains(id)) {
                mCurrCourses.remove(id);
                mSelectCourses.remove(clickCourse);
            } else {
                mCurrCourses.add(id);
                mSelectCourses.add(clickCourse);
            }
            postCourseEvent();
            // Redraws the clicked group's row and row 0, which shows the selected group.
            recyclerAdapter.notifyItemChanged(parentPosition);
            recyclerAdapter.notifyItemChanged(0);
            adapter.setNotify(searchList, mCurrCourses);
        }
    }

    @Override
    public void delete(int position, long course) {
        if (mCurrCourses.contains(course)) {
            // The long id is boxed, so this removes by value. The next line passes an int, so that
            // one removes by index.
            mCurrCourses.remove(course);
            mSelectCourses.remove(position);
            List showingDatas = recyclerAdapter.getShowingDatas();
            adapter.setNotify(searchList, mCurrCourses);
            postCourseEvent();

            recyclerAdapter.notifyItemChanged(0);

            for (int i = 0; i < showingDatas.size(); i++) {
                Object object = showingDatas.get(i);
                if (object instanceof TextBookListItem) {
                    TextBookListItem del = (TextBookListItem) object;
                    if (del.getCourseId() == course) {
                        recyclerAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    private void postCourseEvent() {
        event.setTag(COURSE_SELECT_VIEW_ITEM_CLICK);
        // Passes the live list rather than a copy, so later toggles also change what a stored
        // event holds.
        event.setmCurrCourses(mCurrCourses);
        EventBus.getDefault().post(event);
    }

    /**
     * Matches a case-insensitive substring over all indexed names. For example, "math" matches
     * "Advanced Mathematics". Results follow HashMap key order, not list order, and each name
     * appears at most once.
     */
    public ArrayList<TextBookListItem> findByName(String name) {
        ArrayList<TextBookListItem> searchList = new ArrayList<>();
        for (String key : mMyStoreCoursesMap.keySet()) {
            if (mMyStoreCoursesMap.get(key).getName().toLowerCase().contains(name.toLowerCase())) {
                searchList.add(mMyStoreCoursesMap.get(key));
            }
        }
        return searchList;
    }
}
