package cn.lorrolor.chatoperator.base;

/** What the input bar is told of the conversation. */
public interface IChatOperatorEvent {
    void refreshRobotStatus();

    void refreshEvaluateFunction(boolean isEvaluated);

    void setNavigationbar(String title, String subTitle);
}
