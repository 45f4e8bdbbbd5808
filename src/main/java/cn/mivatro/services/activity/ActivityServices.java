/*
 * Calls the course-activity HTTP endpoints and reports each outcome to a Handler.Callback as a
 * Message. These cover homework, forum discussions, live videos, class activities, class lists and
 * teaching teams. Every public method builds a URL from GlobalConfig hosts and request fields,
 * then passes getCall(url) to BaseService.syncExecute. In the RequestCallback it sets what to 1
 * with the parsed model or list, or to 0 with an exception, a message string or null. The student
 * flag read from the Session at construction picks which URL variant is built and which DTO
 * subclasses the private parse helpers produce. handleMessage is called straight from the
 * RequestCallback rather than posted through a Handler.
 */
package cn.mivatro.services.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.activity.model.ActivityRequestModel;
import cn.mivatro.services.activity.model.ClassRoomItemModelStuDto;
import cn.mivatro.services.activity.model.ClassRoomItemModelTeaDto;
import cn.mivatro.services.activity.model.ClassRoomModelDto;
import cn.mivatro.services.activity.model.DiscussModelDto;
import cn.mivatro.services.activity.model.DiscussModelStuDto;
import cn.mivatro.services.activity.model.DiscussModelTeaDto;
import cn.mivatro.services.activity.model.HomeWorkModelDto;
import cn.mivatro.services.activity.model.HomeWorkModelStu;
import cn.mivatro.services.activity.model.HomeWorkModelTea;
import cn.mivatro.services.activity.model.LiveModelDto;
import cn.mivatro.services.activity.model.TeachingTeamClassDto;
import cn.mivatro.services.activity.model.TeachingTeamListDto;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.base.PagingRequestModel;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.utils.JsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class ActivityServices extends BaseService {
    /**
     * Role is captured once in the constructor, so an existing instance keeps it even if the
     * session account changes later; a new instance is needed to pick up a different account's
     * role.
     */
    private boolean isStudent;

    public ActivityServices() {
        super();
        isStudent = Session.session().getAccount().isStu();
    }

    /**
     * Uses GlobalConfig.host, not host_new. On transport failure the callback gets what=0 with the
     * RequestException object itself; on success it gets what=1 with a ShowListModel. An
     * unsuccessful result, or an IOException while reading the body, never reaches the callback,
     * so callers get no reply at all in those cases.
     */
    public void showList(int userId, final Handler.Callback callback) {
        String url = String.format("%s/activity/showList?userId=%s",
                GlobalConfig.host,
                userId);
        syncExecute(getCall(url), new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null && result.isSuccessful()) {
                    try {
                        ShowListModel model = result.getObjectData(ShowListModel.class);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = model;
                        callback.handleMessage(msg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


        /**
         * Works like showList, except that an unsuccessful result is also reported, as what=0 with
         * an Exception built from the server's error text.
         */
        public void access(int userId, int activityTypeId, final Handler.Callback callback) {
        String url = String.format("%s/activity/access?userId=%s&activityTypeId=%s",
                GlobalConfig.host,
                userId,
                activityTypeId);
        syncExecute(getCall(url), new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null) {
                    if (result.isSuccessful()) {
                        try {
                            AccessModel model = result.getObjectData(AccessModel.class);
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = model;
                            callback.handleMessage(msg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        try {
                            // The message is getErrorMsg() immediately followed by getData() with
                            // no separator; if reading either throws IOException, the callback is
                            // skipped entirely.
                            msg.obj = new Exception(result.getErrorMsg() + result.getData());
                            callback.handleMessage(msg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    public void getHomeWorkList(ActivityRequestModel model, final Handler.Callback callback) {
        // Rewrites the caller's model: a classId of -1 is set to 0 and stays 0 after this call
        // returns.
        if (model.getClassId() == -1) model.setClassId(0);
        String requestUrl = "";
        // Students are scoped by ocId and paging only; type, classId and userId are not sent.
        if (isStudent) {
            requestUrl = String.format("%s/homeworks/student?ocId=%s&pn=%s&ps=%s",
                    GlobalConfig.host_new,
                    model.getOcId(),
                    model.getPageNum(),
                    model.getPageSize());
        } else {
            // Type picks the homeworkType filter: 3 sends 3, 2 and 8 both send 2, and anything
            // else sends none. For example, type 8, page 1, size 10, classId 0, ocId 5 and user 7
            // give homeworks?pn=1&ps=10&classId=0&ocId=5&homeworkType=2&teacherId=7.
            switch (model.getType()) {
                case 3:
                    requestUrl = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&homeworkType=%s&teacherId=%s",
                            GlobalConfig.host_new,
                            model.getPageNum(),
                            model.getPageSize(),
                            model.getClassId(),
                            model.getOcId(),
                            3,
                            model.getUserId());
                    break;
                case 8:
                case 2:
                    requestUrl = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&homeworkType=%s&teacherId=%s",
                            GlobalConfig.host_new,
                            model.getPageNum(),
                            model.getPageSize(),
                            model.getClassId(),
                            model.getOcId(),
                            2,
                            model.getUserId());
                    break;

                // No homeworkType parameter is sent here, so the request carries no type filter.
                default:
                    requestUrl = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&teacherId=%s",
                            GlobalConfig.host_new,
                            model.getPageNum(),
                            model.getPageSize(),
                            model.getClassId(),
                            model.getOcId(),
                            model.getUserId());
                    break;
            }
        }

        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    // Unlike showList and access, failure here passes e.message, a String, so
                    // what=0 handlers in this class must accept an exception, a String or null in
                    // obj.
                    msg.obj = e.message;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // An unsuccessful result produces no callback at all.
                if (callback != null && result.isSuccessful()) {
                    try {
                        HomeWorkModelDto model = parseHomeWorkData(result.getData());
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = model;
                        callback.handleMessage(msg);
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
     * withTeacher only matters for teachers, where it adds a teacherId filter; the student URL
     * ignores it.
     */
    public void getDiscussList(ActivityRequestModel model, final boolean withTeacher, final Handler.Callback callback) {
        if (model.getClassId() == -1) model.setClassId(0);
        String requestUrl = "";
        if (isStudent) {
            // The student path carries a literal -1 in the segment where the teacher path puts
            // classId.
            requestUrl = String.format("%s/forum/student/%s/-1?pn=%s&ps=%s",
                    GlobalConfig.host_new,
                    model.getOcId(),
                    model.getPageNum(),
                    model.getPageSize());
        } else {
            if (withTeacher) {
                // classId here is the value after the -1-to-0 rewrite above.
                requestUrl = String.format("%s/forum/%s/%s?pn=%s&ps=%s&teacherId=%s",
                        GlobalConfig.host_new,
                        model.getOcId(),
                        model.getClassId(),
                        model.getPageNum(),
                        model.getPageSize(),
                        model.getUserId());
            } else {
                requestUrl = String.format("%s/forum/%s/%s?pn=%s&ps=%s",
                        GlobalConfig.host_new,
                        model.getOcId(),
                        model.getClassId(),
                        model.getPageNum(),
                        model.getPageSize());
            }

        }

        syncExecute(getCall(requestUrl), new RequestCallback() {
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
                if (callback != null && result.isSuccessful()) {
                    try {
                        // For an empty body parseDiscussData returns null, which is still
                        // delivered as what=1.
                        DiscussModelDto model = parseDiscussData(result.getData());
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = model;
                        callback.handleMessage(msg);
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
     * Does not rewrite classId, unlike the homework and discussion calls.
     */
    public void getLiveList(ActivityRequestModel model, final Handler.Callback callback) {
        String requestUrl = "";
        if (isStudent) {
            requestUrl = String.format("%s/livevideos/stu?pn=%s&ps=%s&ocId=%s",
                    GlobalConfig.host_new,
                    model.getPageNum(),
                    model.getPageSize(),
                    model.getOcId());
        } else {
            requestUrl = String.format("%s/livevideos/tea?pn=%s&ps=%s&ocId=%s",
                    GlobalConfig.host_new,
                    model.getPageNum(),
                    model.getPageSize(),
                    model.getOcId());

            // Here -1 means the parameter is left out rather than sent as 0. For example, ocId 5,
            // pn 1, ps 20, classId -1 and userId 7 give
            // livevideos/tea?pn=1&ps=20&ocId=5&teacherId=7.
            if (model.getClassId() != -1) {
                requestUrl += "&classId=" + model.getClassId();
            }
            if (model.getUserId() != -1) {
                requestUrl += "&teacherId=" + model.getUserId();
            }
        }
        syncExecute(getCall(requestUrl), new RequestCallback() {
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
                if (callback != null && result.isSuccessful()) {
                    try {
                        // An empty body parses to null and is still reported as what=1.
                        LiveModelDto model = parseLiveData(result.getData());
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = model;
                        callback.handleMessage(msg);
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
     * Returns null for an empty body. fastjson builds the DTO, then the same text is parsed again
     * with org.json to copy pageNum and pageSize into pn and ps. If that second parse fails, the
     * DTO is returned with pn and ps unset. A fastjson parse error is not caught here; it reaches
     * the caller's catch and becomes what=0.
     */
    private LiveModelDto parseLiveData(String data) {
        LiveModelDto model = null;
        if (!TextUtils.isEmpty(data)) {
            model = JSONObject.parseObject(data, LiveModelDto.class);
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                int pn = JsonUtil.getInt(jsonObject, "pageNum");
                int ps = JsonUtil.getInt(jsonObject, "pageSize");
                if (model != null) {
                    model.setPn(pn);
                    model.setPs(ps);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * Returns null for empty data, otherwise a DiscussModelStuDto or DiscussModelTeaDto chosen by
     * role. Callers receive the base type and must cast according to the same role.
     */
    private DiscussModelDto parseDiscussData(String data) {
        DiscussModelDto model = null;
        if (!TextUtils.isEmpty(data)) {
            if (isStudent) {
                model = JSONObject.parseObject(data, DiscussModelStuDto.class);
            } else {
                model = JSONObject.parseObject(data, DiscussModelTeaDto.class);
            }
        }
        return model;
    }

    /**
     * Unlike the live and discussion parsers, this never returns null: an empty body gives an
     * empty DTO. Paging keys here are pn, ps and total, and the items sit under homeworkList.
     */
    private HomeWorkModelDto parseHomeWorkData(String data) {
        HomeWorkModelDto model = new HomeWorkModelDto();
        if (!TextUtils.isEmpty(data)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                int pn = JsonUtil.getInt(jsonObject, "pn");
                int ps = JsonUtil.getInt(jsonObject, "ps");
                int total = JsonUtil.getInt(jsonObject, "total");
                String jsonArrayStr = JsonUtil.getString(jsonObject, "homeworkList");
                // Skips both an empty string and the literal text null, leaving the list empty.
                if (!TextUtils.isEmpty(jsonArrayStr) && !jsonArrayStr.equals("null")) {
                    // The list ends up holding HomeWorkModelStu or HomeWorkModelTea entries
                    // depending on role.
                    if (isStudent) {
                        List<HomeWorkModelStu> list = JSONArray.parseArray(jsonArrayStr, HomeWorkModelStu.class);
                        model.getHomeworkList().addAll(list);
                    } else {
                        List<HomeWorkModelTea> list = JSONArray.parseArray(jsonArrayStr, HomeWorkModelTea.class);
                        model.getHomeworkList().addAll(list);
                    }
                }
                // Paging fields are set only after the list parses. A fastjson error in parseArray
                // is not the org.json JSONException caught below, so it escapes to the caller and
                // becomes what=0.
                model.setPn(pn);
                model.setPs(ps);
                model.setTotal(total);
            } catch (JSONException e) {
            }
        }
        return model;
    }


    /**
     * classId and type go into the path as given, so -1 is not rewritten as in the homework and
     * discussion calls. Students send no classId or teacherId.
     */
    public void getClassRoomList(ActivityRequestModel model, final Handler.Callback callback) {
        String requestUrl = "";
        if (isStudent) {
            requestUrl = String.format("%s/classActivity/stu/%s/%s?pn=%s&ps=%s",
                    GlobalConfig.host_new,
                    model.getOcId(),
                    model.getType(),
                    model.getPageNum(),
                    model.getPageSize());
        } else {
            requestUrl = String.format("%s/classActivity/%s/%s/%s?pn=%s&ps=%s&teacherId=%s",
                    GlobalConfig.host_new,
                    model.getOcId(),
                    model.getClassId(),
                    model.getType(),
                    model.getPageNum(),
                    model.getPageSize(),
                    model.getUserId());
        }
        syncExecute(getCall(requestUrl), new RequestCallback() {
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
                if (callback != null && result.isSuccessful()) {
                    try {
                        // Items inside the returned DTO are ClassRoomItemModelStuDto or
                        // ClassRoomItemModelTeaDto depending on role.
                        ClassRoomModelDto model = parseClassRoomData(result.getData());
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = model;
                        callback.handleMessage(msg);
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
     * Like parseHomeWorkData, this always returns a DTO, but it reads pageNum, pageSize, total and
     * list, and prints the stack trace on an org.json error.
     */
    private ClassRoomModelDto parseClassRoomData(String data) {

        ClassRoomModelDto model = new ClassRoomModelDto();
        if (!TextUtils.isEmpty(data)) {

            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                int pn = JsonUtil.getInt(jsonObject, "pageNum");
                int ps = JsonUtil.getInt(jsonObject, "pageSize");
                int total = JsonUtil.getInt(jsonObject, "total");
                String jsonArrayStr = JsonUtil.getString(jsonObject, "list");
                if (!TextUtils.isEmpty(jsonArrayStr) && !jsonArrayStr.equals("null")) {
                    if (isStudent) {
                        List<ClassRoomItemModelStuDto> list = JSONArray.parseArray(jsonArrayStr, ClassRoomItemModelStuDto.class);
                        model.getList().addAll(list);
                    } else {
                        List<ClassRoomItemModelTeaDto> list = JSONArray.parseArray(jsonArrayStr, ClassRoomItemModelTeaDto.class);
                        model.getList().addAll(list);
                    }
                }
                model.setPn(pn);
                model.setPs(ps);
                model.setTotal(total);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return model;
    }


    /**
     * keyword is added only when non-empty and is URL-encoded.
     */
    public void getActivityClassList(ActivityRequestModel model, final Handler.Callback callback) {
        String requestUrl = "";
        if(!TextUtils.isEmpty(model.getKeyword())){
             requestUrl = String.format("%s/classes/manager?ocId=%s&isExist=%s" +
                    "&keyword=%s",
                    GlobalConfig.host_new,
                    String.valueOf(model.getOcId()),
                    String.valueOf(model.getIsExist()),
                    Uri.encode(model.getKeyword()));
        }else{
             requestUrl = String.format("%s/classes/manager?ocId=%s&isExist=%s",
                    GlobalConfig.host_new,
                    String.valueOf(model.getOcId()),
                    String.valueOf(model.getIsExist()));
        }


        syncExecute(getCall(requestUrl), new RequestCallback() {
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
                try {
                    // Success needs a callback, a successful result and a non-empty body; a
                    // successful but empty body falls to the else branch and is reported as what=0
                    // with a null obj. On success obj is a bare List of TeachingTeamClassDto
                    // rather than a paged DTO.
                    if (callback != null && result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        List<TeachingTeamClassDto> list = JSONArray.parseArray(result.getData(), TeachingTeamClassDto.class);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = list;
                        callback.handleMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = null;
                        // This branch is also reached when callback is null, hence the second
                        // check.
                        if (callback != null) {
                            callback.handleMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e.getMessage();
                    if (callback != null) {
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }


    /**
     * Ignores the model's paging and always asks for page 1 of size 9999, so the whole team comes
     * back in one page; only ocId is read from the model.
     */
    public void getActivityTeaList(PagingRequestModel model, final Handler.Callback callback) {
        String requestUrl = String.format("%s/teachingteam/%s?pn=1&ps=9999",
                GlobalConfig.host_new,
                model.getOcId());

        syncExecute(getCall(requestUrl), new RequestCallback() {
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
                try {
                    if (callback != null && result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        TeachingTeamListDto model = JSONObject.parseObject(result.getData(), TeachingTeamListDto.class);

                        // Only the inner list is passed on, not the DTO. If the DTO or its list is
                        // null, the callback still gets what=1 with a null obj.
                        List<?> list = null;
                        if (model != null && model.getList() != null) {
                            list = model.getList();
                        }
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = list;
                        callback.handleMessage(msg);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = null;
                        if (callback != null) {
                            callback.handleMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e.getMessage();
                    if (callback != null) {
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }
}
