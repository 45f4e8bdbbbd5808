/*
 * Sends course and class management requests to host_new and reports each outcome to a
 * Handler.Callback as a Message. Each public method returns at once when the callback is null.
 * Otherwise it builds a URL from the ids, issues a POST, PUT, DELETE or GET through BaseService,
 * and translates the response in an inline RequestCallback. The usual convention is what 1 for
 * success, carrying the parsed object when there is one, and what 0 with an error text or an empty
 * string for failure. createCourse and changeCourse add what 2, and exitClass passes through a
 * code taken from the response body.
 */
package services.course.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.syrarel.yxy.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.context.ServiceContext;
import services.course.dto.CollegeDto;
import services.course.dto.CourseModelTea;
import services.course.dto.CreateCourseVO;
import services.course.dto.GuidePageDto;

public class CreateCourseService extends BaseService {
	/**
	 * Serializes the VO with WriteMapNullValue, so null fields are sent as explicit JSON nulls
	 * instead of being dropped.
	 */
	public void createCourse(CreateCourseVO bo, final android.os.Handler.Callback callback ){
		if(callback==null)return;
		String url=String.format("%s/courses", GlobalConfig.host_new);
		RequestParams rp = new RequestParams(url);
		final String data=JSONObject.toJSONString(bo, SerializerFeature.WriteMapNullValue);
		rp.setData(data);
		rp.setContentType("application/json;charset=UTF-8");
		RequestCall rc = postCall(rp);
		syncExecute(rc, new RequestCallback() {

			@Override
			public void onFailed(RequestException rte) {
				// An exception code of 1 is reported as what 2, kept apart from every other
				// failure, which is reported as what 0.
				if (rte.getCode() == 1) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = rte.getMessage();
					callback.handleMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 0; // 失败
					msg.obj = rte.getMessage();
					callback.handleMessage(msg);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult result) {
				try {
					CourseModelTea vo=JSONObject.parseObject(result.getData(), CourseModelTea.class);
					// The created course is given permission group 1 before it reaches the
					// callback.
					vo.setPermissionGroupId(1);
					Message msg = new Message();
					msg.what = 1; // 成功
					msg.obj = vo;
					callback.handleMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = 0; // 失败
					msg.obj = "";
					callback.handleMessage(msg);
				}
			}
		});
	}
	
	/**
	 * Sends the caller's JSON string unchanged as the PUT body. Unlike in createCourse, the
	 * returned CourseModelTea gets no permission group set.
	 */
	public void changeCourse(int courseId,String json,final android.os.Handler.Callback callback ){
		if(callback==null)return;
		String url=String.format("%s/courses/%s", GlobalConfig.host_new,courseId);
		RequestParams rp = new RequestParams(url);
		final String data=json;
		rp.setData(data);
		rp.setContentType("application/json;charset=UTF-8");
		RequestCall rc = putCall(rp);
		syncExecute(rc, new RequestCallback() {

			@Override
			public void onFailed(RequestException rte) {
				if (rte.getCode() == 1) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = rte.getMessage();
					callback.handleMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 0; // 失败
					msg.obj = rte.getMessage();
					callback.handleMessage(msg);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult result) {
				try {
					CourseModelTea vo=JSONObject.parseObject(result.getData(), CourseModelTea.class);
					Message msg = new Message();
					msg.what = 1; // 成功
					msg.obj = vo;
					callback.handleMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = 0; // 失败
					msg.obj = "";
					callback.handleMessage(msg);
				}
			}
		});
	}
	
	/**
	 * POSTs to exitClass with classId as a query parameter and no body.
	 */
	public void exitClass(int classId,final android.os.Handler.Callback callback){
		if(callback==null)return;
		final String url = String.format("%s/classes/user/exitClass?classId=%s",
				GlobalConfig.host_new, classId);
		syncExecute(postCall(new RequestParams(url)),
				new RequestCallback() {
					@Override
					public void onFailed(RequestException rte) {
						rte.printStackTrace();

						Message message = new Message();
						message.what = 0;
						message.obj = ServiceContext.getInstance()
								.getResources()
								.getString(R.string.remind_exit_course_fail);
						callback.handleMessage(message);
					}

					@Override
					public void onSuccessed(RequestCall.ResponseResult result) {
						try {
							String resultStr = result.getData();
							if (resultStr != null) {
								org.json.JSONObject json = new org.json.JSONObject(
										resultStr);
								// The body is read in two layers. The outer "code" must be 1; then
								// the "result" string is parsed again, and its inner "code"
								// becomes msg.what. For example,
								// {"code":1,"result":"{\"code\":1}"} yields what 1. An outer code
								// other than 1, or a missing result, yields what 0 with the
								// localized failure text.
								int code = json.optInt("code");
								if (code == 1) {
									String resultJson = new org.json.JSONObject(
											result.getData()).optString(
											"result", null);
									if (resultJson != null) {
										int data = new org.json.JSONObject(resultJson)
												.optInt("code");
										Message message = new Message();
										message.what = data;
										message.obj = "";
										callback.handleMessage(message);
									} else {
										Message message = new Message();
										message.what = 0;
										message.obj = ServiceContext
												.getInstance()
												.getResources()
												.getString(
														R.string.remind_exit_course_fail);
										callback.handleMessage(message);
									}
								} else {
									Message message = new Message();
									message.what = 0;
									message.obj = ServiceContext
											.getInstance()
											.getResources()
											.getString(
													R.string.remind_exit_course_fail);
									callback.handleMessage(message);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
	
	}
	
	/**
	 * Only the HTTP outcome is used and the body is not read. A successful response yields what 1
	 * with no obj; anything else yields what 0 with an empty string.
	 */
	public void deleteCourse(int courseId,final android.os.Handler.Callback callback){
		if(callback==null)return;
		final String url = String.format("%s/courses/%s",
				GlobalConfig.host_new, courseId);
		syncExecute(deleteCall(new RequestParams(url)),
				new RequestCallback() {
					@Override
					public void onFailed(RequestException rte) {
						Message msg=new Message();
						msg.what=0;
						msg.obj=rte.getMessage();
						callback.handleMessage(msg);
					}

					@Override
					public void onSuccessed(RequestCall.ResponseResult result) {
						try {
							if(result!=null&&result.isSuccessful()){
								Message msg=new Message();
								msg.what=1;
								callback.handleMessage(msg);
							}else{
								Message msg=new Message();
								msg.what=0;
								msg.obj="";
								callback.handleMessage(msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
							Message msg=new Message();
							msg.what=0;
							msg.obj="";
							callback.handleMessage(msg);
						}
					}

				});
	}
	
	/**
	 * PUTs to offCourse with no body and reports in the same way as deleteCourse.
	 */
	public void endCourse(int courseId,final android.os.Handler.Callback callback){
		if(callback == null)return;
		final String url = String.format("%s/courses/%s/offCourse",
				GlobalConfig.host_new, courseId);
		syncExecute(putCall(new RequestParams(url)),
				new RequestCallback() {
					@Override
					public void onFailed(RequestException rte) {
						Message msg=new Message();
						msg.what=0;
						msg.obj=rte.getMessage();
						callback.handleMessage(msg);
					}

					@Override
					public void onSuccessed(RequestCall.ResponseResult result) {
						try {
							if(result!=null&&result.isSuccessful()){
								Message msg=new Message();
								msg.what=1;
								callback.handleMessage(msg);
							}else{
								Message msg=new Message();
								msg.what=0;
								msg.obj="";
								callback.handleMessage(msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
							Message msg=new Message();
							msg.what=0;
							msg.obj="";
							callback.handleMessage(msg);
						}
					}

				});
	}
	
	/**
	 * Any response that reaches onSuccessed yields what 1 with a null obj, without checking
	 * isSuccessful or the body.
	 */
	public void saveEnterSattus(int courseId, final android.os.Handler.Callback callback) {
		if(callback == null)return;
		final String url = String.format("%s/courses/%s/enter",
				GlobalConfig.host_new, courseId);
		syncExecute(putCall(new RequestParams(url)),
				new RequestCallback() {
					@Override
					public void onFailed(RequestException rte) {
						Message msg = new Message();
						msg.what = 0;
						msg.obj = rte.getMessage();
						callback.handleMessage(msg);
					}

					@Override
					public void onSuccessed(RequestCall.ResponseResult result) {
						Message msg = new Message();
						msg.what = 1;
						msg.obj = null;
						callback.handleMessage(msg);
					}

				});
	}
	
	/**
	 * 获取用户引导表单信息
	 * 
	 * @param classId
	 * @param callback
	 */
	public void completeCourse(int classId, final android.os.Handler.Callback callback){
		if(callback == null)return;
		// The id passed as classId fills the guidePage path segment. A successful, non-empty
		// response is parsed into a GuidePageDto.
		String url=String.format("%s/courses/guidePage/%s", GlobalConfig.host_new,classId);
		RequestCall rc = getCall(url);
		syncExecute(rc, new RequestCallback() {

			@Override
			public void onFailed(RequestException rte) {
				Message msg = new Message();
				msg.what = 0; // 失败
				msg.obj = rte.getMessage();
				callback.handleMessage(msg);
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult result) {
				Message msg = new Message();
				
				try {
					if (result.isSuccessful()
							&& !TextUtils.isEmpty(result.getData())) {
						GuidePageDto sr = JSONObject.parseObject(
								result.getData(), GuidePageDto.class);
						
						msg.what = 1; // 成功
						msg.obj = sr;
					} else {
						msg.what = 0;
						msg.obj = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = 0; // 失败
					msg.obj = "";
				}
				
				// Sent once after every branch, so each response that reaches onSuccessed produces
				// exactly one callback.
				callback.handleMessage(msg);
			}
		});
	}
	
	/**
	 * 获取学院
	 * 
	 * @param orgId
	 * @param callback
	 */
	public void selectColleges(int orgId,
			final android.os.Handler.Callback callback) {
		if(callback == null)return;
		// parentId is fixed at 0 in the query.
		String url=String.format("%s/colleges?orgId=%s&parentId=0", GlobalConfig.host_new,orgId);
		RequestCall rc = getCall(url);
		syncExecute(rc, new RequestCallback() {

			@Override
			public void onFailed(RequestException rte) {
				Message msg = new Message();
				msg.what = 0; // 失败
				msg.obj = rte.getMessage();
				callback.handleMessage(msg);
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult result) {
				Message msg = new Message();

				try {
					if (result.isSuccessful()
							&& !TextUtils.isEmpty(result.getData())) {

						List<CollegeDto> resultList = new ArrayList<CollegeDto>();
						List<CollegeDto> myUniversalCombines = JSONArray
								.parseArray(result.getData(), CollegeDto.class);
						// A null parse result leaves resultList empty, so a success message always
						// carries a non-null list, possibly empty.
						if (myUniversalCombines != null)
							resultList.addAll(myUniversalCombines);

						msg.what = 1; // 成功
						msg.obj = resultList;
					} else {
						msg.what = 0;
						msg.obj = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = 0; // 失败
					msg.obj = "";
				}

				callback.handleMessage(msg);
			}
		});
	}
}
