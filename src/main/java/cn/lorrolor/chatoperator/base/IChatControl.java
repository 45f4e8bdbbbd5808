package cn.lorrolor.chatoperator.base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** What the chat window does with its input bar. */
public interface IChatControl {
    void init(FragmentActivity activity, View aboveElement);

    void updateConfig();

    boolean hasFinishedInit();

    boolean isHide();

    boolean hide();

    String getEditContent();

    void setTextToEdit(String str);

    void onOutClick();

    void destroy();
}
