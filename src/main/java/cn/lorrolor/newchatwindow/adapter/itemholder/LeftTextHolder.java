/*
 * Renders an agent's text message. setData joins the "text" of each part in the JSON array held in
 * msgContent, converts emoticons through XNEmotion, and keeps the message so refreshKFName can
 * later show its sender. If refreshKFName runs before setData, msg is still null and the name
 * shown is NSDKMsgUtils' showName.
 */
package cn.lorrolor.newchatwindow.adapter.itemholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lorrolor.chatuicore.NSDKMsgUtils;
import cn.lorrolor.emoji.XNEmotion;
import cn.lorrolor.newchatwindow.adapter.MsgTools;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftTextView;
import cn.lorrolor.uiview.recyclerview.XNPullRecyclerView;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.utils.entity.NMsg;

import org.json.JSONArray;

/** A text of the desk: its text parts joined, with the agent's name over it when the visitor chose so. */
public class LeftTextHolder extends BaseHolder {
    public final TextView tvContent;
    /**
     * This field is set by setData and read by refreshKFName.
     */
    private NMsg msg;

    public LeftTextHolder(LeftTextView view, MsgTools msgTools) {
        super(view, msgTools);
        tvContent = view.contentView;
    }

    /** The row's bubble template; a new message's row is its own bubble. */
    public void setLeftBubble(LeftTextView bubble, boolean isNewMsg) {
    }

    /**
     * For example, a msgContent of [{"text":"Hi "},{"text":"there"}] shows "Hi there", and a part
     * without "text" adds "". Plain text or null content fails to parse as an array, so the raw
     * content (or "") is shown instead. If the array parses but a later element is not an object,
     * the parts joined so far stay and the raw content follows them.
     */
    public void setData(XNPullRecyclerView list, int position, NMsg msg) {
        this.msg = msg;
        StringBuilder text = new StringBuilder();
        try {
            JSONArray parts = new JSONArray(msg.msgContent);
            for (int i = 0; i < parts.length(); i++) {
                text.append(parts.getJSONObject(i).optString("text"));
            }
        } catch (Exception e) {
            text.append(msg.msgContent == null ? "" : msg.msgContent);
        }
        tvContent.setText(XNEmotion.getInstance().getExpressionString(tvContent.getContext(), text.toString()));
    }

    public void refreshKFName() {
        // The name shows only when the global util exists and its isShowKFName flag is set, and
        // even then it is hidden when no name is found.
        boolean show = GlobalUtilFactory.getGlobalUtil() != null && GlobalUtilFactory.getGlobalUtil().isShowKFName;
        // The message's own userName is used first; an empty one, or no message yet, falls back to
        // the shared showName.
        String name = msg == null || TextUtils.isEmpty(msg.userName) ? NSDKMsgUtils.getInstance().showName : msg.userName;
        view.nameView.setText(name);
        view.nameView.setVisibility(show && !TextUtils.isEmpty(name) ? View.VISIBLE : View.GONE);
    }
}
