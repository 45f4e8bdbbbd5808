/*
 * Drives a course page whose single data-bound layout is split among five view models: banner, app
 * grid, join requests, grades and activities. This fragment routes the clicks and notifications
 * that come out of them. Clicks arrive as EventBus events, view callbacks and choices in a
 * more-actions dialog, and most of them open a page through H5Router with the current user and
 * course id. Reloads come from pull-to-refresh, local broadcasts and Observable notifications.
 * Listeners added in onCreateView are removed in onDestroy, and the account, role and course are
 * read once when the fragment is constructed.
 */
package cn.syrarel.yxy.fragment.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.common.PopupWindowSingle;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.utils.ViewUtils;
import cn.mivatro.uilib.view.CustomPopWindow;
import cn.syrarel.core.event.NetworkEvent;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentMyBinding;
import cn.syrarel.yxy.event.my.ActivityEvent;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.event.my.GlobalEvent;
import cn.syrarel.yxy.event.my.GrowthEvent;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.fragment.activity.ActivityFragmentViewModelCallBack;
import cn.syrarel.yxy.fragment.my.view.MyAnnPopView;
import cn.syrarel.yxy.fragment.viewmodel.MyFragmentActivityViewModel;
import cn.syrarel.yxy.fragment.viewmodel.MyFragmentAppViewModel;
import cn.syrarel.yxy.fragment.viewmodel.MyFragmentBannerViewModel;
import cn.syrarel.yxy.fragment.viewmodel.MyFragmentGradeViewModel;
import cn.syrarel.yxy.fragment.viewmodel.MyFragmentJoinViewModel;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.view.MyFragmentAppView;
import cn.syrarel.yxy.view.MyFragmentBannerView;
import cn.syrarel.yxy.view.MyFragmentGradeView;
import cn.syrarel.yxy.view.MyFragmentJoinView;
import cn.syrarel.yxy.view.MyFragmentListGroupView;
import cn.syrarel.yxy.view.pop.GridPopDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.ActivityDTOListBean;
import services.activity.model.OtherActivityDTOListBean;
import services.announcement.model.AnnDTO;
import services.core.Account;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;

/**
 * The fragment implements each of these listener interfaces itself, so it can be passed directly
 * as the listener to its views, view models and dialog.
 */
public class MyFragment extends BaseFragment implements Observer, View.OnClickListener, IEventBus
        , OnRefreshListener
        , MyFragmentAppView.MyFragmentAppCallBack, MyFragmentBannerViewModel.MyFragmentBannerViewModelCallBack
        , GridPopDialog.OnMorePopClickListener, ActivityFragmentViewModelCallBack {

    /**
     * One binding is shared by all five view models, and each of them is handed the same instance
     * in onCreateView.
     */
    private FragmentMyBinding mDataBinding;

    private BroadcastReceiver receiver;

    private MyFragmentBannerViewModel mViewBannerModel;
    private MyFragmentAppViewModel mViewClassModel;
    private MyFragmentJoinViewModel mViewJoinModel;
    private MyFragmentGradeViewModel mViewGradeModel;
    private MyFragmentActivityViewModel mViewActivityModel;

    /**
     * These values are captured in the constructor, so code that uses them does not see a later
     * change to the session or to CourseHomeActivity.courseModel. The handlers that read
     * CourseHomeActivity.courseModel directly do see the current value.
     */
    private BaseCourseModel courseModel;
    private Account mAccount;
    private boolean isStu;

    private GridPopDialog gridPopDialog;
    private ImageView popImg;
    /**
     * Set only when the course model is a CourseModelTea, and otherwise false. It is copied into
     * the dialog only when the dialog is first built.
     */
    private boolean isAssistant;

    /**
     * Preference key whose stored value records that the first-use hint over popImg has already
     * been shown.
     */
    private final String remindKey = "activity_fragment_pop_remind";

    /**
     * Reads the session and the static course model at construction time. A null account therefore
     * throws here, in the isStu line, before any view exists.
     */
    public MyFragment() {
        mAccount = Session.session().getAccount();
        isStu = Session.session().getAccount().isStu();
        courseModel = CourseHomeActivity.courseModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so the check lets onCreateView
        // run again for a recreated view without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBusRegister();
        }

        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        // The banner and activity view models also receive this fragment as their callback target.
        mViewBannerModel = new MyFragmentBannerViewModel(mDataBinding, getActivity(), this);
        mViewClassModel = new MyFragmentAppViewModel(mDataBinding, getActivity());
        mViewJoinModel = new MyFragmentJoinViewModel(mDataBinding, getActivity());
        mViewGradeModel = new MyFragmentGradeViewModel(mDataBinding, getActivity());
        mViewActivityModel = new MyFragmentActivityViewModel(mDataBinding, getActivity(), this);

        popImg = mDataBinding.popImg;
        Animation inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.mainactivity_fade_in);
        popImg.startAnimation(inAnimation);

        showRemind();

        popImg.setOnClickListener(this);
        // The instanceof test is false for any other model type and for null. In that case popImg
        // keeps the visibility set in the layout and isAssistant stays false.
        if ( CourseHomeActivity.courseModel instanceof  CourseModelTea){
            popImg.setVisibility(View.VISIBLE);
            isAssistant = ((CourseModelTea) CourseHomeActivity.courseModel).isAssistant();
        }

        // initVariables registers the broadcast receiver, once until onDestroy unregisters it.
        initViews(savedInstanceState);
        if (receiver == null) initVariables();
        // Observable.addObserver ignores an observer that is already registered, so a recreated
        // view adds no duplicates. onDestroy removes all four registrations.
        GrowthEvent.getInstance().addObserver(this);
        NetworkEvent.networkEvent().addObserver(this);

        GlobalEvent.getInstance().addObserver(this);

        ActivityEvent.getInstance().addObserver(this);

        // Item taps in the app grid come back through onItemClick(MyFragmentAppItem).
        mDataBinding.myFragmentApp.setCallBack(this);

        return mDataBinding.getRoot();
    }

    /**
     * Shows a one-time image hint next to popImg, but only while popImg is visible. After the hint
     * appears, it stores 1 under remindKey so that later calls return early.
     */
    private void showRemind(){
        if (popImg.getVisibility() != View.VISIBLE){
            return;
        }
        int num = SharedPreferencesUtils.getApplicationIntValue(getActivity(),remindKey);
        // A stored value of 1 or more means the hint was already shown.
        if (num != -1 && num >= 1){
            return;
        }

        ViewUtils.Location location = ViewUtils.getLocationInWindow(popImg);

        ImageView mImg = new ImageView(getActivity());
        mImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        String imgName = getResources().getString(R.string.first_in_activity_icon_name);
        int id = getResources().getIdentifier(imgName,"drawable", getActivity().getPackageName());

        mImg.setImageResource(id);
        // The width used in the next step comes from this measuring call, because a view that has
        // never been measured reports a measured width of 0.
        ViewUtils.calcViewSize(mImg);

        // This places the hint so its right edge lines up with popImg's right edge and raises it
        // by popImg's height. For example, with popImg at x=900, width 100 and a hint width of
        // 300, x becomes 700, so the hint spans 700 to 1000. With popImg at y=1500 and height 120,
        // y becomes 1380.
        location.x = location.x - mImg.getMeasuredWidth() + popImg.getMeasuredWidth();
        location.y = location.y - popImg.getMeasuredHeight();

        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowSingle.getPopupWindowSingle().dismiss();
            }
        });

        PopupWindowSingle.getPopupWindowSingle().showAtLocation(mImg,popImg,location.x,location.y);
        // The value is written as soon as the hint is shown, not when it is dismissed.
        SharedPreferencesUtils.putApplicationIntValue(getActivity(),remindKey,1);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mDataBinding.refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Left empty: in this class, loading happens only through onRefresh, the broadcast receiver
     * and the observer callbacks.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        // popImg is the only view given this listener, so other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.pop_img:
                showMoreWindow();
                break;
        }
    }

    private void showMoreWindow(){
        // The dialog is built once and reused. Its assistant flag and listener are fixed at that
        // moment.
        if(gridPopDialog == null){
            gridPopDialog = new GridPopDialog(getActivity());
            gridPopDialog.setShowAll(true);
            gridPopDialog.setAssistant(isAssistant);
            gridPopDialog.setOnMorePopClickListener(this);
        }

        // This is re-checked on every show. A null list model skips the live entry.
        if (mViewClassModel.getShowListModel() != null && mViewClassModel.getShowListModel().isShow(6)){
            gridPopDialog.showLive();
        }

        gridPopDialog.show();
    }

    /**
     * Does nothing if the dialog was never built, for example when popImg was never tapped.
     */
    public void hideMorePopView(){
        if(gridPopDialog != null){
            gridPopDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(View v, int position, int code) {
        // Codes come from the more-actions dialog. Codes 1 and 9 pass -1 where the activity-list
        // handler passes an existing relationId. Code 7 hands off to the activity view model
        // instead of opening a page. Unknown codes are ignored.
        switch (code) {
            case 1://签到
                H5Router.attendance(getActivity(), mAccount.getUserID(), -1, courseModel.getId(), mAccount.getUser().getRole());
                break;
            case 2://投票
                H5Router.publicVote(getActivity(), mAccount.getUserID(), courseModel.getId(), mAccount.getUser().getRole(),0);
                break;
            case 3://课程互动
                H5Router.publicOrEditInterlocution(getActivity(), mAccount.getUserID(), courseModel.getId());
                break;
            case 4://作业
                H5Router.publicWork(getActivity(), mAccount.getUserID(), courseModel.getId());
                break;
            case 5://小组作业
                H5Router.publicGroupWork(getActivity(), mAccount.getUserID(), courseModel.getId());
                break;
            case 6:
                H5Router.publishDetail(getActivity(), courseModel.getId());
                break;
            case 7:
                mViewActivityModel.getLiveAccess();
                break;
            case 8://分组活动
                H5Router.chooseCreate(getActivity(), mAccount.getUserID(), courseModel.getId(), -1);
                break;
            case 9://发布成绩
                H5Router.gradeOfTea(getActivity(), mAccount.getUserID(), courseModel.getId(), mAccount.getUser().getRole(), -1, true);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化变量
     */
    @Override
    public void initVariables() {
        // Notice changes reload only the banner. Each of the other five actions reloads only the
        // activity section.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (U_NOTIFICATION_NAME_COURSE_NOTICES_CHANGE.equals(intent.getAction())) {
                    mViewBannerModel.loadData();
                } else if (U_NOTIFICATION_NAME_COURSE_WEEK_ACTIVITY_CHANGE.equals(intent.getAction())) {
                    mViewActivityModel.loadData();
                } else if ("UNotificationNameCourseHomeworkChange".equals(intent.getAction()) ||
                        "UNotificationNameCourseActivitiesChange".equals(intent.getAction()) ||
                        "UNotificationNameCourseDiscussionChange".equals(intent.getAction()) ||
                        "UNotificationNameCourseLiveChange".equals(intent.getAction())) {
                    mViewActivityModel.loadData();
                }
            }
        };

        // The filter and the receiver's checks must list the same actions. An action only in the
        // filter is delivered and then ignored, while one only in the receiver never arrives.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(U_NOTIFICATION_NAME_COURSE_NOTICES_CHANGE);
        intentFilter.addAction(U_NOTIFICATION_NAME_COURSE_WEEK_ACTIVITY_CHANGE);
        intentFilter.addAction("UNotificationNameCourseHomeworkChange");
        intentFilter.addAction("UNotificationNameCourseActivitiesChange");
        intentFilter.addAction("UNotificationNameCourseDiscussionChange");
        intentFilter.addAction("UNotificationNameCourseLiveChange");

        // Only broadcasts sent through LocalBroadcastManager inside the same app process reach
        // this receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads every section, one view model after another.
        mViewBannerModel.loadData();
        mViewGradeModel.loadData();
        mViewJoinModel.loadData();
        mViewActivityModel.loadData();
        mViewClassModel.loadData();
    }

    /**
     * These two action names are shared by the filter and the receiver. The other four actions are
     * written there as string literals.
     */
    public static final String U_NOTIFICATION_NAME_COURSE_NOTICES_CHANGE = "UNotificationNameCourseNoticesChange";
    public static final String U_NOTIFICATION_NAME_COURSE_WEEK_ACTIVITY_CHANGE = "UNotificationNameCourseWeekActivitiesChange";

    /**
     * EventBus picks the handler by parameter type, so each of the four overloads receives only
     * its own event class. MAIN mode runs the handler on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentBannerView.MyFragmentBannerViewEvent event) {
        // Tags other than the two listed are ignored.
        switch (event.getTag()) {
            case "PUSH_ANNOUNCEMENT":
                H5Router.publishAnnouncement(getActivity(), Session.session().getAccount().getUserID(), CourseHomeActivity.courseModel.getId());
                break;
            case "BANNER_ITEM_CLICK":
                // For this tag the event must carry a non-null dto, because its announcement id is
                // read without a check.
                H5Router.detailAnnouncement(getActivity(), Session.session().getAccount().getUserID(), CourseHomeActivity.courseModel.getId(), event.getDto().getAnnouncementId(), Session.session().getAccount().getUser().getRole());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentJoinView.MyFragmentJoinViewEvent event) {
        switch (event.getTag()) {
            case "MY_FRAGMENT_JOIN_VIEW_CLICK":
                // Passes the applicant list currently held by the join view model.
                ActivityRouter.notifyClassAllAp(getActivity(), CourseHomeActivity.courseModel.getId(), mViewJoinModel.getApplyUserDtoList());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentGradeView.MyFragmentGradeViewEvent event) {
        switch (event.getTag()) {
            case "MY_FRAGMENT_GRADE_RULE_CLICK":
                // The rule id carried by the event is forwarded together with the user's role.
                H5Router.courseStrategyDetail(getActivity(), CourseHomeActivity.courseModel.getId(), event.getId(), mAccount.getUser().getRole());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentListGroupView.MyFragmentListViewEvent event) {
        ActivityDTOListBean dto = event.getData();
        // Only OtherActivityDTOListBean items are routed. Any other list bean, or null, is
        // ignored.
        if (dto instanceof OtherActivityDTOListBean) {
            OtherActivityDTOListBean bean = (OtherActivityDTOListBean) dto;
            int relationId = bean.getRelationId();
            int scoreType = bean.getScoreType();
            // Several types open different pages for students and for teachers, based on isStu as
            // captured at construction.
            switch (bean.getRelationType()) {
                case OtherActivityDTOListBean.SIGN://签到
                    H5Router.attendance(getActivity(), mAccount.getUserID(), relationId, courseModel.getId(), mAccount.getUser().getRole());
                    break;
                case OtherActivityDTOListBean.VOTE://投票
                    // Passes true for a student account and false otherwise.
                    H5Router.voteDetail(getActivity(), mAccount.getUserID(), relationId, mAccount.getUser().getRole(), courseModel.getId(), mAccount.isStu() ? true : false);
                    break;
                case OtherActivityDTOListBean.ASKANDANSWER://课程互动
                    H5Router.detailInterlocution(getActivity(), mAccount.getUserID(), relationId, mAccount.getUser().getRole(), courseModel.getId());
                    break;
                case OtherActivityDTOListBean.WORK://作业
                    if (isStu) {
                        H5Router.stuWorkDeital(getActivity(), mAccount.getUserID(), relationId, courseModel.getId());
                    } else {
                        H5Router.workSubmitList(getActivity(), mAccount.getUserID(), relationId, courseModel.getId());
                    }
                    break;
                case OtherActivityDTOListBean.WORK_GROUP://小组作业
                    if (isStu) {
                        H5Router.groupWorkDetail(getActivity(), mAccount.getUserID(), relationId, courseModel.getId());
                    } else {
                        H5Router.teaGroupWorkDetail(getActivity(), mAccount.getUserID(), relationId, courseModel.getId());
                    }
                    break;
                case OtherActivityDTOListBean.LIVE://直播
                    // Live items are opened by room id and session token instead of relationId.
                    int roomId = bean.getRoomId();
                    H5Router.liveDetail(getActivity(), mAccount.getUserID(), roomId, mAccount.getUser().getRole(), mAccount.getToken());
                    break;
                case OtherActivityDTOListBean.TEST://作业
                    if (isStu) {
                        H5Router.stuTestWorkDeital(getActivity(), relationId, courseModel.getId());
                    } else {
                        H5Router.workSubmitListTest(getActivity(), relationId, courseModel.getId());
                    }
                    break;
                case OtherActivityDTOListBean.EXAM://考试
                    H5Router.exam(getActivity(), mAccount.getUserID(), relationId);
                    break;
                case OtherActivityDTOListBean.DISCUSS://讨论
                    H5Router.discussDetail(getActivity(), relationId, courseModel.getId());
                    break;
                case OtherActivityDTOListBean.CHOOSE://分组活动
                    H5Router.chooseDetail(getActivity(), mAccount.getUserID(), relationId, mAccount.getUser().getRole(), courseModel.getId());
                    break;
                case OtherActivityDTOListBean.GRADE://成绩
                    if (isStu) {
                        H5Router.gradeOfStu(getActivity(), mAccount.getUserID(), relationId, scoreType);
                    } else {
                        H5Router.gradeOfTea(getActivity(), mAccount.getUserID(), courseModel.getId(), mAccount.getUser().getRole(), relationId, false);
                    }
                    break;
                case OtherActivityDTOListBean.WEIKE://资源
                    H5Router.resourceDetail(getActivity(), mAccount.getUserID(), courseModel.getId(), relationId, mAccount.getUser().getRole(), 0);
                    break;
                default:
                    // Any relation type not listed above shows a warning dialog asking the user to
                    // update the app, with a single confirm button.
                    RemindAlertDialog remindAlertDialog = new RemindAlertDialog(getActivity())
                            .setTitleText(getString(R.string.hint))
                            .setContentText("当前版本不支持该活动，请更新至最新版本")
                            .setConfirmText(getResources().getString(R.string.comfirm))
                            .showCancelButton(false)
                            .setConfirmTextColor(getResources().getColor(R.color.main_color))
                            .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                @Override
                                public void onClick(RemindAlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                    remindAlertDialog.changeAlertType(RemindAlertDialog.WARNING_TYPE);
                    remindAlertDialog.show();
                    break;
            }
        }
    }


    /**
     * Reverses each registration made in onCreateView: EventBus, the local receiver and the four
     * observers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            // Clearing the field lets a later onCreateView on the same instance register a new
            // receiver through initVariables.
            receiver = null;
        }

        ActivityEvent.getInstance().deleteObserver(this);

        GrowthEvent.getInstance().deleteObserver(this);
        NetworkEvent.networkEvent().deleteObserver(this);

        GlobalEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof CourseEvent) {
            if (arg == CourseEvent.NotifyType.APPLY_CHANGE) {
                mViewJoinModel.loadData();
            }
        }else if(o instanceof ActivityEvent && arg == ActivityEvent.NotifyType.REFRESH){
            mViewActivityModel.loadData();
        }
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    public void onResume() {
        super.onResume();

        //友盟统计
        MobclickAgent.onPageStart("MyFragment");
    }

    public void onPause() {
        super.onPause();

        //友盟统计
        MobclickAgent.onPageEnd("MyFragment");
    }

    @Override
    public void onItemClick(MyFragmentAppView.MyFragmentAppItem item) {
        if (item == null) {
            return;
        }
        switch (item.getClassItemType().getTag()) {
            case "course_app_member":
                H5Router.courseHomeMore(getActivity(), mAccount.getUserID(), courseModel.getId(), mAccount.getUser().getRole());
                break;
            case "course_app_resource":
                ActivityRouter.courseResourceDetail(getActivity(), null, -1);
                break;
            case "course_app_textbook":
                ActivityRouter.courseAppDetail(getActivity(), "textbook_click");
                break;
            case "course_app_class":
                // The third argument for class, live, discuss and work is one of the action names
                // this fragment's receiver listens for, and each of them reloads the activity
                // section.
                ActivityRouter.courseAppDetail(getActivity(), "activity_click", "UNotificationNameCourseActivitiesChange");
                break;
            case "course_app_live":
                ActivityRouter.courseAppDetail(getActivity(), "live_click", "UNotificationNameCourseLiveChange");
                break;
            case "course_app_discuss":
                ActivityRouter.courseAppDetail(getActivity(), "discuss_click", "UNotificationNameCourseDiscussionChange");
                break;
            case "course_app_work":
                ActivityRouter.courseAppDetail(getActivity(), "homework_click", "UNotificationNameCourseHomeworkChange");
                break;
            case "course_app_exam":
                H5Router.assessDetail(getActivity(), courseModel.getId());
                break;
        }
    }

    /**
     * Built lazily by showPop and then kept for the lifetime of the fragment.
     */
    private CustomPopWindow annPopWindow;
    private MyAnnPopView annPopView;
    /**
     * The announcement shown most recently. checkDetails opens its detail page.
     */
    private AnnDTO annDto;

    /**
     * The pop view and window are built once and reused; the detail callback uses the latest
     * non-null dto passed in.
     */
    @Override
    public void showPop(AnnDTO dto) {
        if(annPopView == null){
            annPopView = new MyAnnPopView(getActivity());
            annPopView.setCallBack(new MyAnnPopView.MyAnnPopViewCallBack() {
                @Override
                public void close(View view) {
                    if(annPopWindow != null){
                        annPopWindow.dissmiss();
                    }
                }

                @Override
                public void checkDetails(View view) {
                    // If the first showPop call received null, annDto is still null and the button
                    // does nothing.
                    if(annDto != null && annPopWindow != null){
                        H5Router.detailAnnouncement(getActivity(), mAccount.getUserID(), CourseHomeActivity.courseModel.getId(), annDto.getAnnouncementId(), mAccount.getUser().getRole());
                        annPopWindow.dissmiss();
                    }
                }
            });
        }
        // With a null dto the window reopens showing the previous content.
        if(dto != null){
            annDto = dto;
            annPopView.setContent(dto);
        }
        if(annPopWindow == null){
            annPopWindow = new CustomPopWindow
                    .PopupWindowBuilder(getActivity())
                    .setView(annPopView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setClippingEnable(false)
                    .setAnimationStyle(R.style.SearchView)
                    .create();
        }
        // The window fills its parent and is centred on the fragment's root view.
        annPopWindow.showAtLocation(mDataBinding.getRoot(), Gravity.CENTER, 0,0);
    }

    @Override
    public void liveCreate() {
        // Opens the live-creation page for the course captured at construction.
        H5Router.liveCreate(getActivity(), mAccount.getUserID(), courseModel.getId());
    }

    @Override
    public void liveCreateFinish() {
        // Closes the more-actions dialog if it was ever built.
        hideMorePopView();
    }
}
