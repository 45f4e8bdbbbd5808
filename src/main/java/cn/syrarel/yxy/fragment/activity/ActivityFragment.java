/*
 * Hosts a course's activity list screen. It inflates the filter layout, builds a view model that
 * loads list options and checks live-creation access, and turns user actions into H5Router page
 * launches. Taps arrive as EventBus events from the filter popup and from list items. Each handler
 * picks a page by switching on a tag, or on the item's runtime type and role subclass, and passes
 * the account's user id and the course id read from CourseHomeActivity. Local broadcasts about
 * course changes scroll the filter view to the matching section, and onDestroy undoes the setup
 * done in onCreateView.
 */
package cn.syrarel.yxy.fragment.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.common.PopupWindowSingle;
import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentActivityBinding;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.fragment.activity.view.ActivityListChildItemView;
import cn.syrarel.yxy.fragment.activity.widget.ActivityListFilterView;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.util.UmengRecordUtil;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.ActivityModelItemDto;
import services.activity.model.ClassRoomItemModelDto;
import services.activity.model.ClassRoomItemModelTeaDto;
import services.activity.model.DiscussItemModelDto;
import services.activity.model.HomeWorkModel;
import services.activity.model.HomeWorkModelStu;
import services.activity.model.HomeWorkModelTea;
import services.activity.model.LiveItemModelDto;
import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.BaseCourseModel;

public class ActivityFragment extends BaseFragment implements ActivityFragmentViewModelCallBack{

    /**
     * Holds the child FragmentManager of the most recently created view, is refreshed on every
     * onCreateView and is reset to null in onDestroy.
     */
    public static FragmentManager childFragmentManager;
    private FragmentActivityBinding mDataBinding;
    /**
     * Must be set through setActivityItemType before onCreateView, which is the only place it is
     * handed to the filter view; a later change is not applied until the view is rebuilt.
     */
    private int type;//界面type
    /**
     * Read from CourseHomeActivity's static field at view creation; nearly every route call below
     * reads its id, so that field must be set before this fragment's view is created.
     */
    private BaseCourseModel courseModel;
    /**
     * Filled by initViews from the session; the event handlers read the user id, role and token
     * from it.
     */
    private Account mAccount;
    /**
     * Non-null exactly while registered with the local broadcast manager; onCreateView registers
     * only when it is null, so a recreated view does not add a second receiver.
     */
    private BroadcastReceiver receiver;
    private ActivityFragmentViewModel viewModel;

    /**
     * Only takes effect if called before onCreateView passes the type to the filter view.
     */
    public void setActivityItemType(int type){
        this.type = type;
    }
    public ActivityFragment(){
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        childFragmentManager = getChildFragmentManager();
        courseModel = CourseHomeActivity.courseModel;
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity,container,false);
        mDataBinding.filterView.setItemFragmentType(type);
        // The view model starts loading the filter options in its constructor through the binding,
        // so the layout must be inflated before this line.
        viewModel = new ActivityFragmentViewModel(mDataBinding,getActivity(),this);
        // initViews loads mAccount here, before EventBus registration below, because every event
        // handler dereferences it.
        initViews(savedInstanceState);
        initVariables();
        // EventBus rejects a second registration of the same subscriber, and the fragment can stay
        // registered across view recreation until onDestroy, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The hint needs the popup icon's laid-out position and size, so it waits for the first
        // global layout; removing the listener first keeps it to one attempt per view creation.
        mDataBinding.filterView.getPopImg().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDataBinding.filterView.getPopImg().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showRemind();
            }
        });
        // Registers the receiver only on the first view creation of this fragment instance, since
        // onDestroy is what clears it.
        if (receiver == null) initData();

        return mDataBinding.getRoot();
    }
    private void initData(){
         // Each of the four course-change actions scrolls the filter view, using the action name
         // itself as the key for the section to show.
         receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("UNotificationNameCourseHomeworkChange".equals(intent.getAction())){
                    mDataBinding.filterView.scrollTo("UNotificationNameCourseHomeworkChange");
                }else if("UNotificationNameCourseActivitiesChange".equals(intent.getAction())){
                    mDataBinding.filterView.scrollTo("UNotificationNameCourseActivitiesChange");
                }else if ("UNotificationNameCourseDiscussionChange".equals(intent.getAction())){
                    mDataBinding.filterView.scrollTo("UNotificationNameCourseDiscussionChange");
                }else if("UNotificationNameCourseLiveChange".equals(intent.getAction())){
                    mDataBinding.filterView.scrollTo("UNotificationNameCourseLiveChange");
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("UNotificationNameCourseHomeworkChange");
        filter.addAction("UNotificationNameCourseActivitiesChange");
        filter.addAction("UNotificationNameCourseDiscussionChange");
        filter.addAction("UNotificationNameCourseLiveChange");
        // Uses the local manager, so only broadcasts sent inside this app's process arrive; the
        // receiver is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * Preference key for the first-use hint; the value 1 is written once the hint has been shown.
     */
    private final String remindKey = "activity_fragment_pop_remind";
    /**
     * Shows an image hint next to the filter view's popup icon once, then stores the flag so later
     * views skip it.
     */
    private void showRemind() {
        ImageView popImg = mDataBinding.filterView.getPopImg();
        // With the icon hidden there is no anchor, so nothing is shown and the flag stays unset,
        // letting the hint appear on a later view where the icon is visible.
        if (popImg.getVisibility() != View.VISIBLE) {
            return;
        }
        int remind = SharedPreferencesUtils.getApplicationIntValue(getActivity(), remindKey);
        // Any stored value below 1 counts as not yet shown; only the 1 written below stops the
        // hint.
        if (remind == -1 || remind < 1) {
            ViewUtils.Location location = ViewUtils.getLocationInWindow(popImg);
            ImageView view = new ImageView(getActivity());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The drawable is found by a name held in a string resource, not by a compile-time id,
            // so a name with no matching drawable gives id 0 and no image.
            view.setImageResource(getResources().getIdentifier(getResources().getString(R.string.first_in_activity_icon_name), "drawable", getActivity().getPackageName()));
            // Measures the detached view so its width is known before it is placed.
            ViewUtils.calcViewSize(view);
            // Right-aligns the hint with the icon and lifts it by one icon height; e.g. icon at
            // (600, 200) sized 48x48 with a 300-wide hint gives x = 600 - 300 + 48 = 348 and y =
            // 200 - 48 = 152.
            location.x = location.x - view.getMeasuredWidth() + popImg.getMeasuredWidth();
            location.y = location.y - popImg.getMeasuredHeight();
            // Tapping the hint closes the shared popup window it is shown in.
            view.setOnClickListener(v -> PopupWindowSingle.getPopupWindowSingle().dismiss());
            PopupWindowSingle.getPopupWindowSingle().showAtLocation(view, popImg, location.x, location.y);
            // Written right after showing, so the hint appears at most once until app preferences
            // are cleared.
            SharedPreferencesUtils.putApplicationIntValue(getActivity(), remindKey, 1);
        }
    }

    /**
     * Handles picks from the filter view's publish popup on the main thread, since each pick
     * starts a page. Each known tag opens the matching H5 creation page for the current course,
     * live creation first goes through an access check, and unknown tags do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ActivityListFilterView.ActivityListFilterModel activityListFilterModel) {
        switch (activityListFilterModel.getTag()) {
            case "ACTIVITY_FILETER_POP_FIRST_CLICK":
                //发布作业
                H5Router.publicWork(getActivity(), mAccount.getUserID(), courseModel.getId());
                break;
            case "ACTIVITY_FILETER_POP_THIRD_CLICK":
                //发布班级公告
                H5Router.publishDetail(getActivity(), courseModel.getId());
                break;
            case "ACTIVITY_FILETER_POP_FOURTH_CLICK":
                //发布投票
                H5Router.publicVote(getActivity(), mAccount.getUserID(), courseModel.getId(), mAccount.getUser().getRole(), 0);
                break;
            case "ACTIVITY_FILETER_POP_FIFTH_CLICK":
                //发起签到
                H5Router.attendance(getActivity(), mAccount.getUserID(), -1, courseModel.getId(), mAccount.getUser().getRole());
                break;
            case "ACTIVITY_FILETER_POP_INTERLOCUTION_CLICK":
                //发起面对面交流
                H5Router.publicOrEditInterlocution(getActivity(), mAccount.getUserID(), courseModel.getId());
                break;
            case "ACTIVITY_FILETER_POP_GROUP_WORK_CLICK":
                //发起组建作品
                H5Router.publicGroupWork(getActivity(), mAccount.getUserID(), courseModel.getId());
                break;
            case "ACTIVITY_FILETER_POP_LIVE_CLICK":
                //发起直播
                viewModel.getLiveAccess();
                break;
            case "ACTIVITY_FILETER_POP_CHOOSE_CLICK":
                //发起选人
                H5Router.chooseCreate(getActivity(), mAccount.getUserID(), courseModel.getId(), -1);
                break;
            case "ACTIVITY_FILETER_POP_GRADE_CLICK":
                H5Router.gradeOfTea(getActivity(), mAccount.getUserID(), courseModel.getId(), mAccount.getUser().getRole(), -1, true);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus ( ActivityListChildItemView.ActivityListChildItemViewEvent activityListChildItemViewEvent){
        ActivityModelItemDto itemData = activityListChildItemViewEvent.getItemData();
        if (itemData instanceof ClassRoomItemModelDto) {
            ClassRoomItemModelDto classRoomItemModelDto = (ClassRoomItemModelDto) itemData;
            int id = classRoomItemModelDto.getRelationId();
            // Only the student grade route below uses the score type.
            int typ = classRoomItemModelDto.getScoreType();
            switch (classRoomItemModelDto.getRelationType()) {
                case ClassRoomItemModelDto.RELATION_TYPE_ATTENDANCE:
                    /**
                     * 签到部分
                     * */
                    H5Router.attendance(getActivity(), mAccount.getUserID(), id, courseModel.getId(), mAccount.getUser().getRole());
                    break;
                case ClassRoomItemModelDto.RELATION_TYPE_VOTE:
                    /**
                     * 投票部分
                     * */

                    if (itemData instanceof ClassRoomItemModelTeaDto && ((ClassRoomItemModelTeaDto) itemData).getPublishStatus() == 1) {
                        //重新编辑
                        H5Router.editVote(getActivity(), mAccount.getUserID(), id, courseModel.getId(), mAccount.getUser().getRole());
                    } else {
                        H5Router.voteDetail(getActivity(), mAccount.getUserID(), id, mAccount.getUser().getRole(), courseModel.getId(), mAccount.isStu());
                    }
                    break;
                case ClassRoomItemModelDto.RELATION_TYPE_ANSWER:
                    /**
                     * 面对面交流详情部分
                     * */
                    H5Router.detailInterlocution(getActivity(), mAccount.getUserID(), id, mAccount.getUser().getRole(), courseModel.getId());
                    break;
                case ClassRoomItemModelDto.RELATION_TYPE_CHOOSE:
                    /**
                     * 选人学生详情部分
                     * 选人老师详情部分
                     * */
                    if (itemData instanceof ClassRoomItemModelTeaDto && ((ClassRoomItemModelTeaDto) itemData).isDraft()) {
                        //重新编辑
                        H5Router.chooseCreate(getActivity(), mAccount.getUserID(), courseModel.getId(), id);
                    } else {
                        H5Router.chooseDetail(getActivity(), mAccount.getUserID(), id, mAccount.getUser().getRole(), courseModel.getId());
                    }
                    break;
                case ClassRoomItemModelDto.RELATION_TYPE_GRADE:
                    // Teachers open the grade page with the item's draft flag; students open their
                    // own view with the score type read above.
                    if (itemData instanceof ClassRoomItemModelTeaDto) {
                        H5Router.gradeOfTea(getActivity(), mAccount.getUserID(), courseModel.getId(), mAccount.getUser().getRole(), id, ((ClassRoomItemModelTeaDto) itemData).isDraft());
                    } else {
                        H5Router.gradeOfStu(getActivity(), mAccount.getUserID(), id, typ);
                    }
                    break;
                default:
                    // An unknown relation type opens no page; a one-button warning dialog asks the
                    // user to update the app instead.
                    RemindAlertDialog commonDialog = new RemindAlertDialog(getActivity())
                            .setTitleText(getString(R.string.hint))
                            .setContentText("当前版本不支持该活动，请更新至最新版本")
                            .setConfirmText(getResources().getString(R.string.comfirm)).showCancelButton(false)
                            .setConfirmTextColor(getResources().getColor(R.color.main_color))
                            .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                @Override
                                public void onClick(RemindAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            });
                    commonDialog.changeAlertType(RemindAlertDialog.WARNING_TYPE);
                    commonDialog.show();
                    break;
            }
        }else if(itemData instanceof HomeWorkModel){
            // The click is recorded for every homework item, including types that match no case
            // below and open nothing.
            UmengRecordUtil.getInstance().startRecord("CLICK_HOMEWORK");
            HomeWorkModel model = (HomeWorkModel) itemData;
            int relationId = model.getId();
            switch(model.getType()){
                case 3:
                    /**
                     * 随堂作业部分
                     * */
                    if (itemData instanceof HomeWorkModelStu) {
                        H5Router.stuTestWorkDeital(getActivity(), relationId, courseModel.getId());
                    } else {
                        H5Router.workSubmitListTest(getActivity(), relationId, courseModel.getId());
                    }

                    break;
                case 8:
                    /**
                     * 组建作品部分
                     * */
                    if (itemData instanceof HomeWorkModelStu) {
                        H5Router.groupWorkDetail(getActivity(), mAccount.getUserID(), relationId, courseModel.getId());
                    } else {
                        // Any homework item that is not a student model is cast to
                        // HomeWorkModelTea, so homework items must be one of these two subclasses.
                        HomeWorkModelTea homeWorkModelTea = (HomeWorkModelTea) itemData;
                        // Flags 1 and 4 open the teacher's draft page and every other flag opens
                        // the submitted detail; case 9 below uses the same flag split for both
                        // roles.
                        if (homeWorkModelTea.getFlag() != 1 && homeWorkModelTea.getFlag() != 4) {
                            H5Router.teaGroupWorkDetail(getActivity(), mAccount.getUserID(), relationId, courseModel.getId());
                        } else {
                            H5Router.teaGroupWorkDraft(getActivity(), mAccount.getUserID(), relationId, courseModel.getId());
                        }
                    }
                    break;
                case 9:
                    /**
                     * 课后作业部分
                     * */
                    if (itemData instanceof HomeWorkModelStu) {
                        HomeWorkModelStu homeWorkModelStu = (HomeWorkModelStu) itemData;
                        if (homeWorkModelStu.getFlag() == 1 || homeWorkModelStu.getFlag() == 4) {
                            // The role is passed as a constant chosen by subclass, not read from
                            // the account.
                            H5Router.draftWork(getActivity(), mAccount.getUserID(), relationId, UserInfo.ROLE_STU, courseModel.getId());
                        } else {
                            H5Router.stuWorkDeital(getActivity(), mAccount.getUserID(), relationId, courseModel.getId());
                        }
                    } else {
                        HomeWorkModelTea homeWorkModelTea = (HomeWorkModelTea) itemData;
                        if (homeWorkModelTea.getFlag() == 1 || homeWorkModelTea.getFlag() == 4) {
                            H5Router.draftWork(getActivity(), mAccount.getUserID(), relationId, UserInfo.ROLE_TEA, courseModel.getId());
                        } else {
                            H5Router.workSubmitList(getActivity(), mAccount.getUserID(), relationId, courseModel.getId());
                        }
                    }
                    break;
                default:
                    break;
            }
        }else if (itemData instanceof DiscussItemModelDto) {
            int discussionId = ((DiscussItemModelDto) itemData).getDiscussionId();
            H5Router.discussDetail(getActivity(), discussionId, courseModel.getId());

        }else if (itemData instanceof LiveItemModelDto) {
            int roomid = ((LiveItemModelDto) itemData).getRoomId();
            // Only the live route is given the session token as well as the user id and role.
            H5Router.liveDetail(getActivity(), mAccount.getUserID(), roomid, mAccount.getUser().getRole(), mAccount.getToken());
        }
    }
    @Override
    public void loadData() {

    }

    @Override
    public void initVariables() {
        loadData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Keeps the Account reference the session holds at view creation; it is read again only
        // when the view is rebuilt.
        mAccount = Session.session().getAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause so the analytics page time covers only the resumed
        // period.
        MobclickAgent.onPageStart("ActivityFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ActivityFragment");
    }

    @Override
    public void onDestroy() {
        // Undoes the setup from onCreateView: unregisters and nulls the receiver, clears the
        // static manager, cancels the view model's service calls and leaves EventBus.
        super.onDestroy();
        if (receiver != null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
        if (childFragmentManager != null){
            childFragmentManager = null;
        }
        if (viewModel != null){
            viewModel.cancelLoad();
        }
        EventBus. getDefault().unregister(this);
    }

    @Override
    public void liveCreate() {
        // Called by the view model once live access is granted; opens the live creation page for
        // this course.
        H5Router.liveCreate(getActivity(),mAccount.getUserID(),courseModel.getId());
    }

    @Override
    public void liveCreateFinish() {

    }
}
