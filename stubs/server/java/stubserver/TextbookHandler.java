// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Textbooks: the textbooks of a course (teacher and student lists), the textbooks a teacher can
 * add to a course and adding them, activation codes (look-up and activation), the student's own
 * textbooks and the courses that use one, a student's study plan of a textbook in a course, score
 * rules, and the page permission of a scanned textbook. The user of a request is the one signed in
 * with the token it carries ({@link AccountHandler}); a request without a live token is refused
 * as the account area refuses it.
 *
 * <p>A textbook's content is a course package: its tree goes to {@link PlayerHandler} (which
 * serves /wholepage/course), its files are served here (/files/textbook). Seeded with the tests'
 * textbook 7101 (src/test/resources/textbook).
 */
public final class TextbookHandler implements StubServer.Handler {

    /** A year, the time an activation code gives. */
    public static final long ACTIVATION_TIME = 365L * 24 * 3600 * 1000;

    public static final class Textbook {
        public int id;
        public String name;
        public String cover;
        public String author;
        public String copyright;
        public String description;
        /** 1 xml course, 4 mooc */
        public int type = 1;
        public boolean zipCourse;
        /** the school that owns it (0 published for everybody) and the user who made it */
        public int orgId;
        public int creator;
        /** a student can study it only after activating it with a code */
        public boolean needsCode = true;
    }

    public static final class Code {
        public String code;
        public int textbookId;
        /** the user who activated it, null while unused */
        public Integer usedBy;
    }

    /** One node (chapter) of a study plan. state "locked" closes it; dates in ms. */
    public static final class PlanItem {
        public int nodeId;
        public String state = "open";
        public long startDate;
        public long endDate;
    }

    /** A rule of a course score; calculationRule: 1 progress, 2/12 time, 3 test, 4 homework, 5 questions, 6 other. */
    public static final class Rule {
        public int calculationRule;
        public String title;
        public double score;
        public double fullScore;
        public int maxTime;
        public int minTime;
    }

    public final Map<Integer, Textbook> textbooks = new LinkedHashMap<>();
    public final Map<String, Code> codes = new LinkedHashMap<>();
    /** ocId -> the textbooks of that course */
    public final Map<Integer, List<Integer>> courseTextbooks = new HashMap<>();
    /** user id -> textbook id -> the time the activation runs until */
    public final Map<Integer, Map<Integer, Long>> activations = new HashMap<>();
    /** "ocId/textbookId" -> plan */
    public final Map<String, List<PlanItem>> plans = new HashMap<>();
    /** "userId/courseId" -> score rules */
    public final Map<String, List<Rule>> rules = new HashMap<>();
    /** files of the packages by name (/files/textbook/{name}) */
    public final Map<String, byte[]> files = new HashMap<>();

    private final Map<Integer, String> packages = new HashMap<>();
    private StubServer server;
    private AccountHandler accounts;

    /** A route for a signed-in user. */
    private interface UserRoute {
        StubServer.Response handle(StubServer.Request r, int userId) throws Exception;
    }

    public TextbookHandler() {
        try {
            packages.put(7101, new String(resource("course_7101.json"), StandardCharsets.UTF_8));
            files.put("square.png", resource("square.png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Textbook t = new Textbook();
        t.id = 7101;
        t.name = "Shapes and Numbers";
        t.author = "Test team";
        t.copyright = "Test material";
        t.description = "Two short units about shapes and counting.";
        textbooks.put(t.id, t);
    }

    // ---- data, for tests ----

    public synchronized Textbook addTextbook(int id, String name, int orgId, int creator) {
        Textbook t = new Textbook();
        t.id = id;
        t.name = name;
        t.orgId = orgId;
        t.creator = creator;
        textbooks.put(id, t);
        return t;
    }

    public synchronized void addCode(String code, int textbookId) {
        Code c = new Code();
        c.code = code;
        c.textbookId = textbookId;
        codes.put(code, c);
    }

    public synchronized void setCourseTextbooks(int ocId, Integer... textbookIds) {
        List<Integer> ids = new ArrayList<>();
        for (Integer id : textbookIds) {
            ids.add(id);
        }
        courseTextbooks.put(ocId, ids);
        syncCourseNames(ocId);
    }

    public synchronized void activate(int userId, int textbookId, long until) {
        activations.computeIfAbsent(userId, k -> new HashMap<>()).put(textbookId, until);
    }

    public synchronized PlanItem addPlan(int ocId, int textbookId, int nodeId, String state, long start, long end) {
        PlanItem p = new PlanItem();
        p.nodeId = nodeId;
        p.state = state;
        p.startDate = start;
        p.endDate = end;
        plans.computeIfAbsent(ocId + "/" + textbookId, k -> new ArrayList<>()).add(p);
        return p;
    }

    public synchronized void addRule(int userId, int courseId, Rule rule) {
        rules.computeIfAbsent(userId + "/" + courseId, k -> new ArrayList<>()).add(rule);
    }

    // ---- routes ----

    @Override
    public void register(StubServer server) {
        this.server = server;
        accounts = server.handler(AccountHandler.class);
        PlayerHandler player = server.handler(PlayerHandler.class);
        if (player != null) {
            for (Map.Entry<Integer, String> p : packages.entrySet()) {
                player.courses.put(String.valueOf(p.getKey()), p.getValue());
            }
        }
        server.route("GET", "/files/textbook/{name}", r -> {
            byte[] body = files.get(r.param("name"));
            return body == null ? failure(404, 404, "no such file") : StubServer.Response.bytes("application/octet-stream", body);
        });
        server.route("GET", "/oc/textbook/{ocId}", signedIn((r, u) -> courseList(r, u, false)));
        server.route("GET", "/textbook/student/{ocId}/list", signedIn((r, u) -> courseList(r, u, true)));
        server.route("GET", "/textbook/student/information", signedIn(this::information));
        server.route("GET", "/textbook/student/list", signedIn(this::myList));
        server.route("GET", "/textbook/list", signedIn(this::all));
        server.route("POST", "/oc/textbook/add", signedIn(this::add));
        server.route("GET", "/textbook/code/{code}", signedIn(this::searchCode));
        server.route("PUT", "/textbook/code/{code}", signedIn(this::activateCode));
        server.route("GET", "/textbook/qrcode/permissionInfo", signedIn(this::permission));
        server.route("GET", "/textbook/{id}/courses", signedIn(this::courses));
        server.route("GET", "/ratingStrategy/calculateByStudent", signedIn(this::rating));
    }

    private StubServer.Route signedIn(UserRoute route) {
        return r -> {
            StubServer.Response denied = accounts.checkToken(r);
            return denied != null ? denied : route.handle(r, accounts.userOf(r).userId);
        };
    }

    private static StubServer.Response failure(int status, int code, String message) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        return StubServer.Response.json(status, o);
    }

    private static JSONObject textbookJson(Textbook t) {
        JSONObject o = new JSONObject();
        o.put("id", String.valueOf(t.id));
        o.put("courseId", t.id);
        o.put("name", t.name);
        o.put("courseName", t.name);
        o.put("cover", t.cover);
        o.put("author", t.author);
        o.put("copyright", t.copyright);
        o.put("description", t.description);
        o.put("type", t.type);
        o.put("zipCourse", t.zipCourse);
        return o;
    }

    /** 1 active (limit = until), 0 not activated, -1 the activation ran out. */
    private void putStatus(JSONObject o, Textbook t, int userId) {
        Map<Integer, Long> mine = activations.get(userId);
        Long until = mine == null ? null : mine.get(t.id);
        if (!t.needsCode) {
            o.put("status", 1);
            o.put("limit", System.currentTimeMillis() + ACTIVATION_TIME);
        } else if (until == null) {
            o.put("status", 0);
        } else if (until < System.currentTimeMillis()) {
            o.put("status", -1);
            o.put("limit", until);
        } else {
            o.put("status", 1);
            o.put("limit", until);
        }
    }

    private synchronized StubServer.Response courseList(StubServer.Request r, int userId, boolean student) {
        int ocId = Integer.parseInt(r.param("ocId"));
        JSONArray list = new JSONArray();
        for (int id : courseTextbooks.getOrDefault(ocId, new ArrayList<>())) {
            Textbook t = textbooks.get(id);
            JSONObject o = textbookJson(t);
            if (student) {
                putStatus(o, t, userId);
            }
            list.add(o);
        }
        return StubServer.Response.json(list);
    }

    /** The textbooks of the course's school (within) and the others (outside), with the course's ones. */
    private synchronized StubServer.Response all(StubServer.Request r, int userId) {
        int ocId = Integer.parseInt(r.param("ocId"));
        String keyword = r.param("keyword");
        CourseHandler courses = server.handler(CourseHandler.class);
        CourseHandler.Course course = courses == null ? null : courses.course(ocId);
        int orgId = course == null ? -1 : course.orgId;
        JSONArray within = new JSONArray();
        JSONArray outside = new JSONArray();
        for (Textbook t : textbooks.values()) {
            if (keyword != null && !keyword.isEmpty() && !t.name.toLowerCase().contains(keyword.toLowerCase())) {
                continue;
            }
            JSONObject o = new JSONObject();
            o.put("courseId", t.id);
            o.put("name", t.name);
            o.put("creator", t.creator);
            (t.orgId != 0 && t.orgId == orgId ? within : outside).add(o);
        }
        JSONObject body = new JSONObject();
        body.put("within", within);
        body.put("outside", outside);
        body.put("textbookIds", courseTextbooks.getOrDefault(ocId, new ArrayList<>()));
        return StubServer.Response.json(body);
    }

    /** Sets the textbooks of a course to the ones given (each must exist). */
    private synchronized StubServer.Response add(StubServer.Request r, int userId) {
        JSONObject body = r.json();
        int ocId = body.getIntValue("ocId");
        List<Integer> ids = new ArrayList<>();
        JSONArray list = body.getJSONArray("textbookIds");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                int id = list.getJSONObject(i).getIntValue("courseId");
                if (!textbooks.containsKey(id)) {
                    return failure(400, 0, "No such textbook");
                }
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        courseTextbooks.put(ocId, ids);
        syncCourseNames(ocId);
        return StubServer.Response.json(new JSONObject());
    }

    /** The course area shows a course's textbooks by name (the set-up wizard). */
    private void syncCourseNames(int ocId) {
        CourseHandler courses = server == null ? null : server.handler(CourseHandler.class);
        CourseHandler.Course course = courses == null ? null : courses.course(ocId);
        if (course != null) {
            course.textbooks.clear();
            for (int id : courseTextbooks.get(ocId)) {
                course.textbooks.add(textbooks.get(id).name);
            }
        }
    }

    /** What a code is: 0 wrong code, 1 used, else its textbook in "result". */
    private synchronized StubServer.Response searchCode(StubServer.Request r, int userId) {
        Code c = codes.get(r.param("code"));
        JSONObject o = new JSONObject();
        if (c == null) {
            o.put("code", 0);
            o.put("msg", "The activation code is wrong.");
        } else if (c.usedBy != null) {
            o.put("code", 1);
            o.put("msg", "This activation code has already been used.");
        } else {
            JSONArray result = new JSONArray();
            result.add(textbookJson(textbooks.get(c.textbookId)));
            o.put("code", 2);
            o.put("result", result);
        }
        return StubServer.Response.json(o);
    }

    /** Activates the code's textbook for the user for a year: code 4; 0 wrong, 1 used. */
    private synchronized StubServer.Response activateCode(StubServer.Request r, int userId) {
        Code c = codes.get(r.param("code"));
        JSONObject o = new JSONObject();
        if (c == null) {
            o.put("code", 0);
            o.put("msg", "The activation code is wrong.");
        } else if (c.usedBy != null) {
            o.put("code", 1);
            o.put("msg", "This activation code has already been used.");
        } else {
            c.usedBy = userId;
            activate(userId, c.textbookId, System.currentTimeMillis() + ACTIVATION_TIME);
            o.put("code", 4);
            o.put("msg", "Activated: " + textbooks.get(c.textbookId).name);
        }
        return StubServer.Response.json(o);
    }

    /** The textbooks the user has activated; associated 1 when a course uses the textbook. */
    private synchronized StubServer.Response myList(StubServer.Request r, int userId) {
        JSONArray list = new JSONArray();
        Map<Integer, Long> mine = activations.getOrDefault(userId, new HashMap<>());
        for (Textbook t : textbooks.values()) {
            if (t.needsCode && !mine.containsKey(t.id)) {
                continue;
            }
            JSONObject o = textbookJson(t);
            putStatus(o, t, userId);
            o.put("courseType", t.type);
            boolean used = false;
            for (List<Integer> ids : courseTextbooks.values()) {
                used |= ids.contains(t.id);
            }
            o.put("associated", used ? 1 : 0);
            list.add(o);
        }
        return StubServer.Response.json(list);
    }

    /** The courses that use a textbook, each with its first class. */
    private synchronized StubServer.Response courses(StubServer.Request r, int userId) {
        int id = Integer.parseInt(r.param("id"));
        CourseHandler courses = server.handler(CourseHandler.class);
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, List<Integer>> e : courseTextbooks.entrySet()) {
            if (!e.getValue().contains(id)) {
                continue;
            }
            CourseHandler.Course c = courses == null ? null : courses.course(e.getKey());
            JSONObject o = new JSONObject();
            o.put("id", e.getKey());
            o.put("name", c == null ? "" : c.name);
            o.put("cover", c == null ? null : c.cover);
            List<CourseHandler.ClassInfo> classes = courses == null ? new ArrayList<>() : courses.classes(e.getKey());
            o.put("classId", classes.isEmpty() ? 0 : classes.get(0).id);
            o.put("teachers", "");
            list.add(o);
        }
        return StubServer.Response.json(list);
    }

    /** The student's plan of a textbook in a course: its chapters by node id. */
    private synchronized StubServer.Response information(StubServer.Request r, int userId) {
        int ocId = Integer.parseInt(r.param("ocId"));
        int textbookId = Integer.parseInt(r.param("textbookId"));
        Textbook t = textbooks.get(textbookId);
        if (t == null) {
            return failure(404, 404, "No such textbook");
        }
        JSONObject book = new JSONObject();
        book.put("courseId", t.id);
        book.put("courseName", t.name);
        book.put("courseCover", t.cover);
        book.put("courseType", t.type);
        JSONArray list = new JSONArray();
        for (PlanItem p : plans.getOrDefault(ocId + "/" + textbookId, new ArrayList<>())) {
            JSONObject o = new JSONObject();
            o.put("nodeID", p.nodeId);
            o.put("state", p.state);
            JSONObject state = new JSONObject();
            state.put("startDate", p.startDate);
            state.put("endDate", p.endDate);
            state.put("iSplan", p.startDate > 0 ? 1 : 0);
            o.put("planState", state);
            list.add(o);
        }
        JSONObject body = new JSONObject();
        body.put("textbook", book);
        body.put("list", list);
        return StubServer.Response.json(body);
    }

    /** Whether the user may open a page of a scanned textbook: status 1 yes (activated), 0 no. */
    private synchronized StubServer.Response permission(StubServer.Request r, int userId) {
        Textbook t = textbooks.get(Integer.parseInt(r.param("textbookId")));
        JSONObject o = new JSONObject();
        if (t == null) {
            o.put("status", 0);
        } else {
            putStatus(o, t, userId);
            o.put("status", o.getIntValue("status") == 1 ? 1 : 0);
            o.remove("limit");
        }
        return StubServer.Response.json(o);
    }

    /** A student's score in a course: each rule's score, and their sum. */
    private synchronized StubServer.Response rating(StubServer.Request r, int userId) {
        List<Rule> list = rules.getOrDefault(r.param("userId") + "/" + r.param("courseId"), new ArrayList<>());
        double total = 0;
        JSONArray items = new JSONArray();
        for (Rule rule : list) {
            total += rule.score;
            JSONObject o = new JSONObject();
            o.put("calculationRule", rule.calculationRule);
            o.put("title", rule.title);
            o.put("score", String.valueOf(rule.score));
            o.put("fullScore", String.valueOf(rule.fullScore));
            o.put("maxTime", rule.maxTime);
            o.put("minTime", rule.minTime);
            items.add(o);
        }
        JSONObject body = new JSONObject();
        body.put("totalScore", String.valueOf(total));
        body.put("rules", items);
        return StubServer.Response.json(body);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = TextbookHandler.class.getResourceAsStream("/textbook/" + name)) {
            if (in == null) {
                throw new IOException("missing test resource textbook/" + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
