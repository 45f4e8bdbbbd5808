/*
 * Acts as a single shared front for video chat that passes every call on to an implementation
 * found by class name at runtime. getInstance builds the singleton with double-checked locking and
 * then calls kernal, which loads that class reflectively and stores the object returned by its
 * static getInstance in the shared sKernel field. Each presenter method copies sKernel into a
 * local and calls it only when it is non-null. When no implementation is found, void calls do
 * nothing, getChatVideoTime returns 0 and isStarting returns false. init also keeps the listener,
 * which destroyIChatVideoStatusChangeListener drops again.
 */
package cn.lorrolor.videochat;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class VideoChatProxy implements IVideoChatPresenter {
    /**
     * Volatile so that another thread passing the unlocked null check in getInstance never sees a
     * partly constructed object.
     */
    private volatile static VideoChatProxy instance;
    /**
     * Static and shared by all callers; stays null until kernal succeeds, and every forwarding
     * method reads it.
     */
    private static IVideoChatPresenter sKernel;
    private IChatVideoStatusChangeListener innerChatVideoStatusChangeListener;

    private VideoChatProxy() {
        this.innerChatVideoStatusChangeListener = null;
    }

    public static VideoChatProxy getInstance() {
        if (instance == null) {
            synchronized (VideoChatProxy.class) {
                if (instance == null) {
                    instance = new VideoChatProxy();
                    // Runs only when the singleton is first created, so a failed lookup here is
                    // not retried by later getInstance calls; calling kernal directly does retry.
                    kernal();
                }
            }
        }
        return instance;
    }

    public static synchronized IVideoChatPresenter kernal() {
        if (sKernel == null) {
            try {
                Class<?> clazz = Class.forName("cn.lorrolor.ntalkerchatagora.NtChatAgora");
                Method method = clazz.getMethod("getInstance");
                // The receiver is null because the looked-up getInstance is static; a result of
                // the wrong type throws ClassCastException, which the catch below handles.
                sKernel = (IVideoChatPresenter) method.invoke(null, new Object[]{});
            } catch (Exception e) {
                // Any failure, such as a missing class, a missing method or a failed cast, yields
                // null and leaves sKernel null.
                return null;
            }
        }
        return sKernel;
    }

    @Override
    public void init(Context context, IChatVideoStatusChangeListener listener) {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            // The listener is kept only when an implementation exists.
            this.innerChatVideoStatusChangeListener = listener;
            instance.init(context, listener);
        }
    }

    public void destroyIChatVideoStatusChangeListener() {
        if (this.innerChatVideoStatusChangeListener != null) {
            this.innerChatVideoStatusChangeListener = null;
        }
    }

    @Override
    public void joinChannel(String channelName) {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            instance.joinChannel(channelName);
        }
    }

    @Override
    public void setupLocalVideo(Activity context, ViewGroup frameLayout) {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            instance.setupLocalVideo(context, frameLayout);
        }
    }

    @Override
    public void setupRemoteVideo(Context context, ViewGroup frameLayout) {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            instance.setupRemoteVideo(context, frameLayout);
        }
    }

    @Override
    public void switchCamera() {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            instance.switchCamera();
        }
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            instance.muteLocalAudioStream(mute);
        }
    }

    @Override
    public void muteLocalVideoStream(boolean mute) {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            instance.muteLocalVideoStream(mute);
        }
    }

    @Override
    public void levelChannel() {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            instance.levelChannel();
        }
    }

    @Override
    public int getChatVideoTime() {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            return instance.getChatVideoTime();
        }
        return 0;
    }

    @Override
    public void showNotify(String name, String status, String content, int talktime) {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            instance.showNotify(name, status, content, talktime);
        }
    }

    @Override
    public void destroy() {
        IVideoChatPresenter instance = sKernel;
        if (instance != null) {
            instance.destroy();
        }
    }

    @Override
    public boolean isStarting() {
        IVideoChatPresenter instance = sKernel;
        return instance != null && instance.isStarting();
    }
}
