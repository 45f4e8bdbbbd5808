/*
 * Drives the course player end to end against a stub server started for each test. CourseService
 * loads course 9001, and the app's route starts CoursePlayerActivity for chapter 101. The test
 * waits until the player's page is fetched, unzipped and loaded into the Cordova web view. It then
 * calls the course, media and study-record plugins directly as the page would, posts the section's
 * record to the server over HTTP, and reads the chapter's progress back through
 * StudyRecordService. setUp puts a student session in place and clears the record store, and
 * tearDown also resets the player's static course fields.
 */
package welnovik.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.activity.VideoPlayActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dao.StudyRecordDtoDao;
import services.course.dto.CourseDTO;
import services.course.dto.TextBookDto;
import services.course.service.CourseService;
import services.course.service.StudyRecordService;
import services.course.utils.AppUtils;
import services.model.ChapterStudyRecordDTO;
import stubserver.PlayerHandler;
import stubserver.StubServer;
import stubserver.StudyRecordHandler;
import stubserver.TextbookTestSupport;

/**
 * The tests' course package (course 9001, one chapter, one section of two pages) opens in
 * the course player: the player is downloaded and unzipped, the page is loaded, the page's calls
 * reach the course and media plugins, and the section's study record reaches the server, where
 * the app reads the chapter's progress back.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerActivityTest {

    private static final int STUDENT = 801;

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        app = RuntimeEnvironment.getApplication();
        // Write permission is granted up front, so any storage check made while the player is set
        // up sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server learns the token before the session uses it, so the later authorised calls
        // and the HTTP post carry a token it knows.
        server.handler(StudyRecordHandler.class).signIn("stu-token", STUDENT);
        Account account = new Account();
        account.setToken("stu-token");
        account.setUserID(STUDENT);
        account.setLoginName("user" + STUDENT);
        UserInfo user = new UserInfo();
        user.setRole(UserInfo.ROLE_STU);
        account.setUser(user);
        Session.session().setAccount(account);
        // The record store is cleared so records saved in another test aren't read back here.
        StudyRecordDtoDao.destroy();
    }

    @After
    public void tearDown() {
        server.stop();
        // These static fields are set by the test itself. Resetting them keeps the course from
        // outliving the test.
        CoursePlayerActivity.iStoreCourse = null;
        CoursePlayerActivity.iCourseDTO = null;
        StudyRecordDtoDao.destroy();
        Session.session().setAccount(null);
    }

    static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // This runs up to 500 rounds of idling plus a 10 ms sleep, about five seconds, then makes
        // one last check that fails with "timed out".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** What a plugin answers, as the page would get it. */
    static final class Answer extends CallbackContext {
        /**
         * This stays null if the plugin has not sent a result by the time execute returns.
         */
        PluginResult result;

        Answer(CordovaWebView webView) {
            super("test", webView);
        }

        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            result = pluginResult;
        }
    }

    private static String call(CordovaPlugin plugin, CordovaWebView webView, String action, Object... args)
            throws Exception {
        Answer answer = new Answer(webView);
        JSONArray array = new JSONArray();
        for (Object arg : args) {
            array.put(arg);
        }
        // The answer is checked right after execute returns, so every action used through call
        // must answer before returning.
        plugin.execute(action, new CordovaArgs(array), answer);
        assertNotNull(action + " gave no answer", answer.result);
        // getStatus returns an ordinal, so OK is compared by its ordinal, with the action name as
        // the assertion message.
        assertEquals(action, PluginResult.Status.OK.ordinal(), answer.result.getStatus());
        return answer.result.getStrMessage();
    }

    @Test
    public void theCoursePackageOpensInThePlayerAndItsStudyRecordReachesTheServer() throws Exception {
        // The textbook screen picks the textbook and loads its course package (TextBookCourseViewModel).
        TextBookDto book = new TextBookDto();
        book.setId("9001");
        book.setType(1);
        book.setName("Colours");
        CoursePlayerActivity.iStoreCourse = book;
        AtomicReference<Message> loaded = new AtomicReference<>();
        // The callback may see other message codes. Only what 0 or 1 is kept, and the test then
        // expects 1.
        new CourseService(app).getCourse(true, app, "9001", 1, msg -> {
            if (msg.what == 0 || msg.what == 1) {
                loaded.set(Message.obtain(msg));
            }
            return false;
        });
        runUntil(() -> loaded.get() != null);
        assertEquals(1, loaded.get().what);
        CourseDTO course = (CourseDTO) loaded.get().obj;
        CoursePlayerActivity.iCourseDTO = course;
        Session.session().setCourseDTO(course);

        // A chapter is opened: the app's route starts the player on the chapter's page.
        ActivityRouter.chapterToCourseLearn(app, 101, 0, 0);
        // Robolectric records the started intent instead of launching it, so the test builds the
        // activity from that intent itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CoursePlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CoursePlayerActivity> controller =
                Robolectric.buildActivity(CoursePlayerActivity.class, intent).setup();
        CoursePlayerActivity player = controller.get();
        // appView is read by reflection from CordovaActivity to reach the plugin manager and the
        // underlying WebView.
        Field appViewField = CordovaActivity.class.getDeclaredField("appView");
        appViewField.setAccessible(true);
        CordovaWebView appView = (CordovaWebView) appViewField.get(player);
        WebView webView = (WebView) appView.getView();

        // The player is fetched from the server and unzipped, and the chapter's page is loaded.
        String page = AppUtils.appDirectory(app) + "/h5/coursePlayer/" + PlayerHandler.PLAYER_PAGE;
        // The looper runs until the loaded URL names chapter 101, since the fetch and unzip finish
        // only while it is idled.
        runUntil(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("learnCourse.html?chapterId=101"));
        assertTrue(new File(page).exists());
        // The full URL carries chapterId 101 from the route, isPreview false, and courseId 9001.
        assertEquals("file://" + page + "?chapterId=101&isPreview=false&courseId=9001",
                shadowOf(webView).getLastLoadedUrl());

        // The page asks for the course, its directory and the chapter through the plugins that
        // config.xml registers.
        CordovaPlugin coursePlugin = appView.getPluginManager().getPlugin("UCoursePlugin");
        assertEquals("Colours", JSON.parseObject(call(coursePlugin, appView, "info")).getString("name"));
        String directory = call(coursePlugin, appView, "directory");
        // The directory parses as an array whose first entry has an items array, and the title of
        // that first item is checked.
        assertEquals("Colours around us",
                JSON.parseArray(directory).getJSONObject(0).getJSONArray("items").getJSONObject(0).getString("title"));
        assertTrue(call(coursePlugin, appView, "chapterDetail", 101).contains("On a clear day the sky is"));

        // A video of the page plays in the app's video screen.
        CordovaPlugin mediaPlugin = appView.getPluginManager().getPlugin("UMediaPlugin");
        // The plugin's answer is not checked here. The test looks at the activity the player
        // starts for result instead.
        mediaPlugin.execute("playVideo", new CordovaArgs(new JSONArray().put("video/part.mp4")), new Answer(appView));
        Intent video = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("video/part.mp4", video.getStringExtra(VideoPlayActivity.VIDEO_FILE_PATH_KEY));

        // The learner finishes the first page; the page saves the section's record in the app.
        String record = "{\"chapterId\":101,\"sectionId\":201,\"sectionScore\":80,\"sectionStudyTime\":60,"
                + "\"sectionCompletionStatus\":0,\"pageStudyRecordDTOList\":[{\"pageid\":301,\"complete\":1,"
                + "\"score\":100,\"studyTime\":45,\"answerTime\":0}]}";
        // The record marks page 301 complete with score 100, while the section has score 80 and
        // completion status 0. saveOrUpdateRecord stores it, and sectionStudyRecord for section
        // 201 reads it back.
        CordovaPlugin recordPlugin = appView.getPluginManager().getPlugin("UCourseStudyRecordPlugin");
        call(recordPlugin, appView, "saveOrUpdateRecord", new org.json.JSONObject(record));
        JSONObject saved = JSON.parseObject(call(recordPlugin, appView, "sectionStudyRecord", 201));
        assertEquals(80, saved.getIntValue("score"));
        assertEquals(1, saved.getJSONArray("pageStudyRecordDTOList").getJSONObject(0).getIntValue("complete"));

        // The page uploads the record itself (the app has no native upload); the server keeps it.
        JSONObject upload = JSON.parseObject(record);
        // The upload is the same record plus courseId 9001, the course the progress query below
        // asks for.
        upload.put("courseId", 9001);
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/studyrecord/update").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // The token goes in the UA-AUTHORIZATION header, and it is the one signed in on the server
        // in setUp.
        post.setRequestProperty("UA-AUTHORIZATION", "stu-token");
        post.getOutputStream().write(upload.toJSONString().getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the posted body and waits for the server's reply.
        assertEquals(200, post.getResponseCode());

        // The textbook screen reads the chapter's progress from the server: one of two pages done.
        AtomicReference<Message> progress = new AtomicReference<>();
        // The reply goes through a main-looper Handler, so the idling in runUntil delivers it.
        new StudyRecordService().getStudyRecord(app, STUDENT, 9001, 0,
                new Handler(Looper.getMainLooper(), msg -> {
                    progress.set(Message.obtain(msg));
                    return false;
                }));
        runUntil(() -> progress.get() != null);
        assertEquals(1, progress.get().what);
        @SuppressWarnings("unchecked")
        List<ChapterStudyRecordDTO> chapters = (List<ChapterStudyRecordDTO>) progress.get().obj;
        assertEquals(101, chapters.get(0).getChapterId());
        // The percentage traced: page 301 is one of the section's two pages and is complete, so 1
        // / 2 = 0.5. The chapter score is the section's 80, not the page's 100.
        assertEquals(0.5f, chapters.get(0).getPercentage(), 0.001f);
        assertEquals(80f, chapters.get(0).getScore(), 0.001f);
        // The player is destroyed here because it was built directly, outside the controllers that
        // tearDown knows about.
        controller.destroy();
    }
}
