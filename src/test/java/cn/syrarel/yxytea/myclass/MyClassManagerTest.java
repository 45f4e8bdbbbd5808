/*
 * Calls MyClassManager's class edits against the stub backend and checks both the answers and the
 * stub's stored records. Each helper passes a callback that writes "ok", "unarchived" or "failed:
 * " plus the server's message into an AtomicReference. await then polls the main looper until that
 * is set, so each asynchronous answer reads as a plain string. setUp seeds classes 601 and 602
 * owned by user 10, with student 31 a member of 602 only, which is what blocks deleting 602. The
 * second test checks that refused edits leave 601's code and name untouched.
 */
package cn.syrarel.yxytea.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ClassHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * A teacher changes a class's code, year and courses, archives and deletes it, and edits that
 * break the server's rules are refused with its reason. The loaders
 * read the backend host from BaseLoader's static fields, which are set once when the class loads,
 * so they are pointed at this test's server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyClassManagerTest {
    /**
     * A string because the manager's methods take ids as strings; it matches owner 10 given to
     * addClass.
     */
    private static final String TEACHER = "10";

    private StubServer server;
    private ClassHandler classes;
    /**
     * Built fresh from the application context in each setUp.
     */
    private MyClassManager manager;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        Context app = RuntimeEnvironment.getApplication();
        classes = server.handler(ClassHandler.class);
        classes.addClass(601, "Grade8-B", "g8b2026", "2025", 10);
        classes.addClass(602, "Grade8-C", "g8c2026", "2025", 10);
        classes.addPerson(31, "Li Ming", "S31", 9, "1", 0);
        // Student 31 is a member of class 602 only.
        classes.addMember(602, 31, 1);
        manager = new MyClassManager(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** "ok" or "failed: message", once the manager has answered. */
    private static String await(AtomicReference<String> answer) throws InterruptedException {
        // Up to 500 rounds with a 10 ms sleep each, about 5 s; unlike the screen tests' idleUntil,
        // it fails with "no answer" if nothing came.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    /**
     * One callback object serves both rename and recode; either success writes "ok", so the string
     * does not tell which of the two calls answered.
     */
    private static MyClassManager.MyClassUpdateNameCodeCallBack nameCode(AtomicReference<String> answer) {
        return new MyClassManager.MyClassUpdateNameCodeCallBack() {
            @Override
            public void onUpdateClassNameSuccessed() {
                answer.set("ok");
            }

            @Override
            public void onUpdateClassNameFailed(String message) {
                answer.set("failed: " + message);
            }

            @Override
            public void onUpdateClassCodeSuccessed() {
                answer.set("ok");
            }

            @Override
            public void onUpdateClassCodeFailed(String message) {
                answer.set("failed: " + message);
            }
        };
    }

    private String rename(String classId, String name) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        manager.updateClassName(TEACHER, classId, name, nameCode(answer));
        return await(answer);
    }

    private String recode(String classId, String code) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        manager.updateClassCode(TEACHER, classId, code, nameCode(answer));
        return await(answer);
    }

    private String delete(String classId) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        manager.deleteClass(TEACHER, classId, new MyClassManager.MyClassManagerCallBack() {
            @Override
            public void onDeleteClassSuccessed() {
                answer.set("ok");
            }

            @Override
            public void onDeleteClassFailed(String message) {
                answer.set("failed: " + message);
            }
        });
        return await(answer);
    }

    private String archive(String classId) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        manager.archiveClass(TEACHER, classId, new MyClassManager.MyClassUpdateArchiveCallBack() {
            @Override
            public void onUpdateClassArchiveSuccessed() {
                answer.set("ok");
            }

            @Override
            public void onUpdateClassArchiveFailed(String message) {
                answer.set("failed: " + message);
            }

            @Override
            public void onUpdateClassUNArchiveSuccessed() {
                // Unarchiving writes a different word, so an archive call that toggled the class
                // back could not pass as "ok".
                answer.set("unarchived");
            }

            @Override
            public void onUpdateClassUNArchiveFailed(String message) {
                answer.set("failed: " + message);
            }
        });
        return await(answer);
    }

    @Test
    public void aTeacherEditsArchivesAndDeletesAClass() throws Exception {
        assertEquals("ok", recode("601", "blue2026"));
        assertEquals("blue2026", classes.record(601).code);

        AtomicReference<String> answer = new AtomicReference<>();
        // Only the year outcomes write to answer; if the manager reported through the date methods
        // instead, answer would stay null and await would fail.
        manager.updateYear(TEACHER, "601", "2026", new MyClassManager.MyClassUpdateDateYearCallBack() {
            @Override
            public void onUpdateClassDateSuccessed() {
            }

            @Override
            public void onUpdateClassDateFailed(String message) {
            }

            @Override
            public void onUpdateClassYearSuccessed() {
                answer.set("ok");
            }

            @Override
            public void onUpdateClassYearFailed(String message) {
                answer.set("failed: " + message);
            }
        });
        assertEquals("ok", await(answer));
        assertEquals("2026", classes.record(601).year);

        AtomicReference<String> courses = new AtomicReference<>();
        // The course ids go as one comma-separated string, and the stub stores that same string.
        manager.updateCheckedCourse(TEACHER, "601", "1001,1002", new MyClassManager.MyClassCoursesCallBack() {
            @Override
            public void onUpdateCheckedCourseSuccessed() {
                courses.set("ok");
            }

            @Override
            public void onUpdateCheckedCourseFailed(String message) {
                courses.set("failed: " + message);
            }
        });
        assertEquals("ok", await(courses));
        assertEquals("1001,1002", classes.record(601).coursesID);

        assertEquals("ok", archive("601"));
        // After archiving, the stub's life field is 1.
        assertEquals(1, classes.record(601).life);

        assertEquals("ok", delete("601"));
        // Deleting removes the record, so record(601) returns null.
        assertEquals(null, classes.record(601));
    }

    @Test
    public void editsThatBreakTheRulesAreRefusedWithTheServersReason() throws Exception {
        // g8c2026 is class 602's code, so giving it to 601 is refused.
        assertEquals("failed: This class code is taken", recode("601", "g8c2026"));
        assertEquals("failed: The class name must have 2 to 30 letters, digits or hyphens", rename("601", "A"));
        // Class 602 still has student 31, so it cannot be deleted.
        assertEquals("failed: Remove the students before deleting the class", delete("602"));
        assertEquals("ok", archive("601"));
        // Archiving a class that is already archived is refused, not treated as unarchiving.
        assertEquals("failed: The class is archived already", archive("601"));
        // Neither refused edit changed 601's stored code or name.
        assertEquals("g8b2026", classes.record(601).code);
        assertEquals("Grade8-B", classes.record(601).name);
    }
}
