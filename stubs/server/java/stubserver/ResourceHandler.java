// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Course resources: a folder tree per course. Listing (by folder, type, creator, keyword, page),
 * creating and renaming folders (no two folders of one name in a folder), deleting (a folder with
 * everything in it), moving (never into itself or below itself), and the classes an item is
 * shown to. Every change is kept and shows on the next load. Also the cloud storage's upload
 * tokens (/token/getToken).
 */
public final class ResourceHandler implements StubServer.Handler {

    /** The message of the app's backend for a second folder of the same name (the app matches it). */
    static final String REPEAT_FOLDER = "已有相同名称的文件夹，请修改文件夹名称！";

    public static final class Item {
        public int id;
        public int ocId;
        /** 0 = the course's root */
        public int parentId;
        /** 0 folder, 1 video, 2 audio, 3 picture, 4 document, 5 archive, 7 link, 8 content, 14 mini lesson */
        public int type;
        public String title;
        public int creator;
        public String name;
        public String mimeType;
        public long contentSize;
        public long createTime;
        /** who sees it: 1 every class of the course, 2 only the classes in classIds, 0 no student */
        public int share = 1;
        public List<Integer> classIds = new ArrayList<>();
    }

    private final Map<Integer, Item> items = new LinkedHashMap<>();
    /** token -> user id, name and whether a student, of the users signed in (the account area hands out the tokens) */
    private final Map<String, Object[]> users = new HashMap<>();
    private int nextId = 1;
    private StubServer server;

    // ---- seeding (tests, hand runs) ----

    public synchronized Item addItem(int ocId, int parentId, int type, String title, int creator, String name, String mimeType, long size) {
        Item i = new Item();
        i.id = nextId++;
        i.ocId = ocId;
        i.parentId = parentId;
        i.type = type;
        i.title = title;
        i.creator = creator;
        i.name = name;
        i.mimeType = mimeType;
        i.contentSize = size;
        i.createTime = System.currentTimeMillis();
        items.put(i.id, i);
        return i;
    }

    /** The creator of what this token's requests make. */
    public synchronized void signIn(String token, int userId, String name, boolean student) {
        users.put(token, new Object[]{userId, name, student});
    }

    /** The user of the request: one signed in here, else the account area's user of its token. */
    private Object[] userOf(StubServer.Request r) {
        Object[] u = users.get(r.header("Authorization"));
        AccountHandler accounts = server.handler(AccountHandler.class);
        if (u == null && accounts != null) {
            AccountHandler.User a = accounts.userOf(r);
            if (a != null) {
                u = new Object[]{a.userId, a.name, a.isStudent()};
            }
        }
        return u;
    }

    /** Whether the user of the request may see the item: teachers see all, students what is shared with a class of theirs. */
    private boolean visible(Item i, StubServer.Request r) {
        Object[] u = userOf(r);
        if (u == null || !(Boolean) u[2] || i.share == 1) {
            return true;
        }
        if (i.share == 0) {
            return false;
        }
        for (Integer c : i.classIds) {
            CourseHandler.ClassInfo k = server.handler(CourseHandler.class).classInfo(c);
            if (k != null && Integer.valueOf(1).equals(k.members.get((Integer) u[0]))) {
                return true;
            }
        }
        return false;
    }

    public synchronized Item item(int id) {
        return items.get(id);
    }

    public synchronized List<Item> children(int ocId, int parentId) {
        List<Item> list = new ArrayList<>();
        for (Item i : items.values()) {
            if (i.ocId == ocId && i.parentId == parentId) {
                list.add(i);
            }
        }
        return list;
    }

    // ---- rules ----

    private boolean isBelow(int id, int folderId) {
        for (Item i = items.get(id); i != null; i = items.get(i.parentId)) {
            if (i.id == folderId) {
                return true;
            }
        }
        return false;
    }

    private void deleteTree(int id) {
        for (Item c : new ArrayList<>(items.values())) {
            if (c.parentId == id) {
                deleteTree(c.id);
            }
        }
        items.remove(id);
    }

    private JSONObject json(Item i) {
        JSONObject o = new JSONObject();
        o.put("id", i.id);
        o.put("parentId", i.parentId);
        o.put("type", i.type);
        o.put("title", i.title);
        o.put("creator", i.creator);
        o.put("name", i.name);
        o.put("mimeType", i.mimeType);
        o.put("contentSize", i.contentSize);
        o.put("createTime", i.createTime);
        o.put("share", i.share);
        o.put("folder", i.type == 0);
        o.put("weike", i.type == 14);
        return o;
    }

    private JSONArray tree(int ocId, int parentId) {
        JSONArray list = new JSONArray();
        for (Item i : children(ocId, parentId)) {
            if (i.type == 0) {
                JSONObject o = new JSONObject();
                o.put("id", i.id);
                o.put("title", i.title);
                o.put("son", tree(ocId, i.id));
                list.add(o);
            }
        }
        return list;
    }

    private static JSONObject result(boolean ok, String message) {
        JSONObject o = new JSONObject();
        o.put("code", ok ? 1 : 0);
        o.put("success", ok);
        o.put("message", message);
        return o;
    }

    private static int intParam(StubServer.Request r, String name, int def) {
        String v = r.param(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("GET", "/course/content", r -> {
            int ocId = intParam(r, "ocId", 0);
            int parentId = intParam(r, "parentId", 0);
            int type = intParam(r, "type", -1);
            int teacherId = intParam(r, "teacherId", -1);
            // a page number below 1 (the app's filters send 0) is the first page
            int pn = Math.max(1, intParam(r, "pn", 1)), ps = intParam(r, "ps", 20);
            String keyword = r.param("keyword");
            List<Item> all = new ArrayList<>();
            synchronized (this) {
                for (Item i : items.values()) {
                    // a keyword searches the whole course, otherwise one folder is listed
                    boolean where = keyword != null && !keyword.isEmpty()
                            ? i.title != null && i.title.contains(keyword) : i.parentId == parentId;
                    if (i.ocId == ocId && where && (type == -1 || i.type == type) && (teacherId == -1 || i.creator == teacherId) && visible(i, r)) {
                        all.add(i);
                    }
                }
            }
            // folders first, then the newest
            all.sort((a, b) -> a.type == 0 && b.type != 0 ? -1 : b.type == 0 && a.type != 0 ? 1 : Long.compare(b.createTime, a.createTime));
            JSONArray list = new JSONArray();
            for (int k = (pn - 1) * ps; k < Math.min(all.size(), pn * ps); k++) {
                list.add(json(all.get(k)));
            }
            JSONObject o = new JSONObject();
            o.put("pageNum", pn);
            o.put("pageSize", ps);
            o.put("total", all.size());
            o.put("list", list);
            return StubServer.Response.json(o);
        });
        server.route("POST", "/course/content/editor", r -> {
            JSONObject b = r.json();
            String name = b.getString("name");
            Integer id = b.getInteger("id");
            int ocId = b.getIntValue("ocid");
            int parentId = b.getIntValue("parentId");
            if (name == null || name.trim().isEmpty()) {
                return StubServer.Response.json(result(false, "name missing"));
            }
            synchronized (this) {
                for (Item i : children(ocId, parentId)) {
                    if (i.type == 0 && name.equals(i.title) && (id == null || i.id != id)) {
                        return StubServer.Response.json(result(false, REPEAT_FOLDER));
                    }
                }
                if (id == null) {
                    Object[] u = userOf(r);
                    if (u == null) {
                        u = new Object[]{0, "", false};
                    }
                    Item f = addItem(ocId, parentId, 0, name, (Integer) u[0], (String) u[1], null, 0);
                    return StubServer.Response.json(result(true, String.valueOf(f.id)));
                }
                Item i = items.get(id);
                if (i == null) {
                    return StubServer.Response.json(result(false, "no content " + id));
                }
                i.title = name;
                if (b.getInteger("share") != null) {
                    i.share = b.getIntValue("share");
                }
                return StubServer.Response.json(result(true, "ok"));
            }
        });
        server.route("POST", "/course/content/delete", r -> {
            JSONArray ids = JSON.parseArray(r.text());
            synchronized (this) {
                for (Object id : ids) {
                    deleteTree(((Number) id).intValue());
                }
            }
            return StubServer.Response.json(result(true, "ok"));
        });
        server.route("PUT", "/course/content/move", r -> {
            JSONObject b = r.json();
            int parentId = b.getIntValue("parentId");
            JSONArray ids = b.getJSONArray("contentIds");
            synchronized (this) {
                for (Object o : ids) {
                    int id = ((Number) o).intValue();
                    if (parentId != 0 && isBelow(parentId, id)) {
                        return StubServer.Response.json(400, result(false, "a folder can't go into itself"));
                    }
                }
                for (Object o : ids) {
                    Item i = items.get(((Number) o).intValue());
                    if (i != null) {
                        i.parentId = parentId;
                    }
                }
            }
            return StubServer.Response.json(result(true, "ok"));
        });
        server.route("GET", "/course/content/{id}/class", r -> {
            JSONArray list = new JSONArray();
            synchronized (this) {
                Item i = items.get(intParam(r, "id", 0));
                if (i == null) {
                    return StubServer.Response.json(404, result(false, "no content"));
                }
                Map<Integer, String> names = new LinkedHashMap<>();
                for (CourseHandler.ClassInfo k : server.handler(CourseHandler.class).classes(i.ocId)) {
                    names.put(k.id, k.name);
                }
                for (Integer c : i.share == 1 ? names.keySet() : i.share == 2 ? i.classIds : new ArrayList<Integer>()) {
                    JSONObject o = new JSONObject();
                    o.put("classId", c);
                    o.put("className", names.getOrDefault(c, String.valueOf(c)));
                    list.add(o);
                }
            }
            return StubServer.Response.json(list);
        });
        server.route("POST", "/course/content/permissions", r -> {
            JSONObject b = r.json();
            int share = b.getIntValue("share");
            JSONArray classIds = b.getJSONArray("classId");
            synchronized (this) {
                for (Object o : b.getJSONArray("ids")) {
                    Item i = items.get(((Number) o).intValue());
                    if (i == null) {
                        continue;
                    }
                    i.share = share;
                    i.classIds.clear();
                    if (classIds != null) {
                        for (Object c : classIds) {
                            i.classIds.add(((Number) c).intValue());
                        }
                    }
                }
            }
            return StubServer.Response.json(result(true, "ok"));
        });
        server.route("POST", "/token/getToken", r -> {
            // an upload token of the cloud storage, for one file name (the storage key)
            String filename = r.param("filename");
            JSONObject o = new JSONObject();
            boolean ok = filename != null && !filename.isEmpty();
            o.put("code", ok ? 1 : 0);
            o.put("msg", ok ? "ok" : "filename missing");
            o.put("data", ok ? "upload:" + Integer.toHexString((filename + nextId).hashCode()) + ":" + filename : null);
            return StubServer.Response.json(o);
        });
        server.route("GET", "/course/content/directory/{ocId}", r -> {
            // the course's folder tree, given as a JSON text in "result"
            JSONObject o = result(true, "ok");
            synchronized (this) {
                o.put("result", tree(intParam(r, "ocId", 0), 0).toJSONString());
            }
            return StubServer.Response.json(o);
        });
    }
}
