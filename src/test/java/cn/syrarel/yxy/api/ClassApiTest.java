package cn.syrarel.yxy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.syrarel.core.GrowthSortUtils;
import cn.syrarel.yxy.dto.ClassMemberDTO;
import cn.syrarel.yxy.model.ClassMemberPO;
import cn.syrarel.yxy.util.WebURLConstants;

import java.util.ArrayList;
import java.util.List;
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

/** J32: the members of a class (students only, ranked by growth or by number); removing one is in ClassMemberActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class ClassApiTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        WebURLConstants.setUserSelectedArea(RuntimeEnvironment.getApplication(), 0);
        ClassHandler classes = server.handler(ClassHandler.class);
        classes.addClass(501, "Grade7-A", "g7a2026", "2026", 10);
        classes.addPerson(10, "Ms Li", null, 8, "2", 0);
        classes.addPerson(21, "Wang Fang", "S02", 9, "2", 30);
        classes.addPerson(22, "Zhao Lei", "S01", 9, "1", 50);
        classes.addPerson(23, "Sun Yu", "S03", 9, "1", 70);
        classes.addMember(501, 21, 1);
        classes.addMember(501, 22, 1);
        classes.addMember(501, 23, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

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
                answer.set(Message.obtain(msg));
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static List<ClassMemberDTO> members(int classId) throws InterruptedException {
        AtomicReference<Message> answer = new AtomicReference<>();
        new ClassApi().classMember(classId, into(answer));
        Object list = await(answer).obj;
        return list == null ? null : new ArrayList<>((List<ClassMemberDTO>) list);
    }

    @Test
    public void membersAreTheJoinedStudentsRankedByGrowth() throws Exception {
        List<ClassMemberDTO> list = members(501);
        assertEquals(2, list.size());
        GrowthSortUtils.sortByGrowth(list);
        assertEquals("Zhao Lei", list.get(0).getName());
        assertEquals(1, list.get(0).getPosition());
        assertEquals(50, list.get(0).getGrowth());
        assertEquals("Wang Fang", list.get(1).getName());
        assertEquals(2, list.get(1).getPosition());
        assertEquals(21, ((ClassMemberPO) list.get(1)).getUserID());

        GrowthSortUtils.sortByStudentId(list);
        assertEquals("S01", list.get(0).getStudentId());
    }

    @Test
    public void anUnreachableServerGivesNoList() throws Exception {
        server.stop();
        assertNull(members(501));
    }
}
