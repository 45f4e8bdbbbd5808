// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The course player and course packages of the backend: the latest H5 course player (a zip),
 * course trees with their md5 (/wholepage/course), the files the courses name, course glossaries
 * and the version of the speech-scoring resources. Seeded with the tests' course package
 * (src/test/resources/player: course 9001, its picture, glossary and player page).
 */
public class PlayerHandler implements StubServer.Handler {

    /** The player's page inside its zip, where the app opens it after unzipping. */
    public static final String PLAYER_PAGE = "mobile/src/learnCourse/learnCourse.html";

    public volatile int playerVersion = 1;
    public volatile int speechVersion = 1;
    /** Course id → course tree JSON; "${host}" stands for the server's base URL. */
    public final Map<String, String> courses = new ConcurrentHashMap<>();
    /** Course id → glossary XML. */
    public final Map<String, String> glossaries = new ConcurrentHashMap<>();
    /** Served files by name (/files/player/{name}). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private String base;

    public PlayerHandler() {
        try {
            courses.put("9001", new String(resource("course_9001.json"), StandardCharsets.UTF_8));
            glossaries.put("9001", new String(resource("glossary_9001.xml"), StandardCharsets.UTF_8));
            files.put("colours.png", resource("colours.png"));
            Map<String, byte[]> player = new LinkedHashMap<>();
            player.put(PLAYER_PAGE, resource("player/" + PLAYER_PAGE));
            files.put("coursePlayer.zip", zip(player));
            files.put("native.res", "speech resources v1".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(StubServer server) {
        base = server.url();
        server.route("GET", "/app/latestCoursePlayer", r -> {
            JSONObject info = new JSONObject();
            info.put("version", playerVersion);
            info.put("url", base + "/files/player/coursePlayer.zip");
            return StubServer.Response.json(info);
        });
        server.route("GET", "/files/player/{name}", r -> {
            byte[] body = files.get(r.param("name"));
            if (body == null) {
                return error(404, "no such file");
            }
            return StubServer.Response.bytes("application/octet-stream", body);
        });
        server.route("GET", "/wholepage/course/{courseId}/md5", r -> {
            String course = course(r.param("courseId"));
            if (course == null) {
                return error(404, "no such course");
            }
            JSONObject body = new JSONObject();
            body.put("md5", md5(course));
            return StubServer.Response.json(body);
        });
        server.route("GET", "/wholepage/course/{courseId}", r -> {
            String course = course(r.param("courseId"));
            if (course == null) {
                return error(404, "no such course");
            }
            JSONObject tree = JSON.parseObject(course);
            tree.put("md5", md5(course));
            return StubServer.Response.json(tree.toJSONString());
        });
        server.route("GET", "/courses/glossary", r -> {
            String xml = glossaries.get(String.valueOf(r.param("courseID")));
            if (xml == null) {
                return error(404, "no glossary for this course");
            }
            JSONObject body = new JSONObject();
            body.put("glossary", xml);
            return StubServer.Response.json(body);
        });
        server.route("GET", "/oralresource/version", r -> {
            JSONObject body = new JSONObject();
            body.put("version", speechVersion);
            body.put("downloadUrl", base + "/files/player/native.res");
            return StubServer.Response.json(body);
        });
    }

    /** The course tree with "${host}" replaced by this server's URL, or null. */
    public String course(String courseId) {
        String course = courses.get(courseId);
        return course == null ? null : course.replace("${host}", base);
    }

    static StubServer.Response error(int status, String message) {
        JSONObject body = new JSONObject();
        body.put("code", status);
        body.put("message", message);
        return StubServer.Response.json(status, body);
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = PlayerHandler.class.getResourceAsStream("/player/" + name)) {
            if (in == null) {
                throw new IOException("missing test resource player/" + name);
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
