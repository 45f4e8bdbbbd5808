/*
 * Sends course-management requests to the host_new server and reports each result through a
 * caller-supplied Handler.Callback. Every public method returns without a request when the
 * callback is null, builds its URL and call, and runs it with syncExecute. The response callbacks
 * build a Message and hand it straight to callback.handleMessage. Messages use what 1 for success
 * and 0 for failure, and in createCourse and changeCourse what 2 marks a RequestException whose
 * code is 1. No state is kept between calls.
 */
package cn.mivatro.services.course.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.RequestParams;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dto.CollegeDto;
import cn.mivatro.services.course.dto.CourseModelTea;
import cn.mivatro.services.course.dto.CreateCourseVO;
import cn.mivatro.services.course.dto.GuidePageDto;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

public class CreateCourseService extends BaseService {
    public CreateCourseService() {

    }

    public void createCourse(CreateCourseVO createCourseVO, final Handler.Callback callback) {
        if (null == callback) {
            return;
        }
        String url = String.format("%s/courses", GlobalConfig.host_new);
        RequestParams reParams = new RequestParams(url);
        // WriteMapNullValue writes null fields into the JSON as explicit nulls instead of leaving
        // them out.
        String jsonString = JSONObject.toJSONString(createCourseVO, SerializerFeature.WriteMapNullValue);
        reParams.setData(jsonString);
        reParams.setContentType("application/json;charset=UTF-8");
        // POST to host_new/courses with the JSON body.
        RequestCall requestCall = postCall(reParams);
        syncExecute(requestCall, new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                // The body is parsed without checking response.isSuccessful(); any exception here,
                // including a null parse result reaching setPermissionGroupId, is reported as what
                // 0 with an empty string.
                try {
                    CourseModelTea courseModelTea = JSONObject.parseObject(response.getData(), CourseModelTea.class);
                    // Every course returned by this method carries permission group 1.
                    courseModelTea.setPermissionGroupId(1);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = courseModelTea;
                    callback.handleMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "";
                    callback.handleMessage(message);
                }

            }

            @Override
            public void onFailed(RequestException e) {
                // Code 1 becomes what 2 and any other code becomes what 0; both carry the
                // exception message.
                if (e.code == 1) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = e.message;
                    callback.handleMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = e.message;
                    callback.handleMessage(message);
                }
            }
        });
    }

    /**
     * Sends courseJson as-is in a PUT to host_new/courses/{courseId}; unlike createCourse, no
     * permission group is set on the returned course.
     */
    public void changeCourse(int courseId, String courseJson, final Handler.Callback callback) {
        if (null == callback) {
            return;
        }
        String url = String.format("%s/courses/%s", GlobalConfig.host_new, courseId);
        RequestParams reParams = new RequestParams(url);
        reParams.setData(courseJson);
        reParams.setContentType("application/json;charset=UTF-8");
        RequestCall requestCall = putCall(reParams);
        syncExecute(requestCall, new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                try {
                    CourseModelTea courseModelTea = JSONObject.parseObject(response.getData(), CourseModelTea.class);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = courseModelTea;
                    callback.handleMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "";
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onFailed(RequestException e) {
                if (e.code == 1) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = e.message;
                    callback.handleMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = e.message;
                    callback.handleMessage(message);
                }
            }
        });
    }

    /**
     * PUT to host_new/courses/{courseId}/enter with no body.
     */
    public void saveEnterSattus(int courseId, final Handler.Callback callback) {
        if (null == callback) {
            return;
        }
        String url = String.format("%s/courses/%s/enter", GlobalConfig.host_new, courseId);
        RequestParams reParams = new RequestParams(url);
        RequestCall requestCall = putCall(reParams);
        syncExecute(requestCall, new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message message = new Message();
                message.what = 0;
                message.obj = e.message;
                callback.handleMessage(message);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                // Any onSuccessed call counts as success, without checking
                // response.isSuccessful(), and carries no object.
                Message message = new Message();
                message.what = 1;
                message.obj = null;
                callback.handleMessage(message);
            }
        });
    }


    /**
     * GET host_new/courses/guidePage/{courseId}; a usable body is returned as a GuidePageDto.
     */
    public void completeCourse(int courseId, final Handler.Callback callback) {
        if (null == callback) {
            return;
        }
        String url = String.format("%s/courses/guidePage/%s", GlobalConfig.host_new, courseId);
        RequestCall requestCall = getCall(url);
        syncExecute(requestCall, new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message message = new Message();
                message.what = 0;
                message.obj = e.message;
                callback.handleMessage(message);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                // One message is filled in by whichever branch runs and sent once after the try,
                // so each response produces exactly one callback call.
                Message message = new Message();
                try {
                    if (response.isSuccessful() && !TextUtils.isEmpty(response.getData())) {
                        GuidePageDto guidePageDto = JSONObject.parseObject(response.getData(), GuidePageDto.class);
                        message.what = 1;
                        message.obj = guidePageDto;
                    } else {
                        message.what = 0;
                        message.obj = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "";
                }
                callback.handleMessage(message);
            }
        });
    }


    /**
     * GET host_new/colleges for the given organization, with parentId fixed at 0.
     */
    public void selectColleges(int orgId, final Handler.Callback callback) {
        if (null == callback) {
            return;
        }
        String url = String.format("%s/colleges?orgId=%s&parentId=0", GlobalConfig.host_new, orgId);
        RequestCall requestCall = getCall(url);
        syncExecute(requestCall, new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message message = new Message();
                message.what = 0;
                message.obj = e.message;
                callback.handleMessage(message);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                Message message = new Message();
                try {
                    if (response.isSuccessful() && !TextUtils.isEmpty(response.getData())) {
                        // Copying into a new list means a what 1 message always carries a non-null
                        // list: a body of [] yields an empty list, and so does a null parse
                        // result.
                        List<CollegeDto> resultList = new ArrayList<>();
                        List<CollegeDto> listCollege = JSONArray.parseArray(response.getData(), CollegeDto.class);
                        if (listCollege != null) {
                            resultList.addAll(listCollege);
                        }
                        message.what = 1;
                        message.obj = resultList;
                    } else {
                        message.what = 0;
                        message.obj = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "";
                }
                callback.handleMessage(message);
            }
        });
    }

}
