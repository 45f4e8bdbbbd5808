package videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The app's video view: the standard player with its back and full-screen buttons. */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor for a SampleVideo declared in XML.
     */
    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
