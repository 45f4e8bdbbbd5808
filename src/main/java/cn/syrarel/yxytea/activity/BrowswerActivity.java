/*
 * In-app browser screen that opens the address passed in the "weburl" extra in an InnerWebView
 * under a header with a back button. navSelf is the entry point that packs the address into the
 * intent. The hardware back key first steps back through the page history and only leaves the
 * screen when there is none.
 */
package cn.syrarel.yxytea.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.InnerWebView;
import android.widget.ImageView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.view.GenericHeaderView;

public class BrowswerActivity extends BaseActivity implements View.OnClickListener {
	private InnerWebView mWebView;
	private GenericHeaderView mHeaderView;

	private ImageView mBackButton;
	private ImageView mForwardButton;
	private ImageView mRefreshButton;

	/**
	 * Starts the browser with the given address stored under the "weburl" key that onCreate reads
	 * back.
	 */
	public static void navSelf(Context ctx, String url) {
		Intent intent = new Intent(ctx, BrowswerActivity.class);
		intent.putExtra("weburl", url);
		ctx.startActivity(intent);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);

		String strUrl = getIntent().getStringExtra("weburl");
		if (strUrl != null && !strUrl.startsWith("http"))
			strUrl = "http://" + strUrl;

		// findView must run before loadUrl because it is what assigns mWebView.
		findView();
		mWebView.loadUrl(strUrl);

	}

	protected void findView() {
		mHeaderView = (GenericHeaderView) findViewById(R.id.generic_header_view);
		mHeaderView.showBackButton();

		mWebView = (InnerWebView) findViewById(R.id.webView1);
		mBackButton = (ImageView) findViewById(R.id.course_learn_toolbar_back);
		mForwardButton = (ImageView) findViewById(R.id.course_learn_toolbar_next);
		mRefreshButton = (ImageView) findViewById(R.id.refresh_imageview);

		mBackButton.setOnClickListener(this);
		mForwardButton.setOnClickListener(this);
		mRefreshButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	private void resetButtonStatus() {
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves within the page history while there is one; returning true stops the activity
		// from closing.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}
}
