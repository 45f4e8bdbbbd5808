// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Course activities and the course overview: the activity lists (all, homework, discussion,
 * live, classroom) with their class and teacher filters, the weekly list, the activity types a
 * user may use, announcements (read per token) and the grade card. An activity's time status is
 * worked out from its dates at the time of the request.
 */
public final class ActivityHandler implements StubServer.Handler {

    /** relationType of the lists: 1 attendance, 2 vote, 3 question, 4 homework, 5 group work,
     *  6 test, 7 live, 8 exam, 9 discussion, 10 choose, 11 grade, 12 mini lesson. */
    public static final class Activity {
        public int id;
        public int ocId;
        public int relationType;
        public String title;
        public int publisherId;
        public String publisher;
        /** 1 draft, 2 published */
        public int publishStatus = 2;
        public long startDate;
        public long endDate;
        public long createDate;
        public int scoreType;
        public int roomId;
        /** the classes it is published to, by id; their names come from the course's classes */
        public List<Integer> classIds = new ArrayList<>();
    }

    public static final class Announcement {
        public int id;
        public int ocId;
        public String subject;
        public String message;
        public String userName;
        public long createDate;
    }

    private final Map<Integer, Activity> activities = new HashMap<>();
    private final Map<Integer, Announcement> announcements = new HashMap<>();
    /** token -> announcement ids read */
    private final Map<String, Set<Integer>> read = new HashMap<>();
    /** ocId -> teacher id -> name (the teaching team's ids come from the course) */
    private final Map<Integer, Map<Integer, String>> teachers = new HashMap<>();
    /** ocId -> grade card */
    private final Map<Integer, JSONObject> grades = new HashMap<>();
    /** activity types switched off for everybody (e.g. 6, live lessons) */
    private final Set<Integer> hiddenTypes = new HashSet<>();
    private int nextId = 1;
    private StubServer server;

    /** The course's classes (from the course area): id -> name. */
    private Map<Integer, String> classesOf(int ocId) {
        Map<Integer, String> names = new java.util.LinkedHashMap<>();
        for (CourseHandler.ClassInfo k : server.handler(CourseHandler.class).classes(ocId)) {
            names.put(k.id, k.name);
        }
        return names;
    }

    // ---- seeding (tests, hand runs) ----

    public synchronized Activity addActivity(int ocId, int relationType, String title, int publisherId, String publisher,
                                             long startDate, long endDate, Integer... classIds) {
        Activity a = new Activity();
        a.id = nextId++;
        a.ocId = ocId;
        a.relationType = relationType;
        a.title = title;
        a.publisherId = publisherId;
        a.publisher = publisher;
        a.startDate = startDate;
        a.endDate = endDate;
        a.createDate = startDate;
        a.roomId = relationType == 7 ? 1000 + a.id : 0;
        for (Integer c : classIds) {
            a.classIds.add(c);
        }
        activities.put(a.id, a);
        return a;
    }

    public synchronized Announcement addAnnouncement(int ocId, String subject, String message, String userName) {
        Announcement a = new Announcement();
        a.id = nextId++;
        a.ocId = ocId;
        a.subject = subject;
        a.message = message;
        a.userName = userName;
        a.createDate = System.currentTimeMillis() + a.id;
        announcements.put(a.id, a);
        return a;
    }

    public synchronized void addTeacher(int ocId, int userId, String name) {
        teachers.computeIfAbsent(ocId, k -> new HashMap<>()).put(userId, name);
    }

    public synchronized void setGrade(int ocId, int id, float score, float studentScore, long endDate) {
        JSONObject g = new JSONObject();
        g.put("id", id);
        g.put("score", score);
        g.put("studentScore", studentScore);
        g.put("visible", 1);
        g.put("endDate", endDate);
        grades.put(ocId, g);
    }

    public synchronized void hideType(int type) {
        hiddenTypes.add(type);
    }

    // ---- rules ----

    /** 1 not started, 2 in progress, 3 ended; no end date means it never ends */
    static int timeStatus(Activity a, long now) {
        if (now < a.startDate) {
            return 1;
        }
        return a.endDate > 0 && now > a.endDate ? 3 : 2;
    }

    private List<String> classNames(Activity a) {
        Map<Integer, String> names = classesOf(a.ocId);
        List<String> list = new ArrayList<>();
        for (Integer id : a.classIds) {
            list.add(names.getOrDefault(id, String.valueOf(id)));
        }
        return list;
    }

    private static int intParam(StubServer.Request r, String name, int def) {
        String v = r.param(name);
        return v == null || v.isEmpty() || "null".equals(v) ? def : Integer.parseInt(v);
    }

    /** The course's activities that pass the test, newest first. */
    private synchronized List<Activity> select(int ocId, Predicate<Activity> test) {
        List<Activity> list = new ArrayList<>();
        for (Activity a : activities.values()) {
            if (a.ocId == ocId && test.test(a)) {
                list.add(a);
            }
        }
        list.sort((x, y) -> Long.compare(y.startDate, x.startDate));
        return list;
    }

    /** teacherId (the publisher) and classId filters of the teacher lists; -1, 0 or absent = all */
    private static Predicate<Activity> teacherFilter(StubServer.Request r) {
        int teacherId = intParam(r, "teacherId", -1);
        int classId = intParam(r, "classId", -1);
        return a -> (teacherId <= 0 || a.publisherId == teacherId) && (classId <= 0 || a.classIds.contains(classId));
    }

    /** One page; a page number below 1 is the first page. */
    private static <T> List<T> page(List<T> all, int pn, int ps) {
        int from = Math.max(0, (pn - 1) * ps);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + ps)));
    }

    private JSONObject allItem(Activity a, long now) {
        JSONObject o = new JSONObject();
        o.put("relationType", a.relationType);
        o.put("relationId", a.id);
        o.put("title", a.title);
        o.put("publisher", a.publisher);
        o.put("status", timeStatus(a, now));
        o.put("publishStatus", a.publishStatus);
        o.put("flag", 0);
        o.put("scoreType", a.scoreType);
        o.put("roomId", a.roomId);
        o.put("startDate", a.startDate);
        o.put("endDate", a.endDate);
        o.put("createDate", a.createDate);
        o.put("classes", classNames(a));
        return o;
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("GET", "/activity/showList", r -> {
            JSONObject o = new JSONObject();
            JSONArray show = new JSONArray();
            for (int t = 1; t <= 12; t++) {
                if (!hiddenTypes.contains(t)) {
                    show.add(t);
                }
            }
            o.put("show", show);
            return StubServer.Response.json(o);
        });
        server.route("GET", "/activity/access", r -> {
            int type = intParam(r, "activityTypeId", 0);
            JSONObject o = new JSONObject();
            boolean can = !hiddenTypes.contains(type);
            o.put("canAccess", can);
            o.put("reason", can ? 0 : 1);
            return StubServer.Response.json(o);
        });
        server.route("GET", "/appHomeActivity/allActivitys/{ocId}", r -> {
            long now = System.currentTimeMillis();
            int pn = intParam(r, "pn", 1), ps = intParam(r, "ps", 20);
            List<Activity> all = select(intParam(r, "ocId", 0), teacherFilter(r).and(a -> a.publishStatus == 2 || r.param("teacherId") != null));
            JSONArray list = new JSONArray();
            for (Activity a : page(all, pn, ps)) {
                list.add(allItem(a, now));
            }
            JSONObject o = new JSONObject();
            o.put("pageNum", pn);
            o.put("pageSize", ps);
            o.put("total", all.size());
            o.put("list", list);
            return StubServer.Response.json(o);
        });
        StubServer.Route homeworks = r -> {
            long now = System.currentTimeMillis();
            boolean stu = r.path.endsWith("/student");
            int homeworkType = intParam(r, "homeworkType", 0);
            int pn = intParam(r, "pn", 1), ps = intParam(r, "ps", 20);
            Predicate<Activity> kind = a -> homeworkType == 2 ? a.relationType == 4 || a.relationType == 5
                    : homeworkType == 3 ? a.relationType == 6 : a.relationType >= 4 && a.relationType <= 6;
            List<Activity> all = select(intParam(r, "ocId", 0), stu ? kind.and(a -> a.publishStatus == 2) : kind.and(teacherFilter(r)));
            JSONArray list = new JSONArray();
            for (Activity a : page(all, pn, ps)) {
                JSONObject o = new JSONObject();
                o.put("id", a.id);
                o.put("homeworkTitle", a.title);
                o.put("publisher", a.publisher);
                // the homework pages' own codes: 9 homework, 8 group work, 3 test
                o.put("type", a.relationType == 4 ? 9 : a.relationType == 5 ? 8 : 3);
                o.put("flag", 0);
                o.put("startTime", a.startDate);
                o.put("endTime", a.endDate);
                if (stu) {
                    o.put("timeStatus", timeStatus(a, now));
                    o.put("state", a.publishStatus);
                } else {
                    o.put("classes", classNames(a));
                }
                list.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("pn", pn);
            o.put("ps", ps);
            o.put("total", all.size());
            o.put("homeworkList", list);
            return StubServer.Response.json(o);
        };
        server.route("GET", "/homeworks/student", homeworks);
        server.route("GET", "/homeworks", homeworks);
        StubServer.Route forum = r -> {
            long now = System.currentTimeMillis();
            boolean stu = r.path.startsWith("/forum/student/");
            int classId = intParam(r, "classId", 0);
            int pn = intParam(r, "pn", 1), ps = intParam(r, "ps", 20);
            Predicate<Activity> test = a -> a.relationType == 9;
            if (!stu) {
                int teacherId = intParam(r, "teacherId", -1);
                test = test.and(a -> (classId <= 0 || a.classIds.contains(classId)) && (teacherId <= 0 || a.publisherId == teacherId));
            }
            List<Activity> all = select(intParam(r, "ocId", 0), test);
            JSONArray list = new JSONArray();
            for (Activity a : page(all, pn, ps)) {
                JSONObject o = new JSONObject();
                o.put("discussionId", a.id);
                o.put("title", a.title);
                o.put("userName", a.publisher);
                o.put("createDate", a.createDate);
                o.put("startTime", a.startDate);
                o.put("endTime", a.endDate);
                if (stu) {
                    o.put("state", timeStatus(a, now));
                } else {
                    o.put("classNames", String.join(",", classNames(a)));
                    o.put("totalNum", 0);
                }
                list.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("pn", pn);
            o.put("total", all.size());
            o.put(stu ? "studentForumDiscussionList" : "forumDiscussionList", list);
            if (stu) {
                o.put("discussoinNum", all.size());
            }
            return StubServer.Response.json(o);
        };
        server.route("GET", "/forum/student/{ocId}/{classId}", forum);
        server.route("GET", "/forum/{ocId}/{classId}", forum);
        StubServer.Route live = r -> {
            long now = System.currentTimeMillis();
            boolean stu = r.path.endsWith("/stu");
            int pn = intParam(r, "pn", 1), ps = intParam(r, "ps", 20);
            Predicate<Activity> test = a -> a.relationType == 7;
            List<Activity> all = select(intParam(r, "ocId", 0), stu ? test : test.and(teacherFilter(r)));
            JSONArray list = new JSONArray();
            for (Activity a : page(all, pn, ps)) {
                JSONObject o = new JSONObject();
                o.put("id", a.id);
                o.put("roomId", a.roomId);
                // the live list's codes: 0 not started, 1 on air, 3 ended
                int st = timeStatus(a, now);
                o.put("status", st < 3 ? st - 1 : 3);
                o.put("className", a.title);
                o.put("anchorName", a.publisher);
                o.put("beginDate", a.startDate);
                JSONArray cl = new JSONArray();
                for (String n : classNames(a)) {
                    JSONObject c = new JSONObject();
                    c.put("className", n);
                    cl.add(c);
                }
                o.put("classList", cl);
                list.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("pageNum", pn);
            o.put("pageSize", ps);
            o.put("total", all.size());
            o.put("list", list);
            return StubServer.Response.json(o);
        };
        server.route("GET", "/livevideos/stu", live);
        server.route("GET", "/livevideos/tea", live);
        StubServer.Route classroom = r -> {
            long now = System.currentTimeMillis();
            boolean stu = r.path.startsWith("/classActivity/stu/");
            int type = intParam(r, "type", 0);
            int pn = intParam(r, "pn", 1), ps = intParam(r, "ps", 20);
            // the classroom list's codes 1-5, -1 or 0 for all; 4 and 5 are stored as 10 (choose) and 11 (grade)
            Predicate<Activity> test = a -> (a.relationType <= 3 || a.relationType == 10 || a.relationType == 11)
                    && (type <= 0 || a.relationType == type || (type == 4 && a.relationType == 10) || (type == 5 && a.relationType == 11));
            if (!stu) {
                int classId = intParam(r, "classId", 0);
                int teacherId = intParam(r, "teacherId", -1);
                test = test.and(a -> (classId <= 0 || a.classIds.contains(classId)) && (teacherId <= 0 || a.publisherId == teacherId));
            } else {
                test = test.and(a -> a.publishStatus == 2);
            }
            List<Activity> all = select(intParam(r, "ocId", 0), test);
            JSONArray list = new JSONArray();
            for (Activity a : page(all, pn, ps)) {
                JSONObject o = new JSONObject();
                o.put("relationType", a.relationType == 10 ? 4 : a.relationType == 11 ? 5 : a.relationType);
                o.put("relationId", a.id);
                o.put("title", a.title);
                o.put("publisher", a.publisher);
                o.put("startTime", a.startDate);
                o.put("timeStatus", timeStatus(a, now));
                o.put("scoreType", a.scoreType);
                if (stu) {
                    o.put("status", a.publishStatus);
                } else {
                    o.put("publishStatus", a.publishStatus);
                    o.put("classes", classNames(a));
                }
                list.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("pageNum", pn);
            o.put("pageSize", ps);
            o.put("total", all.size());
            o.put("list", list);
            return StubServer.Response.json(o);
        };
        server.route("GET", "/classActivity/stu/{ocId}/{type}", classroom);
        server.route("GET", "/classActivity/{ocId}/{classId}/{type}", classroom);
        server.route("GET", "/classes/manager", r -> {
            String keyword = r.param("keyword");
            JSONArray list = new JSONArray();
            synchronized (this) {
                for (Map.Entry<Integer, String> c : classesOf(intParam(r, "ocId", 0)).entrySet()) {
                    if (keyword == null || c.getValue().contains(keyword)) {
                        JSONObject o = new JSONObject();
                        o.put("classId", c.getKey());
                        o.put("className", c.getValue());
                        list.add(o);
                    }
                }
            }
            return StubServer.Response.json(list);
        });
        server.route("GET", "/teachingteam/{ocId}", r -> {
            int ocId = intParam(r, "ocId", 0);
            JSONArray list = new JSONArray();
            synchronized (this) {
                Map<Integer, String> names = classesOf(ocId);
                CourseHandler.Course course = server.handler(CourseHandler.class).course(ocId);
                Map<Integer, String> team = teachers.getOrDefault(ocId, new HashMap<>());
                for (Integer id : course == null ? new HashSet<Integer>() : course.team.keySet()) {
                    Map.Entry<Integer, String> t = new java.util.AbstractMap.SimpleEntry<>(id, team.getOrDefault(id, "Teacher " + id));
                    JSONObject o = new JSONObject();
                    o.put("userId", t.getKey());
                    o.put("name", t.getValue());
                    // the classes this teacher teaches
                    List<Integer> taught = new ArrayList<>();
                    for (CourseHandler.ClassInfo k : server.handler(CourseHandler.class).classes(ocId)) {
                        if (k.teacherId == t.getKey()) {
                            taught.add(k.id);
                        }
                    }
                    JSONArray cl = new JSONArray();
                    for (Integer classId : taught) {
                        JSONObject c = new JSONObject();
                        c.put("classId", classId);
                        c.put("className", names.getOrDefault(classId, String.valueOf(classId)));
                        cl.add(c);
                    }
                    o.put("classes", cl);
                    list.add(o);
                }
            }
            JSONObject o = new JSONObject();
            o.put("list", list);
            return StubServer.Response.json(o);
        });
        server.route("GET", "/appHomeActivity/{ocId}", r -> {
            // this week's activities (Monday to Sunday): what runs during the week
            long now = System.currentTimeMillis();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(now);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            long weekStart = c.getTimeInMillis();
            long weekEnd = weekStart + 7L * 24 * 3600 * 1000;
            List<Activity> week = select(intParam(r, "ocId", 0),
                    a -> a.publishStatus == 2 && a.startDate < weekEnd && (a.endDate == 0 || a.endDate >= weekStart));
            JSONArray other = new JSONArray();
            JSONArray mini = new JSONArray();
            for (Activity a : week) {
                JSONObject o = new JSONObject();
                o.put("title", a.title);
                o.put("status", timeStatus(a, now));
                o.put("startDate", a.startDate);
                o.put("endDate", a.endDate);
                o.put("classes", classNames(a));
                o.put("relationType", a.relationType);
                o.put("relationId", a.id);
                o.put("roomId", a.roomId);
                o.put("scoreType", a.scoreType);
                (a.relationType == 12 ? mini : other).add(o);
            }
            JSONObject o = new JSONObject();
            o.put("allCount", week.size());
            o.put("courseActivityCount", 0);
            o.put("courseActivityDTOList", new JSONArray());
            o.put("otherActivityCount", other.size());
            o.put("otherActivityDTOList", other);
            o.put("miniCourseActivityCount", mini.size());
            o.put("miniCourseActivityDTOList", mini);
            return StubServer.Response.json(o);
        });
        server.route("GET", "/announcements", r -> {
            int ocId = intParam(r, "ocId", 0);
            int pn = intParam(r, "pn", 1), ps = intParam(r, "ps", 20);
            List<Announcement> all = new ArrayList<>();
            synchronized (this) {
                for (Announcement a : announcements.values()) {
                    if (a.ocId == ocId) {
                        all.add(a);
                    }
                }
            }
            all.sort((x, y) -> Long.compare(y.createDate, x.createDate));
            JSONArray list = new JSONArray();
            for (Announcement a : page(all, pn, ps)) {
                JSONObject o = new JSONObject();
                o.put("announcementId", a.id);
                o.put("subject", a.subject);
                o.put("userName", a.userName);
                o.put("createDate", a.createDate);
                list.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("total", all.size());
            o.put("announcementList", list);
            return StubServer.Response.json(o);
        });
        server.route("GET", "/newCourseAnnouncement/{ocId}", r -> {
            // the newest announcement this user has not read yet; nothing when all are read
            int ocId = intParam(r, "ocId", 0);
            Set<Integer> seen = readBy(r);
            Announcement newest = null;
            synchronized (this) {
                for (Announcement a : announcements.values()) {
                    if (a.ocId == ocId && !seen.contains(a.id) && (newest == null || a.createDate > newest.createDate)) {
                        newest = a;
                    }
                }
            }
            if (newest == null) {
                return StubServer.Response.json("");
            }
            JSONObject o = new JSONObject();
            o.put("announcementId", newest.id);
            o.put("subject", newest.subject);
            o.put("message", newest.message);
            o.put("attachments", new JSONArray());
            return StubServer.Response.json(o);
        });
        server.route("GET", "/announcements/{ocId}/read", r -> {
            // the app marks every announcement of the course read (AnnouncementService.annRead)
            int ocId = intParam(r, "ocId", 0);
            Set<Integer> seen = readBy(r);
            synchronized (this) {
                for (Announcement a : announcements.values()) {
                    if (a.ocId == ocId) {
                        seen.add(a.id);
                    }
                }
            }
            return StubServer.Response.json("{}");
        });
        server.route("GET", "/strategy/grade", r -> {
            JSONObject g = grades.get(intParam(r, "ocId", 0));
            return StubServer.Response.json(g == null ? "" : g.toJSONString());
        });
    }

    private synchronized Set<Integer> readBy(StubServer.Request r) {
        String token = r.header("Authorization");
        return read.computeIfAbsent(token == null ? "" : token, k -> new HashSet<>());
    }
}
