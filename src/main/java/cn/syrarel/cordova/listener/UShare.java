/*
 * Shares a link from the page to the clipboard, QQ, Qzone, WeChat chats or WeChat Moments, chosen
 * by a numeric type string. execute reads title, summary, image URL, target URL and type from the
 * first JSON argument and routes to share, which dispatches to one helper per type. The QQ helpers
 * build a Bundle and call the Tencent SDK on the UI thread, showing a toast for success, failure
 * or cancel. The WeChat helpers build a webpage message with a bundled thumbnail, register a
 * response handler on the activity's intent, then send the request with a timestamped transaction
 * id.
 */
package cn.syrarel.cordova.listener;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.ImageUtil;
import cn.syrarel.yxy.util.JsonUtil;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.widget.MyToast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UShare extends BaseCordovaListener {

    @Override
    public boolean execute(String action, final CordovaArgs args, final CallbackContext callbackContext) throws JSONException {

        // A first argument that is not a JSON object is logged and left null, and that makes
        // execute return false below.
        JSONObject jsonObject = null;
        try {
            jsonObject = args.getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject == null) {
            return false;
        }

        String title;
        String summary;
        String imageUrl;
        String targetUrl;
        String type;

        if ("share".equals(action)) {
            title = JsonUtil.getString(jsonObject, "title");
            summary = JsonUtil.getString(jsonObject, "summary");
            imageUrl = JsonUtil.getString(jsonObject, "image_url");
            targetUrl = JsonUtil.getString(jsonObject, "target_url");
            type = JsonUtil.getString(jsonObject, "type");

            // Types 2 through 5 report error code 1 and continue to the base listener; any other
            // type value goes to share and returns true directly.
            if (!"3".equals(type) && !"2".equals(type)) {
                if (!"4".equals(type) && !"5".equals(type)) {
                    share(title, summary, targetUrl, imageUrl, type);
                    return true;
                }
                callbackContext.error(1);
            } else {
                callbackContext.error(1);
            }
        }

        return super.execute(action, args, callbackContext);
    }


    /**
     * Acts only on types 1 to 5; any other type does nothing.
     */
    private void share(String title, String summary, String targetUrl, String imageUrl, String type) {

        if ("1".equals(type)) {
            // Only the target URL is copied; the title and summary are not included.
            ClipboardManager clipboard = (ClipboardManager) cordova.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(targetUrl);

            // The confirmation toast is shown through runUi with a callback instead of being
            // called directly from this thread.
            runUi(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {

                    ToastUtil.showToast(cordova.getActivity(), R.string.hint_copy_to_clipboard);

                    return false;
                }
            });

        } else if ("2".equals(type)) {
            shareToQQ(title, summary, targetUrl, imageUrl);
        } else if ("3".equals(type)) {
            shareToQQZone(title, summary, targetUrl, imageUrl);
        } else if ("4".equals(type)) {
            shareToWechat(title, summary, targetUrl, imageUrl);
        } else if ("5".equals(type)) {
            shareToWechatMoments(title, summary, targetUrl, imageUrl);
        }
    }

    private void shareToQQ(String title, String summary, String targetUrl, String imageUrl) {
        // Keys follow the Tencent QQ share bundle, and the image is passed as a single URL string.
        final Bundle bundle = new Bundle();
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("title", title);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("summary", summary);
        bundle.putString("appName", ResourceUtils.getString(LEIApplication.getInstance(), R.string.text_back_umooc));
        // The appid value is the uilib app_name string followed directly by the Tencent app id,
        // with no separator.
        bundle.putString("appid", cordova.getActivity().getString(cn.mivatro.uilib.R.string.app_name) + LEIApplication.getInstance().getTencent().getAppId());

        // The SDK call is started on the UI thread, and each outcome of its listener shows its own
        // QQ toast.
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LEIApplication.getInstance().getTencent().shareToQQ(cordova.getActivity(), bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        MyToast.show(cordova.getActivity(), R.string.warning_share_qq_success);
                    }

                    @Override
                    public void onError(UiError uiError) {
                        MyToast.show(cordova.getActivity(), R.string.warning_share_qq_fail);
                    }

                    @Override
                    public void onCancel() {
                        MyToast.show(cordova.getActivity(), R.string.warning_share_qq_cancel);
                    }
                });
            }
        });

    }

    private void shareToQQZone(String title, String summary, String targetUrl, String imageUrl) {
        final Bundle bundle = new Bundle();
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("title", title);
        // Qzone takes its image as a list, so the single URL is wrapped in a one-element
        // ArrayList.
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(imageUrl);
        bundle.putStringArrayList("imageUrl", urls);
        bundle.putString("summary", summary);
        bundle.putString("appName", ResourceUtils.getString(LEIApplication.getInstance(), R.string.text_back_umooc));
        bundle.putString("appid", cordova.getActivity().getString(cn.mivatro.uilib.R.string.app_name) + LEIApplication.getInstance().getTencent().getAppId());

        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LEIApplication.getInstance().getTencent().shareToQzone(cordova.getActivity(), bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        MyToast.show(cordova.getActivity(), R.string.warning_share_qqzone_success);
                    }

                    @Override
                    public void onError(UiError uiError) {
                        MyToast.show(cordova.getActivity(), R.string.warning_share_qqzone_fail);
                    }

                    @Override
                    public void onCancel() {
                        MyToast.show(cordova.getActivity(), R.string.warning_share_qqzone_cancel);
                    }
                });
            }
        });
    }

    private void shareToWechat(String title, String description, String webpageUrl, String imageUrl) {
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared object is a webpage link, and the title and description label the card around
        // it.
        webpage.webpageUrl = webpageUrl;

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is decoded from the bundled share_icon drawable and compressed by
        // ImageUtil; it is not fetched from imageUrl.
        byte[] thumb = ImageUtil.compressBitmap(BitmapFactory.decodeResource(cordova.getActivity().getResources(), R.drawable.share_icon));
        msg.thumbData = thumb;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The transaction id is the prefix webpage followed by the current time in milliseconds.
        req.transaction = buildTraction("webpage");
        // WXSceneSession sends to a chat; the Moments helper uses WXSceneTimeline instead.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The response handler is registered through handleIntent on the activity's current intent
        // before the request is sent.
        LEIApplication.getInstance().getWxapi().handleIntent(cordova.getActivity().getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                LogUtil.err("onReq");
            }

            @Override
            public void onResp(BaseResp baseResp) {
                LogUtil.err("onResp");
                MyToast.show(cordova.getActivity(), R.string.warning_share_qqzone_success);
                System.out.println("================onResp=================");
                baseResp.getType();
                int errCode = baseResp.errCode;
                // Error codes other than auth denied, user cancel and OK show no result toast from
                // this switch.
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wx_fail);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wx_cancel);
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wx_success);
                        break;
                }
            }
        });
        //调用api接口发送数据到微信
        LEIApplication.getInstance().getWxapi().sendReq(req);

    }


    private void shareToWechatMoments(String title, String description, String webpageUrl, String imageUrl) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        byte[] thumb = ImageUtil.compressBitmap(BitmapFactory.decodeResource(cordova.getActivity().getResources(), R.drawable.share_icon));
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Moments uses the prefix weburl, so ids from the two WeChat paths differ by prefix.
        req.transaction = buildTraction("weburl");

        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        //微信
        LEIApplication.getInstance().getWxapi().handleIntent(cordova.getActivity().getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                LogUtil.err("onReq");
            }

            @Override
            public void onResp(BaseResp baseResp) {
                LogUtil.err("onResp");
                System.out.println("================onResp=================");
                baseResp.getType();
                int errCode = baseResp.errCode;
                // Only the three listed codes show a Moments toast; any other code is only logged.
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wxq_fail);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:

                        MyToast.show(cordova.getActivity(), R.string.warning_share_wxq_cancel);
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        MyToast.show(cordova.getActivity(), R.string.warning_share_wxq_success);
                        break;
                }
            }
        });

        LEIApplication.getInstance().getWxapi().sendReq(req);

    }


    /**
     * Appends System.currentTimeMillis() to the prefix: with a time of 12345, weburl gives
     * weburl12345 and a null prefix gives just 12345. Two calls made in the same millisecond with
     * the same prefix get the same id.
     */
    private String buildTraction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
