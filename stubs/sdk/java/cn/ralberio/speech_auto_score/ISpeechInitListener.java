/*
 * Stand-in for the speech-scoring SDK, which can't be had here (it scores speech with a native
 * engine and its acoustic models): told how the engine's start-up went.
 */
package cn.ralberio.speech_auto_score;

public interface ISpeechInitListener {
    void onInitStart();

    void onInitSucceed();

    void onInitFailed();
}
