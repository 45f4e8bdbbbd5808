/*
 * Requests the class list from GlobalConfig.host_new with fixed query values through BaseService's
 * synchronous execute, and only logs the failure message or the response body. The URL is kept so
 * that cancelRequest can cancel the same call.
 */
package cn.mivatro.services.classes;

import android.util.Log;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.RequestParams;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;

import java.io.IOException;

public class ClassesService extends BaseService {

	/**
	 * Set by getClassList and used as the key for cancelRequest; it is null until the first
	 * request.
	 */
	private String requestUrl;

	/**
	 * 获取班级列表
	 */
	public void getClassList() {
		requestUrl = String.format("%s/classes?ocId=10132&pn=1&ps=20",
				GlobalConfig.host_new);

		RequestParams params = new RequestParams(
				requestUrl);

		RequestCall request = this.getCall(params);

		syncExecute(request, new RequestCallback() {

			@Override
			public void onFailed(RequestException e) {
				Log.i("getClassList_fail", e.message);
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult result) {
				if (result.isSuccessful()) {
					try {
						Log.i("getClassList_success", result.getData());

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public void cancelRequest() {
		this.cancelRequestCall(requestUrl);
	}
}
