/*
 * Sets up the main screen's title bar for each tab and forwards its clicks to
 * MainTitleViewModelCallBack. Each tab method (homeClick, courseClick, toolClick, mineClick) sets
 * the visibility and text for one tab. setPortalDto stores the current portal and whether the
 * title should open a popup. When that is enabled, the title text's click listener is this object:
 * each click toggles through showPopWindow, which tells the callback and swaps the arrow drawable.
 * onPopDisMiss must be called when the popup closes to reset that state.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityMainBinding;
import cn.syrarel.yxy.widget.MianTitleView;

import services.core.Session;
import services.portal.model.PortalDto;

public class MainTitleViewModel extends BaseViewModel implements View.OnClickListener {
    private MainTitleViewModelCallBack callBack;
    private Context mContext;
    private ActivityMainBinding mBinding;
    private MianTitleView mTitleView;

    /**
     * Becomes true when a popup is requested and stays true until onPopDisMiss runs; only that
     * method clears it.
     */
    private boolean popIsShowing;
    private boolean showPic;
    private PortalDto portalDto;
    /**
     * Id of the last non-null portal passed to setPortalDto; it is sent with each title click.
     */
    private int id;
    /**
     * Both drawables stay null until homeClick loads them, so a setPortalDto call before then
     * shows no arrow.
     */
    private Drawable drawableRightDown;
    private Drawable drawableRightUp;

    public MainTitleViewModel(Context mContext, ActivityMainBinding mBinding, MainTitleViewModelCallBack callBack) {
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.callBack = callBack;
        initView();
    }

    @Override
    public void initView() {
        mTitleView = mBinding.title;

        // Every click is forwarded only when a callback is set.
        mTitleView.setMiddleTextClickListener((View view) -> {
            if (callBack != null) {
                callBack.onMiddleButtonClick(view);
            }
        });

        // The middle image forwards to onRightButtonClick, not to the middle handler.
        mTitleView.setMiddleImageClickListener((View view) -> {
            if (callBack != null) {
                callBack.onRightButtonClick(view);
            }
        });

        // The right image clears the red point and forwards to onLeftButtonClick; with no callback
        // set, the red point stays.
        mTitleView.setRightImageClickListener((View view) -> {
            if (callBack != null) {
                mTitleView.showRedPoint(false);
                callBack.onLeftButtonClick(view);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 显示中间按钮小红点
     */
    public void showMiddleRedPoint(boolean isShow) {
        // This is the same red point that a right-image click clears.
        mTitleView.showRedPoint(isShow);
    }

    @Override
    public void loadData() {

    }

    public void courseClick() {
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setLeftText(R.string.main_menu_courses_title);
        mTitleView.getRightButtonRela().setVisibility(View.VISIBLE);
        mTitleView.getMiddleButtonRela().setVisibility(View.VISIBLE);
        mTitleView.getMiddleTextView().setVisibility(View.VISIBLE);
        mTitleView.setLeftTextClickListener(null);
        // Clearing the listener and the arrow removes the portal popup toggle carried over from
        // the home tab.
        mTitleView.setLeftPic(null, null, null, null);

        // Students get the join-class label and all other roles get the create-course label.
        if (Session.session().getAccount().isStu()) {
            mTitleView.setMiddleText(R.string.operation_join_class_course);
        } else {
            mTitleView.setMiddleText(R.string.operation_create_course);
        }
    }

    public void mineClick() {
        mTitleView.setVisibility(View.GONE);
    }

    public void homeClick() {
        mTitleView.getMiddleButtonRela().setVisibility(View.VISIBLE);
        mTitleView.getMiddleTextView().setVisibility(View.INVISIBLE);
        mTitleView.getRightButtonRela().setVisibility(View.VISIBLE);
        mTitleView.setVisibility(View.VISIBLE);
        // The drawables are loaded on each home visit, so setPortalDto below has arrows to show.
        drawableRightDown = mContext.getResources().getDrawable(R.drawable.homepage_down);
        drawableRightUp = mContext.getResources().getDrawable(R.drawable.homepage_down);
        mTitleView.getLeftText().setCompoundDrawablePadding(16);

        // Re-applies the last stored portal and flag, restoring the clickable title and its text
        // after switching back from another tab.
        setPortalDto(portalDto, showPic);
    }

    public void toolClick() {
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setLeftText(R.string.application);
        mTitleView.getMiddleTextView().setVisibility(View.INVISIBLE);
        mTitleView.getMiddleButtonRela().setVisibility(View.INVISIBLE);
        mTitleView.getRightButtonRela().setVisibility(View.INVISIBLE);
        mTitleView.setLeftTextClickListener(null);
        mTitleView.setLeftPic(null, null, null, null);
    }

    public void setPortalDto(PortalDto portalDto, boolean showPic) {
        this.showPic = showPic;
        this.portalDto = portalDto;
        // The title becomes a popup toggle only when a session login succeeded and showPic is
        // true; otherwise its listener and arrow are removed.
        if (Session.session().isLoginSuccess() && showPic) {
            mTitleView.setLeftTextClickListener(this);
            mTitleView.setLeftPic(null, null, drawableRightDown, null);
        } else {
            mTitleView.setLeftTextClickListener(null);
            mTitleView.setLeftPic(null, null, null, null);
        }
        // A null portal leaves the previous title text and id in place.
        if (portalDto != null) {
            mTitleView.setLeftText(portalDto.getTitle());
            this.id = portalDto.getId();
        }
    }

    public void onPopDisMiss() {
        popIsShowing = false;
        mTitleView.setLeftPic(null, null, drawableRightDown, null);
    }

    /**
     * The callback receives the requested state. Only a request to show sets the flag; a request
     * to hide leaves popIsShowing true until onPopDisMiss runs.
     */
    private void showPopWindow(boolean isShowing) {
        callBack.onTitleTextClick(isShowing, id);
        if (isShowing) {
            popIsShowing = true;
            mTitleView.setLeftPic(null, null, drawableRightUp, null);
        }
    }

    @Override
    public void cancelLoad() {

    }

    @Override
    public void onClick(View view) {
        // Example: the first click sends true and sets the flag, and every later click sends false
        // until onPopDisMiss runs; after that, the next click sends true again.
        showPopWindow(!popIsShowing);
    }
}
