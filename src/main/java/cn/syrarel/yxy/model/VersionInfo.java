package cn.syrarel.yxy.model;

/**
 * 版本信息: the newest version of the app (/feeds/check2update): its number and name, what it
 * brings, where its package is, and whether updating is forced (isForce 1).
 */
public class VersionInfo {
    private int versionCode;
    private String versionName;
    private String desc;
    private String url;
    /**
     * An int, not a boolean: 1 means updating is forced, and any other value means it is not.
     */
    private int isForce;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }
}
