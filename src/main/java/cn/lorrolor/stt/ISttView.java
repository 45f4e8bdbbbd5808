/*
 * Callbacks from an ISttPresenter engine, set through init or setViewListener; onResult's isLast
 * marks the final result.
 */
package cn.lorrolor.stt;

/** Told what the speech-to-text engine hears. */
public interface ISttView {
    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onVolumeChanged(int volume);

    void onResult(String result, boolean isLast);

    void onError(int code);

    void onInit(int code);

    void onLost();

    void onIFlyDestroy();
}
