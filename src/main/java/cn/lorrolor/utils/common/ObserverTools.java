/*
 * Keeps one instance per integer key in a static map, each holding context and listener pairs.
 * setMsg copies the pairs under the lock and calls the listeners outside it, so a listener may add
 * or remove observers while being told without a concurrent-modification error.
 */
package cn.lorrolor.utils.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channels between the chat window's parts: each channel (a key of ObMsgBean) tells its
 * listeners every code sent on it, on the sender's thread.
 */
public class ObserverTools {
    /** Told of a code sent on a channel. */
    public interface OnObserverToolListener {
        void onNext(int code, Object... args) throws Exception;
    }

    /**
     * Channels are made on first request and never dropped from the map.
     */
    private static final Map<Integer, ObserverTools> CHANNELS = new HashMap<>();

    /**
     * Each entry is {context, listener}; the context serves only deleteContextObservers.
     */
    private final List<Object[]> observers = new ArrayList<>();

    public static synchronized ObserverTools getInstance(int key) {
        ObserverTools tools = CHANNELS.get(key);
        if (tools == null) {
            tools = new ObserverTools();
            CHANNELS.put(key, tools);
        }
        return tools;
    }

    public synchronized void addXNObserver(Context context, OnObserverToolListener listener) {
        // Duplicates are kept, so a listener added twice is told twice.
        observers.add(new Object[]{context, listener});
    }

    public synchronized void deleteObservers() {
        observers.clear();
    }

    public synchronized void deleteContextObservers(Context context) {
        // Walks backward so a removal does not shift the entries still to be checked; contexts
        // match by identity.
        for (int i = observers.size() - 1; i >= 0; i--) {
            if (observers.get(i)[0] == context) {
                observers.remove(i);
            }
        }
    }

    public void setMsg(int code, Object... args) {
        List<Object[]> current;
        synchronized (this) {
            current = new ArrayList<>(observers);
        }
        for (Object[] observer : current) {
            // An exception from one listener is printed and the rest are still called.
            try {
                ((OnObserverToolListener) observer[1]).onNext(code, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
