/*
 * Stand-in for the ZlwAudioRecorder MP3 recorder SDK, which can't be had here (it records from the
 * microphone through native LAME code): how to record (format and sample rate).
 */
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat {
        MP3, WAV, PCM
    }

    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }
}
