/*
 * Stand-in for the ZlwAudioRecorder MP3 recorder SDK, which can't be had here (it records from the
 * microphone through native LAME code): told the file of a finished recording.
 */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
