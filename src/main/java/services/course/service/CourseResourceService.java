/*
 * Loads, creates, edits, deletes and moves course resources and folders, and sets their
 * permissions, over the course content API. getResourceList stores the caller's Handler and
 * request model in fields, getCourseFromNet builds the query, and parseData posts a
 * CourseResourceDto back with what=1; a later list call on the same instance replaces both fields.
 * Each other method builds its own URL, sends a JSON body where needed with null fields kept, and
 * reports through a Handler.Callback with what=1 for success and what=0 for failure. Replies whose
 * isSuccessful is false send no message anywhere.
 */
package services.course.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.ResponseResult;
import services.activity.model.ResourceRequestModel;
import services.base.BaseService;
import services.classes.BaseClassDto;
import services.course.dto.CourseResouceMoveDto;
import services.course.dto.CourseResourceDto;
import services.course.dto.CreateResourceDto;
import services.course.dto.ResourceFloderDto;
import services.course.dto.ResourcePermitDto;

public class CourseResourceService extends BaseService {

	/**
	 * Shared with the async callbacks of the list request; set by getResourceList.
	 */
	private Handler handler;
	private ResourceRequestModel requestModel;

	/**
	 * The fields must be set before the request, since getCourseFromNet and parseData read them
	 * rather than taking arguments.
	 */
	public void getResourceList(ResourceRequestModel model, Handler handler) {
		this.handler = handler;
		this.requestModel = model;
		getCourseFromNet();
	}

	private void getCourseFromNet() {
		// Query order follows HashMap iteration, not the order of the put calls, so parameter
		// order in the URL is not fixed by this code.
		HashMap<String, String> params = new HashMap<>();
		params.put("ocId", String.valueOf(requestModel.getOcId()));
        //type=-1即获取当前目录下全部资源
		params.put("type", String.valueOf(requestModel.getType() == 0 ? -1 : requestModel.getType()));
		params.put("pn", String.valueOf(requestModel.getPageNum()));
		params.put("ps", String.valueOf(requestModel.getPageSize()));
		//2.0接口标志
		params.put("version", String.valueOf(2));
		// A userId of 0 is sent as teacherId=-1, the same 0-to-minus-one mapping used for type.
		params.put("teacherId", String.valueOf(requestModel.getUserId() == 0 ? -1 : requestModel.getUserId()));
		// Example: parentId 0 or -1 leaves the parameter out so the root folder is listed, while
		// parentId 12 adds parentId=12.
		if (requestModel.getParentId() != -1 && requestModel.getParentId() != 0) {
			//当非根目录时，parentid有效
			params.put("parentId", String.valueOf(requestModel.getParentId()));
		}
		if (!TextUtils.isEmpty(requestModel.getKeyword())) {
			// The keyword is URL-encoded so characters such as & or spaces cannot split the query
			// string.
			params.put("keyword", android.net.Uri.encode(requestModel.getKeyword()));
		}
		String param = buildMap(params);
		syncExecute(getCall(String.format("%s/course/content?%s", GlobalConfig.host_new, param)), new RequestCallback() {
			@Override
			public void onFailed(RequestException obj) {
				// Failure passes the RequestException object as obj, while a parse error below
				// passes a message string, so the handler must accept both kinds.
				Message msg = Message.obtain();
				msg.what = 0;
				msg.obj = obj;
				handler.sendMessage(msg);
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult responseResult) {
				if (responseResult.isSuccessful()) {
					try {
						// Any exception thrown while parsing, including fastjson errors, becomes
						// what=0 with the exception message.
						parseData(responseResult.getData());
					} catch (Exception e) {
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = e.getMessage();
						handler.sendMessage(msg);
					}
				}
			}
		});
	}

	/**
	 * 获取数据
	 */
	private void parseData(String json) {
		// An empty body sends no message at all, so the list handler gets no reply for that
		// request.
		if (!TextUtils.isEmpty(json)) {
			CourseResourceDto model = JSONObject.parseObject(json, CourseResourceDto.class);
			Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = model;
			handler.sendMessage(msg);
		}
	}


	/**
	 * 编辑或创建文档
	 */
	public void editorOrCreateResource(CreateResourceDto resourceDto, final Handler.Callback callBack) {
		String requestUrl = String.format("%s/course/content/editor", GlobalConfig.host_new);
		RequestParams requestParams = new RequestParams(requestUrl);
		// WriteMapNullValue writes null fields as explicit nulls instead of dropping them, so the
		// server receives every field of the DTO.
		requestParams.setData(JSONObject.toJSONString(resourceDto, SerializerFeature.WriteMapNullValue));
		requestParams.setContentType("application/json;charset=UTF-8");
		syncExecute(postCall(requestParams), new RequestCallback() {
			@Override
			public void onFailed(RequestException e) {
				if (callBack != null) {
					Message msg = Message.obtain();
					msg.what = 0;
					msg.obj = e.getMessage();
					callBack.handleMessage(msg);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult responseResult) {
				if (responseResult.isSuccessful()) {
					try {
						// An empty body sends nothing to the callback.
						if (!TextUtils.isEmpty(responseResult.getData())) {
							ResponseResult apiResult = JSONObject.parseObject(responseResult.getData(), ResponseResult.class);
							// A code of 1 counts as success and the whole ResponseResult is passed
							// on; any other code sends the server's message text as a failure.
							if (apiResult.getCode() == 1) {
								Message message = Message.obtain();
								message.what = 1;
								message.obj = apiResult;
								callBack.handleMessage(message);
							} else {
								Message message = Message.obtain();
								message.what = 0;
								message.obj = apiResult.getMessage();
								callBack.handleMessage(message);
							}
						}
					} catch (Exception e) {
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = e.getMessage();
						if (callBack != null) {
							callBack.handleMessage(msg);
						}
					}
				}
			}
		});
	}

	/**
	 * 删除资源
	 */
	public void deleteResource(ArrayList<Integer> idList, final Handler.Callback handlerListener) {
		String requestUrl = String.format("%s/course/content/delete", GlobalConfig.host_new);
		RequestParams requestParams = new RequestParams(requestUrl);
		// The body is a bare JSON array of ids, for example [3,7] for two resources.
		requestParams.setData(JSON.toJSONString(idList, SerializerFeature.WriteMapNullValue));
		requestParams.setContentType("application/json;charset=UTF-8");
		syncExecute(postCall(requestParams), new RequestCallback() {
			@Override
			public void onFailed(RequestException obj) {
				if (handlerListener != null) {
					Message message = Message.obtain();
					message.what = 0;
					message.obj = obj;
					handlerListener.handleMessage(message);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult responseResult) {
				if (responseResult.isSuccessful()) {
					Message message = Message.obtain();
					message.what = 1;
					// Success carries no obj; the caller only learns that the delete was accepted.
					handlerListener.handleMessage(message);
				}
			}
		});
	}

	/**
	 * 移动资源
	 */
	public void moveResource(CourseResouceMoveDto ids, final Handler.Callback handlerListener) {
		String requestUrl = String.format("%s/course/content/move", GlobalConfig.host_new);
		RequestParams requestParams = new RequestParams(requestUrl);
		requestParams.setData(JSON.toJSONString(ids, SerializerFeature.WriteMapNullValue));
		requestParams.setContentType("application/json;charset=UTF-8");
		// Moves go out as PUT with the serialized move DTO, while delete, edit and permission
		// changes use POST.
		syncExecute(putCall(requestParams), new RequestCallback() {
			@Override
			public void onFailed(RequestException obj) {
				if (handlerListener != null) {
					Message message = Message.obtain();
					message.what = 0;
					message.obj = obj;
					handlerListener.handleMessage(message);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult responseResult) {
				if (responseResult.isSuccessful()) {
					Message message = Message.obtain();
					message.what = 1;
					handlerListener.handleMessage(message);
				}
			}
		});
	}

	/**
	 * 获取文档所属班级信息
	 */
	public void getResourceClass(int id, final Handler.Callback handlerListener) {
		// The resource id is placed in the path; the reply is a JSON array of classes.
		syncExecute(getCall(String.format("%s/course/content/%s/class", GlobalConfig.host_new, id)), new RequestCallback() {
			@Override
			public void onFailed(RequestException obj) {
				if (handlerListener != null) {
					Message message = Message.obtain();
					message.what = 0;
					message.obj = obj;
					handlerListener.handleMessage(message);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult responseResult) {
				if (responseResult.isSuccessful()) {
					try {
						if (!TextUtils.isEmpty(responseResult.getData())) {
							ArrayList<BaseClassDto> classDtos = (ArrayList<BaseClassDto>) JSON.parseArray(responseResult.getData(), BaseClassDto.class);
							if (classDtos != null) {
								// Every returned class is marked selected, so the list comes back
								// with all of the resource's current classes already selected.
								for (BaseClassDto model : classDtos)
									model.setSelected(true);
							}
							Message msg = Message.obtain();
							msg.what = 1;
							msg.obj = classDtos;
							handlerListener.handleMessage(msg);
						} else {
							// An empty body is reported as what=0 with no obj.
							Message msg = Message.obtain();
							msg.what = 0;
							if (handlerListener != null) {
								handlerListener.handleMessage(msg);
							}
						}
					} catch (Exception e) {
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = e.getMessage();
						if (handlerListener != null) {
							handlerListener.handleMessage(msg);
						}
					}
				}
			}
		});
	}


	/**
	 * 设置权限
	 */
	public void setResourcePermit(ResourcePermitDto permitDto, final Handler.Callback callback) {
		String requestUrl = String.format("%s/course/content/permissions", GlobalConfig.host_new);
		RequestParams params = new RequestParams(requestUrl);
		params.setData(JSON.toJSONString(permitDto, SerializerFeature.WriteMapNullValue));
		params.setContentType("application/json;charset=UTF-8");
		syncExecute(postCall(params), new RequestCallback() {
			@Override
			public void onFailed(RequestException obj) {
				if (callback != null) {
					Message msg = Message.obtain();
					msg.what = 0;
					msg.obj = obj;
					callback.handleMessage(msg);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult responseResult) {
				if (responseResult.isSuccessful()) {
					try {
						// Unlike editorOrCreateResource, success here is judged by isSuccess
						// rather than by code == 1.
						ResponseResult result = JSON.parseObject(responseResult.getData(), ResponseResult.class);
						if (result.isSuccess()) {
							Message msg = Message.obtain();
							// Success carries no obj; a refusal by the server sends its message
							// text as what=0.
							msg.what = 1;
							callback.handleMessage(msg);
						} else {
							Message msg = Message.obtain();
							msg.what = 0;
							msg.obj = result.getMessage();
							callback.handleMessage(msg);
						}
					} catch (Exception e) {
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = e.getMessage();
						callback.handleMessage(msg);
					}
				}
			}
		});
	}

	/**
	 * 获取目录列表
	 */
	public void getFolderList(int parentId, Handler.Callback callBack) {
		// The parent folder id goes in the path, not the query.
		String requestUrl = String.format("%s/course/content/directory/%s", GlobalConfig.host_new, parentId);
		syncExecute(getCall(requestUrl), new RequestCallback() {
			@Override
			public void onFailed(RequestException e) {
				if (callBack != null) {
					Message msg = Message.obtain();
					msg.what = 0;
					msg.obj = e;
					callBack.handleMessage(msg);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult responseResult) {
				if (responseResult.isSuccessful()) {
					try {
						// The reply is wrapped in a ResponseResult whose result field holds the
						// folder list as a JSON string, so the body is parsed twice.
						ResponseResult apiResult = JSON.parseObject(responseResult.getData(), ResponseResult.class);
						ArrayList<ResourceFloderDto> folderDtos = null;
						if (!TextUtils.isEmpty(apiResult.getResult())) {
							folderDtos = (ArrayList<ResourceFloderDto>) JSON.parseArray(apiResult.getResult(), ResourceFloderDto.class);
						}
						// what=1 needs both the success flag and a parsed list; an empty result
						// string gives what=0 with the server's message even when the flag reports
						// success.
						if (apiResult.isSuccess() && folderDtos != null) {
							Message message = Message.obtain();
							message.what = 1;
							message.obj = folderDtos;
							callBack.handleMessage(message);
						} else {
							Message message = Message.obtain();
							message.what = 0;
							message.obj = apiResult.getMessage();
							callBack.handleMessage(message);
						}
					} catch (Exception e) {
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = e.getMessage();
						callBack.handleMessage(msg);
					}
				}
			}
		});
	}
}
