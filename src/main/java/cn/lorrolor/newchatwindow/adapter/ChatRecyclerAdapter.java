/*
 * Shows a conversation as RecyclerView rows. Each NMsg gets one of the row types below, chosen by
 * its msgType and its sender side, and is bound through a matching holder. getItemViewType stores
 * the computed type in UIType, and onCreateViewHolder builds its holder from that field, not from
 * its viewType argument, so it relies on RecyclerView asking for the type just before it creates a
 * holder. Rich-text rows keep their WebView in a static cache keyed by message id and release it
 * when the row is recycled. A partial refresh passes a payload, and on that path outgoing text
 * rows only update their status.
 */
package cn.lorrolor.newchatwindow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrolor.newchatwindow.adapter.bubble.BubbleTool;
import cn.lorrolor.newchatwindow.adapter.itemholder.BaseHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.CenterHyperMediaHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftFileHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftGifHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftHyperMediaHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftImageHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftPicTextHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftPreviewHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftTextHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftVoiceHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.NSystemMsgHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightFileHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightGifHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightImageHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightTextHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightVideoHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightVoiceHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.UnknownHolder;
import cn.lorrolor.newchatwindow.adapter.itemview.CenterHyperMediaView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftFileView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftGifView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftHyperMediaView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftImageView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftPicTextView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftPreviewView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftTextView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftVoiceView;
import cn.lorrolor.newchatwindow.adapter.itemview.NSystemMsgView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightFileView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightGifView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightImageView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightTextView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightVideoView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightVoiceView;
import cn.lorrolor.newchatwindow.adapter.itemview.UnknownView;
import cn.lorrolor.uiview.recyclerview.XNPullRecyclerView;
import cn.lorrolor.utils.entity.NMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * Row type codes returned by getUiType and switched on when creating and binding holders.
     */
    private final int UNKNOWN = -1;
    private final int LEFT_TEXT = 0;
    private final int RIGHT_TEXT = 1;
    private final int LEFT_PICTURE = 2;
    private final int RIGHT_PICTURE = 3;
    private final int LEFT_VOICE = 4;
    private final int RIGHT_VOICE = 5;
    private final int SYSTEM = 8;
    private final int LEFT_VIDEO = 9;
    private final int RIGHT_VIDEO = 10;
    private final int LEFT_GIF = 11;
    private final int RIGHT_GIF = 12;
    private final int LEFT_FILE = 13;
    private final int RIGHT_FILE = 14;
    private final int CENTER_HYPETEXT = 15;
    private final int LEFT_HYPETEXT = 16;
    private final int LEFT_MSG_PREDICT = 17;
    private final int PIC_TEXT = 18;

    /**
     * Static, so every adapter shares it; keys are message ids, and because it is a WeakHashMap an
     * entry can vanish once nothing else holds its key string.
     */
    public static Map<String, WebView> hyper2map = new WeakHashMap<>(20);

    /**
     * The adapter's own list, replaced by setData and grown by addData; msgTools gets this same
     * list object.
     */
    private List<NMsg> _coll = new ArrayList<>();
    /**
     * 工具类
     */
    private final MsgTools msgTools;
    /**
     * 刷新列表类型，逆向获取通过positon的UI类型
     */
    private int UIType = UNKNOWN;
    /**
     * Context 上下文
     */
    private Context _context;

    /**
     * Templates handed to the text holders on each full bind; they stay null until setLeftBubble
     * or setRightBubble is called.
     */
    private LeftTextView leftBubble;    //左侧气泡
    private RightTextView rightBubble;  //右侧气泡

    /**
     * Stays null until setXNPullRecyclerView; setData checks for null, and the text and
     * picture-text holders receive it as it is.
     */
    private XNPullRecyclerView mXNPullRecyclerView;

    public ChatRecyclerAdapter(Context context) {
        this._context = context;
        msgTools = new MsgTools(_context);
        // Lets MsgTools ask for a full redraw of the list.
        msgTools.setOnToolListener(new MsgTools.OnToolListener() {
            @Override
            public void T_NotifyDataSetChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter. While
     * the list is laying out, the full refresh is posted to run after the layout.
     */
    public void setData(List<NMsg> list) {
        _coll.clear();
        _coll.addAll(list);
        // Gives the tools the adapter's copy of the list, not the caller's.
        msgTools.refreshData(_coll);
        if (mXNPullRecyclerView != null && mXNPullRecyclerView.getRecyclerView().isComputingLayout()) {
            mXNPullRecyclerView.post(this::notifyDataSetChanged);
        } else {
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        BaseHolder holder = null;

        // Switches on the last type stored by getItemViewType; the viewType argument i is ignored.
        switch (UIType) {
            case UNKNOWN:
                holder = new UnknownHolder(new UnknownView(viewGroup.getContext()), msgTools);
                break;
            case LEFT_TEXT:
                holder = new LeftTextHolder(new LeftTextView(viewGroup.getContext()), msgTools);
                break;
            case RIGHT_TEXT:
                holder = new RightTextHolder(new RightTextView(viewGroup.getContext()), msgTools);
                break;
            case RIGHT_PICTURE:
                holder = new RightImageHolder(new RightImageView(viewGroup.getContext()), msgTools);
                break;
            case LEFT_VOICE:
                holder = new LeftVoiceHolder(new LeftVoiceView(viewGroup.getContext()), msgTools);
                break;
            case RIGHT_VOICE:
                holder = new RightVoiceHolder(new RightVoiceView(viewGroup.getContext()), msgTools);
                break;
            case CENTER_HYPETEXT:
                holder = new CenterHyperMediaHolder(new CenterHyperMediaView(viewGroup.getContext()), msgTools);
                break;
            case LEFT_PICTURE:
                holder = new LeftImageHolder(new LeftImageView(viewGroup.getContext()), msgTools);
                break;
            case LEFT_HYPETEXT:
                holder = new LeftHyperMediaHolder(new LeftHyperMediaView(viewGroup.getContext()), msgTools);
                break;
            case LEFT_GIF:
                holder = new LeftGifHolder(new LeftGifView(viewGroup.getContext()), msgTools);
                break;
            case RIGHT_GIF:
                holder = new RightGifHolder(new RightGifView(viewGroup.getContext()), msgTools);
                break;
            case RIGHT_VIDEO:
                holder = new RightVideoHolder(new RightVideoView(viewGroup.getContext()), msgTools);
                break;
            case LEFT_FILE:
                holder = new LeftFileHolder(new LeftFileView(viewGroup.getContext()), msgTools);
                break;
            case RIGHT_FILE:
                holder = new RightFileHolder(new RightFileView(viewGroup.getContext()), msgTools);
                break;
            case SYSTEM:
                holder = new NSystemMsgHolder(new NSystemMsgView(viewGroup.getContext()), msgTools);
                break;
            case LEFT_MSG_PREDICT:
                holder = new LeftPreviewHolder(new LeftPreviewView(viewGroup.getContext()), msgTools);
                break;
            case PIC_TEXT:
                holder = new LeftPicTextHolder(new LeftPicTextView(viewGroup.getContext()), msgTools);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        setBindViewContent(holder, position, false);
    }

    /**
     * status true means a payload refresh; only RIGHT_TEXT rows act on it by calling
     * refreshStatus, and every other type is fully rebound either way.
     */
    private void setBindViewContent(@NonNull BaseHolder holder, int position, boolean status) {
        NMsg msg = _coll.get(position);
        // Works the type out again from the message, because UIType may already hold the type of a
        // row asked about later.
        switch (getUiType(msg)) {
            case UNKNOWN:
                ((UnknownHolder) holder).setData(position, msg);
                break;
            case LEFT_TEXT:
                LeftTextHolder leftTextHolder = (LeftTextHolder) holder;
                // Clears the text first, since the holder may have been showing another message
                // before it was recycled.
                leftTextHolder.tvContent.setText("");
                leftTextHolder.setLeftBubble(leftBubble, msg.isNewMsg);
                leftTextHolder.setData(mXNPullRecyclerView, position, msg);
                leftTextHolder.refreshKFName();
                break;
            case RIGHT_TEXT:
                RightTextHolder rightTextHolder = (RightTextHolder) holder;
                if (status) {
                    rightTextHolder.refreshStatus(msg);
                } else {
                    rightTextHolder.sdk_tvContent.setText("");
                    rightTextHolder.setRightBubble(rightBubble, msg.isNewMsg);
                    rightTextHolder.setData(mXNPullRecyclerView, position, msg);
                }
                break;
            case RIGHT_PICTURE:
                ((RightImageHolder) holder).setData(position, msg);
                break;
            case LEFT_PICTURE:
                ((LeftImageHolder) holder).setData(position, msg);
                break;
            case LEFT_VOICE:
                ((LeftVoiceHolder) holder).setData(position, msg);
                break;
            case RIGHT_VOICE:
                ((RightVoiceHolder) holder).setData(position, msg);
                break;
            case SYSTEM:
                ((NSystemMsgHolder) holder).setData(position, msg);
                break;
            case LEFT_GIF:
                ((LeftGifHolder) holder).setData(position, msg);
                break;
            case RIGHT_GIF:
                ((RightGifHolder) holder).setData(position, msg);
                break;
            case RIGHT_VIDEO:
                ((RightVideoHolder) holder).setData(position, msg);
                break;
            case LEFT_FILE:
                ((LeftFileHolder) holder).setData(position, msg);
                break;
            case RIGHT_FILE:
                ((RightFileHolder) holder).setData(position, msg);
                break;
            case CENTER_HYPETEXT:
                CenterHyperMediaHolder centerHyperMediaHolder = (CenterHyperMediaHolder) holder;
                //当map中不存在的时候添加一个热点view
                if (hyper2map.containsKey(msg.msgID)) {
                    centerHyperMediaHolder.addWebView(hyper2map.get(msg.msgID));
                } else {
                    WebView webView = centerHyperMediaHolder.setData(msg);
                    hyper2map.put(msg.msgID, webView);
                }
                break;
            case LEFT_HYPETEXT:
                LeftHyperMediaHolder leftHyperMediaHolder = (LeftHyperMediaHolder) holder;
                if (hyper2map.containsKey(msg.msgID)) {
                    leftHyperMediaHolder.addWebView(hyper2map.get(msg.msgID));
                } else {
                    WebView webView = leftHyperMediaHolder.setData(msg);
                    hyper2map.put(msg.msgID, webView);
                }
                break;
            case LEFT_MSG_PREDICT:
                ((LeftPreviewHolder) holder).setData();
                break;
            case PIC_TEXT:
                LeftPicTextHolder leftPicTextHolder = (LeftPicTextHolder) holder;
                leftPicTextHolder.setData(mXNPullRecyclerView, position, msg);
                leftPicTextHolder.refreshKFName();
                break;
            default:
                break;
        }
        // Cleared after the first bind, so later binds of the same message pass false to
        // setLeftBubble or setRightBubble.
        msg.isNewMsg = false;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full bind: the base method calls the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            setBindViewContent(holder, position, true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull BaseHolder holder) {
        super.onViewRecycled(holder);
        // Detaches the cached WebView from the row's container, because an Android View can have
        // only one parent and the same view may be added to another holder when that message is
        // bound again.
        if (holder instanceof CenterHyperMediaHolder) {
            ((CenterHyperMediaHolder) holder).ll_center_webview.removeAllViews();
        }
        if (holder instanceof LeftHyperMediaHolder) {
            ((LeftHyperMediaHolder) holder).ll_left_webview.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        return _coll == null ? 0 : _coll.size();
    }

    /**
     * Returns 0 for a null or empty id and -1 when nothing matches. Matching goes through
     * List.indexOf, so it depends on how NMsg.equals compares the probe, which carries only msgID,
     * with the stored messages.
     */
    public int getItemPosition(String msgId){
        if (TextUtils.isEmpty(msgId)) {
            return 0;
        }
        try {
            NMsg msg = new NMsg();
            msg.msgID = msgId;
            return _coll.indexOf(msg);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Stores the type as a side effect so that onCreateViewHolder can read it.
        return UIType = getUiType(_coll.get(position));
    }

    /**
     * Example: msgType 11 with superMsgType 2 and isPicText true gives PIC_TEXT; msgType 12 with
     * superMsgType 1 gives RIGHT_PICTURE; msgType 17 with superMsgType 3 gives UNKNOWN, as does
     * any msgType not listed.
     */
    private int getUiType(NMsg msg) {
        int type = UNKNOWN;
        // Any superMsgType other than 1 is treated as the left side, except 0, which the return
        // below always turns into SYSTEM whatever the msgType.
        int RIGHT_OR_LEFT = msg.superMsgType;  //0:系统 1:右侧,访客 2:左侧,客服
        switch (msg.msgType) {
            case 11:
                type = RIGHT_OR_LEFT == 1 ? RIGHT_TEXT : RIGHT_OR_LEFT == 0 ? SYSTEM : msg.isPicText ? PIC_TEXT : LEFT_TEXT;
                break;
            case 12:
                type = RIGHT_OR_LEFT == 1 ? RIGHT_PICTURE : LEFT_PICTURE;
                break;
            case 13:
                type = RIGHT_OR_LEFT == 1 ? RIGHT_VOICE : LEFT_VOICE;
                break;
            case 14:
                type = RIGHT_OR_LEFT == 1 ? RIGHT_VIDEO : LEFT_VIDEO;
                break;
            case 17:
                type = RIGHT_OR_LEFT == 1 ? RIGHT_FILE : RIGHT_OR_LEFT == 2 ? LEFT_FILE : UNKNOWN;
                break;
            case 15:
                // This choice depends on msg.position, not on the sender side: 0 gives
                // LEFT_HYPETEXT and any other value gives CENTER_HYPETEXT.
                type = msg.position == 0 ? LEFT_HYPETEXT : CENTER_HYPETEXT;
                break;
            case 10086:
                type = LEFT_MSG_PREDICT;
                break;
            default:
                break;
        }
        // superMsgType 0 overrides every type picked above.
        return RIGHT_OR_LEFT == 0 ? SYSTEM : type;
    }

    /**
     * Keeps at most one "msgPredict" row, and only at the end of the list. A second one is
     * ignored, and a real message replaces it. Example: [m1, msgPredict] plus m2 removes index 1
     * and then appends, giving [m1, m2]. Both checks apply only when the list holds more than one
     * row.
     */
    public void addData(NMsg msg) {
        if (_coll == null) {
            return;
        }
        if (getItemCount() > 1 && _coll.get(getItemCount() - 1).msgID.equals("msgPredict") && msg.msgID.equals("msgPredict")) {
            return;
        }
        if (getItemCount() > 1 && _coll.get(getItemCount() - 1).msgID.equals("msgPredict") && !msg.msgID.equals("msgPredict")) {
            removeData(getItemCount() - 1);
        }
        // A message already in the list is refreshed in place through a payload instead of being
        // added twice; contains uses NMsg.equals.
        if (_coll.contains(msg)) {
            upData(_coll.indexOf(msg));
        } else {
            _coll.add(msg);
            msgTools.refreshData(_coll);
            // After the add the list holds at least one row, so this is the index of the new last
            // row.
            notifyItemInserted(getItemCount() == 0 ? 0 : getItemCount() - 1);
        }
    }

    /**
     * i must be a valid index, otherwise List.remove throws before the removal is announced;
     * msgTools is not refreshed here.
     */
    public void removeData(int i) {
        _coll.remove(i);
        notifyItemRemoved(i);
    }

    //局部刷新
    public void upData(int position) {
        // Any non-null payload sends the bind down the partial path, and its text is never read.
        notifyItemChanged(position, "此处填不为空的值");
    }

    /**
     * 获取工具类
     *
     * @return msgTools
     */
    public MsgTools getMsgTools() {
        return msgTools;
    }

    public void stopVoice() {
        msgTools.stopVoice();
    }

    /**
     * 设置左侧气泡
     */
    public void setLeftBubble(LeftTextView leftBubble) {
        this.leftBubble = leftBubble;
    }

    /**
     * 设置右侧气泡
     */
    public void setRightBubble(RightTextView rightBubble) {
        this.rightBubble = rightBubble;
    }

    /**
     * 设置气泡
     */
    public void setBubbleTool(BubbleTool bubbleTool) {
        msgTools.setBubbleTool(bubbleTool);
    }

    /**
     * Set this before rows are bound so that holders and setData receive the list view.
     */
    public void setXNPullRecyclerView(XNPullRecyclerView xnPullRecyclerView) {
        this.mXNPullRecyclerView = xnPullRecyclerView;
    }
}
