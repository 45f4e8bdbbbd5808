/*
 * Landscape, screen-on player for a local video whose path and optional start position come from
 * intent extras. The path is resolved with FileUtil.localFileFullPath and handed to the player,
 * and playback starts 500 ms after setup. The orientation helper stays disabled until the player
 * reports it is prepared. onDestroy clears the player cache, releases all players and removes the
 * orientation listener.
 */
package cn.syrarel.yxy.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.FileUtil;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import videoplayer.SampleListener;
import videoplayer.SampleVideo;

public class VideoPlayActivity extends AppCompatActivity {

    /**
     * Intent extra key holding the video path, which is relative to what
     * FileUtil.localFileFullPath expects.
     */
    public static final String VIDEO_FILE_PATH_KEY = "filePath";
    private SampleVideo detailPlayer;
    private String mVideoPath;
    private int mVideoPlayerLastPosition;
    private OrientationUtils orientationUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplay);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // A missing extra gives -1. Only values above 0 seek, so both 0 and a missing position
        // start from the beginning.
        mVideoPlayerLastPosition = getIntent().getIntExtra("position", -1);
        mVideoPath = getIntent().getStringExtra(VIDEO_FILE_PATH_KEY);

        initView();

    }

    private void initView() {

        detailPlayer = findViewById(R.id.video_player);
        String source1 = FileUtil.localFileFullPath(mVideoPath);
        // The field holds the resolved full path from here on.
        mVideoPath = source1;
        detailPlayer.setUp(source1, true, "");

        if (mVideoPlayerLastPosition > 0) {
            detailPlayer.setSeekOnStart(mVideoPlayerLastPosition);
        }
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //不旋转
        orientationUtils.setEnable(false);
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置点击进入一体的全屏播放按键事件
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The orientation helper updates its state first, then the player enters window
                // fullscreen.
                orientationUtils.resolveByClick();
                //直接横屏
                detailPlayer.startWindowFullscreen(VideoPlayActivity.this, true, true);
            }
        });

        detailPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Rotation is enabled only once playback is prepared, which is why it was disabled
                // during setup.
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Null-checked because this callback can fire during teardown.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        // The handler uses the current thread's looper, and its message starts playback half a
        // second after setup.
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                detailPlayer.startVideo();
                return false;
            }
        }).sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The cache is cleared before every player is released, and the orientation listener is
        // removed last.
        GSYVideoManager.clearAllDefaultCache(this);

        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            // When the player was in window fullscreen, this back press only leaves fullscreen and
            // the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
