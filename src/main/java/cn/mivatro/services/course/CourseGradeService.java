/*
 * Fetches one course's grading strategy and hands the result to a Handler.Callback as a Message:
 * what 1 carries the parsed CourseGradeDto and what 0 carries an error message. The last request
 * URL is kept so cancelRequest can cancel that call.
 */
package cn.mivatro.services.course;

import android.os.Handler;
import android.os.Message;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dto.CourseGradeDto;
import cn.mivatro.services.utils.StringUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

/**
 * 课程评分service
 */
public class CourseGradeService extends BaseService {

	private String requestUrl;

	/**
	 * 获取课程评分
	 */
	public void getCourseGrade(final int courseId, final Handler.Callback callback) {
		// For courseId 42 this gives host_new + "/strategy/grade?ocId=42".
		requestUrl = String.format("%s/strategy/grade?ocId=%s",
				GlobalConfig.host_new, courseId);

		RequestCall request = this.getCall(requestUrl);

		syncExecute(request, new RequestCallback() {

			@Override
			public void onFailed(RequestException e) {
				if (callback != null) {
					Message msg = Message.obtain();
					msg.what = 0;
					msg.obj = e.message;
					callback.handleMessage(msg);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult result) {
				// An unsuccessful response sends no message, so the callback only hears about
				// request failures and successful bodies.
				if (callback != null && result.isSuccessful()) {
					CourseGradeDto courseGradeDto = null;
					try {
						Message msg = Message.obtain();
						msg.what = 1;
						// A body that StringUtil.valid rejects still produces what 1, with a null
						// obj.
						if (StringUtil.valid(result.getData())) {
							courseGradeDto = JSONObject.parseObject(
									result.getData(), CourseGradeDto.class);
						}
						msg.obj = courseGradeDto;
						callback.handleMessage(msg);
					} catch (IOException e) {
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = e.getMessage();
						callback.handleMessage(msg);
					}
				}
			}
		});
	}

	public void cancelRequest() {
		this.cancelRequestCall(requestUrl);
	}
}
