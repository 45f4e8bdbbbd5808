package cn.lorrolor.servercenter;

import android.text.TextUtils;

import cn.lorrolor.http.NHttpUitls;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The site's server map: which address answers accounts (httpServer_acount), the IM connection
 * (im_http, im_server), the window settings (setting_server), the stored conversations
 * (waiterServer) and so on. It is asked once per site and server address from the address the
 * module was started with ({serverHeader}/serverlist?siteid=...) and kept.
 */
public class NServersManager {
    private static NServersManager instance;
    /**
     * Keyed by serverHeader|siteId, so a change of either asks again; failed lookups are never
     * cached.
     */
    private final Map<String, Map<String, String>> serversByKey = new HashMap<>();

    public static synchronized NServersManager getInstance() {
        if (instance == null) {
            instance = new NServersManager();
        }
        return instance;
    }

    public synchronized void destroyInstatnce() {
        // Drops the singleton only; the next getInstance starts with an empty cache.
        instance = null;
    }

    /** The map of the current site, or null when it can't be had; methodName says who asks. */
    public synchronized Map<String, String> getServer(String methodName) {
        String siteId = GlobalUtilFactory.siteId;
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        // Without a site id or a server address there is nothing to ask, and null is returned.
        if (TextUtils.isEmpty(siteId) || globalUtil == null || TextUtils.isEmpty(globalUtil.serverHeader)) {
            return null;
        }
        String key = globalUtil.serverHeader + "|" + siteId;
        Map<String, String> servers = serversByKey.get(key);
        if (servers != null) {
            return servers;
        }
        String url = globalUtil.serverHeader + "/serverlist?siteid=" + siteId;
        // The request is made while this object's lock is held, so other getServer callers wait
        // for it. The reply body is the "10" entry of doGet's result.
        String body = NHttpUitls.getInstance().doGet(url).get("10");
        NLogger.t("服务器地址").i("%s: %s -> %s", methodName, url, body);
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(body);
            servers = new HashMap<>();
            Iterator<String> names = json.keys();
            while (names.hasNext()) {
                String name = names.next();
                // Every value is stored as a string; a nested object or array becomes its JSON
                // text.
                servers.put(name, json.optString(name));
            }
            serversByKey.put(key, servers);
            return servers;
        } catch (Exception e) {
            // A reply that is not a JSON object gives null and nothing is cached, so the next call
            // asks again.
            e.printStackTrace();
            return null;
        }
    }
}
