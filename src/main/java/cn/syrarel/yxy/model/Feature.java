/*
 * Holds four text fields of a feature, each behind a plain getter and setter; being Serializable,
 * a whole instance can be written out wherever Java serialization is used.
 */
package cn.syrarel.yxy.model;

import java.io.Serializable;

/**
 * A feature of the app offered as a web page: name, description, icon and page URL.
 */
public class Feature implements Serializable {
    /**
     * All four fields start null and no setter checks its argument, so readers must cope with a
     * missing name, description, icon or URL.
     */
    private String featureName;
    private String desc;
    private String iconUrl;
    private String featureWebUrl;

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFeatureWebUrl() {
        return featureWebUrl;
    }

    public void setFeatureWebUrl(String featureWebUrl) {
        this.featureWebUrl = featureWebUrl;
    }
}
