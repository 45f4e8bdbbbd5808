/*
 * Holds the intent action strings for login from another place, network connected and
 * disconnected, user updates and app update checks.
 */
package cn.syrarel.core;

public final class IntentAction {
    public static final String LOGIN_WITH_OTHER_WHERE = "cn.syrarel.intent.loginwithotherwhere";
    public static final String NETWORK_CONNECTED = "cn.syrarel.intent.network.connected";
    public static final String NETWORK_DISCONNECTED = "cn.syrarel.intent.network.disconnected";

    public static final String UPDATE_USER = "cn.syrarel.intent.updateuser";
    public static final String APP_UPDATE = "cn.syrarel.intent.app.checkupdate";
}
