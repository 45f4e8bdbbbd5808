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
 * Courses and their classes: the signed-in user's course list (teacher and student), creating,
 * editing, finishing and deleting a course, the set-up wizard's summary, the schools of an
 * organisation, and joining or leaving a class by its code. The user of a request is the one
 * signed in with the token it carries: told by the account area at each login, or by {@link #signIn}.
 *
 * <p>Other areas read courses and classes through {@link #course(int)} and {@link #classes(int)}.
 */
public final class CourseHandler implements StubServer.Handler {

    /** publishStatus of a course: 1 ongoing, 3 ended. */
    public static final class Course {
        public int id;
        public String name;
        public String cover;
        public int orgId;
        public int academyId;
        public String academyName;
        public int creator;
        public int publishStatus = 1;
        public long createTime;
        /** the teaching team: user id -> role ("admin", "teacher" or "assistant") */
        public final Map<Integer, String> team = new LinkedHashMap<>();
        /** team members who have entered the course */
        public final List<Integer> entered = new ArrayList<>();
        public final List<String> textbooks = new ArrayList<>();
    }

    /** A class of a course; members: user id -> status (0 waiting for approval, 1 joined). */
    public static final class ClassInfo {
        public int id;
        public int ocId;
        public String name;
        public String code;
        public int teacherId;
        /** joining waits for the teacher's approval */
        public boolean joinApproval;
        /** leaving waits for the teacher's approval */
        public boolean exitApproval;
        public final Map<Integer, Integer> members = new LinkedHashMap<>();
    }

    public static final class User {
        public int id;
        public String name;
        public boolean student;
        public int orgId;
    }

    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<Integer, String> orgs = new HashMap<>();
    /** orgId -> colleges (id, name) */
    private final Map<Integer, Map<Integer, String>> colleges = new HashMap<>();
    private final Map<Integer, Course> courses = new LinkedHashMap<>();
    private final Map<Integer, ClassInfo> classes = new LinkedHashMap<>();
    private int nextId = 1000;
    private long clock = 1_700_000_000_000L;

    // ---- data, for the other areas and for tests ----

    public synchronized void addOrg(int orgId, String name) {
        orgs.put(orgId, name);
    }

    public synchronized void addCollege(int orgId, int id, String name) {
        colleges.computeIfAbsent(orgId, k -> new LinkedHashMap<>()).put(id, name);
    }

    /** The user whose requests carry this token (the token the account area hands out at login). */
    public synchronized void signIn(String token, int userId, String name, boolean student, int orgId) {
        User u = new User();
        u.id = userId;
        u.name = name;
        u.student = student;
        u.orgId = orgId;
        tokens.put(token, u);
        users.put(userId, u);
    }

    /** A course of the organisation; its creator is its admin. */
    public synchronized Course addCourse(String name, int creator, int orgId) {
        Course c = new Course();
        c.id = nextId++;
        c.name = name;
        c.creator = creator;
        c.orgId = orgId;
        c.createTime = clock++;
        c.team.put(creator, "admin");
        courses.put(c.id, c);
        return c;
    }

    public synchronized ClassInfo addClass(int ocId, String name, String code, int teacherId) {
        ClassInfo k = new ClassInfo();
        k.id = nextId++;
        k.ocId = ocId;
        k.name = name;
        k.code = code;
        k.teacherId = teacherId;
        classes.put(k.id, k);
        return k;
    }

    public synchronized Course course(int id) {
        return courses.get(id);
    }

    public synchronized List<ClassInfo> classes(int ocId) {
        List<ClassInfo> list = new ArrayList<>();
        for (ClassInfo k : classes.values()) {
            if (k.ocId == ocId) {
                list.add(k);
            }
        }
        return list;
    }

    public synchronized ClassInfo classInfo(int classId) {
        return classes.get(classId);
    }

    // ---- routes ----

    @Override
    public void register(StubServer server) {
        AccountHandler accounts = server.handler(AccountHandler.class);
        if (accounts != null) {
            accounts.addLoginListener((token, u) -> {
                addOrg(u.orgId, u.orgName);
                signIn(token, u.userId, u.name, u.isStudent(), u.orgId);
            });
        }
        server.route("GET", "/courses", r -> list(r, false));
        server.route("GET", "/courses/students", r -> list(r, true));
        server.route("POST", "/courses", this::create);
        server.route("PUT", "/courses/{id}", this::modify);
        server.route("DELETE", "/courses/{id}", this::delete);
        server.route("PUT", "/courses/{id}/offCourse", this::finish);
        server.route("PUT", "/courses/{id}/enter", this::enter);
        server.route("GET", "/courses/guidePage/{id}", this::guidePage);
        server.route("GET", "/courses/classCourse/{userId}", this::teamCourses);
        server.route("GET", "/users/role/{id}", this::role);
        server.route("GET", "/colleges", this::colleges);
        server.route("GET", "/classes/code/{code}", this::byCode);
        server.route("GET", "/classes/validation/{classId}", this::validate);
        server.route("POST", "/classes/{classId}/user/addClass", this::join);
        server.route("POST", "/classes/user/exitClass", this::exit);
    }

    User user(StubServer.Request r) {
        User u = tokens.get(r.header("Authorization"));
        if (u == null) {
            throw new IllegalStateException("not signed in");
        }
        return u;
    }

    /** A refusal the way the app reads it: HTTP 400 carrying the real code and message. */
    private static StubServer.Response error(int code, String message) {
        return AccountHandler.failure(400, code, message);
    }

    private static StubServer.Response result(int code, String message, Object result) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("success", code == 1);
        o.put("message", message);
        o.put("result", result == null ? null : JSON.toJSONString(result));
        return StubServer.Response.json(o);
    }

    private static int intParam(StubServer.Request r, String name, int def) {
        String v = r.param(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    /** A page of the user's courses: publishStatus -1 all, else only that status; keyword in the name. */
    private synchronized StubServer.Response list(StubServer.Request r, boolean student) {
        User u = user(r);
        int status = intParam(r, "publishStatus", -1);
        int pn = intParam(r, "pn", 1);
        int ps = intParam(r, "ps", 20);
        String keyword = r.param("keyword");
        List<JSONObject> all = new ArrayList<>();
        List<Course> sorted = new ArrayList<>(courses.values());
        sorted.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        for (Course c : sorted) {
            if (status != -1 && c.publishStatus != status) {
                continue;
            }
            if (keyword != null && !keyword.isEmpty() && !c.name.toLowerCase().contains(keyword.toLowerCase())) {
                continue;
            }
            if (student) {
                for (ClassInfo k : classes(c.id)) {
                    Integer s = k.members.get(u.id);
                    if (s != null) {
                        JSONObject o = courseJson(c);
                        o.put("classId", k.id);
                        o.put("status", s);
                        User t = users.get(k.teacherId);
                        o.put("teacherName", t == null ? "" : t.name);
                        all.add(o);
                    }
                }
            } else if (c.team.containsKey(u.id)) {
                all.add(teacherJson(c, u.id));
            }
        }
        JSONObject page = new JSONObject();
        page.put("pn", pn);
        page.put("ps", ps);
        page.put("total", all.size());
        int from = Math.min(all.size(), (pn - 1) * ps);
        page.put("courseList", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + ps)))));
        return StubServer.Response.json(page);
    }

    private static JSONObject courseJson(Course c) {
        JSONObject o = new JSONObject();
        o.put("id", c.id);
        o.put("name", c.name);
        o.put("cover", c.cover);
        o.put("publishStatus", c.publishStatus);
        return o;
    }

    private JSONObject teacherJson(Course c, int userId) {
        JSONObject o = courseJson(c);
        String role = c.team.get(userId);
        o.put("academyId", c.academyId);
        o.put("academyName", c.academyName);
        o.put("creator", c.creator);
        o.put("admin", "admin".equals(role));
        o.put("assistant", "assistant".equals(role));
        o.put("entered", c.entered.contains(userId));
        int students = 0;
        List<ClassInfo> ks = classes(c.id);
        for (ClassInfo k : ks) {
            for (int s : k.members.values()) {
                if (s == 1) {
                    students++;
                }
            }
        }
        o.put("classCount", ks.size());
        o.put("userCount", students);
        return o;
    }

    /** The name rules of create and modify: 2 to 100 characters; a name the user's courses already have needs ignoreSameName. */
    private StubServer.Response checkName(User u, String name, boolean ignoreSameName, int exceptId) {
        if (name == null || name.trim().length() < 2 || name.trim().length() > 100) {
            return error(0, "课程名长度必须在2~100字以内");
        }
        if (!ignoreSameName) {
            for (Course c : courses.values()) {
                if (c.id != exceptId && c.team.containsKey(u.id) && c.name.equals(name.trim())) {
                    return error(1, JSON.toJSONString(new String[] {c.name}));
                }
            }
        }
        return null;
    }

    private synchronized StubServer.Response create(StubServer.Request r) {
        User u = user(r);
        if (u.student) {
            return error(0, "Only teachers can create courses");
        }
        JSONObject b = r.json();
        String name = b.getString("name");
        StubServer.Response bad = checkName(u, name, b.getBooleanValue("ignoreSameName"), -1);
        if (bad != null) {
            return bad;
        }
        Course c = addCourse(name.trim(), u.id, u.orgId);
        c.cover = b.getString("cover");
        c.academyId = b.getIntValue("academyId");
        c.academyName = b.getString("academyName");
        return StubServer.Response.json(teacherJson(c, u.id));
    }

    private synchronized StubServer.Response modify(StubServer.Request r) {
        User u = user(r);
        Course c = courses.get(Integer.parseInt(r.param("id")));
        if (c == null) {
            return error(0, "No such course");
        }
        if (!"admin".equals(c.team.get(u.id))) {
            return error(0, "Only the course manager can edit the course");
        }
        JSONObject b = r.json();
        String name = b.getString("name");
        StubServer.Response bad = checkName(u, name, b.getBooleanValue("ignoreSameName"), c.id);
        if (bad != null) {
            return bad;
        }
        c.name = name.trim();
        if (b.getString("cover") != null) {
            c.cover = b.getString("cover");
        }
        int academyId = b.getIntValue("academyId");
        c.academyId = academyId;
        Map<Integer, String> orgColleges = colleges.get(c.orgId);
        c.academyName = orgColleges == null ? null : orgColleges.get(academyId);
        return StubServer.Response.json(teacherJson(c, u.id));
    }

    private synchronized StubServer.Response delete(StubServer.Request r) {
        User u = user(r);
        Course c = courses.get(Integer.parseInt(r.param("id")));
        if (c == null || !"admin".equals(c.team.get(u.id))) {
            return error(0, "Only the course manager can delete the course");
        }
        courses.remove(c.id);
        classes.values().removeIf(k -> k.ocId == c.id);
        return StubServer.Response.json(new JSONObject());
    }

    private synchronized StubServer.Response finish(StubServer.Request r) {
        User u = user(r);
        Course c = courses.get(Integer.parseInt(r.param("id")));
        if (c == null || !"admin".equals(c.team.get(u.id))) {
            return error(0, "Only the course manager can finish the course");
        }
        c.publishStatus = 3;
        return StubServer.Response.json(new JSONObject());
    }

    private synchronized StubServer.Response enter(StubServer.Request r) {
        User u = user(r);
        Course c = courses.get(Integer.parseInt(r.param("id")));
        if (c == null) {
            return error(0, "No such course");
        }
        if (c.team.containsKey(u.id) && !c.entered.contains(u.id)) {
            c.entered.add(u.id);
        }
        return StubServer.Response.json(new JSONObject());
    }

    /** What the course has for the set-up wizard: textbooks, team, the user's classes and the others'. */
    private synchronized StubServer.Response guidePage(StubServer.Request r) {
        User u = user(r);
        Course c = courses.get(Integer.parseInt(r.param("id")));
        if (c == null) {
            return error(0, "No such course");
        }
        JSONObject o = new JSONObject();
        JSONArray books = new JSONArray();
        for (String t : c.textbooks) {
            books.add(new JSONObject().fluentPut("name", t));
        }
        JSONArray team = new JSONArray();
        for (int id : c.team.keySet()) {
            User t = users.get(id);
            team.add(new JSONObject().fluentPut("userId", id).fluentPut("name", t == null ? "" : t.name));
        }
        JSONArray mine = new JSONArray();
        JSONArray others = new JSONArray();
        for (ClassInfo k : classes(c.id)) {
            (k.teacherId == u.id ? mine : others).add(new JSONObject().fluentPut("className", k.name));
        }
        o.put("textbooks", books);
        o.put("teachers", team);
        o.put("myClassees", mine);
        o.put("otherClasses", others);
        return StubServer.Response.json(o);
    }

    /** The courses whose team the user is in, those of the user's organisation and the others. */
    private synchronized StubServer.Response teamCourses(StubServer.Request r) {
        User u = users.get(Integer.parseInt(r.param("userId")));
        JSONArray campus = new JSONArray();
        JSONArray outside = new JSONArray();
        for (Course c : courses.values()) {
            if (u != null && c.team.containsKey(u.id)) {
                (c.orgId == u.orgId ? campus : outside).add(new JSONObject().fluentPut("id", c.id).fluentPut("title", c.name));
            }
        }
        return StubServer.Response.json(new JSONObject().fluentPut("campusList", campus).fluentPut("outsideList", outside));
    }

    /** The user's role in the course team of the course with that id. */
    private synchronized StubServer.Response role(StubServer.Request r) {
        User u = user(r);
        Course c = courses.get(Integer.parseInt(r.param("id")));
        String role = c == null ? null : c.team.get(u.id);
        JSONObject o = new JSONObject();
        o.put("admin", "admin".equals(role));
        o.put("teacher", "teacher".equals(role));
        o.put("assistant", "assistant".equals(role));
        return StubServer.Response.json(o);
    }

    private synchronized StubServer.Response colleges(StubServer.Request r) {
        JSONArray list = new JSONArray();
        Map<Integer, String> m = colleges.get(intParam(r, "orgId", 0));
        if (m != null) {
            for (Map.Entry<Integer, String> e : m.entrySet()) {
                list.add(new JSONObject().fluentPut("id", e.getKey()).fluentPut("name", e.getValue()));
            }
        }
        return StubServer.Response.json(list);
    }

    /** The class a code names; an unknown code gives an empty class (classId 0). */
    private synchronized StubServer.Response byCode(StubServer.Request r) {
        String code = r.param("code");
        for (ClassInfo k : classes.values()) {
            if (k.code != null && k.code.equalsIgnoreCase(code)) {
                return result(1, "", classBean(k));
            }
        }
        return result(1, "", new JSONObject());
    }

    private JSONObject classBean(ClassInfo k) {
        Course c = courses.get(k.ocId);
        User t = users.get(k.teacherId);
        JSONObject o = new JSONObject();
        o.put("classId", k.id);
        o.put("ocId", k.ocId);
        o.put("className", k.name);
        o.put("classCode", k.code);
        o.put("courseName", c == null ? "" : c.name);
        o.put("teaches", t == null ? "" : t.name);
        o.put("school", c == null ? "" : orgs.get(c.orgId));
        return o;
    }

    /**
     * Whether the user may join the class, as a ClassListBean code: 5 the course has ended, 4 already
     * in this class, 7 waiting for approval in this class, 6 already in another class of the course,
     * 8 waiting for approval in another class of it, 3 a class of another organisation (result: its
     * school), 1 may join.
     */
    private synchronized StubServer.Response validate(StubServer.Request r) {
        User u = user(r);
        ClassInfo k = classes.get(Integer.parseInt(r.param("classId")));
        if (k == null) {
            return result(2, "", null);
        }
        Course c = courses.get(k.ocId);
        if (c.publishStatus == 3) {
            return result(5, "", null);
        }
        Integer s = k.members.get(u.id);
        if (s != null) {
            return result(s == 1 ? 4 : 7, "", null);
        }
        for (ClassInfo other : classes(k.ocId)) {
            Integer os = other.members.get(u.id);
            if (os != null) {
                return result(os == 1 ? 6 : 8, "", null);
            }
        }
        if (c.orgId != u.orgId) {
            return result(3, "", new JSONObject().fluentPut("school", orgs.get(c.orgId)));
        }
        return result(1, "", null);
    }

    /** Adds the users of the body (a JSON array of user ids) to the class, waiting for approval where the class asks for it. */
    private synchronized StubServer.Response join(StubServer.Request r) {
        ClassInfo k = classes.get(Integer.parseInt(r.param("classId")));
        if (k == null) {
            return error(0, "No such class");
        }
        for (Object id : JSON.parseArray(r.text())) {
            k.members.put(((Number) id).intValue(), k.joinApproval ? 0 : 1);
        }
        return result(1, k.joinApproval ? "Your request has been sent to the teacher." : "You have joined the class.", classBean(k));
    }

    /** Leaves the class: result code 4 left, 3 waiting for the teacher's approval. */
    private synchronized StubServer.Response exit(StubServer.Request r) {
        User u = user(r);
        ClassInfo k = classes.get(intParam(r, "classId", 0));
        if (k == null || !Integer.valueOf(1).equals(k.members.get(u.id))) {
            return result(0, "You are not in this class", null);
        }
        if (k.exitApproval) {
            return result(1, "", new JSONObject().fluentPut("code", 3));
        }
        k.members.remove(u.id);
        return result(1, "", new JSONObject().fluentPut("code", 4));
    }
}
