package cn.lorrolor.push;

/**
 * The push channel of the module. Its JPush-based channel is not part of this build (README):
 * there is none, and service messages come over the IM connection only.
 */
public class PushManagerFactory {
    public static IPushManager getInstance() {
        // Always null; every caller must cope with having no push channel.
        return null;
    }
}
