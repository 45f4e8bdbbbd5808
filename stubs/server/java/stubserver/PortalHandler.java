// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app's start and shell ask for: the portal pages of the Home tab (those of the signed-in
 * user's organisation, or the public ones for a visitor), the small apps of the Tools tab and the
 * Mine tab (each open to some roles only; a visitor may open none), and the newest version of the
 * app with its package. The user of a request is the one signed in with the token it carries:
 * told by the account area at each login, or by {@link #signIn}. Tests add portals and apps with {@link #addPortal} / {@link #addApp} and
 * publish a version with {@link #publishVersion}.
 */
public final class PortalHandler implements StubServer.Handler {

    public static final int ROLE_TEACHER = 8;
    public static final int ROLE_STUDENT = 9;

    public static final class User {
        public int id;
        public int role;
        public int orgId;
    }

    /** orgId 0: shown to everyone. */
    public static final class Portal {
        public int id;
        public String title;
        public String url;
        public int orgId;
    }

    public static final class App {
        public String name;
        public String description;
        public String homepage;
        public String guidePage;
        public int orderindex;
        /** the roles that may open it (ROLE_*) */
        public final List<Integer> roles = new ArrayList<>();
    }

    public static final class Version {
        public int versionCode;
        public String versionName;
        public String desc;
        public boolean force;
        public byte[] apk;
    }

    private final List<Portal> portals = new ArrayList<>();
    private final List<App> apps = new ArrayList<>();
    private Version version;
    private final Map<String, User> tokens = new HashMap<>();
    private int nextPortalId = 1;
    private StubServer server;

    public PortalHandler() {
        addPortal("Campus news", "/portal/news.html", 0);
        addPortal("Example University", "/portal/example.html", 1);
        addApp("Timetable", "Your classes of the week", "/apps/timetable.html", "/apps/timetable-guide.html", 2,
                ROLE_STUDENT, ROLE_TEACHER);
        addApp("Grade book", "Marks of your classes", "/apps/grades.html", "/apps/grades-guide.html", 1,
                ROLE_TEACHER);
        publishVersion(1, "1.0.0", "The first version.", false);
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        AccountHandler accounts = server.handler(AccountHandler.class);
        if (accounts != null) {
            accounts.addLoginListener((token, u) -> signIn(token, u.userId, u.role, u.orgId));
        }
        server.route("GET", "/appportal/portalList", this::portalList);
        server.route("GET", "/smallApp/appList", this::appList);
        server.route("GET", "/smallApp/accessList", this::accessList);
        server.route("GET", "/feeds/check2update", r -> StubServer.Response.json(versionJson()));
        server.route("GET", "/download/yxy-{code}.apk", this::download);
    }

    public synchronized Portal addPortal(String title, String path, int orgId) {
        Portal p = new Portal();
        p.id = nextPortalId++;
        p.title = title;
        p.url = path;
        p.orgId = orgId;
        portals.add(p);
        return p;
    }

    public synchronized App addApp(String name, String description, String homepage, String guidePage, int orderindex, Integer... roles) {
        App a = new App();
        a.name = name;
        a.description = description;
        a.homepage = homepage;
        a.guidePage = guidePage;
        a.orderindex = orderindex;
        for (Integer role : roles) {
            a.roles.add(role);
        }
        apps.add(a);
        return a;
    }

    /** The newest version from now on; its package is served at the url check2update names. */
    public synchronized Version publishVersion(int versionCode, String versionName, String desc, boolean force) {
        Version v = new Version();
        v.versionCode = versionCode;
        v.versionName = versionName;
        v.desc = desc;
        v.force = force;
        v.apk = ("yxy " + versionName + " package").getBytes(StandardCharsets.UTF_8);
        version = v;
        return v;
    }

    /** From now on the token stands for this user. */
    public synchronized void signIn(String token, int userId, int role, int orgId) {
        User u = new User();
        u.id = userId;
        u.role = role;
        u.orgId = orgId;
        tokens.put(token, u);
    }

    private synchronized User user(StubServer.Request r) {
        String token = r.header("Authorization");
        return token == null ? null : tokens.get(token);
    }

    /** Page addresses are paths of this server; the app gets them whole. */
    private String absolute(String path) {
        return path.startsWith("/") ? server.url() + path : path;
    }

    private synchronized StubServer.Response portalList(StubServer.Request r) {
        User u = user(r);
        int orgId = u == null ? 0 : u.orgId;
        JSONArray list = new JSONArray();
        for (Portal p : portals) {
            // the organisation's own portals come first
            if (p.orgId != 0 && p.orgId == orgId) {
                list.add(portalJson(p));
            }
        }
        for (Portal p : portals) {
            if (p.orgId == 0) {
                list.add(portalJson(p));
            }
        }
        return StubServer.Response.json(list);
    }

    private JSONObject portalJson(Portal p) {
        JSONObject o = new JSONObject();
        o.put("id", p.id);
        o.put("title", p.title);
        o.put("url", absolute(p.url));
        return o;
    }

    private static boolean canAccess(App a, User u) {
        return u != null && a.roles.contains(u.role);
    }

    private static JSONArray icons(App a) {
        JSONArray icon = new JSONArray();
        for (String density : new String[]{"mdpi", "hdpi", "xhdpi", "xxhdpi"}) {
            icon.add("/apps/icons/" + density + "/" + a.name.replace(' ', '_') + ".png");
        }
        return icon;
    }

    private synchronized StubServer.Response appList(StubServer.Request r) {
        User u = user(r);
        JSONArray list = new JSONArray();
        for (App a : apps) {
            JSONObject o = new JSONObject();
            o.put("name", a.name);
            o.put("description", a.description);
            o.put("icon", icons(a));
            o.put("homepage", absolute(a.homepage));
            o.put("guidePage", absolute(a.guidePage));
            o.put("url", absolute(a.homepage));
            o.put("orderindex", a.orderindex);
            o.put("canAccess", canAccess(a, u));
            list.add(o);
        }
        return StubServer.Response.json(list);
    }

    private synchronized StubServer.Response accessList(StubServer.Request r) {
        User u = user(r);
        if (u == null) {
            return failure(401, 2001, "A login is required.");
        }
        JSONArray list = new JSONArray();
        for (App a : apps) {
            if (canAccess(a, u)) {
                JSONObject o = new JSONObject();
                o.put("name", a.name);
                o.put("url", absolute(a.homepage));
                o.put("icon", icons(a));
                list.add(o);
            }
        }
        return StubServer.Response.json(list);
    }

    /** An error as the app's RequestCall reads it: the real code and message inside the message. */
    private static StubServer.Response failure(int status, int code, String message) {
        JSONObject inner = new JSONObject();
        inner.put("code", code);
        inner.put("message", message);
        JSONObject outer = new JSONObject();
        outer.put("code", status);
        outer.put("message", inner.toJSONString());
        return StubServer.Response.json(status, outer);
    }

    private synchronized JSONObject versionJson() {
        JSONObject o = new JSONObject();
        o.put("versionCode", version.versionCode);
        o.put("versionName", version.versionName);
        o.put("desc", version.desc);
        o.put("url", server.url() + "/download/yxy-" + version.versionCode + ".apk");
        o.put("isForce", version.force ? 1 : 0);
        return o;
    }

    private synchronized StubServer.Response download(StubServer.Request r) {
        if (!String.valueOf(version.versionCode).equals(r.pathParams.get("code"))) {
            return new StubServer.Response(404, "text/plain", "no such package".getBytes(StandardCharsets.UTF_8));
        }
        return StubServer.Response.bytes("application/vnd.android.package-archive", version.apk);
    }
}
