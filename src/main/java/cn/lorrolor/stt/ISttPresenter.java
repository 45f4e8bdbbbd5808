/*
 * An engine is set up with init, then started and stopped, and reports back through its ISttView.
 */
package cn.lorrolor.stt;

import android.content.Context;

/** A speech-to-text engine. */
public interface ISttPresenter {
    void init(Context context, String appKey, ISttView view);

    void setViewListener(ISttView view);

    void startListening();

    void stopListening();

    boolean isListening();

    void destroy();
}
