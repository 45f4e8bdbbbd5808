package cn.lorrolor.nsettings;

/** What the visitor set in the chat settings: whether the agent's name is shown over messages. */
public class LocalConfig {
    /**
     * False by default, so the name stays hidden unless it is set.
     */
    public boolean isShowKFName;
}
