/*
 * Shows a modal loading dialog over an Activity with a ProgressBar and an optional title. It
 * closes either at once or after showing a result message for one second. Each start and stop call
 * first checks that the Activity exists and is not finishing, so no dialog work is done on a
 * closing screen. When finishWhenStop is set, a delayed stop also finishes the Activity after the
 * dialog is dismissed. The two static helpers spin or stop any given View on their own, apart from
 * the dialog.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.widget.MyDialog;

public class LoadDialog extends MyDialog{
	private Activity mActivity;
	private ProgressBar loadImag;
	private TextView loadText;
	private boolean finishWhenStop=false;
	public LoadDialog(Context context, int theme,
			View layout, int... dimensions) {
		super(context, theme, layout, dimensions);
		// The context must be an Activity or this cast throws ClassCastException; it is kept to
		// check isFinishing and to finish it later.
		mActivity=(Activity) context;
		// Both views are looked up in the layout passed to the constructor, so that layout must
		// contain load_img and load_title.
		loadImag=(ProgressBar) getView().findViewById(R.id.load_img);
		loadText=(TextView) getView().findViewById(R.id.load_title);
	}
	
	
	public boolean isFinishWhenStop() {
		return finishWhenStop;
	}


	public void setFinishWhenStop(boolean finishWhenStop) {
		this.finishWhenStop = finishWhenStop;
	}


	public void startLoading(){
		startLoading("");
	}
	
	public void stopLoading(){
		// An empty message takes the branch in stopLoading(String) that hides the text and
		// dismisses at once, with no delay.
		stopLoading("");
	}
	
	public void startLoading(String title){
		if(mActivity!=null && !mActivity.isFinishing()){
			loadImag.setVisibility(View.VISIBLE);
			if(StringUtil.valid(title)){
				loadText.setVisibility(View.VISIBLE);
				loadText.setText(title);
			}else {
				loadText.setVisibility(View.GONE);
			}
			show();
		}
	}
	
	public void startLoading(int titleId){
		if(mActivity!=null && !mActivity.isFinishing()){
			loadImag.setVisibility(View.VISIBLE);
			// The string is resolved here only to test it; setText(titleId) resolves it again for
			// display.
			if(StringUtil.valid(getContext().getString(titleId))){
				loadText.setVisibility(View.VISIBLE);
				loadText.setText(titleId);
			}else {
				loadText.setVisibility(View.GONE);
			}
			show();
		}
	}
	
	public void stopLoading(String des){
		if(mActivity!=null && !mActivity.isFinishing()){
			loadImag.setVisibility(View.GONE);
			if(des != null && !des.equals("")){
				loadText.setVisibility(View.VISIBLE);
				loadText.setText(des);
				// The Handler is built with the no-argument constructor, so it binds to the
				// calling thread's Looper; stopLoading must therefore run on a thread that has
				// one, normally the main thread.
				Handler handler=new Handler(){
					@Override
					public void dispatchMessage(Message msg) {
						super.dispatchMessage(msg);
						// The Activity may have started finishing during the one-second wait, and
						// in that case the dialog is left alone.
						if(mActivity.isFinishing()){
							return;
						}
						LoadDialog.this.dismiss();
						if(finishWhenStop && !mActivity.isFinishing()){
							mActivity.finish();
						}
					}
				};
				// The message code 0 carries no meaning; only the 1000 ms delay matters, which
				// keeps the message on screen for one second before dismissal.
				handler.sendEmptyMessageDelayed(0, 1000);
			}else if (!mActivity.isFinishing()){
				loadText.setVisibility(View.GONE);
				LoadDialog.this.dismiss();
			}
		}
	}

	public void stopLoading(int desResId){
		if(mActivity!=null && !mActivity.isFinishing()){
			loadImag.setVisibility(View.GONE);
			// An id of -1 is treated as no message; any other id whose string is empty also leads
			// to an immediate dismiss.
			if(desResId != -1 && getContext().getString(desResId) != null && !getContext().getString(desResId).equals("")){
				loadText.setVisibility(View.VISIBLE);
				loadText.setText(desResId);
				Handler handler=new Handler(){
					@Override
					public void dispatchMessage(Message msg) {
						super.dispatchMessage(msg);
						if(mActivity.isFinishing()){
							return;
						}
						LoadDialog.this.dismiss();
						if(finishWhenStop && !mActivity.isFinishing()){
							mActivity.finish();
						}
					}
				};
				handler.sendEmptyMessageDelayed(0, 1000);
			}else if (!mActivity.isFinishing()){
				loadText.setVisibility(View.GONE);
				LoadDialog.this.dismiss();
			}
		}
	}
	
	public static void startRotateAnimation(View v){
        // The pivot is the view's centre in its own coordinates; if the view has not been laid out
        // yet, width and height are 0 and it spins around its top-left corner.
        float centerX=v.getWidth()/2.f;
        float centerY=v.getHeight()/2.f;
        RotateAnimation rotateAnimation=new RotateAnimation(0, 360, centerX, centerY);
        rotateAnimation.setDuration(1000);
        // Infinite repeat with a linear interpolator gives a steady spin of one turn per second
        // until clearnAnimation is called.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        v.startAnimation(rotateAnimation);
	}
	public static void clearnAnimation(View v){
		v.clearAnimation();
	}
}
