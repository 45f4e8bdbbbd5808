/*
 * Loads a textbook's plan for a class and delivers it to a Handler as a map from node ID to plan
 * item. getPlan first replays any cached copy found under a key built from the user, class and
 * textbook IDs. It then always requests the server. Both paths go through parser, so the handler
 * can receive two what=1 messages, cached then fresh. Failures arrive as what=0 with a message
 * string. The context field is set by getPlan and read by haveCache, so haveCache depends on
 * getPlan having run first.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dto.TextBookPlanDto;
import cn.mivatro.services.course.dto.TextBookPlanItemDto;
import cn.mivatro.services.utils.ACache;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 课本安排
 *
 */
public class TextBookPlanService extends BaseService {

    /**
     * Set at the start of each getPlan call and used by haveCache to reach the cache.
     */
    private Context context;
    /**
     * Cache key pattern: for userID 7, ocId 12 and textbookId 40 it yields
     * textbook_plan_userID=7_ocId=12_textbookId=40. userID appears only in this key, not in the
     * request URL.
     */
    private String format = "textbook_plan_userID=%s_ocId=%s_textbookId=%s";

    public void getPlan(final Context context, int userID, final int ocId, final int textbookId,
                        final Handler handler) {
        this.context = context;
        String url = String.format("%s/textbook/student/information?ocId=%s&textbookId=%s",
                GlobalConfig.host_new, ocId, textbookId);
        // The cached copy is parsed before the request starts, so the handler can show data at
        // once; an empty cached string is skipped rather than reported as a parse error.
        if (haveCache(userID, ocId, textbookId)) {
            String plansDto = ACache.get(context).getAsString(
                    String.format(format, userID, ocId, textbookId));
            if (!TextUtils.isEmpty(plansDto)) {
                parser(handler, plansDto);
            }
        }
        syncExecute(getCall(url), new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = exception.message;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // A result that is not successful sends no message at all.
                if (result.isSuccessful()) {
                    try {
                        parser(handler, result.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    private boolean haveCache(int userID, int ocId, int textbookId) {
        return ACache.get(context).haveCache(
                String.format(format, userID, ocId, textbookId));
    }

    private void parser(final Handler handler, String plansDto) {
        TextBookPlanDto dto;
        try {
            dto = JSONObject.parseObject(plansDto, TextBookPlanDto.class);
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = e.getMessage();
            handler.sendMessage(msg);
            return;
        }
        // Reached only when parsing succeeded; the map goes to the handler as what=1.
        HashMap<Integer, TextBookPlanItemDto> list = toHashSetLesson(dto);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = list;
        handler.sendMessage(msg);
    }

    private HashMap<Integer, TextBookPlanItemDto> toHashSetLesson(
            TextBookPlanDto plansDto) {
        HashMap<Integer, TextBookPlanItemDto> statuses = new HashMap<>();
        // A null dto or null list yields an empty map. Items sharing a node ID overwrite each
        // other, so node IDs 3, 5, 3 give two keys, with key 3 holding the third item.
        if (plansDto != null && plansDto.getList() != null) {
            Iterator<TextBookPlanItemDto> iterator = plansDto.getList()
                    .iterator();
            while (iterator.hasNext()) {
                TextBookPlanItemDto status = iterator.next();
                statuses.put(status.getNodeID(), status);
            }
            return statuses;
        }
        return statuses;
    }
}
