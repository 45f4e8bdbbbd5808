/*
 * Exercises four course textbook services against a server that TextbookTestSupport builds anew in
 * setUp and stops in tearDown. Each test seeds textbooks, plans, rules or classes through the
 * handlers, logs in through the app as the teacher or the student, and calls a service. The
 * service replies either to a callback or to a main-looper Handler that copies the delivered
 * Message. The test waits through TextbookTestSupport.await, then reads the Message's obj as the
 * list, map or DTO that the service returns.
 */
package services.course.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.course.dto.CalculationRuleDTO;
import services.course.dto.CourseClassModel;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.dto.TextBookStuDto;
import stubserver.CourseHandler;
import stubserver.TextbookHandler;
import stubserver.TextbookTestSupport;

/**
 * The textbook services' rules against the backend stand-in: the course textbook tab's list by
 * role and the student's plan, the student's score rule, and the courses that use a textbook.
 */
@RunWith(RobolectricTestRunner.class)
public class TextBookServiceTest {

    private TextbookTestSupport backend;
    private TextbookHandler books;
    private CourseHandler courses;
    private int ocId;

    @Before
    public void setUp() throws Exception {
        // Each construction starts a new server and adds a teacher, a student and the teacher's
        // course, whose id is kept in ocId.
        backend = new TextbookTestSupport();
        books = backend.books;
        courses = backend.courses;
        ocId = backend.ocId;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Message await(AtomicReference<Message> answer) throws InterruptedException {
        // This delegates to the shared wait, which runs the main looper for up to 500 rounds of 10
        // ms.
        return TextbookTestSupport.await(answer::get);
    }

    private static Handler.Callback into(AtomicReference<Message> answer) {
        return msg -> {
            // The callback copies the message and returns false, so the Handler's own
            // handleMessage still runs after it.
            answer.set(Message.obtain(msg));
            return false;
        };
    }

    private static Handler handlerInto(AtomicReference<Message> answer) {
        // Services that take a Handler get one bound to the main looper, so their replies are
        // dispatched when await idles that looper.
        return new Handler(Looper.getMainLooper(), into(answer));
    }

    // the course's textbooks, as the teacher and as a student (status by activation)
    @Test
    public void courseTextbookTabListsTheCourseTextbooksWithTheStudentsStatus() throws Exception {
        books.setCourseTextbooks(ocId, 7101);
        // Logged in as the teacher, the list holds plain TextBookDto entries. The student login
        // below yields TextBookStuDto entries that carry a status.
        backend.signIn(false);
        AtomicReference<Message> teacher = new AtomicReference<>();
        new TextBookService().getTextBookList(RuntimeEnvironment.getApplication(), ocId, handlerInto(teacher));
        List<?> list = (List<?>) await(teacher).obj;
        assertEquals(1, list.size());
        TextBookDto book = (TextBookDto) list.get(0);
        assertFalse(book instanceof TextBookStuDto);
        assertEquals("7101", book.getId());
        assertEquals("Shapes and Numbers", book.getName());

        backend.signIn(true);
        AtomicReference<Message> student = new AtomicReference<>();
        new TextBookService().getTextBookList(RuntimeEnvironment.getApplication(), ocId, handlerInto(student));
        TextBookStuDto mine = (TextBookStuDto) ((List<?>) await(student).obj).get(0);
        // Before any activation, the student's entry has status 0.
        assertEquals(0, mine.getStatus());

        // This records an activation with a time stamp one second in the past, which the next
        // listing reports as status -1.
        books.activate(backend.studentId, 7101, System.currentTimeMillis() - 1000);
        AtomicReference<Message> expired = new AtomicReference<>();
        new TextBookService().getTextBookList(RuntimeEnvironment.getApplication(), ocId, handlerInto(expired));
        assertEquals(-1, ((TextBookStuDto) ((List<?>) await(expired).obj).get(0)).getStatus());
    }

    // the student's plan of the textbook in the course, by chapter
    @Test
    public void planIsKeyedByChapterWithLockedAndDatedNodes() throws Exception {
        books.setCourseTextbooks(ocId, 7101);
        // Chapter 711 gets a start and an end time stamp, and chapter 712 gets zeros for both.
        books.addPlan(ocId, 7101, 711, "open", 1_760_000_000_000L, 1_770_000_000_000L);
        books.addPlan(ocId, 7101, 712, "locked", 0, 0);
        backend.signIn(true);
        AtomicReference<Message> answer = new AtomicReference<>();
        new TextBookPlanService().getPlan(RuntimeEnvironment.getApplication(), backend.studentId, ocId, 7101, handlerInto(answer));
        Message msg = await(answer);
        assertEquals(1, msg.what);
        // The plan map is keyed by the chapter id given to addPlan, so 711 and 712 are the keys
        // looked up below.
        HashMap<Integer, TextBookPlanItemDto> plan = (HashMap<Integer, TextBookPlanItemDto>) msg.obj;
        assertEquals(2, plan.size());
        assertEquals("locked", plan.get(712).getState());
        assertEquals(1_770_000_000_000L, plan.get(711).getPlanState().getEndDate());
    }

    // the score rule of the student in the course
    @Test
    public void scoreRuleListsTheRulesAndTheirSum() throws Exception {
        TextbookHandler.Rule time = new TextbookHandler.Rule();
        time.calculationRule = 2;
        time.title = "Study time";
        time.score = 20;
        time.fullScore = 30;
        TextbookHandler.Rule work = new TextbookHandler.Rule();
        work.calculationRule = 4;
        work.title = "Homework";
        work.score = 45.5;
        work.fullScore = 70;
        // The total traced: the scores 20 and 45.5 add up to 65.5. The full scores 30 and 70 do
        // not enter the total the test checks.
        books.addRule(backend.studentId, ocId, time);
        books.addRule(backend.studentId, ocId, work);
        backend.signIn(true);
        AtomicReference<Message> answer = new AtomicReference<>();
        new CalculationRuleService().getCalculationRule(backend.studentId, ocId, handlerInto(answer));
        CalculationRuleDTO dto = (CalculationRuleDTO) await(answer).obj;
        // The total arrives as the string "65.5", not as a number.
        assertEquals("65.5", dto.getTotalScore());
        assertEquals(2, dto.getRules().size());
        // Rules come back in the order they were added, so index 1 is the homework rule with
        // calculation rule 4.
        assertEquals(4, dto.getRules().get(1).getCalculationRule());
    }

    // my activated textbooks and the courses that use one
    @Test
    public void myTextbooksListsActivatedOnesAndTheirCourses() throws Exception {
        // This adds a second textbook that the student never activates and that no course uses.
        books.addTextbook(7301, "Not Mine", 0, 9);
        books.setCourseTextbooks(ocId, 7101);
        CourseHandler.ClassInfo k = courses.addClass(ocId, "Class A", "K1", backend.teacherId);
        backend.signIn(true);
        // The activation time stamp lies 100 seconds ahead, unlike the expired case in the first
        // test.
        books.activate(backend.studentId, 7101, System.currentTimeMillis() + 100_000);
        AtomicReference<Message> used = new AtomicReference<>();
        new TextBookMyService().getTextBookCourses(7101, into(used));
        // Only the course that uses 7101 comes back, carrying the class created above.
        List<CourseClassModel> list = (List<CourseClassModel>) await(used).obj;
        assertEquals(1, list.size());
        assertEquals("Maths 1", list.get(0).getName());
        assertEquals(k.id, list.get(0).getClassId());
    }
}
