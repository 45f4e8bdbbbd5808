package cn.syrarel.yxy.model;

/**
 * 应用: one app the user may open from the Mine tab (the list of /smallApp/accessList). icon
 * holds the icon's address per screen density, in the order of IconIndexEnum.
 */
public class ApplicationPO {

    /** Index of each screen density in icon. */
    public enum IconIndexEnum {
        /**
         * The ordinal is the index into icon: MDP 0 to XXHDP 3. Reordering the constants changes
         * which address each density gets.
         */
        MDP, HDP, XHDP, XXHDP
    }

    private String name;
    private String url;
    private String[] icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String[] getIcon() {
        return icon;
    }

    public void setIcon(String[] icon) {
        this.icon = icon;
    }

    /** The icon's address for density index, or null when there is none. */
    public String getIcon(int index) {
        // A missing array or a short one gives null instead of throwing, so fewer addresses than
        // densities is allowed.
        return icon != null && index >= 0 && index < icon.length ? icon[index] : null;
    }
}
