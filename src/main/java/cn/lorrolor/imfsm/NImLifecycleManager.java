package cn.lorrolor.imfsm;

import cn.lorrolor.manager.io.OnIMCallback;
import cn.lorrolor.manager.io.OnImStatusChangeListener;
import cn.lorrolor.network.netcore.NIMLogicManager;
import cn.lorrolor.utils.NetworkNotifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where the events of the chat (message sent or received, window entered or left, app in the
 * foreground or not, IM connected or lost) go in: each moves the IM connection's life state
 * (NImEventHandler), and every state change is told to the registered listeners with whether the
 * IM connection is up.
 */
public class NImLifecycleManager {
    /**
     * A copy-on-write list, so a listener may register while others are being told; each notify
     * walks the list as it stood when the loop began.
     */
    private static final List<OnImStatusChangeListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile boolean imAvailable;

    /** Hears the IM login results: 10 connected, anything else lost. */
    public static final OnIMCallback IM_CALLBACK_DISPATCHER = new OnIMCallback() {
        @Override
        public void onLoginStatus(int status) {
            // Set before the event is handled, so isImAvaliable and any listener told during
            // handling already read the new value.
            imAvailable = status == NIMLogicManager.STATUS_LOGIN_SUCCESS;
            newEvent(imAvailable ? NImEvent.IM_CONNECT_SUCCESS : NImEvent.IM_CONNECT_FAILED);
        }
    };

    /** Hears the network come back. */
    public static final NetworkNotifier.NetworkListener NET_LISTENER = new NetworkNotifier.NetworkListener() {
        @Override
        public void onNetworkChanged(boolean connected) {
            if (connected) {
                newEvent(NImEvent.NETWORK_RESTORE);
            } else {
                // Losing the network only records when it happened; the state machine gets no
                // event until the network comes back.
                NBusinessConditionQuerier.setNetInvalidTime(System.currentTimeMillis());
            }
        }
    };

    public static void registerListener(OnImStatusChangeListener listener) {
        // A null listener is ignored, and so is one equal to a listener already registered, so
        // each is told only once.
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static boolean isImAvaliable() {
        return imAvailable;
    }

    public static void newEvent(int event) {
        NImEventHandler.handleEvent(event);
    }

    static void notifyImStatusUpdate(int status) {
        for (OnImStatusChangeListener listener : LISTENERS) {
            listener.onImStatus(imAvailable, status);
        }
    }
}
