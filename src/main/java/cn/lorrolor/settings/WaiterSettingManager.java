package cn.lorrolor.settings;

/**
 * Stand-in for the window settings of a desk agent's app (this app is a visitor's): it asks for
 * none.
 */
public class WaiterSettingManager {
    private static final WaiterSettingManager INSTANCE = new WaiterSettingManager();

    public static WaiterSettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing: appkey is ignored and no settings are requested or stored.
     */
    public void getChatWindowSettings(String appkey) {
    }
}
