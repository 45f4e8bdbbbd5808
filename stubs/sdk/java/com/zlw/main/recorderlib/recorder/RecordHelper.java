/*
 * Stand-in for the ZlwAudioRecorder MP3 recorder SDK, which can't be had here (it records from the
 * microphone through native LAME code): the recorder's states.
 */
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, STOP
    }
}
