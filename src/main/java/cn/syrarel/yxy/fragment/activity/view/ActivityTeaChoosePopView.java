/*
 * Wraps a PopupWindow that shows a given content view below an anchor. It dims the host activity's
 * window and hands every dismissal to the subclass through onDisMiss.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class ActivityTeaChoosePopView {
	private Context mContext;
	private PopupWindow mPopupWindow;
	private View content;
	private View anchor;
	private int width;
	private int height;
	private WindowManager windowManager;
	private Window window;
	private WindowManager.LayoutParams params;
	private LayoutInflater mInflater;

	public ActivityTeaChoosePopView(Activity context, View v, int w, int h, View anchor){

		this.mContext = context;
		mInflater = LayoutInflater.from(this.mContext);
		this.anchor = anchor;
		this.width = w;
		this.content = v;
		this.height = h;
		windowManager = context.getWindowManager();
		window = context.getWindow();
		params = context.getWindow().getAttributes();

		init();
	}

	/**
	 * The dim amount of 0.5 and FLAG_DIM_BEHIND are applied to the activity window once, at
	 * construction, not on each show. The background drawable and the outside-touchable setting
	 * let a touch outside the popup dismiss it.
	 */
	public void init()
	{
		params.dimAmount =0.5f;
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mPopupWindow = new PopupWindow(content, width, height);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				onDisMiss();
			}
		});
	}

	public boolean isShowing()
	{
		return (mPopupWindow!=null && mPopupWindow.isShowing());
	}

	/**
	 * The height is recomputed on each show as screen height minus the anchor's top on screen
	 * minus the anchor's height. Example: heightPixels 1920, anchor top at 300 and anchor height 2
	 * gives 1618.
	 */
	public void show(){
		int loc[] = new int[2];
		anchor.getLocationOnScreen(loc);
		final DisplayMetrics metrics = mContext.getApplicationContext()
				.getResources().getDisplayMetrics();
		int height = metrics.heightPixels - anchor.getHeight() - loc[1];
		mPopupWindow.setHeight(height);
		mPopupWindow.showAsDropDown(anchor);
	}

	public void dismiss() {
		if (mPopupWindow != null
				&& mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();

		}
	}

	/**
	 * Called through the dismiss listener for every dismissal, whether it comes from dismiss() or
	 * an outside touch.
	 */
	public abstract void onDisMiss();
}
