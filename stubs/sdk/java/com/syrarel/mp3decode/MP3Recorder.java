/*
 * Stand-in for the MP3 recorder SDK, which can't be had here (it records from the microphone and
 * encodes with native LAME code). Recording: the handler hears 1 when it starts and 2 when it
 * stops; with no microphone the file written holds no sound. Converting a recording to MP3: with
 * no encoder here the handler hears 0 (failed) and the original recording is kept.
 */
package com.syrarel.mp3decode;

import android.os.Handler;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    public static final int MSG_FAILED = 0;
    public static final int MSG_STARTED = 1;
    public static final int MSG_STOPPED = 2;

    private final String outPath;
    private final boolean converting;
    private Handler handler;
    private boolean recording;

    public MP3Recorder(String outPath, int sampleRate) {
        this.outPath = outPath;
        this.converting = false;
    }

    public MP3Recorder(String srcPath, String dstPath) {
        this.outPath = dstPath;
        this.converting = true;
    }

    public void setHandle(Handler handler) {
        this.handler = handler;
        if (converting) {
            handler.sendEmptyMessage(MSG_FAILED);
        }
    }

    public void start() throws IOException {
        File file = new File(outPath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
        recording = true;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_STARTED);
        }
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_STOPPED);
        }
    }
}
