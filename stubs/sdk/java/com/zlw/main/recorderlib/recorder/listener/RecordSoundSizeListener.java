/*
 * Stand-in for the ZlwAudioRecorder MP3 recorder SDK, which can't be had here (it records from the
 * microphone through native LAME code): told the loudness while recording.
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
