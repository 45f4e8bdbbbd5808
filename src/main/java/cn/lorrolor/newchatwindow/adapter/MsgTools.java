package cn.lorrolor.newchatwindow.adapter;

import android.content.Context;
import android.widget.PopupWindow;

import cn.lorrolor.newchatwindow.adapter.bubble.BubbleTool;
import cn.lorrolor.utils.entity.NMsg;

import java.util.ArrayList;
import java.util.List;

/** What the rows of the chat list share: the list's messages, the bubbles, the long-press menu and its listener. */
public class MsgTools {
    /** Asked to redraw the list. */
    public interface OnToolListener {
        void T_NotifyDataSetChanged();
    }

    /** The menu of a long-pressed message, while it is open. */
    public PopupWindow menuWindow;
    private final List<NMsg> messages = new ArrayList<>();
    private OnToolListener onToolListener;
    private BubbleTool bubbleTool;

    public MsgTools(Context context) {
    }

    public void setOnToolListener(OnToolListener listener) {
        onToolListener = listener;
    }

    /**
     * Keeps its own copy, so later changes to the caller's list do not show until the next
     * refresh. A null list throws after the old contents are already cleared.
     */
    public void refreshData(List<NMsg> list) {
        messages.clear();
        messages.addAll(list);
    }

    public void setBubbleTool(BubbleTool bubbleTool) {
        this.bubbleTool = bubbleTool;
    }

    /** Stops a voice message being played (voice is not played in this build). */
    public void stopVoice() {
    }
}
