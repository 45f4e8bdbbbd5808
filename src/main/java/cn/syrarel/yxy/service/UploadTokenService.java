/*
 * POSTs a file name to the backend token endpoint and reports the outcome to a Handler. A message
 * with what 1 carries the response data. A message with what 0 carries an Exception, for a request
 * failure, a failed response or an error reading the data.
 */
package cn.syrarel.yxy.service;

import android.os.Handler;
import android.os.Message;

import cn.ralberio.okhttp.HttpUtils;
import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.RequestParams;
import cn.ralberio.okhttp.exception.RequestException;
import cn.syrarel.yxy.util.WebURLConstans;

import java.io.IOException;

public class UploadTokenService {
	public void getToken(String fileName, final Handler handler){
		final String url = String.format("%s/token/getToken",WebURLConstans.BACKEND_SERVICE_HOST);
		RequestParams params = new RequestParams(url);
		params.addFormData("filename",fileName);
		RequestCall requestCall = HttpUtils.postCall(params);
		requestCall.syncExecute(new RequestCall.RequestCallback() {
			@Override
			public void onFailed(RequestException e) {
				// A null handler means the result is dropped silently.
				if(null != handler){
					Message msg = Message.obtain(handler,0,e);
					handler.sendMessage(msg);
				}

			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult s) {
				// A response that is not successful is reported as what 0 with a generic "request
				// error" exception.
				if(null != handler && s.isSuccessful()){
					try {
						Message msg = Message.obtain(handler,1,s.getData());
						handler.sendMessage(msg);
					} catch (IOException e) {
						e.printStackTrace();
						Exception excetion = e;
						Message msg = Message.obtain(handler,0,excetion);
						handler.sendMessage(msg);
					}
				}else if(null != handler){
					Exception excetion = new Exception("request error");
					Message msg = Message.obtain(handler,0,excetion);
					handler.sendMessage(msg);
				}

			}
		});

	}
}
