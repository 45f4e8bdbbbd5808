/*
 * Wraps the textbook HTTP endpoints: listing a course's textbooks, activating and looking up a
 * textbook by code, saving a course's textbook selection, checking page permission, and loading
 * the current user's textbooks into a local store. Each request URL is built from
 * GlobalConfig.host_new and handed to syncExecute with a RequestCallback, whose outcome becomes an
 * android Message. The methods that take a Handler.Callback report what=1 for success and what=0
 * with an error text for failure, while getTextBookList posts to a Handler it keeps in a field.
 * Every request method overwrites the shared requestUrl field, which cancelRequest reads, and
 * getTextBookList must set handler and ocId before the fetch reads them.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.ResponseResult;
import services.base.BaseService;
import services.base.PagingRequestModel;
import services.core.Session;
import services.course.dto.TextBook;
import services.course.dto.TextBookAddModel;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookList;
import services.course.dto.TextBookStuDto;

import xutils.exception.DbException;

public class TextBookService extends BaseService {
    private Context mContext;
    private int mUserId;
    /**
     * handler and ocId are set by getTextBookList and read later by getTextBookFromNet and
     * parseData, so they always reflect the most recent getTextBookList call on this instance.
     */
    private Handler handler;
    private int ocId;
    /**
     * Overwritten by every request method; cancelRequest passes whatever URL was built last to
     * cancelRequestCall.
     */
    private String requestUrl;

    /**
     * Fetches the textbook list for the model's ocId, optionally filtered by keyword, and reports
     * a parsed TextBookList as what=1 or an error text as what=0; with a null callback the request
     * still runs but nothing is reported.
     */
    public void getAllTextBookList(PagingRequestModel model,Handler.Callback callback){
        //http://{ip}:{port}/textbook/list?ocId={ocId}&keyword={keyword}
        requestUrl ="%s/textbook/list?ocId=%s";
        // The keyword parameter is added only when it is non-empty, and it is percent-encoded with
        // Uri.encode; e.g. ocId 12 and keyword "math" give
        // "<host>/textbook/list?ocId=12&keyword=math", while an empty keyword gives
        // "<host>/textbook/list?ocId=12".
        if(!TextUtils.isEmpty(model.getKeyword())) {
            requestUrl += "&keyword=%s";
            requestUrl = String.format(requestUrl, GlobalConfig.host_new, String.valueOf(model.getOcId()), android.net.Uri.encode(model.getKeyword()));
        }else {
            requestUrl = String.format(requestUrl, GlobalConfig.host_new, String.valueOf(model.getOcId()));
        }
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if(callback!=null){
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = ex.getMessage();
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                try{
                    // An unsuccessful response or an empty body sends nothing to the callback, so
                    // in those cases the caller hears neither success nor failure.
                    if(responseResult.isSuccessful() && callback!=null){
                        if(!TextUtils.isEmpty(responseResult.getData())){
                            TextBookList textBookList = JSONObject.parseObject(responseResult.getData(),TextBookList.class);
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = textBookList;
                            callback.handleMessage(msg);
                        }
                    }
                }catch (Exception e){
                    // A body that fastjson cannot map to TextBookList ends up here and is reported
                    // as what=0 with the exception message.
                    if(callback!=null){
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    //激活课本 @param code 课本二维码识别串
    public void activeTextBookByCode(String code, final Handler.Callback callback){
        // Activates by sending a PUT to the code path with no body set; the code is placed into
        // the path exactly as given.
        requestUrl = String.format("%s/textbook/code/%s", GlobalConfig.host_new,code);
        RequestParams params = new RequestParams(requestUrl);
        syncExecute(putCall(params), new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if(callback!=null){
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = ex.getMessage();
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                if(responseResult.isSuccessful() && callback!=null){
                    // The reply's code and msg fields are copied into a ResponseResult; with an
                    // empty body a default ResponseResult is still sent as what=1, so callers must
                    // check its code and not only what.
                    ResponseResult result = new ResponseResult();
                    try {
                        if (!TextUtils.isEmpty(responseResult.getData())) {
                            org.json.JSONObject resultStr = new org.json.JSONObject(responseResult.getData());
                            result.setCode(resultStr.optInt("code"));
                            result.setMessage(resultStr.optString("msg"));
                        }
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = result;
                        callback.handleMessage(msg);
                    } catch (Exception e) {
                        // A body that is not a JSON object is reported as what=0 with an empty
                        // string, not the exception message.
                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = "";
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * Looks up a textbook by code with a GET on the same path that activeTextBookByCode PUTs to;
     * msg.obj is a List<TextBookDto> when the reply's result array has entries, otherwise a
     * ResponseResult with code and msg, both under what=1, so handlers must check the object's
     * type.
     */
    public void searchTextBookByCode(String code, final Handler.Callback callback){
        //http://{ip}:{port}/textbook/code/{code}
        requestUrl = String.format("%s/textbook/code/%s", GlobalConfig.host_new,code);
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if(callback!=null){
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = ex.getMessage();
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                if(responseResult.isSuccessful() && callback!=null){
                    try{
                        ResponseResult result = new ResponseResult();
                        if (!TextUtils.isEmpty(responseResult.getData())){
                            org.json.JSONObject resultStr = new org.json.JSONObject(responseResult.getData());
                            String tbStr = resultStr.optString("result");
                            if (!TextUtils.isEmpty(tbStr)) {
                                List<TextBookDto> textBookList = JSONArray.parseArray(tbStr, TextBookDto.class);
                                // Returning here keeps the fallback ResponseResult from being sent
                                // as a second message after the list.
                                if(textBookList.size() > 0){
                                    Message msg = Message.obtain();
                                    msg.what = 1;
                                    msg.obj = textBookList;
                                    callback.handleMessage(msg);
                                    return;
                                }
                            }
                            // Reached when result is missing, empty or an empty array, so the
                            // server's code and msg are passed on to explain why nothing was
                            // found.
                            result.setCode(resultStr.optInt("code"));
                            result.setMessage(resultStr.optString("msg"));
                        }
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = result;
                        callback.handleMessage(msg);
                    }catch (Exception e){
                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = "";
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    //修改我的课程->教材的课本
    public void updateCourseTextBook(TextBookAddModel model,final Handler.Callback callback){
        // Posts the model as a JSON body to the course textbook endpoint.
        requestUrl = String.format("%s/oc/textbook/add", GlobalConfig.host_new);
        RequestParams params = new RequestParams(requestUrl);
        // WriteMapNullValue makes fastjson write null fields as explicit nulls instead of leaving
        // them out of the body.
        String jsonBody = JSONObject.toJSONString(model, SerializerFeature.WriteMapNullValue);
        params.setData(jsonBody);
        params.setContentType("application/json;charset=UTF-8");
        syncExecute(postCall(params), new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if(callback!=null){
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = ex.getMessage();
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                // The response body is not read; any successful HTTP result is reported as what=1
                // with an empty string.
                if(responseResult.isSuccessful() && callback!=null){
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = "";
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * 检查课本权限,接口返回的 status 同时作为 msg.what 和 msg.obj 回调
     * @param textBookId 课本id
     * @param classId 班级id
     * @param pageId 页面id
     */
    public void checkPermissionTextBook(int textBookId,int classId,int pageId,final Handler.Callback callback){
        // The three ids are formatted straight into the query string, e.g. 7, 3 and 42 give
        // "?textbookId=7&classId=3&pageId=42".
        requestUrl = String.format("%s/textbook/qrcode/permissionInfo?textbookId=%s&classId=%s&pageId=%s", GlobalConfig.host_new,textBookId,classId,pageId);
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                if(callback!=null){
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = ex.getMessage();
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                if(responseResult.isSuccessful() && callback!=null){
                    try{
                        String data = responseResult.getData();
                        if(data!=null){
                            org.json.JSONObject item = new org.json.JSONObject(data);
                            // optInt yields 0 when status is absent, which is also the what value
                            // onFailed sends, so the two cases reach the callback looking alike.
                            int status = item.optInt("status");
                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.obj = status;
                            callback.handleMessage(msg);
                        }
                    }catch (Exception e){
                        // Parse errors are only printed; the callback gets no message in that
                        // case, nor when data is null.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Loads the textbooks of course ocId for the logged-in account and posts the result to
     * handler; the fields are set first because getTextBookFromNet and parseData read ocId and
     * handler from them.
     */
    public void getTextBookList(Context context, int ocId, Handler handler) {
        // An account must be logged in, since getAccount() is dereferenced here and again in
        // getTextBookFromNet and parseData, which both branch on isStu.
        mUserId = Session.session().getAccount().getUserID();
        this.handler = handler;
        this.ocId = ocId;
        mContext = context;
        getTextBookFromNet();
    }

    /**
     * Students are served from the student list path and every other account from the course
     * textbook path, both keyed by ocId.
     */
    private void getTextBookFromNet() {
        String requestUrlTemplate = "%s/oc/textbook/%s";
        if(Session.session().getAccount().isStu())
            requestUrlTemplate= "%s/textbook/student/%s/list" ;

        // The start time is kept so that the success callback can log how long the request took.
        final long startTime = System.currentTimeMillis();
        Log.d("zzy2","s="+startTime);
        requestUrl=String.format(requestUrlTemplate, GlobalConfig.host_new, String.valueOf(ocId));
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message message = Message.obtain();
                message.what = 0;
                // This failure message carries the RequestException object itself, while a parse
                // failure below carries only a message string, so handlers must accept both types
                // for what=0.
                message.obj = e;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult respResult) {
                long e = System.currentTimeMillis() - startTime;
                Log.d("zzy2","e="+e);
                // An unsuccessful response posts nothing to the handler.
                if (respResult.isSuccessful()) {
                   try {
                       String data = respResult.getData();
                       parseData(data);
                   }catch (Exception e1){
                       Message message = Message.obtain();
                       message.what = 0;
                       message.obj = e1.getMessage();
                       handler.sendMessage(message);
                   }
                }
            }
        });
    }

    /**
     * Parses the same JSON array twice: once into role-specific DTOs that go to the handler, and
     * once into TextBook rows that are saved locally.
     */
    private void parseData(String data) {
        List<Object> textBookDtoList = new ArrayList<>();

        // Students get TextBookStuDto items and other accounts get TextBookDto items, so the
        // element type of the handler's list depends on the account role.
        if(Session.session().getAccount().isStu())
            textBookDtoList.addAll(JSONArray.parseArray(data, TextBookStuDto.class));
        else
            textBookDtoList.addAll(JSONArray.parseArray(data, TextBookDto.class));

            List<TextBook> dataDto = JSONArray.parseArray(data, TextBook.class);
        Log.d("zzy2","dataCount="+dataDto.size());
        // A database failure while saving is only printed, and the parsed list is still posted as
        // what=1; a parse failure above throws instead, and getTextBookFromNet turns it into
        // what=0.
        try {
            TextBook.saveTextBooks(dataDto);
        } catch (DbException dbException) {
            dbException.printStackTrace();
        }
        Message message = Message.obtain();
        message.what = 1;
        message.obj = textBookDtoList;
        handler.sendMessage(message);
    }

    /**
     * Cancels by the URL in requestUrl, which is the one built by the most recent request method
     * called on this instance.
     */
    public void cancelRequest(){
        cancelRequestCall(requestUrl);
    }
}
