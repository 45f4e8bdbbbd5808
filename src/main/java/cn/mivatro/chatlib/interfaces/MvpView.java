package cn.mivatro.chatlib.interfaces;

/**
 * This interface is implemented by all views for a presenter to be attached to them.
 */

public interface MvpView {

    // Presenters typically want to trigger actions on their view (such as showing a
    // context menu, or clearing an EditText, etc. etc. without knowing about the
    // implementing view. Therefore, all actions that the presenter want to trigger
    // should be declared here, and implemented by all classes that implements this interface.

}
