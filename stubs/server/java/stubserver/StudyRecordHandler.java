// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Study records of the backend, per signed-in user (by the token the app sends): a section's record
 * as the course player uploads it (/studyrecord/update), each chapter's progress of a course
 * worked out from the course tree (/studyrecord/courseProgress) and the records newer than a
 * version for the app's offline store (/studyrecord/mobile). Every upload raises the user's
 * version; the sections it touched carry it.
 */
public class StudyRecordHandler implements StubServer.Handler {

    /** One user's records: course id → chapter id → section id → section record. */
    static final class UserRecords {
        int version;
        final Map<Integer, Integer> courseTypes = new TreeMap<>();
        final Map<Integer, Map<Integer, Map<Integer, JSONObject>>> courses = new TreeMap<>();
    }

    public final Map<String, UserRecords> users = new ConcurrentHashMap<>();
    /** Token → user id of the signed-in users. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        AccountHandler accounts = server.handler(AccountHandler.class);
        if (accounts != null) {
            accounts.addLoginListener((token, u) -> signIn(token, u.userId));
        }
        server.route("POST", "/studyrecord/update", this::update);
        server.route("GET", "/studyrecord/courseProgress/{courseId}", this::courseProgress);
        server.route("GET", "/studyrecord/mobile", r -> mobile(r, -1));
        server.route("GET", "/studyrecord/mobile/minVersion/{minVersion}",
                r -> mobile(r, Integer.parseInt(r.param("minVersion"))));
    }

    public void signIn(String token, int userId) {
        tokens.put(token, String.valueOf(userId));
    }

    /** The section record of a user, or null. */
    public synchronized JSONObject section(String userId, int courseId, int chapterId, int sectionId) {
        UserRecords user = users.get(userId);
        if (user == null || !user.courses.containsKey(courseId)
                || !user.courses.get(courseId).containsKey(chapterId)) {
            return null;
        }
        return user.courses.get(courseId).get(chapterId).get(sectionId);
    }

    /** The signed-in user of the request, or null. */
    private String userId(StubServer.Request r) {
        String token = r.header("UA-AUTHORIZATION");
        return token == null ? null : tokens.get(token);
    }

    private static StubServer.Response notSignedIn() {
        return PlayerHandler.error(401, "not signed in");
    }

    private synchronized StubServer.Response update(StubServer.Request r) {
        String userId = userId(r);
        if (userId == null) {
            return notSignedIn();
        }
        JSONObject body = r.json();
        if (!body.containsKey("courseId") || !body.containsKey("chapterId") || !body.containsKey("sectionId")) {
            return PlayerHandler.error(400, "courseId, chapterId and sectionId are required");
        }
        UserRecords user = users.computeIfAbsent(userId, k -> new UserRecords());
        user.version++;
        int courseId = body.getIntValue("courseId");
        int chapterId = body.getIntValue("chapterId");
        int sectionId = body.getIntValue("sectionId");
        user.courseTypes.put(courseId, body.containsKey("courseType") ? body.getIntValue("courseType") : 1);
        Map<Integer, JSONObject> sections = user.courses.computeIfAbsent(courseId, k -> new TreeMap<>())
                .computeIfAbsent(chapterId, k -> new TreeMap<>());
        JSONObject item = sections.computeIfAbsent(sectionId, k -> {
            JSONObject o = new JSONObject();
            o.put("item_id", sectionId);
            o.put("relationid", sectionId);
            o.put("node_id", chapterId);
            o.put("learner_id", Integer.parseInt(userId));
            o.put("pageStudyRecordDTOList", new JSONArray());
            return o;
        });
        item.put("score", body.getIntValue("sectionScore"));
        item.put("studyTime", body.getIntValue("sectionStudyTime"));
        item.put("completion_status", body.getIntValue("sectionCompletionStatus"));
        item.put("version", user.version);
        JSONArray pages = item.getJSONArray("pageStudyRecordDTOList");
        JSONArray sent = body.getJSONArray("pageStudyRecordDTOList");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject page = sent.getJSONObject(i);
            for (int j = pages.size() - 1; j >= 0; j--) {
                if (pages.getJSONObject(j).getIntValue("pageid") == page.getIntValue("pageid")) {
                    pages.remove(j);
                }
            }
            JSONObject stored = new JSONObject();
            for (String key : new String[]{"pageid", "complete", "studyTime", "score", "answerTime"}) {
                stored.put(key, page.getIntValue(key));
            }
            for (String key : new String[]{"questions", "videos", "speaks"}) {
                stored.put(key, page.containsKey(key) ? page.getJSONArray(key) : new JSONArray());
            }
            stored.put("version", String.valueOf(user.version));
            pages.add(stored);
        }
        JSONObject answer = new JSONObject();
        answer.put("version", user.version);
        return StubServer.Response.json(answer);
    }

    private synchronized StubServer.Response courseProgress(StubServer.Request r) {
        String courseId = r.param("courseId");
        String course = server.handler(PlayerHandler.class).course(courseId);
        if (course == null) {
            return PlayerHandler.error(404, "no such course");
        }
        String userId = userId(r);
        if (userId == null) {
            return notSignedIn();
        }
        UserRecords user = users.get(userId);
        Map<Integer, Map<Integer, JSONObject>> records = user == null ? null
                : user.courses.get(Integer.parseInt(courseId));
        JSONArray result = new JSONArray();
        JSONArray chapters = JSON.parseObject(course).getJSONArray("wholepageChapterDTOList");
        for (int i = 0; chapters != null && i < chapters.size(); i++) {
            JSONObject chapter = chapters.getJSONObject(i);
            int chapterId = chapter.getIntValue("chapterid");
            Map<Integer, JSONObject> done = records == null ? null : records.get(chapterId);
            int pageCount = 0;
            int completePages = 0;
            int sectionCount = 0;
            int scoreSum = 0;
            int studyTime = 0;
            JSONArray items = new JSONArray();
            JSONArray sections = chapter.getJSONArray("wholepageItemDTOList");
            for (int j = 0; sections != null && j < sections.size(); j++) {
                JSONObject section = sections.getJSONObject(j);
                JSONArray pages = section.getJSONArray("wholepageDTOList");
                pageCount += pages == null ? 0 : pages.size();
                sectionCount++;
                JSONObject item = done == null ? null : done.get(section.getIntValue("itemid"));
                if (item == null) {
                    continue;
                }
                items.add(item);
                scoreSum += item.getIntValue("score");
                studyTime += item.getIntValue("studyTime");
                JSONArray pageRecords = item.getJSONArray("pageStudyRecordDTOList");
                for (int k = 0; k < pageRecords.size(); k++) {
                    if (pageRecords.getJSONObject(k).getIntValue("complete") == 1) {
                        completePages++;
                    }
                }
            }
            JSONObject progress = new JSONObject();
            progress.put("chapterId", chapterId);
            progress.put("percentage", pageCount == 0 ? 0f : (float) completePages / pageCount);
            progress.put("score", sectionCount == 0 ? 0f : (float) scoreSum / sectionCount);
            progress.put("studyTime", studyTime);
            progress.put("itemStudyRecordDTOList", items);
            result.add(progress);
        }
        return StubServer.Response.json(result.toJSONString());
    }

    private synchronized StubServer.Response mobile(StubServer.Request r, int minVersion) {
        String userId = userId(r);
        if (userId == null) {
            return notSignedIn();
        }
        UserRecords user = users.get(userId);
        JSONObject result = new JSONObject();
        result.put("maxVersion", user == null ? 0 : user.version);
        JSONArray courseList = new JSONArray();
        if (user != null) {
            for (Map.Entry<Integer, Map<Integer, Map<Integer, JSONObject>>> c : user.courses.entrySet()) {
                JSONArray chapterList = new JSONArray();
                for (Map.Entry<Integer, Map<Integer, JSONObject>> ch : c.getValue().entrySet()) {
                    JSONArray itemList = new JSONArray();
                    for (JSONObject item : ch.getValue().values()) {
                        if (item.getIntValue("version") > minVersion) {
                            itemList.add(item);
                        }
                    }
                    if (!itemList.isEmpty()) {
                        JSONObject chapter = new JSONObject();
                        chapter.put("chapterId", ch.getKey());
                        chapter.put("itemStudyRecordDTOList", itemList);
                        chapterList.add(chapter);
                    }
                }
                if (!chapterList.isEmpty()) {
                    JSONObject course = new JSONObject();
                    course.put("courseId", c.getKey());
                    course.put("courseType", user.courseTypes.get(c.getKey()));
                    course.put("chapterStudyRecordDTOList", chapterList);
                    courseList.add(course);
                }
            }
        }
        result.put("courseStudyRecordDTOList", courseList);
        return StubServer.Response.json(result);
    }
}
