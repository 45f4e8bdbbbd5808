/*
 * Builds REST URLs for a course's activities and issues each with syncExecute. The activities are
 * the overall list, homework, forum, live video, classroom activity, classes, teaching team, plus
 * show-list and access checks. Results go back through a Handler.Callback. Messages sent to the
 * callback carry what 1 with the parsed object in obj, or what 0 with an exception, an error
 * string or null in obj, so handlers must check the type of obj before using it. The stu flag is
 * read from the session account when the instance is created. It chooses both the URL shape of
 * each request and which DTO subclass the private parse helpers build. Those helpers read paging
 * numbers and the item list text with org.json, then bind the items with fastjson.
 */
package services.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONException;

import services.GlobalConfig;
import services.activity.model.ActivityAllDto;
import services.activity.model.ActivityAllItemDto;
import services.activity.model.ActivityRequestModel;
import services.activity.model.ClassRoomItemModelStuDto;
import services.activity.model.ClassRoomItemModelTeaDto;
import services.activity.model.ClassRoomModelDto;
import services.activity.model.DiscussModelDto;
import services.activity.model.DiscussModelStuDto;
import services.activity.model.DiscussModelTeaDto;
import services.activity.model.HomeWorkModelDto;
import services.activity.model.HomeWorkModelStu;
import services.activity.model.HomeWorkModelTea;
import services.activity.model.LiveModelDto;
import services.activity.model.TeachingTeamClassDto;
import services.activity.model.TeachingTeamListDto;
import services.base.BaseService;
import services.base.PagingRequestModel;
import services.core.Session;

public class ActivityServices extends BaseService {

    /**
     * Role flag copied once from the session account; every URL branch and parse branch below
     * reads it, so an instance keeps the value it saw at construction for its whole lifetime.
     */
    private boolean stu;

    public ActivityServices() {
        // Read here rather than per request, so switching accounts in the session does not affect
        // an instance that already exists.
        stu = Session.session().getAccount().isStu();
    }

    public void showList(int userId,final Handler.Callback callback){
        // Uses GlobalConfig.host, not host_new like the list methods further down; the userId is
        // formatted into the query with %s, so an id of 7 gives "?userId=7".
        String url=String.format("%s/activity/showList?userId=%s",GlobalConfig.host,userId);
        RequestCall call= getCall(url);
        syncExecute(call, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {

                if(callback!=null){
                    // what 0 marks failure and obj holds the RequestException itself, not its
                    // message text.
                    Message message=Message.obtain();
                    message.what=0;
                    message.obj=ex;
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if(callback!=null) {
                    // Only a successful result produces a message here; the parsed ShowListModel
                    // goes out with what 1, and a parse failure goes out as what 0 with the
                    // exception message string.
                    if (result.isSuccessful()) {
                        try {
                            ShowListModel data = result.getObjectData(ShowListModel.class);
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = data;
                            callback.handleMessage(message);
                        } catch (Exception e) {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            callback.handleMessage(message);
                        }
                    }
                }
            }
        });
    }
    public void access(int userId , final int activityTypeId, final Handler.Callback callback){
        // Same host and query style as showList, adding activityTypeId as a second parameter, for
        // example "?userId=7&activityTypeId=3".
        String url=String.format("%s/activity/access?userId=%s&activityTypeId=%s",GlobalConfig.host,userId,activityTypeId);
        RequestCall call= getCall(url);
        syncExecute(call, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {

                if(callback!=null){
                    Message message=Message.obtain();
                    message.what=0;
                    message.obj=ex;
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if(callback!=null) {
                    if (result.isSuccessful()) {
                        try {
                            // Response body is bound straight to AccessModel via getObjectData and
                            // sent with what 1.
                            AccessModel  data = result.getObjectData(AccessModel.class);
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = data;
                            callback.handleMessage(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Message message = Message.obtain();
                        message.what = 0;
                        try {
                            // On a non-successful result the error message and the raw data are
                            // concatenated into one text and wrapped in an Exception, so obj is an
                            // Exception here and a String in some other methods.
                            message.obj = new Exception(result.getErrorMsg() + result.getData());
                            callback.handleMessage(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }


    /**
     * 获取全部活动列表
     *
     * @param model
     * @param callback
     */
    public void getAllActivityList(ActivityRequestModel model, final Handler.Callback callback) {

        // Base URL puts the ocId in the path and paging in the query, for example ocId 12, page 1,
        // size 10 gives ".../appHomeActivity/allActivitys/12?pn=1&ps=10".
        StringBuilder stringBuilder = new StringBuilder(String.format("%s/appHomeActivity/allActivitys/%s?pn=%s&ps=%s",
                GlobalConfig.host_new, model.getOcId(), model.getPageNum(), model.getPageSize()));

        // Only the non-stu case narrows the list by teacher and class, appending for example
        // "&teacherId=5&classId=3" to the URL above.
        if (!stu){
            stringBuilder.append(String.format("&teacherId=%s&classId=%s",model.getUserId(),model.getClassId()));
        }

        RequestCall callWork = getCall(stringBuilder.toString());
        syncExecute(callWork, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if (callback != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = ex;
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null) {
                    if (result.isSuccessful()) {
                        try {
                            // parseAllActivityData returns an empty dto rather than null when the
                            // body is empty, so a success message here always carries an
                            // ActivityAllDto.
                            ActivityAllDto data = parseAllActivityData(result.getData());
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = data;
                            callback.handleMessage(message);
                        } catch (Exception e) {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            callback.handleMessage(message);
                        }
                    } else {
                        // Unsuccessful results are reported with the server's error message text;
                        // if reading it throws, that exception's message is sent instead, and
                        // either way the callback is called exactly once.
                        Message message = Message.obtain();
                        message.what = 0;
                        try {
                            message.obj = result.getErrorMsg();
                        } catch (Exception e) {
                            message.obj = e.getMessage();
                        }
                        callback.handleMessage(message);
                    }
                }
            }
        });
    }

    /**
     * 获取作业列表
     *
     * @param model
     * @param callback
     */
    public void getHomeWorkList(ActivityRequestModel model, final Handler.Callback callback) {

        // A classId of -1 is rewritten to 0 on the caller's own model object, so the caller sees 0
        // after this call returns.
        if (model.getClassId() == -1) model.setClassId(0);

        String urlWork = null;
        // The stu URL uses the separate /homeworks/student endpoint and sends no classId or
        // teacherId.
        if (stu) {
            urlWork = String.format("%s/homeworks/student?ocId=%s&pn=%s&ps=%s",
                    GlobalConfig.host_new, model.getOcId(), model.getPageNum(), model.getPageSize());
        } else {
            // Types 8 and 2 share one branch and both send homeworkType=2; type 3 sends
            // homeworkType=3; any other type omits homeworkType altogether.
            switch (model.getType()) {
                case 8:
                case 2:
                    //传递的参数：classId为0即查询所有班级的课堂作业    classId为实际班级id即查询该班级单个的课堂作业
                    //传递参数：homeworkType 2
                    urlWork = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&homeworkType=%s&teacherId=%s",
                            GlobalConfig.host_new, model.getPageNum(), model.getPageSize(), model.getClassId(), model.getOcId(), 2,model.getUserId());
                    break;
                case 3:
                    urlWork = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&homeworkType=%s&teacherId=%s",
                            GlobalConfig.host_new, model.getPageNum(), model.getPageSize(), model.getClassId(), model.getOcId(), 3,model.getUserId());
                    break;
                default:
                    //传递的参数：classId为0即查询所有班级的课堂作业    classId为实际班级id即查询该班级单个的课堂作业
                    urlWork = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&teacherId=%s",
                            GlobalConfig.host_new, model.getPageNum(), model.getPageSize(), model.getClassId(), model.getOcId(),model.getUserId());
                    break;
            }
        }
        RequestCall callWork = getCall(urlWork);
        syncExecute(callWork, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if (callback != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = ex;
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null) {
                    if (result.isSuccessful()) {
                        try {
                            // Parsing picks the stu or teacher homework item class inside
                            // parseHomeWorkData; only a successful result reaches the callback
                            // from this branch.
                            HomeWorkModelDto data = parseHomeWorkData(result.getData());
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = data;
                            callback.handleMessage(message);
                        } catch (Exception e) {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            callback.handleMessage(message);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取讨论区列表
     *
     * @param model
     * @param callback
     */
    public void getDiscussList(ActivityRequestModel model,boolean withTeacher, final Handler.Callback callback) {

        // Same -1 to 0 rewrite on the caller's model as in getHomeWorkList.
        if (model.getClassId() == -1) model.setClassId(0);

        String urlDiscuss = null;
        if (stu) {
            // The stu URL puts a literal -1 in the class slot of the path instead of the model's
            // classId.
            urlDiscuss = String.format("%s/forum/student/%s/-1?pn=%s&ps=%s",
                    GlobalConfig.host_new, model.getOcId(), model.getPageNum(), model.getPageSize());
        } else {
        	// withTeacher only matters for non-stu callers; true adds the teacherId query
        	// parameter, false leaves the teacher filter off.
        	if(withTeacher) {
        		   urlDiscuss = String.format("%s/forum/%s/%s?pn=%s&ps=%s&teacherId=%s",
                           GlobalConfig.host_new, model.getOcId(), model.getClassId(), model.getPageNum(), model.getPageSize(),model.getUserId());
        	}else {
        		   urlDiscuss = String.format("%s/forum/%s/%s?pn=%s&ps=%s",
                           GlobalConfig.host_new, model.getOcId(), model.getClassId(), model.getPageNum(), model.getPageSize());
        	}
        }

        RequestCall callDiscuss = getCall(urlDiscuss);
        syncExecute(callDiscuss, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if (callback != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = ex;
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null) {
                    if (result.isSuccessful()) {
                        try {
                            // parseDiscussData returns null for an empty body, so obj can be null
                            // even though what is 1.
                            DiscussModelDto data = parseDiscussData(result.getData());
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = data;
                            callback.handleMessage(message);
                        } catch (Exception e) {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            callback.handleMessage(message);
                        }
                    }
                }
            }
        });
    }

    /**
     * 直播列表
     *
     * @param model
     * @param callback
     */
    public void getLiveList(ActivityRequestModel model, final Handler.Callback callback) {

        String urlLive = null;
        if (stu) {
            // The stu and teacher endpoints differ only in the /stu or /tea path segment; the
            // teacher one may then get extra filters.
            urlLive = String.format("%s/livevideos/stu?pn=%s&ps=%s&ocId=%s", GlobalConfig.host_new, model.getPageNum(), model.getPageSize(), model.getOcId());
        } else {
            urlLive = String.format("%s/livevideos/tea?pn=%s&ps=%s&ocId=%s", GlobalConfig.host_new, model.getPageNum(), model.getPageSize(), model.getOcId());
            // Here -1 means no filter, so classId and teacherId are appended only when set;
            // classId 4 with userId -1 adds just "&classId=4".
            if(model.getClassId()!=-1){
                urlLive =urlLive+"&classId="+model.getClassId();
            }
            if(model.getUserId()!=-1){
                urlLive =urlLive+"&teacherId="+model.getUserId();
            }
        }

        RequestCall callLive = getCall(urlLive);
        syncExecute(callLive, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if (callback != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = ex;
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null) {
                    if (result.isSuccessful()) {
                        try {
                            // parseLiveData can return null for an empty body, so a what 1 message
                            // may carry null.
                            LiveModelDto data = parseLiveData(result.getData());
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = data;
                            callback.handleMessage(message);
                        } catch (Exception e) {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            callback.handleMessage(message);
                        }
                    }

                }
            }
        });
    }

    /**
     * 解析直播实体转化
     *
     * @param json
     * @return
     */
    private LiveModelDto parseLiveData(String json) {
        // Stays null when the body is empty; callers receive that null as obj.
        LiveModelDto dto = null;

        if (!TextUtils.isEmpty(json)) {
            // fastjson binds the whole object first; the page numbers are then read in a second
            // pass with org.json.
            dto = JSONObject.parseObject(json, LiveModelDto.class);
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                // optInt yields 0 for a missing or non-numeric key, so an absent pageNum leaves pn
                // at 0.
                int pageNum = jsonObject.optInt(("pageNum"));
                int pageSize = jsonObject.optInt(("pageSize"));
                // Guard needed because fastjson may return null for input such as the text "null",
                // and the setters would then throw.
                if (dto != null){
                    dto.setPn(pageNum);
                    dto.setPs(pageSize);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return dto;
    }

    /**
     * 解析讨论区实体转化
     *
     * @param json
     * @return
     */
    private DiscussModelDto parseDiscussData(String json) {
        // Returns null when the body is empty; otherwise the concrete subclass depends on stu.
        DiscussModelDto dto = null;

        if (!TextUtils.isEmpty(json)) {
            if (stu) {
                dto = JSONObject.parseObject(json, DiscussModelStuDto.class);
            } else {
                dto = JSONObject.parseObject(json, DiscussModelTeaDto.class);
            }

        }

        return dto;
    }


    /**
     * 解析获取所有活动实体转化
     *
     * @param json
     * @return
     */
    private ActivityAllDto parseAllActivityData(String json) {
        // Created up front, so an empty body or a JSONException still returns an empty dto with
        // its default paging values.
        ActivityAllDto dto = new ActivityAllDto();

        if (!TextUtils.isEmpty(json)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                // This endpoint names its paging keys pageNum and pageSize; parseHomeWorkData
                // reads pn and ps instead.
                int pageNum = jsonObject.optInt(("pageNum"));
                int pageSize = jsonObject.optInt(("pageSize"));
                int total = jsonObject.optInt(("total"));

                // optString turns a JSON null into the text "null" and a missing key into an empty
                // string, which is why both cases are checked next.
                String arrayStr = jsonObject.optString("list");

                if (!TextUtils.isEmpty(arrayStr)&&!"null".equals(arrayStr)) {
                    List<ActivityAllItemDto> daos = JSONArray.parseArray(arrayStr, ActivityAllItemDto.class);
                    // Items are appended to the list the dto already holds, so the dto's own list
                    // object is filled in place.
                    dto.getList().addAll(daos);
                }

                // Set even when the list is absent, so the paging numbers survive an empty page.
                dto.setPn(pageNum);
                dto.setPs(pageSize);
                dto.setTotal(total);

            } catch (JSONException e) {

            }

        }

        return dto;
    }


    /**
     * 解析作业实体转化
     *
     * @param json
     * @return
     */
    private HomeWorkModelDto parseHomeWorkData(String json) {
        // Never null; an empty body or malformed JSON gives a dto with no items.
        HomeWorkModelDto dto = new HomeWorkModelDto();

        if (!TextUtils.isEmpty(json)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                // Homework responses use the short pn and ps keys, unlike the pageNum and pageSize
                // keys read elsewhere in this class.
                int pn = jsonObject.optInt(("pn"));
                int ps = jsonObject.optInt(("ps"));
                int total = jsonObject.optInt(("total"));

                String arrayStr = jsonObject.optString("homeworkList");

                if (!TextUtils.isEmpty(arrayStr) && !arrayStr.equals("null") ) {

                    // The same homeworkList field holds either stu or teacher items, both added to
                    // one list; which class is bound depends only on the stu flag.
                    if (stu) {
                        List<HomeWorkModelStu> daos = JSONArray.parseArray(arrayStr, HomeWorkModelStu.class);
                        dto.getHomeworkList().addAll(daos);
                    } else {
                        List<HomeWorkModelTea> daos = JSONArray.parseArray(arrayStr, HomeWorkModelTea.class);
                        dto.getHomeworkList().addAll(daos);
                    }

                }

                dto.setPn(pn);
                dto.setPs(ps);
                dto.setTotal(total);

            } catch (JSONException e) {

            }

        }

        return dto;
    }


    /**
     * Classroom activities are listed by ocId and activity type; stu requests omit classId and
     * teacherId, while teacher requests carry both.
     */
    public void getClassRoomList(ActivityRequestModel model, final Handler.Callback callback) {

        String urlClassRoom = null;
        if (stu) {
            // Path order is ocId then type, for example ".../classActivity/stu/12/1?pn=1&ps=10".
            urlClassRoom = String.format("%s/classActivity/stu/%s/%s?pn=%s&ps=%s", GlobalConfig.host_new, model.getOcId(), model.getType(), model.getPageNum(), model.getPageSize());
        } else {
            // Teacher path inserts classId between ocId and type, for example
            // ".../classActivity/12/3/1?pn=1&ps=10&teacherId=5".
            urlClassRoom = String.format("%s/classActivity/%s/%s/%s?pn=%s&ps=%s&teacherId=%s",
                    GlobalConfig.host_new, model.getOcId(),model.getClassId(), model.getType(), model.getPageNum(), model.getPageSize(),model.getUserId());
        }

        RequestCall callClassRoom = getCall(urlClassRoom);
        syncExecute(callClassRoom, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if (callback != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = ex;
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null) {
                    if (result.isSuccessful()) {
                        try {
                            // parseClassRoomData returns a non-null dto; only successful results
                            // reach the callback from here.
                            ClassRoomModelDto data = parseClassRoomData(result.getData());
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = data;
                            callback.handleMessage(message);
                        } catch (Exception e) {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            callback.handleMessage(message);
                        }
                    }

                }
            }
        });
    }

    /**
     * Uses the pageNum/pageSize/total/list keys and returns an empty dto on an empty body or a
     * JSONException.
     */
    private ClassRoomModelDto parseClassRoomData(String json) {
        ClassRoomModelDto dto = new ClassRoomModelDto();

        if (!TextUtils.isEmpty(json)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                int pageNum = jsonObject.optInt("pageNum");
                int pageSize = jsonObject.optInt(("pageSize"));
                int total = jsonObject.optInt(("total"));
                String listStr = jsonObject.optString("list");

                // Skips both an empty string and the text "null" that optString yields for a JSON
                // null list.
                if (!TextUtils.isEmpty(listStr) && !"null".equals(listStr)) {
                    if (stu) {
                        List<ClassRoomItemModelStuDto> stuDaos = JSONArray.parseArray(listStr, ClassRoomItemModelStuDto.class);
                        dto.getList().addAll(stuDaos);
                    } else {
                        List<ClassRoomItemModelTeaDto> teaDaos = JSONArray.parseArray(listStr, ClassRoomItemModelTeaDto.class);
                        dto.getList().addAll(teaDaos);
                    }
                }

                dto.setPn(pageNum);
                dto.setPs(pageSize);
                dto.setTotal(total);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return dto;
    }


    /*
     * 根据课程id获取班级列表
     */
    public void getActivityClassList(ActivityRequestModel model, final Handler.Callback callback) {

        // The keyword is URL-encoded.
        String classUrl;
        // TextUtils.isEmpty covers both null and "", so the keyword parameter is added only when
        // it has text.
        if(!TextUtils.isEmpty(model.getKeyword())){
        	// Uri.encode percent-escapes the keyword, so spaces or non-ASCII text do not break the
        	// query string.
        	classUrl=String.format("%s/classes/manager?ocId=%s&isExist=%s"+"&keyword=%s",
                    GlobalConfig.host_new,String.valueOf(model.getOcId()),String.valueOf(model.getIsExist()),android.net.Uri.encode(model.getKeyword()));
        }else{
        	classUrl=String.format("%s/classes/manager?ocId=%s&isExist=%s",
                    GlobalConfig.host_new,String.valueOf(model.getOcId()),String.valueOf(model.getIsExist()));
        }
        // The URL is also recorded in the inherited urlList before the request is made.
        urlList.add(classUrl);

        // This call is built with OldHttpUtils.getCall, not the inherited getCall used by the list
        // methods above.
        RequestCall classCall = OldHttpUtils.getCall(classUrl);
        syncExecute(classCall, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    // Unlike most methods here, failures send only the exception's message string,
                    // not the exception.
                    msg.obj = ex.getMessage();
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    // A success message needs a callback, a successful result and a non-empty
                    // body; the body is parsed as a top-level JSON array of TeachingTeamClassDto.
                    if (callback != null && result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        List<TeachingTeamClassDto> courseClassDtos = JSONArray.parseArray(result.getData(), TeachingTeamClassDto.class);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = courseClassDtos;
                        callback.handleMessage(msg);
                    } else {
                        // Covers an unsuccessful result or an empty body: what 0 with obj null, so
                        // handlers cannot tell these cases apart from the message.
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = null;
                        if (callback != null)
                            callback.handleMessage(msg);
                    }
                } catch (Exception e) {
                    // Parsing or reading errors land here and are reported as what 0 with the
                    // error text.
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e.getMessage();
                    if (callback != null)
                        callback.handleMessage(msg);
                }
            }

        });


    }


    /*
	 * 获取activityTea
	 */
    public void getActivityTeaList(PagingRequestModel model, final Handler.Callback callback) {
        // Requests page 1 with size 9999 whatever paging the model holds, so the whole team comes
        // back in a single page; only ocId is used from the model.
        String teacherUrl=String.format("%s/teachingteam/%s?pn=1&ps=9999",GlobalConfig.host_new,model.getOcId());
        // Recorded in the inherited urlList, as getActivityClassList does.
        urlList.add(teacherUrl);
        RequestCall teacherCall = OldHttpUtils.getCall(teacherUrl);
        syncExecute(teacherCall, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = ex.getMessage();
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {

                try {
                    if (callback != null && result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        // The body is an object wrapping the list; only its list field is
                        // forwarded to the callback.
                        TeachingTeamListDto teamListDto = JSONObject.parseObject(result.getData(), TeachingTeamListDto.class);
                        // Stays null when the dto or its list is missing, so a what 1 message may
                        // carry null obj.
                        List teamDtos = null;
                        if (teamListDto != null && teamListDto.getList() != null) {
                            teamDtos = teamListDto.getList();
                        }
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = teamDtos;
                        callback.handleMessage(msg);
                    } else {
                        // Same what 0 with null obj reply as getActivityClassList for an
                        // unsuccessful result or an empty body.
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = null;
                        if (callback != null)
                            callback.handleMessage(msg);
                    }
                } catch (Exception e) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e.getMessage();
                    if (callback != null)
                        callback.handleMessage(msg);
                }
            }

        });


    }

}
