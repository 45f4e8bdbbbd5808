/* Stand-in for the QQ Open SDK, which can't be had here: the listener of a QQ share. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
