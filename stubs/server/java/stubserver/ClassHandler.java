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
import java.util.TreeMap;

/**
 * Classes: the class administration of the older backend (/class/...: a user's classes, leaving a
 * class and cancelling requests, the members with their growth, a teacher renaming, recoding,
 * archiving and deleting a class, its year, options and courses) and the join applications of the
 * classes of a course (/classes/...), which are the members of {@link CourseHandler}'s classes.
 */
public final class ClassHandler implements StubServer.Handler {

    /** Membership status in a class: 1 joined, 0 waiting to join, -2 waiting to leave. */
    public static final class ClassRecord {
        public int id;
        public String name;
        public String code;
        public String year;
        public int teacherId;
        /** 0 running, 1 archived */
        public int life;
        public long createDate;
        public String groupID;
        public String coursesID = "";
        public int joinClassApproval;
        public int exitClassApproval;
        public String showAnswer = "0";
        public String rePractice = "0";
        public String zzhxl = "0";
        public String inzht = "0";
        public final Map<Integer, Integer> members = new LinkedHashMap<>();
        public final Map<Integer, Long> joinDates = new HashMap<>();
    }

    /** A member's profile: role 9 student, 8 teacher (UserInfo.ROLE_STU / ROLE_TEA), sex "1" male, "2" female. */
    public static final class Person {
        public int id;
        /** the login name, which is also the IM identity */
        public String loginName;
        public String name;
        public String studentId;
        public int role = AccountHandler.ROLE_STUDENT;
        public String sex = "1";
        public int growth;
    }

    private final Map<Integer, ClassRecord> classes = new LinkedHashMap<>();
    private final Map<Integer, Person> people = new HashMap<>();
    /** classId -> userId -> status of the join application (0 waiting, 1 agreed, -1 refused) */
    private final Map<Integer, Map<Integer, Integer>> applications = new HashMap<>();
    private StubServer server;
    private long clock = 1_700_000_000_000L;

    // ---- data, for tests ----

    public synchronized ClassRecord addClass(int id, String name, String code, String year, int teacherId) {
        ClassRecord c = new ClassRecord();
        c.id = id;
        c.name = name;
        c.code = code;
        c.year = year;
        c.teacherId = teacherId;
        c.createDate = clock++;
        c.groupID = "group_" + id;
        classes.put(id, c);
        return c;
    }

    public synchronized Person addPerson(int id, String name, String studentId, int role, String sex, int growth) {
        Person p = new Person();
        p.id = id;
        p.loginName = "u" + id;
        p.name = name;
        p.studentId = studentId;
        p.role = role;
        p.sex = sex;
        p.growth = growth;
        people.put(id, p);
        return p;
    }

    public synchronized void addMember(int classId, int userId, int status) {
        ClassRecord c = classes.get(classId);
        c.members.put(userId, status);
        c.joinDates.put(userId, clock++);
    }

    public synchronized ClassRecord record(int classId) {
        return classes.get(classId);
    }

    /** The classes the user teaches or has joined. */
    public synchronized List<ClassRecord> classesOf(int userId) {
        List<ClassRecord> list = new ArrayList<>();
        for (ClassRecord c : classes.values()) {
            if (c.teacherId == userId || Integer.valueOf(1).equals(c.members.get(userId))) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized Person person(int userId) {
        return people.get(userId);
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("GET", "/class/getUserClasses/{userId}/{status}", this::userClasses);
        server.route("GET", "/class/quitClass/{userId}/{classId}", this::quit);
        server.route("GET", "/class/cancelQuitClass/{userId}/{classId}", this::cancelQuit);
        server.route("GET", "/class/cancelJoinClass/{userId}/{classId}", this::cancelJoin);
        server.route("GET", "/class/getUserInfo/{userId}/{classId}", this::classOfUser);
        server.route("GET", "/class/getClassInfo/{classId}", this::members);
        server.route("GET", "/class/quitClassByTeacher/{classId}/{memberId}", this::removeMember);
        server.route("GET", "/class/classDetailList", this::teacherClasses);
        server.route("GET", "/class/delClass/{userId}/{classId}", this::delete);
        server.route("GET", "/class/placeOnFileClass/{userId}/{classId}", r -> archive(r, 1));
        server.route("GET", "/class/canclePlaceOnFileClass/{userId}/{classId}", r -> archive(r, 0));
        server.route("POST", "/class/updateClassName", this::rename);
        server.route("POST", "/class/updateClassCode", this::recode);
        server.route("POST", "/class/updateClassYear", this::year);
        server.route("POST", "/class/updateClassCreateDate", this::createDate);
        server.route("POST", "/class/updateClassInfo", this::option);
        server.route("POST", "/class/updateClassCourse", this::courses);
        server.route("GET", "/classes/user/applyUserList", this::applications);
        server.route("PUT", "/classes/{classId}/user/{userId}", r -> decide(r, true));
        server.route("DELETE", "/classes/{classId}/user/{userId}", r -> decide(r, false));
        server.route("POST", "/classes/users", this::decideAll);
    }

    // ---- the older backend: answers carry "status" ----

    private static StubServer.Response ok() {
        return StubServer.Response.json(new JSONObject().fluentPut("status", "success"));
    }

    private static StubServer.Response fail(String msg) {
        return StubServer.Response.json(new JSONObject().fluentPut("status", "fail").fluentPut("msg", msg));
    }

    private static int pathInt(StubServer.Request r, String name) {
        return Integer.parseInt(r.param(name).trim());
    }

    /** The class named by classID of a teacher's form, when userID is its teacher. */
    private ClassRecord own(StubServer.Request r) {
        ClassRecord c = classes.get(Integer.parseInt(r.param("classID")));
        return c != null && String.valueOf(c.teacherId).equals(r.param("userID")) ? c : null;
    }

    /** status 0: every class of the user; 1: running classes; other: archived ones. Not for leavers. */
    private synchronized StubServer.Response userClasses(StubServer.Request r) {
        int userId = pathInt(r, "userId");
        int status = pathInt(r, "status");
        JSONArray out = new JSONArray();
        for (ClassRecord c : classes.values()) {
            Integer s = c.members.get(userId);
            if (s == null || (status == 1 && c.life != 0) || (status > 1 && c.life != 1)) {
                continue;
            }
            Person t = people.get(c.teacherId);
            out.add(new JSONObject().fluentPut("classID", c.id).fluentPut("code", c.code).fluentPut("name", c.name)
                    .fluentPut("students", joined(c)).fluentPut("year", c.year).fluentPut("groupID", c.groupID)
                    .fluentPut("teaname", t == null ? "" : t.name).fluentPut("status", s)
                    .fluentPut("joinDate", c.joinDates.get(userId)).fluentPut("life", c.life));
        }
        return StubServer.Response.json(out);
    }

    private static int joined(ClassRecord c) {
        int n = 0;
        for (int s : c.members.values()) {
            if (s != 0) {
                n++;
            }
        }
        return n;
    }

    /** Leaving: 1 left, -2 waiting for the teacher where the class asks for approval, 0 not a member. */
    private synchronized StubServer.Response quit(StubServer.Request r) {
        ClassRecord c = classes.get(pathInt(r, "classId"));
        int userId = pathInt(r, "userId");
        if (c == null || !Integer.valueOf(1).equals(c.members.get(userId))) {
            return StubServer.Response.json(new JSONObject().fluentPut("status", 0));
        }
        if (c.exitClassApproval == 1) {
            c.members.put(userId, -2);
            return StubServer.Response.json(new JSONObject().fluentPut("status", -2));
        }
        c.members.remove(userId);
        return StubServer.Response.json(new JSONObject().fluentPut("status", 1));
    }

    private synchronized StubServer.Response cancelQuit(StubServer.Request r) {
        ClassRecord c = classes.get(pathInt(r, "classId"));
        int userId = pathInt(r, "userId");
        if (c == null || !Integer.valueOf(-2).equals(c.members.get(userId))) {
            return fail("No request to leave");
        }
        c.members.put(userId, 1);
        return ok();
    }

    private synchronized StubServer.Response cancelJoin(StubServer.Request r) {
        ClassRecord c = classes.get(pathInt(r, "classId"));
        int userId = pathInt(r, "userId");
        boolean waiting = c != null && Integer.valueOf(0).equals(c.members.get(userId));
        if (waiting) {
            c.members.remove(userId);
        }
        return StubServer.Response.json(new JSONObject().fluentPut("success", waiting));
    }

    private synchronized StubServer.Response classOfUser(StubServer.Request r) {
        ClassRecord c = classes.get(pathInt(r, "classId"));
        if (c == null) {
            return StubServer.Response.json(404, new JSONObject().fluentPut("msg", "No such class"));
        }
        Integer s = c.members.get(pathInt(r, "userId"));
        return StubServer.Response.json(new JSONObject().fluentPut("name", c.name).fluentPut("code", c.code)
                .fluentPut("status", s == null ? 0 : s));
    }

    /** The teacher and the members who have joined (or wait to leave), with their growth. */
    private synchronized StubServer.Response members(StubServer.Request r) {
        ClassRecord c = classes.get(pathInt(r, "classId"));
        JSONArray out = new JSONArray();
        if (c != null) {
            List<Integer> ids = new ArrayList<>();
            ids.add(c.teacherId);
            for (Map.Entry<Integer, Integer> e : c.members.entrySet()) {
                if (e.getValue() != 0) {
                    ids.add(e.getKey());
                }
            }
            for (int id : ids) {
                Person p = people.get(id);
                if (p != null) {
                    out.add(new JSONObject().fluentPut("userID", p.id).fluentPut("name", p.name)
                            .fluentPut("studentId", p.studentId).fluentPut("role", p.role).fluentPut("sex", p.sex)
                            .fluentPut("growth", p.growth).fluentPut("avatar", ""));
                }
            }
        }
        return StubServer.Response.json(out);
    }

    private synchronized StubServer.Response removeMember(StubServer.Request r) {
        ClassRecord c = classes.get(pathInt(r, "classId"));
        boolean removed = c != null && c.members.remove(pathInt(r, "memberId")) != null;
        return StubServer.Response.json(new JSONObject().fluentPut("status", removed ? 1 : 0));
    }

    /** A teacher's classes, grouped by year (newest first). */
    private synchronized StubServer.Response teacherClasses(StubServer.Request r) {
        int userId = Integer.parseInt(r.param("userID"));
        TreeMap<String, JSONArray> byYear = new TreeMap<>((a, b) -> b.compareTo(a));
        for (ClassRecord c : classes.values()) {
            if (c.teacherId != userId) {
                continue;
            }
            int waiting = 0;
            for (int s : c.members.values()) {
                if (s == 0 || s == -2) {
                    waiting++;
                }
            }
            byYear.computeIfAbsent(c.year == null ? "" : c.year, k -> new JSONArray()).add(new JSONObject()
                    .fluentPut("classID", c.id).fluentPut("classname", c.name).fluentPut("code", c.code)
                    .fluentPut("life", c.life).fluentPut("year", c.year).fluentPut("createDate", c.createDate)
                    .fluentPut("groupID", c.groupID).fluentPut("rePractice", c.rePractice)
                    .fluentPut("showAnswer", c.showAnswer).fluentPut("students", joined(c))
                    .fluentPut("applycount", waiting).fluentPut("joinClassApproval", c.joinClassApproval)
                    .fluentPut("exitClassApproval", c.exitClassApproval).fluentPut("userID", c.teacherId)
                    .fluentPut("coursesID", c.coursesID).fluentPut("title", c.name));
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byYear.entrySet()) {
            out.add(new JSONObject().fluentPut("year", e.getKey()).fluentPut("classes", e.getValue()));
        }
        return StubServer.Response.json(out);
    }

    private synchronized StubServer.Response delete(StubServer.Request r) {
        ClassRecord c = classes.get(pathInt(r, "classId"));
        if (c == null || c.teacherId != pathInt(r, "userId")) {
            return fail("You can only delete your own classes");
        }
        if (joined(c) > 0) {
            return fail("Remove the students before deleting the class");
        }
        classes.remove(c.id);
        return ok();
    }

    private synchronized StubServer.Response archive(StubServer.Request r, int life) {
        ClassRecord c = classes.get(pathInt(r, "classId"));
        if (c == null || c.teacherId != pathInt(r, "userId")) {
            return fail("You can only archive your own classes");
        }
        if (c.life == life) {
            return fail(life == 1 ? "The class is archived already" : "The class is not archived");
        }
        c.life = life;
        return ok();
    }

    private synchronized StubServer.Response rename(StubServer.Request r) {
        ClassRecord c = own(r);
        String name = r.param("className");
        if (c == null) {
            return fail("You can only rename your own classes");
        }
        if (name == null || !name.matches("[-\\w]{2,30}")) {
            return fail("The class name must have 2 to 30 letters, digits or hyphens");
        }
        c.name = name;
        return ok();
    }

    private synchronized StubServer.Response recode(StubServer.Request r) {
        ClassRecord c = own(r);
        String code = r.param("classCode");
        if (c == null) {
            return fail("You can only change the code of your own classes");
        }
        if (code == null || !code.matches("[0-9a-zA-Z_-]{6,20}")) {
            return fail("The class code must have 6 to 20 letters, digits, underscores or hyphens");
        }
        for (ClassRecord other : classes.values()) {
            if (other != c && code.equals(other.code)) {
                return fail("This class code is taken");
            }
        }
        c.code = code;
        return ok();
    }

    private synchronized StubServer.Response year(StubServer.Request r) {
        ClassRecord c = own(r);
        if (c == null) {
            return fail("You can only change your own classes");
        }
        c.year = r.param("year");
        return ok();
    }

    private synchronized StubServer.Response createDate(StubServer.Request r) {
        ClassRecord c = own(r);
        if (c == null) {
            return fail("You can only change your own classes");
        }
        c.createDate = Long.parseLong(r.param("createDate"));
        return ok();
    }

    /** opt: 1 join needs approval, 2 leaving needs approval, 3 and 4 the two display options, 5 show answers, 6 re-practice. */
    private synchronized StubServer.Response option(StubServer.Request r) {
        ClassRecord c = own(r);
        String value = r.param("status");
        if (c == null) {
            return fail("You can only change your own classes");
        }
        switch (r.param("opt")) {
            case "1":
                c.joinClassApproval = Integer.parseInt(value);
                break;
            case "2":
                c.exitClassApproval = Integer.parseInt(value);
                break;
            case "3":
                c.zzhxl = value;
                break;
            case "4":
                c.inzht = value;
                break;
            case "5":
                c.showAnswer = value;
                break;
            case "6":
                c.rePractice = value;
                break;
            default:
                return fail("Unknown option");
        }
        return ok();
    }

    private synchronized StubServer.Response courses(StubServer.Request r) {
        ClassRecord c = own(r);
        if (c == null) {
            return fail("You can only change your own classes");
        }
        c.coursesID = r.param("selectCourseIDs");
        return ok();
    }

    // ---- join applications of the classes of a course (members of CourseHandler's classes) ----

    private static StubServer.Response result(int code, String message, Object result) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("success", code == 1);
        o.put("message", message);
        o.put("result", result == null ? null : JSON.toJSONString(result));
        return StubServer.Response.json(o);
    }

    private CourseHandler courses() {
        return server.handler(CourseHandler.class);
    }

    /** Notes every request that waits in the class, then lists all of its requests with their outcome. */
    private JSONArray applicationsOf(CourseHandler.ClassInfo k) {
        Map<Integer, Integer> seen = applications.computeIfAbsent(k.id, x -> new LinkedHashMap<>());
        for (Map.Entry<Integer, Integer> e : k.members.entrySet()) {
            if (e.getValue() == 0) {
                seen.put(e.getKey(), 0);
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<Integer, Integer> e : seen.entrySet()) {
            Person p = people.get(e.getKey());
            out.add(new JSONObject().fluentPut("userID", e.getKey()).fluentPut("name", p == null ? "" : p.name)
                    .fluentPut("sex", p == null ? "1" : p.sex).fluentPut("headimage", "")
                    .fluentPut("classId", k.id).fluentPut("className", k.name).fluentPut("status", e.getValue()));
        }
        return out;
    }

    /** The requests of one class (classId) or of every class of the course (ocId) that the user teaches. */
    private StubServer.Response applications(StubServer.Request r) {
        CourseHandler ch = courses();
        synchronized (ch) {
            synchronized (this) {
                JSONArray out = new JSONArray();
                String classId = r.param("classId");
                int me = ch.user(r).id;
                for (CourseHandler.ClassInfo k : ch.classes(Integer.parseInt(r.param("ocId")))) {
                    if (k.teacherId == me && (classId == null || classId.equals(String.valueOf(k.id)))) {
                        out.addAll(applicationsOf(k));
                    }
                }
                return StubServer.Response.json(out);
            }
        }
    }

    /**
     * Agreeing lets a waiting user into the class; refusing (or the user withdrawing the request)
     * removes the request. The answer carries the requests of the class.
     */
    private StubServer.Response decide(StubServer.Request r, boolean agree) {
        CourseHandler ch = courses();
        synchronized (ch) {
            synchronized (this) {
                CourseHandler.ClassInfo k = ch.classInfo(pathInt(r, "classId"));
                int userId = pathInt(r, "userId");
                if (k == null || !Integer.valueOf(0).equals(k.members.get(userId))) {
                    return result(0, "No request to answer", null);
                }
                applicationsOf(k);
                if (agree) {
                    k.members.put(userId, 1);
                } else {
                    k.members.remove(userId);
                }
                applications.get(k.id).put(userId, agree ? 1 : -1);
                return result(1, "", applicationsOf(k));
            }
        }
    }

    /** type 0 agrees to every waiting request of the class, type 1 refuses them all. */
    private StubServer.Response decideAll(StubServer.Request r) {
        CourseHandler ch = courses();
        synchronized (ch) {
            synchronized (this) {
                CourseHandler.ClassInfo k = ch.classInfo(Integer.parseInt(r.param("classId")));
                if (k == null) {
                    return result(0, "No such class", null);
                }
                boolean agree = "0".equals(r.param("type"));
                applicationsOf(k);
                for (Map.Entry<Integer, Integer> e : applications.get(k.id).entrySet()) {
                    if (e.getValue() == 0) {
                        e.setValue(agree ? 1 : -1);
                        if (agree) {
                            k.members.put(e.getKey(), 1);
                        } else {
                            k.members.remove(e.getKey());
                        }
                    }
                }
                return result(1, "", null);
            }
        }
    }
}
