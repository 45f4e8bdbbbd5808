/*
 * A RelativeLayout that lets the user pick textbook courses from two server-supplied lists and
 * shows the current picks as an extra group on top. It also has a search mode that swaps the
 * grouped RecyclerView for a flat ListView of name matches. setDataAndNotify rebuilds the three
 * groups and the name index from a TextBookListDto. A click in either list, or a delete callback
 * from the selected group, toggles an id in mCurrCourses and the matching DTO in mSelectCourses,
 * then refreshes both adapters. Pull-to-refresh and each selection change are posted on the
 * default EventBus through one reused CourseSelectFormViewEvent, tagged with one of the two
 * constants.
 */
package cn.syrarel.yxy.course.views;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivatro.services.course.dto.TextBookListDto;
import cn.mivatro.services.course.dto.TextBookListItemDto;
import cn.mivatro.services.course.dto.TextBookListItemOutSideDto;
import cn.mivatro.services.course.dto.TextBookListItemWithinDto;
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

public class CourseSelectFormView extends RelativeLayout implements OnRecyclerViewListener.OnItemClickListener,
        CourseSelectRecyclerAdapter.CourseSelectRecyclerItemDelete {

    /**
     * Subscribers tell the two kinds of post apart by comparing getTag() with these strings.
     */
    public static final String COURSE_SELECT_VIEW_ON_REFRESH = "COURSE_SELECT_VIEW_ON_REFRESH";
    public static final String COURSE_SELECT_VIEW_ITEM_CLICK = "COURSE_SELECT_VIEW_ITEM_CLICK";
    private UmoocHeadFrameLayout pullLayout;
    private RecyclerView mRecyclerview;
    private ListView courseList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Group list for recyclerAdapter; after setDataAndNotify it holds, in order, the selected
     * courses, the within list and the outside list.
     */
    private List<RecyclerViewData> mDatas;

    /**
     * One event object is reused for every post, so its tag and id list change each time a new
     * post is made.
     */
    private CourseSelectFormViewEvent event = new CourseSelectFormViewEvent();
    @SuppressWarnings("WeakerAccess")
    private ArrayList<Integer> mCurrCourses = new ArrayList<Integer>();
    /**
     * DTOs for the chosen ids, shown as the first group; each toggle changes this list and
     * mCurrCourses together.
     */
    private ArrayList<TextBookListItemDto> mSelectCourses = new ArrayList<TextBookListItemDto>();
    /**
     * Name-to-item index used by findByName; a later item with the same name replaces an earlier
     * one.
     */
    private HashMap<String, TextBookListItemDto> mMyStoreCoursesMap = new HashMap<>();
    private TextBookListDto textBookListDto;
    private CourseSelectRecyclerAdapter recyclerAdapter;
    private CourseSelectAdapter courseAdapter;
    private RelativeLayout rlEdit;
    private RelativeLayout rlSearch;
    /**
     * Current search results; an empty key leaves it cleared.
     */
    private ArrayList<TextBookListItemDto> searchList = new ArrayList<>();
    private TextView searchCancel;
    private EditText editText;

    public CourseSelectFormView(Context context) {
        this(context, null);
    }

    public CourseSelectFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Ends the pull-to-refresh animation before the null check, so the header closes even when no
     * data arrives.
     */
    public void setDataAndNotify(TextBookListDto textBookListDto) {
        pullLayout.refreshComplete();
        if (textBookListDto == null) {
            return;
        }
        this.textBookListDto = textBookListDto;
        // The cast requires getTextbookIds to return an ArrayList; the same list object is kept,
        // so later toggles change the DTO's list too.
        mCurrCourses = (ArrayList<Integer>) textBookListDto.getTextbookIds();
        if (mCurrCourses == null) {
            mCurrCourses = new ArrayList<>();
        }
        mSelectCourses.clear();
        mDatas.clear();

        // Outside items are scanned before within items, so picks appear in that order: with ids
        // [3, 7], an outside item with id 7 and a within item with id 3 give mSelectCourses =
        // [item 7, item 3].
        for (TextBookListItemOutSideDto textBookListItemDto : textBookListDto.getOutside()) {
            mMyStoreCoursesMap.put(textBookListItemDto.getName(), textBookListItemDto);
            if (mCurrCourses.contains(textBookListItemDto.getCourseId())) {
                mSelectCourses.add(textBookListItemDto);
            }
        }

        for (TextBookListItemWithinDto s : textBookListDto.getWithin()) {
            mMyStoreCoursesMap.put(s.getName(), s);
            if (mCurrCourses.contains(s.getCourseId())) {
                mSelectCourses.add(s);
            }
        }
        RecyclerViewData yxy_courses = new RecyclerViewData<>(getResources().getString(R.string.campus_list), textBookListDto.getWithin(), true);
        RecyclerViewData lf_courses = new RecyclerViewData<>(getResources().getString(R.string.outside_list), textBookListDto.getOutside(), false);
        RecyclerViewData selectedCourse = new RecyclerViewData<>(mSelectCourses);
        // Order matters: onChildItemClick adds 1 to the group position, so index 0 must remain the
        // selected group.
        mDatas.add(selectedCourse);
        mDatas.add(yxy_courses);
        mDatas.add(lf_courses);

        // If search results are showing, mark them against the newly loaded ids as well.
        if (courseList.getVisibility() == VISIBLE) {
            courseAdapter.setNotify(searchList, mCurrCourses);
        }
        recyclerAdapter.setNotify(mDatas, mCurrCourses);

    }

    /**
     * Sets up every field the other methods use, so it runs from the constructor before any data
     * arrives.
     */
    private void initView() {
        final ViewCourseSelectFormBinding mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_course_select_form, this, true);
        mDatas = new ArrayList<>();
        pullLayout = mBinding.pullLayout;
        courseList = mBinding.classCourselistview;
        rlEdit = mBinding.rlEdit;
        rlSearch = mBinding.rlSearch;
        mRecyclerview = mBinding.recyclerview;
        editText = mBinding.editText;
        searchCancel = mBinding.searchCancel;
        // Tapping the search bar swaps it for the edit box and opens the keyboard.
        rlSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSearch.setVisibility(GONE);
                rlEdit.setVisibility(VISIBLE);
                CommonUtils.showSoftKeyboard(editText);
            }
        });
        // Clearing the text also fires onTextChanged with an empty key, which empties searchList;
        // the cast requires the view's context to be an Activity.
        searchCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerview.setVisibility(VISIBLE);
                courseList.setVisibility(GONE);
                rlSearch.setVisibility(VISIBLE);
                rlEdit.setVisibility(GONE);
                editText.clearFocus();
                editText.setText("");
                CommonUtils.hideSoftKeyboard((Activity) getContext());

            }
        });

        //设置RecyclerView的布局方式为竖向列表
        linearLayoutManager = new LinearLayoutManager(getContext());
        //设置竖向列表还是横向，默认是竖向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(new SimplePaddingDecoration(getContext()));
        // Pull-down starts only when whichever list is visible is scrolled to its top.
        pullLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (courseList.getVisibility() == VISIBLE) {

                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.classCourselistview, header);
                }

                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.recyclerview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新数据
                event.setTag(COURSE_SELECT_VIEW_ON_REFRESH);
                // The header stays open until setDataAndNotify calls refreshComplete.
                EventBus.getDefault().post(event);
            }
        });
        recyclerAdapter = new CourseSelectRecyclerAdapter(getContext(), mDatas);
        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setCallback(this);
        courseAdapter = new CourseSelectAdapter(getContext());
        courseList.setAdapter(courseAdapter);
        mRecyclerview.setAdapter(recyclerAdapter);
        // A search-result tap toggles the course, then refreshes the first grouped row with the
        // same course id and the selected group's data.
        courseAdapter.setCallback(new CourseSelectAdapter.MyCourseAdapterItemClick() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps while the result list is empty.
                if (searchList.size() <= 0) {
                    return;
                }
                TextBookListItemDto textBookListItemDto = searchList.get(position);
                int id = searchList.get(position).getCourseId();
                if (mCurrCourses.contains(id)) {
                    // Boxing makes this remove(Object), which removes the value; remove(int) would
                    // treat the id as an index.
                    mCurrCourses.remove(new Integer(id));
                    mSelectCourses.remove(textBookListItemDto);
                } else {
                    mCurrCourses.add(id);
                    mSelectCourses.add(textBookListItemDto);
                }
                //找到  RecyclerView 数据源
                List showingDatas = recyclerAdapter.getShowingDatas();
                //找到具体的数据
                for (int j = 0; j < showingDatas.size(); j++) {
                    // Scans the adapter's flat rows; headers and other non-DTO entries are
                    // skipped.
                    Object object = showingDatas.get(j);
                    if (object instanceof TextBookListItemDto) {
                        TextBookListItemDto dto = (TextBookListItemDto) object;
                        if (dto.getCourseId() == id) {
                            recyclerAdapter.notifyItemChanged(j);
                            break;
                        }
                    }
                }
                postCourseEvent();
                courseAdapter.setNotify(searchList, mCurrCourses);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With an empty key nothing replaces the cleared list, so the ListView is given an
                // empty list.
                if (searchList != null) {
                    searchList.clear();
                }
                // Trimmed, so leading and trailing spaces do not affect matching.
                String key = editText.getText().toString().trim();

                if (StringUtil.valid(key)) {
                    searchList = findByName(key);
                }


                // The visible list follows the key: grouped view for an empty key, search results
                // otherwise.
                if (!StringUtil.valid(key)) {
                    mRecyclerview.setVisibility(VISIBLE);
                    courseList.setVisibility(GONE);
                } else {
                    mRecyclerview.setVisibility(GONE);
                    courseList.setVisibility(VISIBLE);
                }
                courseAdapter.setNotify(searchList, mCurrCourses);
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
    public void onGroupItemClick(int position, int groupPosition, View view) {

    }

    /**
     * 当RecyclerView子布局被点击
     *
     * @param position 当前group和他所有ChildItem的位置
     */
    @Override
    public void onChildItemClick(int position, int groupPosition, int childPosition, View v) {

        // Shifted by one so adapter group 0 reads mDatas[1] (the within list) and group 1 reads
        // mDatas[2] (the outside list); the selected group at mDatas[0] is never read here.
        groupPosition = 1 + groupPosition;
        if (mDatas.size() > 0) {
            // The nested getter calls require mDatas to be non-empty, which the size check
            // ensures.
            TextBookListItemDto textBookListItemDto = (TextBookListItemDto) mDatas.get(groupPosition).getGroupItem().getChildDatas().get(childPosition);
            int id = textBookListItemDto.getCourseId();
            if (mCurrCourses.contains(id)) {
                mCurrCourses.remove(new Integer(id));
                mSelectCourses.remove(textBookListItemDto);
            } else {
                mCurrCourses.add(id);
                mSelectCourses.add(textBookListItemDto);

            }
            // The flat row at position and row 0 are both refreshed so the clicked row and the
            // selected group reflect the toggle.
            postCourseEvent();
            //刷新数据
            recyclerAdapter.notifyItemChanged(position);
            recyclerAdapter.notifyItemChanged(0);
            courseAdapter.setNotify(searchList, mCurrCourses);
        }
    }

    /**
     * Callback from the selected group; position indexes mSelectCourses, so it must match that
     * list's order.
     */
    @Override
    public void delete(int position, int id) {
        //已经选中的课程,则移除
        if (mCurrCourses.contains(id)) {
            mCurrCourses.remove(new Integer(id));
            // Unlike the line above, this remove(int) removes by index.
            mSelectCourses.remove(position);
            //找到  RecyclerView 数据源
            List showingDatas = recyclerAdapter.getShowingDatas();
            courseAdapter.setNotify(searchList, mCurrCourses);
            postCourseEvent();
            // Row 0 is refreshed for the selected group; the loop then refreshes the first row
            // with the same id and returns.
            recyclerAdapter.notifyItemChanged(0);
            //找到具体的数据
            for (int j = 0; j < showingDatas.size(); j++) {
                Object object = showingDatas.get(j);
                if (object instanceof TextBookListItemDto) {
                    TextBookListItemDto dto = (TextBookListItemDto) object;
                    if (dto.getCourseId() == id) {
                        recyclerAdapter.notifyItemChanged(j);
                        return;
                    }
                }
            }
        }
    }

    /**
     * The live mCurrCourses list is attached, not a copy, so subscribers see later toggles through
     * it.
     */
    private void postCourseEvent() {
        event.setTag(COURSE_SELECT_VIEW_ITEM_CLICK);
        event.setmCurrCourses(mCurrCourses);
        EventBus.getDefault().post(event);

    }

    /**
     * Inner, non-static class; only the enclosing view can set the id list because that setter is
     * private.
     */
    public class CourseSelectFormViewEvent {
        private String tag;
        private ArrayList<Integer> mCurrCourses;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public ArrayList<Integer> getmCurrCourses() {
            return mCurrCourses;

        }

        private void setmCurrCourses(ArrayList<Integer> mCurrCourses) {
            this.mCurrCourses = mCurrCourses;
        }
    }

    /**
     * Case-insensitive substring match over every indexed name, so key "math" matches "Advanced
     * Math"; result order follows HashMap iteration, not name order.
     */
    public ArrayList<TextBookListItemDto> findByName(String key) {
        ArrayList<TextBookListItemDto> list = new ArrayList<>();
        for (String s : mMyStoreCoursesMap.keySet()) {
            if (mMyStoreCoursesMap.get(s).getName().toLowerCase().contains(key.toLowerCase())) {
                list.add(mMyStoreCoursesMap.get(s));
            }
        }
        return list;
    }

}
