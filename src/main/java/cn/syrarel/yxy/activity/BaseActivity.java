/*
 * Base activity that the screens here extend. It registers each instance with the application's
 * activity list and keeps the session Account alive across recreation through the instance-state
 * Bundle. It also offers shared UI helpers. onCreate first honours a logout-back intent, then
 * registers the activity, then restores the Session account from saved state before copying it
 * into mAccount. Loading dialogs, alert pops and top toasts are built on demand from the uilib
 * widgets. Launches pass through a click gate, and the EventBus helpers make registering and
 * unregistering repeatable.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.RemindAlertNormalDialog;
import cn.mivatro.uilib.utils.ClickUtil;
import cn.mivatro.uilib.utils.LanguageUtil;
import cn.mivatro.uilib.utils.StatusBarUtils;
import cn.mivatro.uilib.utils.TopToast;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.service.AppService;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.MyDialog;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * A single loading dialog that is reused between calls. The showProgressDialog overloads
	 * create it lazily, and hideProgressDialog sets it back to null, so the next show inflates a
	 * fresh one.
	 */
	protected MyDialog progressDialog;
	/**
	 * Bundle key under which the Session account is saved and read back.
	 */
	public final static String USER_DATA = "user_data";

	public  final static String IntentKeyClassID = "classid";
	public  final static String IntentKeyCourseID = "courseid";
	public  final static String IntentKeyOcID = "ocid";
	public  final static String IntentKeyChapterId = "IntentKeyChapterId";
    public  final static String IntentKeyStoreCourse = "IntentKeyStoreCourse";
    public static final String IntentKeyTextBook = "IntentKeyTextBook";

	/**
	 * Copy of the Session account taken at the end of onCreate. onRestoreInstanceState updates
	 * Session but does not refresh this field.
	 */
	public Account mAccount;

	/**
	 * 绑定语言等基本设置
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		//更新语言
		super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, LanguageUtil.getSavedLanguage(newBase)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A true logoutBack extra makes the application finish its program before this activity
		// adds itself to the list.
		if (intent != null && intent.getBooleanExtra("logoutBack", false)) {
			LEIApplication.getInstance().finishProgram(null);
		}
		LEIApplication.getInstance().addActivity(this);
		ManagerFactory.checkManagerFactory(this);

		// Restoring the saved Account before the read below means mAccount reflects the saved
		// account when the activity is recreated.
		if (savedInstanceState != null && savedInstanceState.getSerializable(USER_DATA) != null) {
			Session.session().setAccount((Account) savedInstanceState.getSerializable(USER_DATA));
		}
		mAccount = Session.session().getAccount();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves whatever Session holds, which can be null. Both restore paths skip a null value.
		outState.putSerializable(USER_DATA, Session.session().getAccount());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Serializable serializable = savedInstanceState.getSerializable(USER_DATA);
		if (serializable != null) {
			Account account = (Account) serializable;
			Session.session().setAccount(account);
		}
	}

	/**
	 * Sets fontScale to 1.0 on every call, so the system font-size setting does not scale text on
	 * these screens. The configuration is updated in place each time.
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = res.getConfiguration();
		config.fontScale = 1.0f;
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	public void setContentView(int layoutResID) {
		// Only this int overload applies the light status bar with white_bg. Subclasses such as
		// the capture screen override it to use another mode.
		super.setContentView(layoutResID);
		StatusBarUtils.setMode(this, StatusBarUtils.LIGHT_MODE, R.color.white_bg);
	}

	public void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new MyDialog(this, R.style.myDialogTheme, ViewUtil.inflate(this, null,
					R.layout.commen_load_layout));
		}
		// The title is hidden here. A title set by an earlier call on the reused dialog is
		// therefore not shown.
		TextView view = (TextView) progressDialog.findViewById(R.id.load_title);
		view.setVisibility(View.GONE);
		progressDialog.show();
	}

	public void showProgressDialog(String text) {
		if (progressDialog == null) {
			progressDialog = new MyDialog(this, R.style.myDialogTheme, ViewUtil.inflate(this, null,
					R.layout.commen_load_layout));
		}
		// When text fails StringUtil.valid, the title keeps whatever state an earlier call left on
		// the reused dialog.
		if (StringUtil.valid(text)) {
			TextView view = (TextView) progressDialog.findViewById(R.id.load_title);
			view.setVisibility(View.VISIBLE);
			view.setText(text);
		}
		progressDialog.show();
	}

	public void showProgressDialog(int resId) {
		if (progressDialog == null) {
			progressDialog = new MyDialog(this, R.style.myDialogTheme, ViewUtil.inflate(this, null,
					R.layout.commen_load_layout));
		}
		// -1 means "leave the title alone". Any other id is resolved with getString and shown.
		if (resId != -1) {
			TextView view = (TextView) progressDialog.findViewById(R.id.load_title);
			view.setVisibility(View.VISIBLE);
			view.setText(getString(resId));
		}
		progressDialog.show();
	}

	public MyDialog getProgressDialog() {
		return progressDialog;
	}

	public void hideProgressDialog() {
		// Nothing happens once the activity is finishing, so the field keeps its dialog in that
		// case.
		if (!isFinishing()) {
			if (progressDialog != null && progressDialog.isShowing()) {
				try {
					// A failure to cancel is printed and ignored, so the field is still cleared
					// afterwards.
					progressDialog.cancel();
				} catch (Exception e) {
					e.printStackTrace();
				}
				progressDialog = null;
			}
		}
	}

	public RemindAlertDialog getErrorPop(int resId) {
		return getErrorPop(getResources().getString(resId));
	}

	public RemindAlertDialog getErrorPop(String msg) {
		// WARNING_TYPE (3) is the default for message-only calls; the int resource overload of
		// getNormalPop uses type 0 instead.
		return getErrorPop(RemindAlertDialog.WARNING_TYPE, msg);
	}

	public RemindAlertDialog getErrorPop(int type, String msg) {
		return new RemindAlertDialog(this, type)
				.setTitleText(getResources().getString(R.string.hint))
				.setContentText(msg)
				.setConfirmText(getResources().getString(R.string.comfirm))
				.setConfirmClickListener(dialog -> dialog.dismiss());
	}

	public RemindAlertNormalDialog getNormalPop(int resId) {
		return getNormalPop(0, getResources().getString(resId));
	}

	public RemindAlertNormalDialog getNormalPop(String msg) {
		return getNormalPop(3, msg);
	}

	public RemindAlertNormalDialog getNormalPop(int type, String msg) {
		return new RemindAlertNormalDialog(this, type)
				.setMessage(msg)
				.setConfirmText(getResources().getString(R.string.comfirm))
				.setConfirmClickListener(dialog -> dialog.dismiss());
	}

	/**
	 * Same result as getNormalPop with type 0: the message plus one confirm button that dismisses
	 * the dialog.
	 */
	public RemindAlertNormalDialog getDialog(String msg) {
		return new RemindAlertNormalDialog(this, 0)
				.setMessage(msg)
				.setConfirmText(getResources().getString(R.string.comfirm))
				.setConfirmClickListener(dialog -> dialog.dismiss());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the resume to JPushInterface and MobclickAgent after the framework call.
		// onPause mirrors this.
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Removal errors are swallowed so that super.onDestroy always runs.
		try {
			LEIApplication.getInstance().removeActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	// 分享弹出框
	public MyDialog getDialog() {
		// Each call inflates a new forward_dialog view, so a caller must keep the returned dialog
		// to dismiss it later.
		View view = View.inflate(this, R.layout.forward_dialog, null);
		return new MyDialog(this, R.style.myDialogTheme, view, 1);
	}

	public void Mobclick(String event) {
		// Hands the event name to AppService as the action extra of an ACTION_MobclickAgent
		// intent, rather than reporting it here.
		Intent intent = new Intent(this,AppService.class);
		intent.setAction("ACTION_MobclickAgent");
		intent.putExtra("action", event);
		AppService.doWork(this, intent);
	}

	public boolean getBooleanSharedPre(String key) {
		// A missing key reads as true. The string reader below returns null for a missing key
		// instead.
		return LEIApplication.getInstance().getSharePref("BankAppSharedPreference").getBoolean(key, true);
	}

	public String getStringSharedPre(String key) {
		return LEIApplication.getInstance().getSharePref("BankAppSharedPreference").getString(key, null);
	}

	public void putBooleanSharedPre(String key, boolean value) {
		// commit writes synchronously on the calling thread.
		LEIApplication.getInstance().getSharePref("BankAppSharedPreference").edit().putBoolean(key, value).commit();
	}

	/**
	 * Activity.startActivity routes through this overload, so the ClickUtil check gates plain
	 * launches too. A rejected intent is dropped with no callback.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		//限制点击跳转
		if (ClickUtil.startActivitySelfCheck(intent)) {
			super.startActivityForResult(intent, requestCode, options);
		}
	}

	/**
	 * EventBus检查
	 */
	public boolean isEventBusRegisted(Object subscriber){
		return EventBus.getDefault().isRegistered(subscriber);
	}

	/**
	 * 注册EventBus
	 */
	public void registerEventBus(Object subscriber){
		// Checking first avoids the exception EventBus throws when a subscriber registers twice.
		if (!isEventBusRegisted(subscriber)) {
			EventBus.getDefault().register(subscriber);
		}
	}

	/**
	 * 注销EventBus
	 */
	public void unregisterEventBus(Object subscriber){
		// Checking first makes a repeated unregister call do nothing.
		if (isEventBusRegisted(subscriber)) {
			EventBus.getDefault().unregister(subscriber);
		}
	}

	public void showToastSuccess(int msg) {
		// The last two arguments differ from the error toasts: a short success toast here against
		// a long error toast below.
		TopToast.makeText(this, getResources().getString(msg),
                Toast.LENGTH_SHORT, TopToast.TYPE_SUCCESS).show();
	}

	public void showToastSuccess(String msg) {
		TopToast.makeText(this, msg,
                Toast.LENGTH_SHORT, TopToast.TYPE_SUCCESS).show();
	}

	public void showErrorToast(int msg) {
		TopToast.makeText(this, getResources().getString(msg),
                Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
	}

	public void showErrorToast(String msg) {
		TopToast.makeText(this, msg,
                Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
	}
}
