package cn.lorrolor.newchatwindow.adapter.bubble;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.lorrolor.utils.entity.NMsg;

import java.util.HashSet;
import java.util.Set;

/**
 * The messages that came in as new bubbles of the window (the bubble is the message's own row):
 * a message is shown as new once, and is no longer new after it was removed or the window cleaned.
 */
public class BubbleTool {
    /**
     * Keyed by msgID, so two messages with the same id count as one bubble.
     */
    private final Set<String> bubbles = new HashSet<>();
    private RelativeLayout container;

    public void setContent(Context context, RelativeLayout container) {
        this.container = container;
    }

    /**
     * Adding the same id again changes nothing, because the set keeps each id once.
     */
    public synchronized void addView(NMsg msg) {
        bubbles.add(msg.msgID);
    }

    /**
     * Every access takes this object's lock, so several threads can use the set.
     */
    public synchronized boolean hasMsgB(NMsg msg) {
        return bubbles.contains(msg.msgID);
    }

    public synchronized void removeMsg(String msgId) {
        bubbles.remove(msgId);
    }

    /**
     * Also removes the container's views, if a container was set.
     */
    public synchronized void clean() {
        bubbles.clear();
        if (container != null) {
            container.removeAllViews();
        }
    }
}
