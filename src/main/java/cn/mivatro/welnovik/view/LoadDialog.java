/*
 * Shows a small modal progress dialog with an optional message, bound to the Activity it was
 * created from. Callers open it with startLoading and close it with stopLoading. A non-empty
 * result tip is shown for one second before dismissal, and when finishWhenStop is set the Activity
 * is finished after that delay. Show and stop calls are skipped once the Activity is finishing,
 * and the static helpers spin a view with a continuous rotation or stop it.
 */
package cn.mivatro.welnovik.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mivatro.welnovik.R;

/**
 * 加载进度条
 */
public class LoadDialog extends MyDialog {

    private ProgressBar loadImag;
    private TextView loadText;
    /**
     * The constructor casts the context to Activity, so it must be one; it is checked to avoid
     * showing or dismissing while that Activity finishes.
     */
    private Activity mActivity;
    /**
     * Read only in the delayed dismissal path of stopLoading; an empty tip dismisses without
     * finishing the Activity.
     */
    private boolean finishWhenStop = false;

    public LoadDialog(Context context, int theme, View view, int... args) {
        super(context, theme, view, args);
        mActivity = (Activity) context;

        loadImag = (ProgressBar) getView().findViewById(R.id.load_img);
        loadText = (TextView) getView().findViewById(R.id.load_title);
    }

    public static LoadDialog getLoadDialog(Activity act) {
        // The trailing argument 1 makes MyDialog size the content to wrap_content instead of the
        // full screen.
        LoadDialog loadDialog = new LoadDialog(act, R.style.myDialogTheme, View.inflate(act, R.layout.load_dialog_layout, null), 1);
        loadDialog.setCanceledOnTouchOutside(false);
        return loadDialog;
    }

    public boolean isFinishWhenStop() {
        return finishWhenStop;
    }

    public void setFinishWhenStop(boolean finishWhenStop) {
        this.finishWhenStop = finishWhenStop;
    }

    public void startLoading(String str) {
        if (mActivity == null || mActivity.isFinishing())
            return;
        // A null or empty message hides the text line so only the progress indicator shows.
        if (!TextUtils.isEmpty(str)) {
            loadText.setVisibility(View.VISIBLE);
            loadText.setText(str);
        } else {
            loadText.setVisibility(View.GONE);
        }
        show();
    }

    public void startLoading(int resId) {
        if (mActivity == null || mActivity.isFinishing())
            return;
        if (!TextUtils.isEmpty(getContext().getString(resId))) {
            loadText.setVisibility(View.VISIBLE);
            loadText.setText(resId);
        } else {
            loadText.setVisibility(View.GONE);
        }
        show();
    }

    public void stopLoading(String resultTip) {
        if (mActivity == null || mActivity.isFinishing())
            return;
        // Hides the progress indicator so a result tip is shown on its own.
        loadImag.setVisibility(View.GONE);
        if (resultTip == null || resultTip.equals("")) {
            if (!mActivity.isFinishing()) {
                loadText.setVisibility(View.GONE);
                dismiss();
            }
        } else {
            loadText.setVisibility(View.VISIBLE);
            loadText.setText(resultTip);
            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the UI thread; after 1000 ms it dismisses unless the Activity has
            // started finishing in the meantime.
            new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    if (mActivity.isFinishing()) {
                        return;
                    }
                    dismiss();
                    if (finishWhenStop && !mActivity.isFinishing()) {
                        mActivity.finish();
                    }
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }

    }

    public void stopLoading(int resultTip) {
        if (mActivity == null || mActivity.isFinishing())
            return;
        loadImag.setVisibility(View.GONE);
        // The -1 check comes first and means no tip, so getString is never called with it.
        if (resultTip == -1 || getContext().getString(resultTip) == null
                || getContext().getString(resultTip).equals("")) {
            if (!mActivity.isFinishing()) {
                loadText.setVisibility(View.GONE);
                dismiss();
            }
        } else {
            loadText.setVisibility(View.VISIBLE);
            loadText.setText(resultTip);
            new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    if (mActivity.isFinishing()) {
                        return;
                    }
                    dismiss();
                    if (finishWhenStop && !mActivity.isFinishing()) {
                        mActivity.finish();
                    }
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * 旋转动画
     */
    public static void startRotateAnimation(View view) {
        // The pivot is the view's centre in its own pixels, e.g. a 48x48 view turns about (24,
        // 24); a view not yet laid out has zero size and turns about its corner.
        float cX = view.getWidth() / 2f;
        float cY = view.getHeight() / 2f;

        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, cX, cY);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        view.startAnimation(rotateAnimation);
    }

    /**
     * 清除动画
     */
    public static void clearnAnimation(View view) {
        view.clearAnimation();
    }
}
