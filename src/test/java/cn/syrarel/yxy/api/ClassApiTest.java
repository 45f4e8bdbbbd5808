/*
 * Checks that ClassApi.classMember still answers its handler when the server is unreachable, but
 * with no member list. Each test gets a fresh stub server from TextbookTestSupport. members sends
 * the request through a main-looper handler from into, waits in await for the first stored
 * message, and copies any list it carries.
 */
package cn.syrarel.yxy.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.syrarel.yxy.dto.ClassMemberDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** The members of a class from an unreachable server: no list. */
@RunWith(RobolectricTestRunner.class)
public class ClassApiTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idles the main looper up to 500 times with 10 ms sleeps, about five seconds, until a reply
     * is stored; fails the test if none came.
     */
    private static Message await(AtomicReference<Message> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    private static Handler into(AtomicReference<Message> answer) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copies the message, since the looper recycles the original after handleMessage
                // returns.
                answer.set(Message.obtain(msg));
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static List<ClassMemberDTO> members(int classId) throws InterruptedException {
        AtomicReference<Message> answer = new AtomicReference<>();
        new ClassApi().classMember(classId, into(answer));
        Object list = await(answer).obj;
        // A null obj stays null so the test can tell no list from an empty one; a list is copied
        // into a new ArrayList.
        return list == null ? null : new ArrayList<>((List<ClassMemberDTO>) list);
    }

    @Test
    public void anUnreachableServerGivesNoList() throws Exception {
        // Stopping the server first means the request cannot connect.
        server.stop();
        assertNull(members(501));
    }
}
