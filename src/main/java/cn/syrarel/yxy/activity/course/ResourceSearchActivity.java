/*
 * Searches course resources by keyword and offers actions on each result. The search view's
 * callback sends keywords to ResourceSearchViewModel, or finishes the activity on cancel.
 * List-item events arrive over EventBus: a plain click opens a folder in a native screen or a file
 * through H5Router, while an option click shows a bottom popup whose ResouceItemOptionView calls
 * back into move, rename, edit, modify, permit, delete or cancel. All of those callbacks act on
 * itemDto, which the latest event set, and then dismiss the popup. Delete adds a confirm dialog
 * before the view model is asked to remove the resource.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.utils.StatusBarUtils;
import cn.mivatro.uilib.view.CustomPopWindow;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.viewmodel.ResourceSearchViewModel;
import cn.syrarel.yxy.databinding.ResourceSearchActivityBinding;
import cn.syrarel.yxy.fragment.recourse.view.ResouceItemOptionView;
import cn.syrarel.yxy.fragment.recourse.view.ResouceSearchPopView;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.view.ResourceListItemView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.ResourceRequestModel;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseResourceItemDto;

public class ResourceSearchActivity extends BaseActivity implements IEventBus, ResouceItemOptionView.ResouceItemOptionViewCallBack {
    /**
     * Built on the first option click and reused afterwards; only the option view's folder and
     * weike flags change between items.
     */
    private CustomPopWindow popView;
    private ResouceItemOptionView optionView;

    public static Intent intent(Context context) {
        return new Intent(context, ResourceSearchActivity.class);
    }

    public static final String RESOURCE_REQUEST_MODEL = "resource_request_model";
    private ResourceRequestModel requestModel;
    /**
     * Overwritten by every list-item event, including plain clicks, so the popup callbacks always
     * act on the item touched most recently.
     */
    private CourseResourceItemDto itemDto;
    /**
     * Taken from the static CourseHomeActivity.courseModel when the activity is created, not from
     * the intent.
     */
    private BaseCourseModel courseModel;
    private ResourceSearchViewModel mViewModel;
    private ResourceSearchActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseModel = CourseHomeActivity.courseModel;
        eventBusRegister();
        mBinding = DataBindingUtil.setContentView(this, R.layout.resource_search_activity);
        // Supplies the user id used for folders, and the ocId used for files, when a result is
        // opened.
        requestModel = (ResourceRequestModel) getIntent().getSerializableExtra(RESOURCE_REQUEST_MODEL);
        mViewModel = new ResourceSearchViewModel(this, mBinding);
        mBinding.resourceSearchView.setCallBack(new ResouceSearchPopView.ResouceSearchPopViewCallBack() {
            @Override
            public void load(String keyword) {
                mViewModel.loadSearchData(keyword);
            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
    }

    /**
     * 资源列表 item 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceListItemView.ResourceListItemViewEvent event) {
        itemDto = event.getItemDto();
        switch (event.getTag()) {
            //itemview 点击
            case "resource_search_itemclick":
                // Folders open in a native screen; files open through H5Router using the searched
                // course and user role.
                if (itemDto.isFolder()) {
                    ActivityRouter.courseResourceDetail(this, itemDto, requestModel.getUserId());
                } else {
                    H5Router.resourceDetail(this, mAccount.getUserID(), requestModel.getOcId(), itemDto.getId(), mAccount.getUser().getRole(), itemDto.getLocalType());
                }
                break;
            case "resource_search_option_click":
                // Hides the search field's keyboard so it does not stay over the bottom popup.
                CommonUtils.hideSoftKeyboard(this);
                if (null == popView) {
                    optionView = new ResouceItemOptionView(this);
                    // Flags are set from the item that triggered the first build; the else branch
                    // refreshes them for each later item.
                    optionView.isFolder(itemDto.isFolder());
                    optionView.isWeike(itemDto.isWeike());
                    optionView.setCallBack(this);
                    // Focusable and outside-touchable, so tapping outside or pressing back
                    // dismisses the popup and fires the dismiss listener below.
                    popView = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(optionView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setFocusable(true)
                            .enableBackgroundDark(false)
                            .setOutsideTouchable(true)
                            .setAnimationStyle(R.style.bottom_pop_style)
                            .create();
                } else {
                    optionView.isFolder(itemDto.isFolder());
                    optionView.isWeike(itemDto.isWeike());
                }
                // Darkens the screen behind the popup; the dismiss listener undoes both the shadow
                // and the status bar color. The listener is replaced on every show, so only one is
                // ever attached.
                mBinding.shadow.setVisibility(View.VISIBLE);
                StatusBarUtils.setMode(this, StatusBarUtils.LIGHT_MODE, R.color.black_color_shadow_30);
                popView.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mBinding.shadow.setVisibility(View.GONE);
                        StatusBarUtils.setMode(ResourceSearchActivity.this, StatusBarUtils.LIGHT_MODE, R.color.white);
                    }
                });
                popView.showAtLocation(mBinding.resourceSearchView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void move() {
        // Wraps the single item in a list; 0 and null are passed as the route's remaining
        // arguments.
        ArrayList<CourseResourceItemDto> list = new ArrayList<>();
        list.add(itemDto);
        ActivityRouter.resourceMove(this, list, 0, null);
        // popView can still be null if this callback runs before any option click has built it.
        if (null != popView) {
            popView.dissmiss();
        }
    }

    @Override
    public void rename() {
        // Rename reuses the create-file screen, passing the item and its parent id.
        ActivityRouter.createFile(this, itemDto, itemDto.getParentId());
        if (null != popView) {
            popView.dissmiss();
        }
    }

    @Override
    public void edit() {
        H5Router.editWeike(this, itemDto.getId());
        if (null != popView) {
            popView.dissmiss();
        }
    }

    @Override
    public void modify() {
        H5Router.modifyResource(this, itemDto.getId());
        if (null != popView) {
            popView.dissmiss();
        }
    }

    @Override
    public void permit() {
        ArrayList<CourseResourceItemDto> list = new ArrayList<>();
        list.add(itemDto);
        ActivityRouter.accessRight(this, list, 0);
        if (null != popView) {
            popView.dissmiss();
        }
    }

    @Override
    public void delete() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(itemDto.getId());
        // type 0 is a folder
        showDeletePop(itemDto.getType() == 0, list);
        if (null != popView) {
            popView.dissmiss();
        }
    }

    @Override
    public void cancel() {
        if (null != popView) {
            popView.dissmiss();
        }
    }

    /**
     * isFolder only selects the warning text, with the folder text mentioning child content;
     * nothing is deleted unless the user confirms.
     */
    private void showDeletePop(boolean isFolder, final ArrayList<Integer> resourceIdList) {
        new RemindAlertDialog(this)
                .setContentText(getString(isFolder ? R.string.resource_delete_child_remind : R.string.resource_delete_remind))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.comfirm))
                .setConfirmTextColor(getResources().getColor(R.color.main_color))
                .setCancelClickListener(new RemindAlertDialog.OnRemindClickListener() {
                    @Override
                    public void onClick(RemindAlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                    @Override
                    public void onClick(RemindAlertDialog alertDialog) {
                        // The ids are handed to the view model before the dialog closes;
                        // cancelling just dismisses the dialog and deletes nothing.
                        mViewModel.deleteResource(resourceIdList);
                        alertDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

}
