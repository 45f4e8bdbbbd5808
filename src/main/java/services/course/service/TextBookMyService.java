/*
 * Wraps two textbook requests against host_new. getTextBookCourses fetches the courses of one
 * textbook and reports them to a Handler.Callback as a CourseClassModel list. getTextBookList
 * fetches the student's textbook list and parses the same JSON twice: as TextBookMyDto items sent
 * to a Handler, and as TextBook items passed to TextBook.saveTextBooks. requestUrl holds whichever
 * URL was used last, which is what cancelRequest cancels.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dto.CourseClassModel;
import services.course.dto.TextBook;
import services.course.dto.TextBookMyDto;

import xutils.exception.DbException;

public class TextBookMyService extends BaseService {

    /**
     * Holds only the most recently started URL, so cancelRequest targets that request alone.
     */
    private String requestUrl;
    private Context mContext;
    private Handler handler;

    public void getTextBookCourses(int textBookId, final Handler.Callback callback) {
        // Textbook 5 gives ".../textbook/5/courses".
        requestUrl = String.format("%s/textbook/%s/courses", GlobalConfig.host_new, String.valueOf(textBookId));

        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    // A successful result with an empty body sends no message.
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        List<CourseClassModel> list = JSONArray.parseArray(result.getData(), CourseClassModel.class);
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = list;
                        callback.handleMessage(message);
                    }
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.getMessage();
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onFailed(RequestException e) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = e.getMessage();
                callback.handleMessage(message);
            }
        });
    }

    /**
     * The handler and context are stored because the response arrives later in the request
     * callback.
     */
    public void getTextBookList(Context context, Handler handler) {
        this.handler = handler;
        mContext = context;
        getTextBookFromNet();
    }

    private void getTextBookFromNet() {

        long currentTimeMillis = System.currentTimeMillis();

        requestUrl = String.format("%s/textbook/student/list", GlobalConfig.host_new);

        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // Only a successful result is parsed; parse or send exceptions become what=0.
                if (result.isSuccessful()) {
                    try {
                        parseData(result.getData());
                    } catch (Exception e) {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = e.getMessage();
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailed(RequestException e) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = e.getMessage();
                handler.sendMessage(message);
            }
        });
    }

    private void parseData(String data) {
        // The same JSON array is read into two types: one list goes to the handler, the other to
        // the database.
        List<TextBookMyDto> textBookDtos = com.alibaba.fastjson.JSONArray.parseArray(data, TextBookMyDto.class);

        List<TextBook> textBooks = com.alibaba.fastjson.JSONArray.parseArray(data, TextBook.class);

        try {
            // A database failure is only printed; the what=1 message is still sent with the parsed
            // list.
            TextBook.saveTextBooks(textBooks);
        } catch (DbException e) {
            e.printStackTrace();
        }

        Message message = Message.obtain();
        message.what = 1;
        message.obj = textBookDtos;
        handler.sendMessage(message);
    }

    public void cancelRequest() {
        // Cancels whichever of the two requests set requestUrl last.
        cancelRequestCall(requestUrl);
    }
}
