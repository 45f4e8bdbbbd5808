/*
 * Loads a student's study plan for a textbook within an ocId, indexed by node ID. getPlan first
 * sends any ACache entry under the user/ocId/textbook key through parser, then fetches the plan
 * from host_new and parses the response the same way. The handler can therefore receive a cached
 * what=1 followed by a fresh one. parser turns a TextBookPlanDto into a HashMap from node ID to
 * plan item. The cache entry is only read in this class.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dto.TextBookPlanDto;
import services.course.dto.TextBookPlanItemDto;
import services.utils.ACache;

/**
 *
 * 获取计划学习 <br/>
 *
 * 缓存数据
 *
 */
public class TextBookPlanService extends BaseService {

    private Context context;
    /**
     * User 7, ocId 3 and textbook 9 give "textbook_plan_userID=7_ocId=3_textbookId=9".
     */
    private String format = "textbook_plan_userID=%s_ocId=%s_textbookId=%s";

    /**
     *
     * 计划学习
     *
     */
    public void getPlan(Context context, int userId, int ocId, int textbookId, Handler handler) {
        this.context = context;
        // Both IDs go in the query string, so ocId 3 and textbook 9 give
        // "...information?ocId=3&textbookId=9".
        String requestUrl = String.format("%s/textbook/student/information?ocId=%s&textbookId=%s",
                GlobalConfig.host_new, ocId, textbookId);

        // 是否读取缓存
        if (haveCache(userId, ocId, textbookId)){
            // An empty cached string is skipped, so no message is sent for it.
            String cache = ACache.get(context).getAsString(String.format(format, userId, ocId, textbookId));
            if (!TextUtils.isEmpty(cache)) {
                parser(handler, cache);
            }
        }

        syncExecute(getCall(requestUrl),new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    try {
                        // The fresh response goes through the same parser as the cached one, so
                        // both arrive in the same message shape.
                        parser(handler, result.getData());
                    } catch (IOException e) {
                        e.printStackTrace();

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

    /**
     *
     * 是否存在缓存
     *
     */
    private boolean haveCache(int userId, int ocId, int textbookId) {
        return ACache.get(context).haveCache(String.format(format, userId, ocId, textbookId));
    }

    private void parser(Handler handler, String data) {
        TextBookPlanDto dto = null;
        try {
            // A parse exception sends what=0 with its message and stops before any map is built.
            dto = JSONObject.parseObject(data, TextBookPlanDto.class);
        } catch (Exception e) {
            Message message = Message.obtain();
            message.what = 0;
            message.obj = e.getMessage();
            handler.sendMessage(message);
            return;
        }

        // A null DTO or a missing item list yields an empty map, so what=1 always carries a
        // non-null HashMap.
        HashMap<Integer, TextBookPlanItemDto> hashSetLesson = toHashSetLesson(dto);

        Message message = Message.obtain();
        message.what = 1;
        message.obj = hashSetLesson;
        handler.sendMessage(message);
    }

    /**
     * 计划逻辑
     */
    private HashMap<Integer, TextBookPlanItemDto> toHashSetLesson(TextBookPlanDto plan) {

        HashMap<Integer, TextBookPlanItemDto> list = new HashMap<>();

        // 按节点ID索引
        if (plan == null || plan.getList() == null) {
            return list;
        } else {
            // Duplicate node IDs keep only the last item: two items with node ID 4 leave the
            // second in the map.
            for (TextBookPlanItemDto dto : plan.getList()) {
                list.put(dto.getNodeID(), dto);
            }
        }
        return list;
    }
}
