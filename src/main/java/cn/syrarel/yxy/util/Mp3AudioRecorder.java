/*
 * Records MP3 audio through the shared RecordManager singleton and measures how long each take
 * lasted. The constructor must run before start. It initialises the manager with the application
 * instance, sets 44100 Hz MP3 output and points files at a recorder/ folder under the
 * application's fileDir. start and stop forward to the manager and stamp wall-clock times, which
 * getTimeSecond subtracts. The listener setters hand callbacks straight to the manager.
 */
package cn.syrarel.yxy.util;

import cn.syrarel.yxy.LEIApplication;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

/**
 * 录音管理
 */
public class Mp3AudioRecorder {
    private long startTime;
    private long endTime;

    public Mp3AudioRecorder(){
        RecordManager.getInstance().init(LEIApplication.getInstance(), false);
        RecordConfig recordConfig = new RecordConfig();
        recordConfig.setSampleRate(44100);
        recordConfig.setFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().changeRecordConfig(recordConfig);
        RecordManager.getInstance().changeRecordDir(LEIApplication.getInstance().fileDir + "recorder/");
    }

    //开始录音
    public void start(){
        RecordManager.getInstance().start();
        startTime = System.currentTimeMillis();
    }

    //结束录音
    public void stop(){
        RecordManager.getInstance().stop();
        endTime = System.currentTimeMillis();
    }

    //设置录音回调
    public void setSoundSizeListener(RecordSoundSizeListener soundSizeListener){
        RecordManager.getInstance().setRecordSoundSizeListener(soundSizeListener);
    }

    //设置录音状态
    public void setStateListener(RecordStateListener stateListener){
        RecordManager.getInstance().setRecordStateListener(stateListener);
    }

    //设置录音结果
    public void setResultListener(RecordResultListener resultListener){
        RecordManager.getInstance().setRecordResultListener(resultListener);
    }

    //是否正在录音
    public boolean isRecording(){
        return RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING;
    }

    //时长
    public int getTimeSecond(){
        // Truncates to whole seconds, so 2500 ms gives 2. Call it after stop, because before the
        // first stop endTime is still 0.
        return (int)((endTime - startTime) / 1000);
    }
}
