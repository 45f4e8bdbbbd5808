/*
 * Shows a week's activities in three sections (course, mini-course and other), each with its own
 * list and MyFragmentListAdapter, plus an empty-state remind view and a loading view. initView
 * inflates the binding and reads whether the account is a student. initData uses that binding and
 * flag to wire up the sections. notifyData copies the DTO's lists into the field lists, passes
 * them to the adapters, and sets which sections are visible. An item click in any section posts
 * one shared event object on the default EventBus, tagged MY_FRAGMENT_LIST_ITEM_CLICK and carrying
 * the clicked bean.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.DipPxUtils;
import cn.mivatro.uilib.utils.ViewUtils;
import cn.mivatro.uilib.view.PageLoadingView;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMyFragmentListGroupBinding;
import cn.syrarel.yxy.fragment.my.adapter.MyFragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.activity.model.ActivityDTOListBean;
import services.activity.model.ActivityWeekDto;
import services.core.Session;

/**
 * 我的活动页面view
 */

public class MyFragmentListGroupView extends BaseView<ActivityWeekDto> {


    /**
     * Tag that subscribers check to recognise an item click from any of the three lists.
     */
    public static final String MY_FRAGMENT_LIST_ITEM_CLICK = "MY_FRAGMENT_LIST_ITEM_CLICK";

    private ViewMyFragmentListGroupBinding mBinding;
    private RemindView remindView;
    private PageLoadingView loadingView;

    /**
     * Read once in initView; initData uses it to choose the empty-state text and type.
     */
    private boolean isStu;
    private LinearLayout weikeLin, textbookLin;
    private ListView listviewWeike, listviewTextBook;
    private Button closeBtnWeike, closeBtnTextBook;
    /**
     * The click handlers index these lists by row position, so each must hold the same items, in
     * the same order, that were handed to its adapter.
     */
    private List<ActivityDTOListBean> miniCourseActivityDTOList = new ArrayList<>();
    private List<ActivityDTOListBean> courseActivityDTOList = new ArrayList<>();
    private MyFragmentListAdapter myTextBookAdaper, weikeAdapter;
    private TextView titleWeike, titleTextBook, titleActivity;
    private LinearLayout allLin, activityLin;
    private TextView activitySize;
    private ListView listviewActivity;
    private MyFragmentListAdapter myActivityAdaper;
    private List<ActivityDTOListBean> otherActivityDTOList = new ArrayList<>();
    /**
     * One instance is reused for every click: its tag and data are overwritten before each post,
     * so a subscriber that keeps the object sees its data replaced on the next click.
     */
    private MyFragmentListViewEvent event = new MyFragmentListViewEvent();

    public MyFragmentListGroupView(Context context) {
        super(context);
    }

    public MyFragmentListGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_fragment_list_group, this, true);
        // Taken from the current session account when the view is inflated, not on each refresh.
        isStu = Session.session().getAccount().isStu();

    }

    @Override
    public void initData() {
        super.initData();

        remindView = mBinding.remindView;
        remindView.setRemindImage(R.drawable.es_02);
        // Fixed 200dp height for the empty-state view, with width wrapping content; on a phone its
        // text then shows above the teacher's publish button without scrolling.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DipPxUtils.dip2px(getContext(), 200));
        remindView.setLayoutParams(params);
        if (isStu) {
            // setType(NORMAL) is applied only for students. Teachers keep the view's default type.
            remindView.setType(RemindView.NORMAL);
            remindView.setRemindText(R.string.activity_week_empty_stu_remind);
        } else {
            remindView.setRemindText(R.string.activity_week_empty_tea_remind);
        }

        // Stays visible until the first notifyData call hides it.
        loadingView = mBinding.loadingView;

        allLin = mBinding.allLin;

        textbookLin = mBinding.textbookLin;

        titleTextBook = mBinding.titleTextBook;
        // setFakeBoldText makes the section title bold through the paint, without a bold typeface.
        titleTextBook.getPaint().setFakeBoldText(true);

        closeBtnTextBook = mBinding.closeBtnTextBook;
        closeBtnTextBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter toggles its own state and returns a boolean that picks the label:
                // true shows the collapse text, false the check-all text.
                boolean open = myTextBookAdaper.showSecondOrAll();
                closeBtnTextBook.setText(open ? getResources().getString(R.string.operation_check_all_close)
                        : getResources().getString(R.string.operation_check_all));
            }
        });

        listviewTextBook = mBinding.listviewTextBook;
        myTextBookAdaper = new MyFragmentListAdapter(getContext());
        listviewTextBook.setAdapter(myTextBookAdaper);

        listviewTextBook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                event.setTag(MY_FRAGMENT_LIST_ITEM_CLICK);
                // The textbook section is backed by the course activity list, so the row position
                // indexes courseActivityDTOList.
                event.setData(courseActivityDTOList.get(i));
                EventBus.getDefault().post(event);
            }
        });


        weikeLin = mBinding.weikeLin;

        titleWeike = mBinding.titleWeike;
        titleWeike.getPaint().setFakeBoldText(true);

        closeBtnWeike = mBinding.closeBtnWeike;
        closeBtnWeike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean open = weikeAdapter.showSecondOrAll();
                closeBtnWeike.setText(open ? getResources().getString(R.string.operation_check_all_close)
                        : getResources().getString(R.string.operation_check_all));
            }
        });

        listviewWeike = mBinding.listviewWeike;
        weikeAdapter = new MyFragmentListAdapter(getContext());
        listviewWeike.setAdapter(weikeAdapter);

        listviewWeike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                event.setTag(MY_FRAGMENT_LIST_ITEM_CLICK);
                // The weike section is backed by the mini-course list, so the position indexes
                // miniCourseActivityDTOList.
                event.setData(miniCourseActivityDTOList.get(i));
                EventBus.getDefault().post(event);
            }
        });

        activityLin = mBinding.activityLin;

        titleActivity = mBinding.titleActivity;
        titleActivity.getPaint().setFakeBoldText(true);

        activitySize = mBinding.activitySize;
        activitySize.getPaint().setFakeBoldText(true);

        listviewActivity = mBinding.listviewActivity;
        myActivityAdaper = new MyFragmentListAdapter(getContext());
        // Toggled once before any data arrives, so this section starts in the toggled state; it
        // has no button to switch it back.
        myActivityAdaper.showSecondOrAll();
        listviewActivity.setAdapter(myActivityAdaper);
        listviewActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                event.setTag(MY_FRAGMENT_LIST_ITEM_CLICK);
                event.setData(otherActivityDTOList.get(i));
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void notifyData(ActivityWeekDto dto) {
        super.notifyData(dto);

        //刷新动画
        loadingView.setVisibility(GONE);

        //刷新数据
        if (dto != null) {

            // The header count comes from getAllCount, not from the sizes of the three lists.
            String countStr = String.format(getResources().getString(R.string.course_my_activity_count_title), dto.getAllCount());
            activitySize.setText(countStr);

            // A null sub-list keeps that section's earlier contents instead of clearing them, so a
            // partial DTO updates only the lists it carries.
            if (dto.getCourseActivityDTOList() != null) {
                // clear and addAll refill the same list object, so the adapter and the click
                // handler keep referring to one shared list.
                courseActivityDTOList.clear();
                courseActivityDTOList.addAll(dto.getCourseActivityDTOList());
                myTextBookAdaper.setData(courseActivityDTOList);
            }

            if (dto.getOtherActivityDTOList() != null) {
                otherActivityDTOList.clear();
                otherActivityDTOList.addAll(dto.getOtherActivityDTOList());
                myActivityAdaper.setData(otherActivityDTOList);
            }

            if (dto.getMiniCourseActivityDTOList() != null) {
                miniCourseActivityDTOList.clear();
                miniCourseActivityDTOList.addAll(dto.getMiniCourseActivityDTOList());
                weikeAdapter.setData(miniCourseActivityDTOList);
            }
        } else {
            // A null dto shows a count of 0 but leaves all three lists as they were.
            String countStr = String.format(getResources().getString(R.string.course_my_activity_count_title), 0);
            activitySize.setText(countStr);
        }
        //设置页面显示控制
        boolean isEmpty = otherActivityDTOList.size() != 0 || courseActivityDTOList.size() != 0 || miniCourseActivityDTOList.size() != 0 ? false :
                true;

        // isEmpty is true only when all three lists are empty; the remind view then replaces the
        // whole allLin container.
        if (isEmpty) {
            remindView.setVisibility(VISIBLE);
            allLin.setVisibility(GONE);
        } else {
            remindView.setVisibility(GONE);
            allLin.setVisibility(VISIBLE);
        }

        // Each section hides when its list is empty. The expand button appears only with more than
        // two items: 3 mini-course items show it, 2 do not.
        weikeLin.setVisibility(miniCourseActivityDTOList.size() == 0 ? GONE : VISIBLE);
        closeBtnWeike.setVisibility(miniCourseActivityDTOList.size() > 2 ? VISIBLE : GONE);

        textbookLin.setVisibility(courseActivityDTOList.size() == 0 ? GONE : VISIBLE);
        closeBtnTextBook.setVisibility(courseActivityDTOList.size() > 2 ? VISIBLE : GONE);

        // The other-activity section only switches visibility, since it has no expand button.
        activityLin.setVisibility(otherActivityDTOList.size() == 0 ? GONE : VISIBLE);


    }

    /**
     * Event posted on item clicks; getData returns the bean of the clicked row.
     */
    public class MyFragmentListViewEvent extends BaseEvent {
        private ActivityDTOListBean data;

        public ActivityDTOListBean getData() {
            return data;
        }

        public void setData(ActivityDTOListBean data) {
            this.data = data;
        }
    }
}
