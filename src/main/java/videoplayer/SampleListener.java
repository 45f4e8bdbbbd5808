package videoplayer;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/** A player callback that does nothing on each event; screens override the events they need. */
public class SampleListener implements StandardVideoAllCallBack {

    /**
     * The bodies are empty, so overriding them without calling super loses nothing.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
