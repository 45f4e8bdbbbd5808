package cn.lorrolor.api.inf.outer;

import android.view.View;

/** A button the app puts in the chat window's title: its picture, what it does, and whether the close button goes. */
public interface OnCustomButtonListener {
    boolean isHideExitButton();

    int setButtonSrc();

    View.OnClickListener setOnButtonClickListener();
}
