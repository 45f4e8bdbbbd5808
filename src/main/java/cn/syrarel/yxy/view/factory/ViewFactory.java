/*
 * Builds Android views from a map of attributes keyed by the Attr constants, and adds helpers for
 * GIF views, web views, dialog builders and centered notice text. createView picks a builder from
 * an integer type code. Each builder reads the Context under CONTEXT_KEY and applies only the
 * attributes whose keys are present. Web view creation is handed to WebViewFactory, and every
 * public helper is static.
 */
package cn.syrarel.yxy.view.factory;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.gif.GifView;

import java.util.Map;

/**
 * 简化view 创建代码 专门服务于Android的view
 *
 */
public class ViewFactory {
	/**
	 * 布局参数
	 */
	public static final class Attr{
		/**
		 * LayoutParam 的(LayoutParam)值就代表这view 的宽高
		 */
		public static final String LAYOUTPARAM = "layoutParam";

		/**
		 * TextSize 的(float)值就代表这view 的字体大小
		 */
		public static final String TEXT_SIZE = "size";

		/**
		 * TextColor 的color值
		 */
		public static final String TEXT_COLOR = "textcolor";

		/**
		 * background 的id值
		 */
		public static final String BACKGROUND = "bg";

		/**
		 * context 的(Context)值
		 */
		public static final String CONTEXT_KEY = "context";
	}


	/**
	 * Type codes for createView; the _C layout is vertical and the _H layout horizontal.
	 */
	public static final int TEXTVIEW = 0;

	public static final int LINEARLAYOUT_C = 1;

	public static final int LINEARLAYOUT_H = 2;

	public static final int IMAGEVIEW = 3;

	public static final int BUTTON = 4;

	private static ViewFactory instance = null;

	private ViewFactory() {
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static ViewFactory newInstance() {
		if (instance == null) {
			instance = new ViewFactory();
		}
		return instance;
	}

	/**
	 * A type with no matching case, IMAGEVIEW included, returns null, so the result can be null.
	 */
	public static View createView(Map<Object, Object> param, int type) {
		View clickview = null;
		switch (type) {
		case TEXTVIEW:
			clickview = makeTextView(param);
			break;
		case LINEARLAYOUT_C:
			clickview = makeLinearLayout(param, LinearLayout.VERTICAL);
			break;
		case LINEARLAYOUT_H:
			clickview = makeLinearLayout(param, LinearLayout.HORIZONTAL);
			break;
		case BUTTON:
			clickview = makeButtonView(param);
			break;
		default:
			break;
		}

		return clickview;
	}


	private static TextView makeTextView(Map<Object, Object> param) {
		Context context = (Context) param.get(Attr.CONTEXT_KEY);
		TextView textView = new TextView(context);
		if (param.containsKey(Attr.LAYOUTPARAM))
			textView.setLayoutParams((LayoutParams) param.get(Attr.LAYOUTPARAM));
		// Values are cast, so TEXT_SIZE must hold a Float, and TEXT_COLOR and BACKGROUND (a
		// drawable resource id) must hold Integers. Any other boxed type throws
		// ClassCastException, and a null under a present key fails when unboxed.
		if (param.containsKey(Attr.TEXT_SIZE))
			textView.setTextSize((Float) param.get(Attr.TEXT_SIZE));
		if (param.containsKey(Attr.TEXT_COLOR))
			textView.setTextColor((Integer) param.get(Attr.TEXT_COLOR));
        if (param.containsKey(Attr.BACKGROUND))
			textView.setBackgroundResource((Integer) param.get(Attr.BACKGROUND));
		return textView;
	}

	@SuppressWarnings("deprecation")
	private static LinearLayout makeLinearLayout(Map<Object, Object> param, int orientation) {
		Context context = (Context) param.get(Attr.CONTEXT_KEY);
		LinearLayout linearlayout = new LinearLayout(context);
		linearlayout.setOrientation(orientation);
		if (param.containsKey(Attr.LAYOUTPARAM))
			linearlayout.setLayoutParams((LayoutParams) param.get(Attr.LAYOUTPARAM));
		return linearlayout;
	}

	public static GifView createGifView(Context context){
		GifView gifView = new GifView(context);
		return gifView;
	}

	/**
	 * Like makeLinearLayout, this applies only LAYOUTPARAM among the optional keys.
	 */
	private static Button makeButtonView(Map<Object, Object> param) {
		Context context = (Context) param.get(Attr.CONTEXT_KEY);
		Button button = new Button(context);
		if (param.containsKey(Attr.LAYOUTPARAM))
			button.setLayoutParams((LayoutParams) param.get(Attr.LAYOUTPARAM));
        return button;
	}


	public static WebView createWebView(Context context,LayoutParams param,WebViewFactory.VideoCallback videoCallback) {
		return WebViewFactory.createWebView(context, param, videoCallback);
	}


    @SuppressWarnings("ResourceType")
	public static AlertDialog.Builder createDialogBuilder(Context context, int theme,
			String title, String description, int iconId) {

		AlertDialog.Builder builder = null;

        // The themed constructor exists only from API 11; older devices get the default theme and
        // the theme argument is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(context, theme);
        }else {
            builder = new AlertDialog.Builder(context);
        }

		if (StringUtil.valid(title)) {
			builder.setTitle(title);
		}
		// Pass -1 as iconId for a dialog without an icon; the title and message are likewise
		// skipped when StringUtil.valid rejects them.
		if (iconId != -1) {
			builder.setIcon(iconId);
		}
		if (StringUtil.valid(description)) {
			builder.setMessage(description);
		}
        return builder;
	}

	/**
	 * backgroundRes is a drawable resource id and textId a string resource id; the size of 14 is
	 * in scaled pixels.
	 */
	public static TextView createRemindTextView(Context context, int backgroundRes, int textId){
		TextView textView = new TextView(context);
		android.view.ViewGroup.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(layoutParams);
		textView.setGravity(Gravity.CENTER);
        // Below API 11 the text keeps its default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    		textView.setTextColor(context.getResources().getColor(R.color.white));
        }

		textView.setTextSize(14);
		textView.setBackgroundResource(backgroundRes);
		textView.setText(textId);
		return textView;
	}
}
