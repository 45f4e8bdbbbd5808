/*
 * Shows a wrap-content loading dialog with a progress bar and an optional caption. It closes
 * either at once or after showing a message for one second, and can also finish the owning
 * activity. getLoadDialog builds the instance, startLoading shows it and stopLoading ends it;
 * every start and stop is skipped while the activity is finishing.
 */
package welnovik.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.syrarel.yxy.R;

public class LoadDialog extends MyDialog {

    private Activity mActivity;

    /**
     * Read only on the delayed path of stopLoading: when true, the activity is finished after the
     * delayed dismiss; the immediate-dismiss path ignores it.
     */
    private boolean finishWhenStop = false;

    private ProgressBar loadImag;
    private TextView loadText;

    /**
     * @param varargs empty: content fills the screen; non-empty: content wraps
     */
    public LoadDialog(Context context, int theme, View contentView, int... varargs) {
        super(context, theme, contentView, varargs);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.mActivity = (Activity) context;
        // The content view must hold a ProgressBar with id load_img and a TextView with id
        // load_title, because every start and stop call uses both.
        loadImag = (ProgressBar) getView().findViewById(R.id.load_img);
        loadText = (TextView) getView().findViewById(R.id.load_title);
    }


    public static LoadDialog getLoadDialog(Activity mActivity) {
        // The single vararg 1 makes MyDialog wrap the content instead of sizing it to the screen.
        LoadDialog loadDialog = new LoadDialog(mActivity, cn.mivatro.uilib.R.style.myDialogTheme,
                View.inflate(mActivity, R.layout.load_dialog_layout, null), 1);
        loadDialog.setCanceledOnTouchOutside(false);
        return loadDialog;
    }

    public boolean isFinishWhenStop() {
        return finishWhenStop;
    }

    public void setFinishWhenStop(boolean finishWhenStop) {
        this.finishWhenStop = finishWhenStop;
    }


    public void startLoading(String withLoad) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (!TextUtils.isEmpty(withLoad)) {
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(withLoad);
            } else
                loadText.setVisibility(View.GONE);
            show();
        }
    }


    public void startLoading(int withLoadId) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // getString throws Resources.NotFoundException for an unknown id, so callers must pass
            // a valid string resource.
            if (!TextUtils.isEmpty(getContext().getString(withLoadId))) {
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(withLoadId);
            } else
                loadText.setVisibility(View.GONE);
            show();
        }
    }


    public void stopLoading(String quitLoad) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // The progress bar is hidden before either branch runs, so the final message appears
            // without the spinner.
            loadImag.setVisibility(View.GONE);
            if (quitLoad != null && !quitLoad.equals(""))// 有退出字符串
            {
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(quitLoad);
                // 有退出字符串，延时dismiss dialog , 再退出activity
                new Handler() {
                    @Override
                    public void dispatchMessage(Message msg) {
                        super.dispatchMessage(msg);
                        // The activity may have started finishing during the delay; in that case
                        // the dialog is left alone and finish is not called again.
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        dismiss();
                        if (finishWhenStop) {
                            if (!mActivity.isFinishing())
                                mActivity.finish();
                        }


                    }

                }.sendEmptyMessageDelayed(0, 1000);
            } else {
                if (!mActivity.isFinishing()) {
                    loadText.setVisibility(View.GONE);
                    dismiss();
                }

            }
        }


    }


    public void stopLoading(int quitLoadId) {
        if (mActivity != null && !mActivity.isFinishing()) {
            loadImag.setVisibility(View.GONE);
            // -1 counts as no message and leads to an immediate dismiss, the same as an empty
            // string.
            if (quitLoadId == -1 || getContext().getString(quitLoadId) == null || getContext().getString(quitLoadId).equals("")) {
                if (!mActivity.isFinishing()) {
                    loadText.setVisibility(View.GONE);
                    dismiss();
                }
            }
            else// 有退出字符串
            {
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(quitLoadId);
                // 有退出字符串，延时dismiss dialog , 再退出activity
                new Handler() {
                    @Override
                    public void dispatchMessage(Message msg) {
                        super.dispatchMessage(msg);
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        dismiss();
                        if (finishWhenStop) {
                            if (!mActivity.isFinishing())
                                mActivity.finish();
                        }

                    }

                }.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }


    public static void startRotateAnimation(View targetView) {
        float pivotX = targetView.getWidth() / 2f;
        float pivotY = targetView.getHeight() / 2f;
        // The pivot is half the view's current size, so a 48x48 view spins around (24, 24); a view
        // not yet laid out has size 0 and spins around its top-left corner.
        RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, pivotX, pivotY);
        rotateAnim.setDuration(1000);
        // It repeats forever, until clearnAnimation is called.
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        targetView.startAnimation(rotateAnim);
    }

    public static void clearnAnimation(View targetView) {
        targetView.clearAnimation();
    }
}
