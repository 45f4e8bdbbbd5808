/*
 * Receives callbacks from the WeChat SDK and turns a login (SendAuth) response into a WeiXinLogin
 * event posted on the default EventBus. The shared IWXAPI instance from the application is handed
 * each incoming intent, and the SDK calls back onReq or onResp on this activity. The activity
 * closes itself after any response.
 */
package cn.syrarel.yxy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.syrarel.yxy.LEIApplication;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the application's IWXAPI rather than a new one, so it must already be set up before
		// the SDK launches this activity.
		wxAPI = LEIApplication.getInstance().getWxapi();
		wxAPI.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent, not the one that first
		// started the activity.
		setIntent(intent);
		wxAPI.handleIntent(intent, this);
		Log.i("wxdebug", "WXEntryActivity onNewIntent");
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i("wxdebug", "WXEntryActivity onReq:" + req);
	}

	@Override
	public void onResp(BaseResp resp) {
		// COMMAND_SENDAUTH: response to a SendAuth (login) request
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			// Only a login response has this type, so this cast holds only inside this branch.
			SendAuth.Resp authResp = (SendAuth.Resp) resp;
			WeiXinLogin weiXinLogin = new WeiXinLogin();
			weiXinLogin.setErrCode(authResp.errCode);
			weiXinLogin.setType(authResp.getType());
			weiXinLogin.setCode(authResp.code);
			weiXinLogin.setErrStr(authResp.errStr);
			// Subscribers get the code plus errCode and errStr, and must check errCode themselves;
			// a failed login is posted in the same way.
			EventBus.getDefault().post(weiXinLogin);
		}
		// Closes the screen after every response, login or not, so the user returns to the screen
		// that started the request.
		finish();
	}
}
