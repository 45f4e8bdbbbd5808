package cn.lorrolor.stt;

/**
 * Stand-in for the speech-to-text engine (a vendor speech service): there is none, so the chat
 * window hides its speech input.
 */
public class SttProxy {
    public static ISttPresenter kernal() {
        // Always null, so no speech-to-text engine can be started.
        return null;
    }
}
