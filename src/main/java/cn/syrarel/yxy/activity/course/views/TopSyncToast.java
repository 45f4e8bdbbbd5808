/*
 * Builds a top-anchored status toast for error, success and loading messages from a custom layout,
 * reusing one static Toast so a new message cancels the one on screen. makeText inflates
 * view_sync_record, sizes its bar to the screen width, then styles and sizes the text by type. It
 * places the toast dip2px(52) below the top and swaps its window animation by reflecting into
 * Toast's private fields. It returns the configured Toast without showing it, so the caller calls
 * show().
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.yxy.R;

import java.lang.reflect.Field;

public class TopSyncToast extends Toast {
	/**
	 * Only the latest toast is kept. makeText cancels it before creating the next, so messages
	 * replace each other rather than queue.
	 */
	private static Toast mToast;
	public static final int LENGTH_SUCCESS = 2000;
	public static final int LENGTH_ERROR = 2000;
	public static final int LENGTH_LOADING = 10000;
	public static final int TYPE_ERROR = 0;
	public static final int TYPE_SUCCESS = 1;
	public static final int TYPE_LOADING = 2;

	public TopSyncToast(Context context) {
		super(context);
	}

	public static Toast makeText(Context context, CharSequence text, int duration, int style) {
		if (mToast == null) {
			mToast = new Toast(context);
		} else {
			mToast.cancel();
			mToast = new Toast(context);
		}
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		View v = inflate.inflate(R.layout.view_sync_record, null);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, DipPxUtils.dip2px(context, 32));
		RelativeLayout rela = (RelativeLayout) v.findViewById(R.id.rela);
		rela.setLayoutParams(lp);
		TextView textView = (TextView) v.findViewById(R.id.text);
		rela.setLayoutParams(lp);
		// A null text is shown as an empty string.
		textView.setText(text == null ? "" : text);
		ViewGroup.LayoutParams vlp = textView.getLayoutParams();
		// Text width defaults to 90 and widens to 170 for errors, both passed through dip2px. A
		// style outside the three TYPE_ constants keeps that default width and the layout's own
		// colour and background.
		int dip = 90;
		switch (style) {
		case TYPE_ERROR:
			dip = 170;
			textView.setTextColor(context.getResources().getColor(R.color.error1));
			textView.setBackgroundResource(R.drawable.bg_sync_pop_red);
			break;
		case TYPE_LOADING:
			textView.setTextColor(context.getResources().getColor(R.color.text1));
			textView.setBackgroundResource(R.drawable.bg_sync_pop_white);
			break;
		case TYPE_SUCCESS:
			textView.setTextColor(context.getResources().getColor(R.color.right1));
			textView.setBackgroundResource(R.drawable.bg_sync_pop_white);
			break;
		}
		vlp.width = DipPxUtils.dip2px(context, dip);
		textView.setLayoutParams(vlp);
		mToast.setView(v);
		mToast.setGravity(Gravity.TOP, 0, DipPxUtils.dip2px(context, 52));
		mToast.setDuration(duration);
		 try {
	            Object mTN;
	            // Toast keeps its window parameters in mParams inside its private mTN object.
	            // Setting windowAnimations there applies the Animtop style.
	            mTN = getField(mToast, "mTN");
	            if (mTN != null) {
	                Object mParams = getField(mTN, "mParams");
	                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
	                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
	                    params.windowAnimations = R.style.Animtop;
	                }
	            }
		} catch (Exception e) {

		}
		// Any reflection failure is swallowed above, so the toast is still returned with its
		// default animation.
		return mToast;
	}

	/**
	 * 反射字段
	 * 
	 * @param object
	 *            要反射的对象
	 * @param fieldName
	 *            要反射的字段名称
	 */
	private static Object getField(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
		// getDeclaredField searches only the object's own class, not its superclasses, and throws
		// NoSuchFieldException when the field is absent. setAccessible lets the private value be
		// read.
		Field field = object.getClass().getDeclaredField(fieldName);
		if (field != null) {
			field.setAccessible(true);
			return field.get(object);
		}
		return null;
	}
}
