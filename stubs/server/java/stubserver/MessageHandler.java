// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Messages: a user's push tags (one for the user, one for each class), the signature the IM SDK
 * signs in with, the contacts of a user's classes (teachers and students, from {@link ClassHandler}) and
 * the count of unread IM messages.
 */
public final class MessageHandler implements StubServer.Handler {
    private StubServer server;
    /** userId -> unread IM messages counted by the backend */
    private final Map<Integer, Integer> unread = new HashMap<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("GET", "/apns/tags/{userId}", this::tags);
        server.route("GET", "/apns/signature", this::signature);
        server.route("GET", "/message/getSelPeopleList/{userId}", this::contacts);
        server.route("POST", "/im/saveImMsg", this::save);
        server.route("GET", "/im/getUnreadImMsgNum", this::count);
        server.route("POST", "/im/clearUnreadImMsg", this::clear);
    }

    private ClassHandler classes() {
        return server.handler(ClassHandler.class);
    }

    private static StubServer.Response api(int code, Object data) {
        return StubServer.Response.json(new JSONObject().fluentPut("code", code).fluentPut("msg", "").fluentPut("data", data));
    }

    private StubServer.Response tags(StubServer.Request r) {
        int userId = Integer.parseInt(r.param("userId"));
        JSONArray tags = new JSONArray();
        tags.add("user_" + userId);
        for (ClassHandler.ClassRecord c : classes().classesOf(userId)) {
            tags.add("class_" + c.id);
        }
        return StubServer.Response.json(tags);
    }

    /** The signature of a login name: the first 16 hex digits of its SHA-256; no name, no signature. */
    private StubServer.Response signature(StubServer.Request r) throws Exception {
        String loginName = r.param("loginName");
        if (loginName == null || loginName.isEmpty()) {
            return api(1, null);
        }
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(loginName.getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sign.append(String.format("%02x", hash[i]));
        }
        return api(0, new JSONObject().fluentPut("sign", sign.toString()));
    }

    /**
     * The contacts of the user's classes: group 2 holds their teachers, each class's own group (its
     * id) the students who have joined it.
     */
    private StubServer.Response contacts(StubServer.Request r) {
        JSONArray groups = new JSONArray();
        JSONArray users = new JSONArray();
        Set<Integer> teachers = new HashSet<>();
        for (ClassHandler.ClassRecord c : classes().classesOf(Integer.parseInt(r.param("userId")))) {
            if (groups.isEmpty()) {
                groups.add(new JSONObject().fluentPut("contactGroupID", 2).fluentPut("groupType", 2).fluentPut("name", "Teachers"));
            }
            groups.add(new JSONObject().fluentPut("contactGroupID", c.id).fluentPut("groupType", 3).fluentPut("name", c.name));
            if (teachers.add(c.teacherId)) {
                addUser(users, classes().person(c.teacherId), 2);
            }
            for (Map.Entry<Integer, Integer> e : c.members.entrySet()) {
                if (e.getValue() != 0) {
                    addUser(users, classes().person(e.getKey()), c.id);
                }
            }
        }
        return StubServer.Response.json(new JSONObject().fluentPut("groups", groups).fluentPut("users", users));
    }

    private static void addUser(JSONArray users, ClassHandler.Person p, int groupId) {
        if (p != null) {
            users.add(new JSONObject().fluentPut("userID", p.id).fluentPut("userName", p.loginName)
                    .fluentPut("name", p.name).fluentPut("avatar", "").fluentPut("role", p.role)
                    .fluentPut("sex", p.sex).fluentPut("studentID", p.studentId == null ? "" : p.studentId)
                    .fluentPut("groupID", groupId));
        }
    }

    private synchronized StubServer.Response save(StubServer.Request r) {
        int to = Integer.parseInt(r.param("to"));
        unread.merge(to, 1, Integer::sum);
        return api(0, null);
    }

    private synchronized StubServer.Response count(StubServer.Request r) {
        return api(0, unread.getOrDefault(Integer.parseInt(r.param("userId")), 0));
    }

    private synchronized StubServer.Response clear(StubServer.Request r) {
        unread.remove(Integer.parseInt(r.param("userId")));
        return api(0, null);
    }
}
