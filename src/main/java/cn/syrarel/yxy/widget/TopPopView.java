/*
 * A drop-down menu shown under an anchor view, with three entries, each reporting a fixed string
 * (FIRST, SECOND or THREE) to an optional listener. The constructor captures the host Activity's
 * window and its attributes object and then builds the PopupWindow in init. show sets the window
 * alpha to 0.7 and opens the popup; every dismissal runs the dismiss listener, which sets alpha
 * back to 1.0, so the dimming and its undoing share the same params object.
 */
package cn.syrarel.yxy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.syrarel.yxy.R;

public class TopPopView {

    /**
     * Receives one of the string constants below, not an index.
     */
    public interface OnTopPopClickListener {
        public void onItemClick(String position);
    }

    private OnTopPopClickListener listener;
    private PopupWindow mPopupWindow;
    private View anchor;

    private LayoutInflater mInflater;

    WindowManager windowManager;
    /**
     * The same attributes object the window returned; changes take effect only when passed back
     * through window.setAttributes.
     */
    WindowManager.LayoutParams params;
    Window window;
    private Context mContext;
    private RelativeLayout myclass_rela, creatclass_rela, apply_rela;

    public static final String FIRST = "first";
    public static final String SECOND = "second";
    public static final String THREE = "three";


    /**
     * Can be called after construction, because the item handlers read the field when a tap
     * happens.
     */
    public void setOnTopPopClickListener(OnTopPopClickListener listener) {
        this.listener = listener;
    }

    public TopPopView(Activity context, View v) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.anchor = v;
        windowManager = context.getWindowManager();
        window = ((Activity) mContext).getWindow();
        params = ((Activity) mContext).getWindow().getAttributes();
        init();
    }

    private void init() {
        View v = mInflater.inflate(R.layout.main_top_pop,
                null);
        params.dimAmount = 0.5f;

        myclass_rela = (RelativeLayout) v.findViewById(R.id.myclass_rela);
        creatclass_rela = (RelativeLayout) v.findViewById(R.id.creatclass_rela);
        apply_rela = (RelativeLayout) v.findViewById(R.id.apply_rela);


        // The listener runs before dismiss, so it sees the popup still showing; dismiss then
        // restores the window alpha.
        myclass_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(FIRST);
                mPopupWindow.dismiss();
            }
        });

        creatclass_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(SECOND);
                mPopupWindow.dismiss();
            }
        });

        apply_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(THREE);
                mPopupWindow.dismiss();
            }
        });


        WindowManager wm = ((Activity) mContext).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int popHeight = wm.getDefaultDisplay().getHeight();


        mPopupWindow = new PopupWindow(v, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // restore the window's alpha once the popup closes
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                window.setAttributes(params);
            }
        });


        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background with focusable and outside-touchable set lets a tap outside the
        // popup or the back key close it, which also goes through the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    public void show() {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        mPopupWindow.showAsDropDown(anchor);


        params.alpha = 0.7f;
        window.setAttributes(params);
    }

    /**
     * Does nothing if the popup is not showing.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
