/*
 * A plain holder whose four fields are set and read only through their setters and getters. There
 * are no checks, so a field that is never set keeps its default of 0 or null.
 */
package cn.syrarel.yxy.wxapi;

/**
 * The answer of a WeChat sign-in request, posted on the EventBus by WXEntryActivity.
 */
public class WeiXinLogin {
    private int errCode;
    private String errStr;
    private int type;
    /**
     * No conversion is done here; it stays null unless setCode is called.
     */
    private String code;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrStr() {
        return errStr;
    }

    public void setErrStr(String errStr) {
        this.errStr = errStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
