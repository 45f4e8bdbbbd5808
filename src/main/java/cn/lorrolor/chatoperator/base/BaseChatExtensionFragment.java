package cn.lorrolor.chatoperator.base;

import android.os.Handler;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/** A panel under the input bar: knows its height, the bar's handler and its edit text, and when it shows. */
public class BaseChatExtensionFragment extends Fragment {
    protected int defaultHeight;
    protected Handler handler;
    protected EditText editText;

    /**
     * Must be called before requestDefaultContainerHeight; until then handler is null and the
     * request is dropped.
     */
    public void setChatArguments(int defaultHeight, Handler handler, EditText editText) {
        this.defaultHeight = defaultHeight;
        this.handler = handler;
        this.editText = editText;
    }

    public void onVisiabilityChanged(boolean visible) {
    }

    /** Asks the bar (message 1) to give the panel its height. */
    public void requestDefaultContainerHeight() {
        if (handler != null) {
            // The height goes as a boxed Float in obj, so the bar's handler has to read obj, not
            // arg1.
            handler.obtainMessage(1, (float) defaultHeight).sendToTarget();
        }
    }
}
