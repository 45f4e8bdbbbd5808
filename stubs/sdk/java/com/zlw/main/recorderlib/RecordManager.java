/*
 * Stand-in for the ZlwAudioRecorder MP3 recorder SDK, which can't be had here (it records from the
 * microphone through native LAME code): the recorder. With no microphone here a recording holds no sound: stopping
 * it writes an empty file in the record folder and reports that file.
 */
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;

public class RecordManager {
    private static final RecordManager instance = new RecordManager();

    private RecordConfig config = new RecordConfig();
    private String recordDir;
    private RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;

    public static RecordManager getInstance() {
        return instance;
    }

    /**
     * The showLog argument is ignored in this stub, whereas the library uses it to switch its
     * logging on or off.
     */
    public void init(Application application, boolean showLog) {
        recordDir = application.getCacheDir().getAbsolutePath() + "/record/";
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public RecordHelper.RecordState getState() {
        return state;
    }

    /**
     * The listener is not kept in this stub, so onSoundSize is never called, unlike the library,
     * which reports the sound level to it while recording.
     */
    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void start() {
        setState(RecordHelper.RecordState.RECORDING);
    }

    public void stop() {
        if (state != RecordHelper.RecordState.RECORDING) {
            return;
        }
        setState(RecordHelper.RecordState.STOP);
        File dir = new File(recordDir);
        dir.mkdirs();
        File file = new File(dir, "record_" + System.currentTimeMillis() + "."
                + config.getFormat().name().toLowerCase());
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (resultListener != null) {
            resultListener.onResult(file);
        }
        setState(RecordHelper.RecordState.IDLE);
    }

    private void setState(RecordHelper.RecordState state) {
        this.state = state;
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
    }
}
