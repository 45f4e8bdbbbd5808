package cn.lorrolor.chatuicore;

/** The chat window, told to close. */
public interface NotifyCloseChatActivity {
    void onNotifyCloseChatActivity();
}
