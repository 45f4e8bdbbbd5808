/*
 * A custom layout that lets the user choose which courses are current. It shows either an
 * expandable grouped list (selected, campus, outside) or a flat search-result list in the same
 * area. setDataAndNotify fills a title-keyed lookup map and the selected list from a
 * CourseListDTO. Typing in the search box filters that map into searchList and swaps which list is
 * visible. Taps in either list, or a delete from the selected group, toggle a course id in
 * mCurrCourses and keep mSelectCourses in step. Each change, and each pull-to-refresh, is
 * announced by posting one reused ClassCourseListViewEvent on the default EventBus.
 */
package cn.syrarel.yxytea.view;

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
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.databinding.ViewClassCourselistBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxytea.myclass.ClassCourseListAdapter;
import cn.syrarel.yxytea.myclass.ClassCourseListRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.CourseListBean;
import services.course.dto.CourseListDTO;

public class ClassCourseListView extends RelativeLayout implements OnRecyclerViewListener.OnItemClickListener , ClassCourseListRecyclerAdapter.ClassCourseListRecyclerItemDelete {
    private UmoocHeadFrameLayout pullLayout;
    private ListView courseList;
    private RelativeLayout rlEdit, rlSearch;
    private EditText editText;
    private TextView searchCancel;
    private RecyclerView mRecyclerview;
    private ClassCourseListAdapter courseAdapter;
    private ClassCourseListRecyclerAdapter recyclerAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Ids of the current courses, kept as strings. setDataAndNotify replaces this with the
     * caller's own list, so every later toggle changes that caller's list directly.
     */
    private ArrayList<String> mCurrCourses = new ArrayList<>();
    private ArrayList<CourseListBean> mSelectCourses = new ArrayList<>();
    /**
     * Keyed by course title, so a later course with the same title replaces an earlier one, and
     * search can only return one course per title.
     */
    private HashMap<String, CourseListBean> mMyStoreCoursesMap = new HashMap<>();
    private ArrayList<CourseListBean> searchList = new ArrayList<>();
    private CourseListDTO courseListDTO;
    private List<RecyclerViewData> mDatas;
    /**
     * A single instance is reused for both the refresh and the item-click posts, so subscribers
     * always receive the same object with its tag overwritten.
     */
    private ClassCourseListViewEvent event = new ClassCourseListViewEvent();

    public static final String CLASS_COURSE_LIST_VIEW_ITEM_CLICK = "CLASS_COURSE_LIST_VIEW_ITEM_CLICK";
    public static final String CLASS_COURSE_LIST_VIEW_ON_REFRESH = "CLASS_COURSE_LIST_VIEW_ON_REFRESH";

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public ClassCourseListView(Context context) {
        this(context, null);
    }

    public ClassCourseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Ends the pull-to-refresh animation before the null check, so the header also closes when no
     * data arrives. A course counts as selected when its id, passed through String.valueOf, is in
     * the list; for example id 42 matches the string "42". Both the campus and outside lists feed
     * the map and the selection.
     */
    public void setDataAndNotify(CourseListDTO courseListDTO, ArrayList<String> mCurrCourses) {
        pullLayout.refreshComplete();
        if (courseListDTO == null) {
            return;
        }

        this.courseListDTO = courseListDTO;
        this.mCurrCourses = mCurrCourses;

        mSelectCourses.clear();
        mDatas.clear();

        for (CourseListBean bean : courseListDTO.getOutsideList()) {
            mMyStoreCoursesMap.put(bean.getTitle(), bean);
            if (this.mCurrCourses.contains(String.valueOf(bean.getId()))) {
                mSelectCourses.add(bean);
            }
        }
        for (CourseListBean bean : courseListDTO.getCampusList()) {
            mMyStoreCoursesMap.put(bean.getTitle(), bean);
            if (this.mCurrCourses.contains(String.valueOf(bean.getId()))) {
                mSelectCourses.add(bean);
            }
        }
        // The campus and outside groups get titles from string resources, while the selection
        // group is built without a title.
        RecyclerViewData<CourseListBean> campusGroup = new RecyclerViewData<>(getResources().getString(R.string.campus_list), courseListDTO.getCampusList(), true);
        RecyclerViewData<CourseListBean> outsideGroup = new RecyclerViewData<>(getResources().getString(R.string.outside_list), courseListDTO.getOutsideList(), false);
        RecyclerViewData<CourseListBean> selectGroup = new RecyclerViewData<>(mSelectCourses);

        // The order matters: the selection group must be at index 0. onChildItemClick adds one to
        // the adapter's group position to reach mDatas, and notifyItemChanged(0) elsewhere
        // refreshes this first row.
        mDatas.add(selectGroup);
        mDatas.add(campusGroup);
        mDatas.add(outsideGroup);

        // The search adapter is refreshed only while search results are on screen. Otherwise the
        // next text change rebuilds them.
        if (courseList.getVisibility() == VISIBLE) {
            courseAdapter.setNotify(searchList, this.mCurrCourses);
        }

        recyclerAdapter.setNotify(mDatas, this.mCurrCourses);
    }

    private void initView() {
        ViewClassCourselistBinding mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_class_courselist, this, true);
        mDatas = new ArrayList<RecyclerViewData>();

        pullLayout = mBinding.pullLayout;
        courseList = mBinding.classCourselistview;
        rlEdit = mBinding.rlEdit;
        rlSearch = mBinding.rlSearch;
        mRecyclerview = mBinding.recyclerview;
        editText = mBinding.editText;
        searchCancel = mBinding.searchCancel;
        // Tapping the search bar swaps it for the edit box and opens the keyboard on it.
        rlSearch.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                rlSearch.setVisibility(GONE);
                rlEdit.setVisibility(VISIBLE);
                CommonUtils.showSoftKeyboard(editText);
            }
        });
        // setText("") fires onTextChanged, which clears searchList and also shows the grouped
        // list. The cast to Activity needs the view to sit in an Activity context.
        searchCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mRecyclerview.setVisibility(View.VISIBLE);
                courseList.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                editText.clearFocus();
                editText.setText("");
                CommonUtils.hideSoftKeyboard((Activity) getContext());
            }
        });

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(new SimplePaddingDecoration(getContext()));

        // checkCanDoRefresh checks whichever list is visible, so a pull only starts when that list
        // is scrolled to its top.
        pullLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (courseList.getVisibility() == View.VISIBLE) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.classCourselistview, header);
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.recyclerview, header);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header stays open until setDataAndNotify runs, because that method calls
                // refreshComplete.
                event.setTag(CLASS_COURSE_LIST_VIEW_ON_REFRESH);
                EventBus.getDefault().post(event);
            }

        });

        recyclerAdapter = new ClassCourseListRecyclerAdapter(getContext(), mDatas);
        recyclerAdapter.setCallback(this);
        recyclerAdapter.setOnItemClickListener(this);
        courseAdapter = new ClassCourseListAdapter(getContext());
        courseList.setAdapter(courseAdapter);
        mRecyclerview.setAdapter(recyclerAdapter);

        courseAdapter.setCallback(new ClassCourseListAdapter.MyCourseAdapterItemClick() {

            @Override
            public void onItemClick(int position) {
                // Toggles the tapped search result. Removing a course is refused, with a toast,
                // when it is the only id left, so at least one course stays selected.
                if (searchList.size() > 0) {
                    CourseListBean mCourseBean = searchList.get(position);
                    String id = String.valueOf(searchList.get(position).getId());
                    if (mCurrCourses.contains(id)) {
                        if (mCurrCourses.size() > 1) {
                            mCurrCourses.remove(id);
                            mSelectCourses.remove(mCourseBean);
                        } else {
                            ToastUtil.showToast((Activity) getContext(), R.string.hint_keep_least_one_course);
                        }
                    } else {
                        mCurrCourses.add(id);
                        mSelectCourses.add(mCourseBean);
                    }

                    // Finds the first showing row that has the same id and refreshes only that
                    // row, so its checked state in the grouped list matches the search list.
                    List<Object> list = recyclerAdapter.getShowingDatas();
                    for (int i = 0; i < list.size(); i++) {
                        Object object = list.get(i);
                        if (object instanceof CourseListBean) {
                            if (String.valueOf(((CourseListBean) object).getId()).equals(id)) {
                                recyclerAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                    // Row 0 is the selection group, so it is redrawn after every toggle to show
                    // the new mSelectCourses.
                    recyclerAdapter.notifyItemChanged(0);
                    postCourseEvent();
                    courseAdapter.setNotify(searchList, mCurrCourses);
                }
            }

        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (searchList != null) {
                    searchList.clear();
                }

                // The trimmed text decides the mode. A key that passes StringUtil.valid shows a
                // fresh findByName result in the flat list. Any other key shows the grouped list,
                // with searchList left empty.
                String key = editText.getText().toString().trim();

                if (StringUtil.valid(key)) {

                    // findByName returns a new list, so searchList now points at a new object
                    // rather than refilling the old one.
                    searchList = findByName(key);
                }

                if (!StringUtil.valid(key)) {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    courseList.setVisibility(View.GONE);

                } else {
                    mRecyclerview.setVisibility(View.GONE);
                    courseList.setVisibility(View.VISIBLE);
                }

                // Runs in both branches, so the flat adapter always reflects the current
                // searchList and selection.
                courseAdapter.setNotify(searchList, mCurrCourses);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Group header clicks need no handling here.
     */
    @Override
    public void onGroupItemClick(int position, int groupPisition, View view) {

    }

    @Override
    public void onChildItemClick(int position, int groupPisition, int childPosition, View view) {
        // The adapter's group positions leave out the selection group at mDatas index 0. For
        // example, campus group position 0 becomes mDatas index 1.
        int index = groupPisition + 1;
        if (mDatas.size() > 0) {
            // The cast relies on the campus and outside groups holding CourseListBean children.
            CourseListBean bean = ((RecyclerViewData<CourseListBean>) mDatas.get(index)).getGroupItem().getChildDatas().get(childPosition);
            String id = String.valueOf(bean.getId());
            if (mCurrCourses.contains(id)) {
                // The same keep-at-least-one rule as the search list applies. The event is posted
                // and rows redrawn even when the removal is refused.
                if (mCurrCourses.size() > 1) {
                    mCurrCourses.remove(id);
                    mSelectCourses.remove(bean);
                } else {
                    ToastUtil.showToast((Activity) getContext(), R.string.hint_keep_least_one_course);
                }
            } else {
                mCurrCourses.add(id);
                mSelectCourses.add(bean);
            }

            postCourseEvent();

            // position is the flat adapter position of the tapped child row, so only that row and
            // the selection row at 0 are redrawn.
            recyclerAdapter.notifyItemChanged(position);
            recyclerAdapter.notifyItemChanged(0);
            courseAdapter.setNotify(searchList, mCurrCourses);
        }
    }

    /**
     * Called by the recycler adapter when a course is deleted from the selection group. position
     * indexes mSelectCourses, so it must point at the same course as courseId. For example, with
     * ids ["3","7"], deleting "7" leaves ["3"], and then deleting "3" is refused. An id that is
     * not in the list also gets the keep-one toast.
     */
    @Override
    public void delete(int position, String courseId) {
        if (mCurrCourses.contains(courseId) && mCurrCourses.size() > 1) {
            mCurrCourses.remove(courseId);
            mSelectCourses.remove(position);
            // The showing rows are then scanned to redraw the deleted course's own row in the
            // campus or outside group.
            List<Object> list = recyclerAdapter.getShowingDatas();
            courseAdapter.setNotify(searchList, mCurrCourses);
            recyclerAdapter.notifyItemChanged(0);
            postCourseEvent();
            for (int i = 0; i < list.size(); i++) {
                Object object = list.get(i);
                if (object instanceof CourseListBean) {
                    if (String.valueOf(((CourseListBean) object).getId()).equals(courseId)) {
                        recyclerAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else {
            ToastUtil.showToast((Activity) getContext(), R.string.hint_keep_least_one_course);
        }
    }

    /**
     * Passes the live mCurrCourses list itself, so subscribers see later toggles through the same
     * reference.
     */
    private void postCourseEvent() {
        event.setTag(CLASS_COURSE_LIST_VIEW_ITEM_CLICK);
        event.setmCurrCourses(mCurrCourses);
        EventBus.getDefault().post(event);
    }

    /**
     * Matches titles as case-insensitive substrings over every stored course; for example, the key
     * "math" matches "Advanced Math". Results follow HashMap iteration order, so their order is
     * not fixed.
     */
    public ArrayList<CourseListBean> findByName(String key) {

        ArrayList<CourseListBean> lists = new ArrayList<>();
        Set<String> keys = mMyStoreCoursesMap.keySet();

        for (String name : keys) {

            if (mMyStoreCoursesMap.get(name).getTitle().toLowerCase().contains(key.toLowerCase())) {

                lists.add(mMyStoreCoursesMap.get(name));
            }
        }
        return lists;
    }

    /**
     * A non-static inner class, so each event holds a reference to its view. Only the outer view
     * can set the course list, because that setter is private.
     */
    public class ClassCourseListViewEvent {
        private String tag;
        private ArrayList<String> mCurrCourses;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public ArrayList<String> getmCurrCourses() {
            return mCurrCourses;
        }

        private void setmCurrCourses(ArrayList<String> mCurrCourses) {
            this.mCurrCourses = mCurrCourses;
        }
    }
}
