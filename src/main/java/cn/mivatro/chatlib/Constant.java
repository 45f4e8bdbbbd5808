package cn.mivatro.chatlib;

public class Constant {

    // placeholder for the app id issued by the IM service
    public final static int SDK_APPID = 0;
    /**
     * Sent as a decimal string through String.valueOf in LoginBusiness.loginIm.
     */
    public final static int ACCOUNT_TYPE = 8344;
}
