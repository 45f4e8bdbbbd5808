/*
 * Decides whether to show a splash ad and reports the outcome to a SplashViewModelCallBack.
 * loadData fetches the ad only for a logged-in student account and otherwise reports an error at
 * once. A delayed handler message acts as a fallback: it reports failure unless onADPresent or an
 * error cancels it first. Once the ad has been shown, its dismissal leads to callBack.next.
 */
package cn.syrarel.yxy.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.SplashActivityBinding;
import cn.syrarel.yxy.util.UmengRecordUtil;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import services.AdsService;
import services.core.Account;
import services.core.Session;

public class SplashViewModel extends BaseViewModel implements SplashADListener {
	private final String	SPLASH_APPID=	"YOUR_SPLASH_APP_ID";					// 腾讯广告参数
	private final String	SPLASH_POSID=	"YOUR_SPLASH_POS_ID";			// 腾讯广告参数
	private AdsService		adsService;												// 广告接口
	private SplashActivityBinding	mBinding;
	private BaseActivity            activity;
	private ViewGroup               container;
	private TextView                skipView;
	// 任何消息都按广告失败处理
	private Handler          		handler			= new Handler(Looper.myLooper()) {

														@Override
														public void handleMessage(Message msg) {

															if (callBack != null)
																callBack.error("");
														};
													};

	private static final String     SKIP_TEXT        = "点击跳过 %s";											// skip的文本字符串

	private SplashViewModelCallBack callBack;

	public SplashViewModel(SplashActivityBinding dataBinding, BaseActivity activity, SplashViewModelCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		this.mBinding = dataBinding;
		initView();
	}

	@Override
	public void initView() {
		this.container = mBinding.splashContainer;
		this.skipView = mBinding.skipView;
	}

	@Override
	public void initData() {

	}

	private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
		new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
		// If neither onADPresent nor error has run within 3000 ms of the request, the handler
		// reports error with an empty message.
		handler.sendEmptyMessageDelayed(0, 3000);
	}

	@Override
	public void loadData() {

		Account account = Session.session().getAccount();

		// Every condition must hold: an account with password and user, a role other than -1, and
		// isStu true.
		if (account != null && account.getPassword() != null && account.getUser() != null && account.getUser().getRole() != -1 && account.isStu()) {
			fetchSplashAD(activity, container, skipView, SPLASH_APPID, SPLASH_POSID, this, 3000);
		} else {
			Log.i("AD_DEMO", "not_allow_ad");
			error("");
		}
	}

	private void error(String message) {
		// Cancels first so the pending fallback message cannot report a second error.
		cancelLoad();
		if (callBack != null) {
			callBack.error(message);
		}
	}

	@Override
	public void cancelLoad() {
		if (adsService != null) {
    		adsService.cancelAll();
    	}
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 广告展示回调
	 */
	@Override
	public void onADPresent() {
		// The ad showed, so the pending fallback message is removed before it can report failure.
		cancelLoad();
		Log.i("AD_DEMO", "SplashADPresent");
		skipView.setVisibility(View.VISIBLE);
		UmengRecordUtil.getInstance().startRecord("qqAdShow");
	}

	/**
	 * 广告点击回调
	 */
	@Override
	public void onADClicked() {
		Log.i("AD_DEMO", "SplashADClicked");
		UmengRecordUtil.getInstance().startRecord("qqAdClick");
	}

	/**
	 * 广告倒计时回调
	 */
	@Override
	public void onADTick(long millisUntilFinished) {
		Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
		// Rounds to whole seconds, then adds one: 2400 ms gives round(2.4) = 2, shown as 3.
		int seconds = Math.round(millisUntilFinished / 1000f) + 1;
		skipView.setText(String.format(SKIP_TEXT, new Object[] { seconds }));
	}

	/**
	 * 广告曝光
	 */
	@Override
	public void onADExposure() {
		Log.i("AD_DEMO", "SplashADExposure");

	}

	/**
	 * 广告消失
	 */
	@Override
	public void onADDismissed() {
		// Only this callback advances to next; failures go through error instead.
		Log.i("AD_DEMO", "SplashADDismissed");
		if (callBack != null) {
			callBack.next();
		}
	}

	/**
	 * 广告加载失败
	 */
	@Override
	public void onNoAD(AdError error) {
		Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
		error(error.getErrorMsg());
	}
}
