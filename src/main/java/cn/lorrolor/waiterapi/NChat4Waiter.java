package cn.lorrolor.waiterapi;

import org.json.JSONObject;

/**
 * The module's side for a desk agent's app (this app is a visitor's, so none listens): told of
 * the last message of a closed chat.
 */
public class NChat4Waiter {
    /** A desk agent's app. */
    public interface ChatListener {
        void onLastMsg(JSONObject lastMsg);
    }

    private static final NChat4Waiter INSTANCE = new NChat4Waiter();
    /**
     * This stays null unless a desk agent's app sets it, so check it before calling.
     */
    public ChatListener chatListener;

    public static NChat4Waiter getInstance() {
        return INSTANCE;
    }
}
