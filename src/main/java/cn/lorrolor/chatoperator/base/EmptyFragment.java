package cn.lorrolor.chatoperator.base;

/** No panel: the bar alone, or with the keyboard. */
public class EmptyFragment extends BaseChatExtensionFragment {
    @Override
    public void requestDefaultContainerHeight() {
        if (handler != null) {
            // Always asks for 0, whatever defaultHeight was set to.
            handler.obtainMessage(1, 0f).sendToTarget();
        }
    }
}
