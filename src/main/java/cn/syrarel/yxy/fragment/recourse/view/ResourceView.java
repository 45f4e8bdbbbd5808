/*
 * Shows one folder level of a course's resource list as a custom view, with an add button for
 * non-students, a per-item option sheet and a delete confirmation. initView inflates the layout,
 * reads the folder and teacher id from the hosting Activity's intent and builds the view model;
 * initData then registers a local broadcast receiver that reloads the list. EventBus events from
 * the list, the top bar and the list items drive refresh, search, navigation, move, permission and
 * delete, and each handler first compares the event's folder id with parentId so only the matching
 * view reacts. The option-sheet callbacks act on itemDto, the item of the last list-item event,
 * and onDetachedFromWindow removes the registrations made in initView and initData.
 */
package cn.syrarel.yxy.fragment.recourse.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.common.PopupWindowSingle;
import cn.mivatro.uilib.utils.ViewUtils;
import cn.mivatro.uilib.view.CustomPopWindow;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewFragmentRecourseBinding;
import cn.syrarel.yxy.event.my.ResourceEvent;
import cn.syrarel.yxy.fragment.recourse.viewmodel.ResourceFragmentViewModel;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxy.view.ResourceFragmentView;
import cn.syrarel.yxy.view.ResourceListItemView;
import cn.syrarel.yxy.view.pop.ResourcePopDialog;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.ResourceRequestModel;
import services.core.Account;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseResourceItemDto;

public class ResourceView extends BaseView implements Observer, ResouceItemOptionView.ResouceItemOptionViewCallBack {

    public static final String RESOURCE_PARENTID = "resource_parentid";
    public static final String RESOURCE_TEACHERID = "resource_teacherid";
    /**
     * Tag of the height event posted once after the first layout of the add button.
     */
    public static final String HEIGH_CHANGE = "resource_itemFragment_activtyitemview_heigh_change";
    private ViewFragmentRecourseBinding mDataBinding;
    private ResourceFragmentViewModel mViewModel;
    /**
     * Forwarded to the list view; setMulti needs initView to have run first, since mDataBinding is
     * null until then.
     */
    private boolean multi;
    /**
     * Id of the folder shown, or 0 when the intent carries no parent item; every event handler and
     * update compare against it.
     */
    private int parentId;
    /**
     * Falls back to -1 when the intent has no teacher id extra.
     */
    private int teacherId;
    /**
     * Preference key whose stored count of at least 1 means the first-use hint was already shown.
     */
    private String remindKey = "resource_fragment_pop_remind";

    private BaseCourseModel courseModel;
    private Account account;
    private CustomPopWindow popView;
    /**
     * Replaced by every list-item event before its folder check, and read by the option-sheet
     * callbacks.
     */
    private CourseResourceItemDto itemDto;
    private ResouceItemOptionView optionView;
    private ResourceRequestModel requestModel;
    private ResourcePopDialog mMoreWindow;
    private BroadcastReceiver receiver;
    /**
     * Local broadcast action that makes the receiver from initData reload the list.
     */
    private final String RESOURCE_CHANGE = "UNotificationNameCourseResourceChange";

    public ResourceView(Context context) {
        super(context);
    }

    public ResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
        mDataBinding.resourceFragmentView.setMulti(multi);

    }

    @Override
    public void move() {
        // The router takes a list, so the single selected item is wrapped in a one-element list.
        ArrayList<CourseResourceItemDto> items = new ArrayList<>();
        items.add(itemDto);
        ActivityRouter.resourceMove(getContext(), items, 0, null);
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void rename() {
        // Passing the existing item reuses the create screen for renaming, whereas the add menu
        // passes null to create a new folder.
        ActivityRouter.createFile(getContext(), itemDto, parentId);
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void edit() {
        H5Router.editWeike(getContext(), itemDto.getId());
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void modify() {
        H5Router.modifyResource(getContext(),  itemDto.getId());
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void permit() {
        ArrayList<CourseResourceItemDto> items = new ArrayList<>();
        items.add(itemDto);
        ActivityRouter.accessRight(getContext(), items, 0);
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void delete() {
        ArrayList<Integer> resourceIdList = new ArrayList<>();
        resourceIdList.add(itemDto.getId());
        // Type 0 counts as having children, which picks the stronger warning text.
        showDeletePop(itemDto.getType() == 0, resourceIdList);
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void cancel() {
        // Reached only through the option sheet, whose callback is set in the same step that
        // builds popView.
        popView.dissmiss();
    }

    @Override
    public void initView() {
        super.initView();
        // Course data comes from a static field on the course home activity, so that activity must
        // have set it first.
        courseModel = CourseHomeActivity.courseModel;
        account = Session.session().getAccount();
        registerEventBus(this);
        // Attaches the inflated layout directly to this view.
        mDataBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_recourse, this, true);

        // Students keep the add button at its layout default; everyone else gets it shown.
        if (!account.isStu()) {
            mDataBinding.plusImg.setVisibility(VISIBLE);
        }

        // Casting the context to Activity needs this view to be created with its Activity as
        // context.
        CourseResourceItemDto parentItem = (CourseResourceItemDto) ((Activity) getContext()).getIntent().getSerializableExtra(RESOURCE_PARENTID);
        parentId = parentItem != null ? parentItem.getId() : 0;
        mDataBinding.resourceFragmentView.setParentId(parentId);
        teacherId = ((Activity) getContext()).getIntent().getIntExtra(RESOURCE_TEACHERID, -1);
        mViewModel = new ResourceFragmentViewModel(getContext(), mDataBinding, parentId, teacherId);

        mDataBinding.plusImg.setOnClickListener((View v) -> {
            showMoreWindow();
        });

        mDataBinding.plusImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the height event and the hint happen only on
                // the first layout pass.
                mDataBinding.plusImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ResourceFragmentEvent event = new ResourceFragmentEvent();
                event.setTag(HEIGH_CHANGE);
                event.setHeigh(mDataBinding.resourceFragmentView.getHeight());
                EventBus.getDefault().post(event);

                showRemind();
            }
        });

        // The list view decides when the add button should be shown or hidden.
        mDataBinding.resourceFragmentView.setCallBack(visible -> {
            mDataBinding.plusImg.setVisibility(visible ? VISIBLE : GONE);
        });

        // ResourceEvent notifications arrive in update, which reloads the list.
        ResourceEvent.getInstance().addObserver(this);

    }

    /**
     * Shows the hint image once, and only while the add button is visible; its right edge lines up
     * with the button's right edge and it sits one button height higher, so a button at x 900,
     * width 60, with a 300 wide image gives x 660.
     */
    private void showRemind() {
        if (mDataBinding.plusImg.getVisibility() != VISIBLE) {
            return;
        }
        int number = SharedPreferencesUtils.getApplicationIntValue(getContext(), remindKey);
        if (number != -1 && number >= 1) {
            return;
        }
        ViewUtils.Location loc = ViewUtils.getLocationInWindow(mDataBinding.plusImg);
        ImageView img = new ImageView(getContext());
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The drawable is looked up by a name stored in a string resource, so the image can vary
        // per resource set.
        img.setImageResource(getResources().getIdentifier(getResources().getString(R.string.first_in_resource_icon_name), "drawable", getContext().getPackageName()));
        // The image is measured before being shown so its width is known for the position below.
        ViewUtils.calcViewSize(img);
        loc.x = loc.x - img.getMeasuredWidth() + mDataBinding.plusImg.getMeasuredWidth();
        loc.y -= mDataBinding.plusImg.getMeasuredHeight();
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowSingle.getPopupWindowSingle().dismiss();
            }
        });
        PopupWindowSingle.getPopupWindowSingle().showAtLocation(img, mDataBinding.plusImg, loc.x, loc.y);
        // Stores 1 so later layouts skip the hint.
        SharedPreferencesUtils.putApplicationIntValue(getContext(), remindKey, 1);
    }

    @Override
    public void initData() {
        // The receiver only triggers a plain reload of the current folder.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mViewModel.loadData();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RESOURCE_CHANGE);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
    }

    private void showMoreWindow() {
        // The add menu is built once and reused; menu type codes 4, 3, 2 and 1 map to new folder,
        // new micro lesson, image-text and local file, and any other code leaves the dialog open.
        if (mMoreWindow == null) {
            mMoreWindow = new ResourcePopDialog(getContext());
            mMoreWindow.setOnResourcePopClickListener((v, position, type) -> {
                switch (type) {
                    case 4: //新建文件夹
                        ActivityRouter.createFile(getContext(), null, parentId);
                        mMoreWindow.dismiss();
                        break;
                    case 3: //写微课
                        // The fourth argument picks the content kind: 2 here for the micro lesson,
                        // 1 below for image-text.
                        H5Router.resourceAddTextPic(getContext(), account.getUserID(), courseModel.getId(), 2, parentId);
                        mMoreWindow.dismiss();
                        break;
                    case 2: //图文
                        H5Router.resourceAddTextPic(getContext(), account.getUserID(), courseModel.getId(), 1, parentId);
                        mMoreWindow.dismiss();
                        break;
                    case 1: //本地文件
                        H5Router.resourceAddFile(getContext(), account.getUserID(), courseModel.getId(), parentId);
                        mMoreWindow.dismiss();
                        break;
                }
            });
        }
        mMoreWindow.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceFragmentView.ResourceFragmentViewEvent event) {
        // Events from the list view of another folder level are ignored.
        if (event.getParentId() != parentId) {
            return;
        }
        switch (event.getTag()) {
            case "RESOURCE_LIST_ON_REFRESH": //刷新列表
                // The page number from the list view decides which page to load.
                mViewModel.loadData(event.getPageNum());
                break;
            case "resource_move_click":
                ActivityRouter.resourceMove(getContext(), event.getPermitList(), 0, null);
                break;
            case "resource_permit_click":
                ActivityRouter.accessRight(getContext(), event.getPermitList(), 0);
                break;
            case "resource_delete_click":
                // Collects the ids of all selected items; hasChild becomes true as soon as any
                // selected item has type 0.
                ArrayList<Integer> resourceIdList = new ArrayList<>();
                boolean hasChild = false;
                for (CourseResourceItemDto itemDto : event.getPermitList()) {
                    hasChild = hasChild || itemDto.getType() == 0;
                    resourceIdList.add(itemDto.getId());
                }
                showDeletePop(hasChild, resourceIdList);
                break;
        }
    }

    /**
     * Cancelling only closes the dialog; confirming asks the view model to delete every id in the
     * list and then closes it.
     */
    private void showDeletePop(boolean hasChild, ArrayList<Integer> resourceIdList) {
        new RemindAlertDialog(getContext())
                .setContentText(getContext().getString(hasChild ? R.string.resource_delete_child_remind : R.string.resource_delete_remind))
                .setCancelText(getContext().getString(R.string.cancel))
                .setConfirmText(getContext().getString(R.string.comfirm))
                .setConfirmTextColor(getResources().getColor(R.color.main_color))
                .setCancelClickListener(new RemindAlertDialog.OnRemindClickListener() {
                    @Override
                    public void onClick(RemindAlertDialog dialog) {
                        dialog.dismiss();

                    }
                }).setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
            @Override
            public void onClick(RemindAlertDialog dialog) {
                mViewModel.deleteResource(resourceIdList);
                dialog.dismiss();
            }
        }).show();


    }

    /**
     * Handles top-bar events, also filtered by folder id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceTopItemView.ResourceTopItemViewEvent event) {
        if (event.getParentId() != parentId) {
            return;
        }
        switch (event.getTag()) {
            case "RESOURCE_LIST_SEARCH":
                // Search opens with the view model's current request model so filters carry over.
                ActivityRouter.resourceSearch(getContext(), mViewModel.getRequestModel());
                break;
            case "RESOURCE_LIST_ON_REFRESH":
                // The refreshed request model is kept in requestModel as well as being passed to
                // the loader.
                requestModel = event.getRequestModel();
                mViewModel.loadData(requestModel);
                break;
        }
    }

    /**
     * Handles list-item taps and option clicks, filtered by the item's own parent id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceListItemView.ResourceListItemViewEvent event) {
        itemDto = event.getItemDto();
        if (itemDto.getParentId() != parentId) {
            return;
        }
        switch (event.getTag()) {
            case "resource_item_on_itemclick":
                // Folders open a nested resource screen with the same teacher id; other items open
                // the web detail page with the user's role and the item's local type.
                if (itemDto.isFolder()) {
                    ActivityRouter.courseResourceDetail(getContext(), itemDto, mViewModel.getTeacherId());
                } else {
                    H5Router.resourceDetail(getContext(), account.getUserID(), courseModel.getId(), itemDto.getId(), account.getUser().getRole(), itemDto.getLocalType());
                }
                break;
            case "resource_item_option_click":
                // The sheet is built on the first option click and reused; on later clicks only
                // the folder and micro-lesson flags are refreshed so the options match the current
                // item.
                if (popView == null) {
                    optionView = new ResouceItemOptionView(getContext());
                    optionView.isFolder(itemDto.isFolder());
                    optionView.isWeike(itemDto.isWeike());
                    optionView.setCallBack(this);
                    popView = new CustomPopWindow.PopupWindowBuilder(getContext())
                            .setView(optionView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setFocusable(true)
                            .enableBackgroundDark(true)
                            .setOutsideTouchable(true)
                            .setAnimationStyle(R.style.bottom_pop_style)
                            .create();
                } else {
                    optionView.isFolder(itemDto.isFolder());
                    optionView.isWeike(itemDto.isWeike());
                }
                // The sheet appears at the bottom of this view's root.
                popView.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                break;
        }
    }


    /**
     * Removes the receiver, the EventBus subscription, pending loads and the ResourceEvent
     * observer.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The receiver is null if initData never ran.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        unregisterEventBus(this);
        mViewModel.cancelLoad();
        ResourceEvent.getInstance().deleteObserver(this);
    }


    /**
     * Carries the list view height posted under the HEIGH_CHANGE tag.
     */
    public class ResourceFragmentEvent extends BaseEvent {
        private int heigh;

        public int getHeigh() {
            return heigh;
        }

        public void setHeigh(int heigh) {
            this.heigh = heigh;
        }
    }

    /**
     * An Integer argument reloads only when it equals this view's folder id; any other argument,
     * null included, reloads unconditionally.
     */
    @Override
    public void update(Observable o, Object resourceId) {
        if (resourceId instanceof Integer) {
            if ((int) resourceId == parentId)
                mViewModel.loadData();
        } else {
            mViewModel.loadData();
        }

    }
}
