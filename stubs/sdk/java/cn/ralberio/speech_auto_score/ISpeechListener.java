/*
 * Stand-in for the speech-scoring SDK, which can't be had here (it scores speech with a native
 * engine and its acoustic models): told how an evaluation goes.
 */
package cn.ralberio.speech_auto_score;

import cn.ralberio.speech_auto_score.model.SpeechDetail;

public interface ISpeechListener {
    void onBegin();

    void onVolumn(float volumn);

    void onResult(SpeechDetail speechDetail);

    void onEnd();

    void onFailed(int code, String message);

    /** The engine's answer as JSON: "result" when it scored, "errId" and "error" when not. */
    void onResponse(boolean success, String response);
}
