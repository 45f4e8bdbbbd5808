package cn.syrarel.yxy.model;

/**
 * 小应用: one app of the Tools tab (the list of /smallApp/appList). A user who may use it opens
 * its homepage; one who may not, its guide page. icon holds the icon's address per screen density.
 */
public class ToolsDto {
    private String name;
    private String[] icon;
    private String description;
    private String homepage;
    private String guidePage;
    /**
     * This decides the page opened: homepage when true, guidePage when false.
     */
    private boolean canAccess;
    /**
     * Read as given; nothing here sorts by it.
     */
    private int orderindex;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getIcon() {
        return icon;
    }

    public void setIcon(String[] icon) {
        this.icon = icon;
    }

    /** The icon's address for density index, or null when there is none. */
    public String getIcon(int index) {
        // A missing array or an index outside it gives null instead of throwing.
        return icon != null && index >= 0 && index < icon.length ? icon[index] : null;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getGuidePage() {
        return guidePage;
    }

    public void setGuidePage(String guidePage) {
        this.guidePage = guidePage;
    }

    public boolean isCanAccess() {
        return canAccess;
    }

    public void setCanAccess(boolean canAccess) {
        this.canAccess = canAccess;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
