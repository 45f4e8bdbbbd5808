package cn.lorrolor.utils.base;

/**
 * What the module is started with: the site (company) id, the server address that the site's
 * server map is asked from, and the kind of client (2: a visitor of the app, 1: a desk agent).
 */
public class GlobalConfig {
    public String siteId;
    public String serverHeader;
    public int clientType;
}
