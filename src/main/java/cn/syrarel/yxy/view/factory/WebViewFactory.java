/*
 * Builds a preconfigured WebView and the chrome client that goes with it. createWebView sets
 * JavaScript, caching and storage options. It attaches a WebViewClient that decides which links
 * stay inside the WebView. It also attaches a webChromeClient that passes load progress to a
 * VideoCallback. When the page requests a custom view, webChromeClient swaps that view into the
 * WebView's place in its parent and later puts the WebView back.
 */
package cn.syrarel.yxy.view.factory;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.WebURLConstants;

public class WebViewFactory {

	/**
	 * A single static MATCH_PARENT params object that is applied to every WebView this class
	 * creates.
	 */
	private static LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

	public static final String mimeType = "text/html; charset=UTF-8";

	/**
	 * Receives progress events from webChromeClient. onLoading can fire many times for one page
	 * before onLoadFinish fires.
	 */
	public interface VideoCallback{
		public void onHideVideoFullScreen(View myView);
		public void onShowVideoFullScreen(View myView);
		public void onLoadFinish();
		public void onLoading();
	}

	/**
	 * The passed context is exposed to page scripts under the name "leiapp". Database and
	 * app-cache files go in the app's private "database" and "cache" directories.
	 */
	public static WebView createWebView(Context context, ViewGroup.LayoutParams param,final VideoCallback videoCallback) {
		WebView webView = new WebView(context);
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setSupportZoom(false);
		webSetting.setBuiltInZoomControls(true);
		// A cached copy is used even when stale, and the network is used only when nothing is
		// cached.
		webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSetting.setPluginState(WebSettings.PluginState.ON);
		webView.addJavascriptInterface(context, "leiapp");
		webView.setLayoutParams(fillParams);
		webView.getSettings().setDomStorageEnabled(true);

		webSetting.setDatabaseEnabled(true);
		webSetting.setDatabasePath(LEIApplication.getInstance().getDir("database",
				Context.MODE_PRIVATE).getPath());
		webSetting.setAppCacheEnabled(true);
		webSetting.setAppCachePath(LEIApplication.getInstance().getDir("cache",Context.MODE_PRIVATE).getPath());

		// webChromeClient is a non-static inner class, so it needs an enclosing WebViewFactory
		// instance.
		webView.setWebChromeClient(new WebViewFactory().new webChromeClient(webView, videoCallback));
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A tel: URL loads nothing, and the true returned below stops the WebView from
				// handling it either.
				if (url.indexOf("tel:") < 0) {
					// Only the app's own hosts load here, where the page reaches "leiapp"; other web pages open in the browser.
					Uri uri = Uri.parse(url);
					String host = uri.getHost() == null ? "" : uri.getHost();
					// For example, if this host were example.com, both example.com and
					// m.example.com would load here while other.com would open in the browser.
					// Non-http schemes also load here.
					String appHost = Uri.parse("http://" + WebURLConstants.DOMAIN).getHost();
					if (("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) && !host.equals(appHost) && !host.endsWith("." + appHost)) {
						try {
							view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
						} catch (ActivityNotFoundException e) {
							// no browser on the device: the link stays unopened
						}
					} else {
						view.loadUrl(url);
					}
				}
				// Always returning true cancels the WebView's default navigation, so pages change
				// only through the loadUrl call above.
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogUtil.err("onPageStarted");
			}

			@Override
			public void onPageFinished(WebView view, String url) {


				LogUtil.err("onPageFinished");
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				LogUtil.err("errorCode:"+errorCode+"    errorInfo:"+description);
			}
		});

		// Colour 0 is fully transparent, so the parent's background shows through the page.
		webView.setBackgroundColor(0); // 设置背景色
		return webView;
	}

	public class webChromeClient extends WebChromeClient{

		private WebView mWebView;

		private VideoCallback mCallback;

		private ViewGroup parent;

		/**
		 * The WebView's slot in the parent before the swap, used to reinsert it in the same place.
		 */
		private int index;

		public webChromeClient(){
			super();
		}

		public webChromeClient(WebView view,VideoCallback callback){
			super();
			this.mWebView = view;
			this.mCallback = callback;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// For example, progress 45 calls onLoading and progress 100 calls onLoadFinish.
			if(newProgress!=100){
				mCallback.onLoading();
			}else{
				mCallback.onLoadFinish();
			}
		}

		@Override
		public View getVideoLoadingProgressView() {
			return super.getVideoLoadingProgressView();
		}

		private View myView = null;


		private CustomViewCallback myCallback = null;

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			LogUtil.err("show");
			   // If a callback is still pending, a new show request only dismisses it and returns,
			   // so the next request performs the swap.
			   if (myCallback != null) {
			        myCallback.onCustomViewHidden();
			        myCallback = null;
			        return;
			    }

			   // The WebView must have a ViewGroup parent at this point, otherwise indexOfChild
			   // fails.
			   parent = (ViewGroup) mWebView.getParent();
			   index = parent.indexOfChild(mWebView);
			   parent.removeView(mWebView);
			   // The custom view takes the WebView's current pixel size and is inserted at
			   // position 0 rather than at the saved index.
			   view.setLayoutParams(new ViewGroup.LayoutParams(mWebView.getWidth(),mWebView.getHeight()));
			   parent.addView(view, 0);
			   myView = view;
			   myCallback = callback;
			   onHideCustomView();

			   mWebView.onPause();
			   mWebView.onResume();

		   }

		@Override
	    public void onHideCustomView(){
	    	LogUtil.err("hide");
	    	 // myView is set only between a swap and its restore, so repeated hide calls do
	    	 // nothing.
	    	 if (myView != null) {
	    		 if (myCallback != null) {
                     myCallback.onCustomViewHidden();
                     myCallback = null;
                 }
	    		 parent.removeView(myView);
	    		 // Reinserting at the saved index restores the original child order.
	    		 parent.addView(mWebView, index);
	    		 myView = null;
             }
	    }
	}
}
