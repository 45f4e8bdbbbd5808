/*
 * Stand-in for the speech-scoring SDK, which can't be had here (it scores speech with a native
 * engine and its acoustic models): the engine. With no microphone and no scoring engine here, an evaluation
 * begins and, when stopped, ends with a failure: nothing was heard, so nothing can be scored.
 */
package cn.ralberio.speech_auto_score;

import android.content.Context;

public class SpeechMain {
    /** What is read: a word, a sentence, a passage, or an exam answer. */
    public enum SpeechType {
        WORD, SENT, PRED, EXAM
    }

    /** The code of a failed evaluation: no speech was recorded. */
    public static final int ERROR_NO_SPEECH = 1001;

    private static final SpeechMain instance = new SpeechMain();

    private ISpeechListener listener;
    private boolean recording;

    public static SpeechMain instance() {
        return instance;
    }

    public void init(Context context, boolean online, ISpeechInitListener listener) {
        listener.onInitStart();
        listener.onInitSucceed();
    }

    public void startRecord(String content, SpeechType type, ISpeechListener listener) {
        this.listener = listener;
        recording = true;
        listener.onBegin();
    }

    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        listener.onEnd();
        listener.onResponse(false, "{\"errId\":" + ERROR_NO_SPEECH + ",\"error\":\"no speech was recorded\"}");
        listener.onFailed(ERROR_NO_SPEECH, "no speech was recorded");
    }

    public boolean isRecording() {
        return recording;
    }
}
