/*
 * Robolectric tests that drive the app's course, player, speech, glossary and study-record
 * services against a stub HTTP server started for each test. setUp signs a student in on the
 * server and sets the matching session account; tearDown stops the server and clears that session.
 * The services answer through Message callbacks. Each helper copies the wanted message into an
 * AtomicReference, and runUntil pumps the main looper until it arrives. Tests that stop the server
 * to force cache or device reads start a new one afterwards, so tearDown always has a running
 * server to stop.
 */
package services.course.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.syrarel.yxy.activity.course.manager.LessonClearManager;
import cn.syrarel.yxy.manager.ManagerFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dao.StudyRecordDtoDao;
import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.PageComponents;
import services.course.dto.PageDTO;
import services.course.dto.QuestionDTO;
import services.course.utils.AppUtils;
import services.course.utils.CourseDtoUtils;
import services.resource.CoursePageDownloadModel;
import services.utils.SharedPreferencesUtils;
import stubserver.PlayerHandler;
import stubserver.StubServer;
import stubserver.StudyRecordHandler;
import stubserver.TextbookTestSupport;

/**
 * The offline course engine against the backend stand-in: the course package (tree, md5,
 * cache, resources), the version rules of the player and the speech resources, page resource
 * downloads, the glossary and the study records synced down from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseEngineTest {

    /**
     * One id serves as the server-side sign-in, the session's user id and part of the study-sync
     * preference key, so all three agree.
     */
    private static final int STUDENT = 802;

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        app = RuntimeEnvironment.getApplication();
        // Registers the token with the study-record endpoint; the session account below carries
        // the same token so the app's requests are accepted.
        server.handler(StudyRecordHandler.class).signIn("stu-token", STUDENT);
        Account account = new Account();
        account.setToken("stu-token");
        account.setUserID(STUDENT);
        account.setLoginName("user" + STUDENT);
        UserInfo user = new UserInfo();
        user.setRole(UserInfo.ROLE_STU);
        account.setUser(user);
        Session.session().setAccount(account);
        // Called in both setUp and tearDown, so no test starts with the study-record DAO left by
        // another.
        StudyRecordDtoDao.destroy();
    }

    @After
    public void tearDown() {
        server.stop();
        StudyRecordDtoDao.destroy();
        Session.session().setAccount(null);
    }

    /**
     * Gives up after at most 500 rounds of idling the main looper and sleeping 10 ms, about five
     * seconds. Background work posts its answers to the main looper, so idling it is what delivers
     * them.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Loads a course and returns the final message (1 loaded, 0 failed). */
    private Message loadCourse(boolean forceNet, String courseId) throws InterruptedException {
        // Message.obtain copies the message because Android recycles the original once dispatch
        // returns.
        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseService(app).getCourse(forceNet, app, courseId, 1, msg -> {
            // Only 0 and 1 end a load. Other what values are intermediate and are skipped.
            if (msg.what == 0 || msg.what == 1) {
                answer.set(Message.obtain(msg));
            }
            // Returning false from the callback lets the Handler go on with its own handling.
            return false;
        });
        runUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void coursePackageIsParsedTypedFiledAndThenServedFromTheCache() throws Exception {
        // forceNet true makes the service fetch from the server, so the cache flag must be false.
        Message net = loadCourse(true, "9001");
        assertEquals(1, net.what);
        assertFalse(net.getData().getBoolean("cache"));
        CourseDTO course = (CourseDTO) net.obj;
        List<PageDTO> pages = course.getWholepageChapterDTOList().get(0).getWholepageItemDTOList().get(0)
                .getWholepageDTOList();
        // The picture page stays picture-and-words, the question page becomes a practice page.
        assertEquals(PageDTO.PAGE_TYPE_PICTURE_WORD, pages.get(0).getType());
        assertEquals(PageDTO.PAGE_TYPE_PRACTICE, pages.get(1).getType());
        PageComponents image = pages.get(0).getCoursepageDTOList().get(0);
        // The picture's markup is replaced by a numbered placeholder for its resource.
        assertEquals("<p>${resource_0}</p>", image.getContent());
        QuestionDTO question = pages.get(1).getCoursepageDTOList().get(0).getQuestionDTOList().get(0);
        assertEquals(3, question.getChoiceitemModels().size());
        assertEquals("A", question.getCorrectAnswerList().get(0));
        // The page's picture is filed for download, once.
        List<CoursePageDownloadModel> files = CoursePageDownloadModel.findListByCourseId(9001);
        assertEquals(1, files.size());
        assertEquals(server.url() + "/files/player/colours.png", files.get(0).downloadUrl);
        assertEquals(-1, files.get(0).status);

        AtomicReference<Message> md5 = new AtomicReference<>();
        new CourseService(app).getCourseMd5FromNet("9001", msg -> {
            md5.set(Message.obtain(msg));
            return false;
        });
        runUntil(() -> md5.get() != null);
        // The md5 endpoint must return the same value the parsed course carries.
        assertEquals(course.getMd5(), md5.get().obj);

        // Without the network the cached course is used.
        server.stop();
        Message cached = loadCourse(false, "9001");
        assertEquals(1, cached.what);
        assertTrue(cached.getData().getBoolean("cache"));
        assertEquals(2, ((CourseDTO) cached.obj).getWholepageChapterDTOList().get(0).getWholepageItemDTOList()
                .get(0).getWholepageDTOList().size());
        // A fresh server, so tearDown's stop has something to stop.
        server = StubServer.start();
    }

    @Test
    public void aCourseLoadLeavesNoWorkerThreadBehind() throws Exception {
        assertEquals(1, loadCourse(true, "9001").what);
        // Waits until no thread named with the service's pool prefix is alive. It fails by timeout
        // if one lingers.
        runUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("course-pool-")));
    }

    @Test
    public void anUnknownCourseFails() throws Exception {
        // The server knows no course 9999, so the final message is 0.
        assertEquals(0, loadCourse(true, "9999").what);
    }

    @Test
    public void playerIsDownloadedAndUnzippedOnlyWhenTheServerHasANewerOne() throws Exception {
        File page = new File(AppUtils.appDirectory(app) + "/h5/coursePlayer/" + PlayerHandler.PLAYER_PAGE);
        // With nothing installed, the messages are 2, then 3, then the final 1, and the player
        // page appears on disk. A repeat with the same server version gives only 1. Raising the
        // version to 2 brings the 2 and 3 back.
        assertArrayEquals(new Integer[]{2, 3, 1}, playerMessages());
        assertTrue(page.exists());
        assertArrayEquals(new Integer[]{1}, playerMessages());
        server.handler(PlayerHandler.class).playerVersion = 2;
        assertArrayEquals(new Integer[]{2, 3, 1}, playerMessages());
    }

    private Integer[] playerMessages() throws InterruptedException {
        List<Integer> seen = new ArrayList<>();
        new PlayerInfoService().getPlayerInfo(app, msg -> {
            // Messages with what 4 are left out, so the compared sequences do not depend on them.
            if (msg.what != 4) {
                // The list is read and written under its own lock, in the callback and in the
                // wait.
                synchronized (seen) {
                    seen.add(msg.what);
                }
            }
            return false;
        });
        runUntil(() -> {
            synchronized (seen) {
                // 0 or 1 closes the sequence.
                return seen.contains(0) || seen.contains(1);
            }
        });
        synchronized (seen) {
            return seen.toArray(new Integer[0]);
        }
    }

    @Test
    public void speechResourcesAreDownloadedOnlyWhenNewerThanTheOnesInstalled() throws Exception {
        PlayerHandler player = server.handler(PlayerHandler.class);
        // Version 3 and below are built into the app: nothing to fetch.
        player.speechVersion = 3;
        // Server version 3 is not above the built-in ones, so the answer is 0.
        assertEquals(0, speechUpdate());
        player.speechVersion = 4;
        // Version 4 is newer, so the answer is 1, and the file lands under resupdate in the
        // external files folder. It must match the server's bytes.
        assertEquals(1, speechUpdate());
        File installed = new File(app.getExternalFilesDir(null), "resupdate/native.res");
        assertArrayEquals(player.files.get("native.res"), Files.readAllBytes(installed.toPath()));
        // Version 4 is now installed, so the same server version gives 0 again.
        assertEquals(0, speechUpdate());
    }

    private int speechUpdate() throws InterruptedException {
        AtomicReference<Message> answer = new AtomicReference<>();
        new SpeechService(app).getSpeechInfo(msg -> {
            answer.set(Message.obtain(msg));
            return false;
        });
        runUntil(() -> answer.get() != null);
        return answer.get().what;
    }

    @Test
    public void pageResourcesDownloadIntoThePageFolderAndAMissingOneFails() throws Exception {
        // Loading the course files the picture's download record that this test fetches.
        loadCourse(true, "9001");
        CoursePageDownloadModel picture = CoursePageDownloadModel.findListByCourseId(9001).get(0);
        AtomicReference<String> result = new AtomicReference<>();
        download(picture, result);
        assertEquals("finished", result.get());
        // The file goes into the page's folder, built from course, lesson, section and page ids,
        // under its own name.
        File file = new File(ChapterDTO.getExtract(9001, 101, 201, 301) + "/colours.png");
        assertArrayEquals(server.handler(PlayerHandler.class).files.get("colours.png"), Files.readAllBytes(file.toPath()));
        CoursePageDownloadModel stored = CoursePageDownloadModel.findListByCourseId(9001).get(0);
        // Success stores status 1 and the local path on the saved record.
        assertEquals(1, stored.status);
        assertEquals(file.getAbsolutePath(), new File(stored.localFile).getAbsolutePath());

        // The server has no file at this URL. Page 302 keeps the record apart from the picture's
        // page 301.
        CoursePageDownloadModel missing = new CoursePageDownloadModel(server.url() + "/files/player/missing.png", null);
        missing.courseId = 9001;
        missing.lessonId = 101;
        missing.sectionId = 201;
        missing.pageId = 302;
        missing.status = -1;
        // Saved first, so the failing download has a stored record to update.
        missing.saveOrUpdateWhenNotExc();
        AtomicReference<String> failure = new AtomicReference<>();
        download(missing, failure);
        // The failure callback gets the app's download-failure warning, and the status drops from
        // -1 to 0.
        assertEquals(app.getString(cn.syrarel.yxy.R.string.warning_download_fail), failure.get());
        assertEquals(0, missing.status);
    }

    @Test
    public void aPageWithOneResourceLeftToDownloadIsNotDownloaded() {
        // One resource downloaded and one not, each in either place of the page's map.
        for (int done = 0; done < 2; done++) {
            HashMap<String, CoursePageDownloadModel> page = new HashMap<>();
            for (int i = 0; i < 2; i++) {
                CoursePageDownloadModel resource = new CoursePageDownloadModel("/files/player/" + i + ".png", null);
                resource.status = i == done ? 1 : -1;
                page.put("resource" + i, resource);
            }
            assertEquals(-1, CourseDtoUtils.getPageAllResourceStatus(page));
        }
    }

    /**
     * Fills result with "finished" or the failure message; progress is ignored.
     */
    private void download(CoursePageDownloadModel model, AtomicReference<String> result) throws InterruptedException {
        LessonClearManager manager = new LessonClearManager(app);
        manager.requestLesson(model, new LessonClearManager.LessonClearManagerCallback() {
            @Override
            public void onLessonRequestProcess(int progress) {
            }

            @Override
            public void onLessonRequestFinish() {
                result.set("finished");
            }

            @Override
            public void onLessonRequestFail(String msg) {
                result.set(msg);
            }
        });
        // The callback is set on the manager first; the download only begins when the pool gets
        // the model.
        ManagerFactory.managerFactory().lessonClearManagerPool().addLessonPageDownload(model, manager);
        runUntil(() -> result.get() != null);
    }

    @Test
    public void glossaryComesFromTheServerOnceAndThenFromTheDevice() throws Exception {
        // The glossary has two terms. After the server stops, forceNet false must return an equal
        // map from the device.
        HashMap<String, String> fromServer = glossary(true);
        assertEquals("without clouds", fromServer.get("clear"));
        assertEquals(2, fromServer.size());
        server.stop();
        assertEquals(fromServer, glossary(false));
        server = StubServer.start();
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, String> glossary(boolean forceNet) throws Exception {
        AtomicReference<Message> answer = new AtomicReference<>();
        // This service takes a Handler, not a callback. Binding it to the main looper lets
        // runUntil's idling deliver it.
        new GlossaryService().getCourseGlossary(app, forceNet, "9001", new Handler(Looper.getMainLooper(), msg -> {
            answer.set(Message.obtain(msg));
            return false;
        }));
        runUntil(() -> answer.get() != null);
        assertEquals(1, answer.get().what);
        return (HashMap<String, String>) answer.get().obj;
    }

    @Test
    public void studyRecordsSyncDownOnlyWhatIsNewerThanTheLastSync() throws Exception {
        StudyRecordHandler records = server.handler(StudyRecordHandler.class);
        // Stores a record on the server for course 9001, section 201 with score 90, and two page
        // records, 301 and 302.
        post("{\"courseId\":9001,\"chapterId\":101,\"sectionId\":201,\"sectionScore\":90,\"sectionStudyTime\":120,"
                + "\"sectionCompletionStatus\":1,\"pageStudyRecordDTOList\":[{\"pageid\":301,\"complete\":1,"
                + "\"score\":100,\"studyTime\":60,\"answerTime\":0},{\"pageid\":302,\"complete\":1,\"score\":80,"
                + "\"studyTime\":60,\"answerTime\":30,\"questions\":[{\"id\":0,\"answer\":\"A\"}]}]}");
        // A successful sync answers 1 and moves the user's sync point from its "-1" default to
        // "1".
        assertEquals(1, sync());
        String key = "userID=" + STUDENT + "_minVersion";
        assertEquals("1", SharedPreferencesUtils.getMsg(app, key, "-1"));
        String section = StudyRecordDtoDao.getInstance(app).getLessonSectionRecord(9001, 201);
        assertTrue(section, section.contains("\"score\":90"));
        // Both page records arrive locally.
        assertEquals(2, StudyRecordDtoDao.getInstance(app).getStudyRecordsByCourseID(9001).size());

        // Nothing newer on the server: the local records and the sync point stay.
        assertEquals(1, sync());
        // The stored sync point is unchanged after a sync with nothing new.
        assertEquals("1", SharedPreferencesUtils.getMsg(app, key, "-1"));

        // A user the server does not know gets no records.
        records.tokens.clear();
        assertEquals(0, sync());
    }

    private int sync() throws InterruptedException {
        AtomicReference<Message> answer = new AtomicReference<>();
        new RequestStudyRecordService().requestStudyRecord(STUDENT, "0", app, msg -> {
            answer.set(Message.obtain(msg));
            return false;
        });
        runUntil(() -> answer.get() != null);
        return answer.get().what;
    }

    /**
     * Posts straight to the server's update endpoint, not through the app. The token goes in the
     * UA-AUTHORIZATION header, and a 200 response is required.
     */
    private void post(String json) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection)
                new java.net.URL(server.url() + "/studyrecord/update").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("UA-AUTHORIZATION", "stu-token");
        post.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(200, post.getResponseCode());
    }
}
