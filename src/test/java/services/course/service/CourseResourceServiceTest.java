package services.course.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.syrarel.yxy.util.WebURLConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import services.activity.model.ResourceRequestModel;
import services.classes.BaseClassDto;
import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.CourseResouceMoveDto;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;
import services.course.dto.CreateResourceDto;
import services.course.dto.ResourceFloderDto;
import services.course.dto.ResourcePermitDto;
import stubserver.CourseHandler;
import stubserver.ResourceHandler;
import stubserver.StubServer;

/**
 * The course resource tab (J20) through the app's CourseResourceService against the backend
 * stand-in: every change shows on the next load.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseResourceServiceTest {

    private static final int TEACHER = 701;
    private static final int STUDENT = 702;

    private StubServer server;
    private ResourceHandler resources;
    private int ocId;
    private int classA;
    private int classB;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        WebURLConstants.setUserSelectedArea(RuntimeEnvironment.getApplication(), 0);
        CourseHandler courses = server.handler(CourseHandler.class);
        courses.signIn("tea-token", TEACHER, "Ms Lin", false, 70);
        courses.signIn("stu-token", STUDENT, "Tom", true, 70);
        ocId = courses.addCourse("Biology", TEACHER, 70).id;
        CourseHandler.ClassInfo a = courses.addClass(ocId, "Class A", "AAAA", TEACHER);
        a.members.put(STUDENT, 1);
        classA = a.id;
        classB = courses.addClass(ocId, "Class B", "BBBB", TEACHER).id;
        resources = server.handler(ResourceHandler.class);
        resources.signIn("tea-token", TEACHER, "Ms Lin", false);
        resources.signIn("stu-token", STUDENT, "Tom", true);
    }

    @After
    public void tearDown() {
        server.stop();
        Session.session().setAccount(null);
    }

    private static void signIn(String token, int userId, boolean student) {
        Account account = new Account();
        account.setToken(token);
        account.setUserID(userId);
        account.setLoginName("user" + userId);
        UserInfo user = new UserInfo();
        user.setRole(student ? UserInfo.ROLE_STU : UserInfo.ROLE_TEA);
        account.setUser(user);
        Session.session().setAccount(account);
    }

    private static Message await(AtomicReference<Message> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the service", answer.get());
        return answer.get();
    }

    private static Handler.Callback into(AtomicReference<Message> answer) {
        return msg -> {
            answer.set(Message.obtain(msg));
            return false;
        };
    }

    private List<CourseResourceItemDto> list(int parentId, String keyword) throws InterruptedException {
        ResourceRequestModel model = new ResourceRequestModel();
        model.setOcId(ocId);
        model.setParentId(parentId);
        model.setPageNum(1);
        model.setPageSize(20);
        model.setKeyword(keyword);
        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseResourceService().getResourceList(model, new Handler(Looper.getMainLooper(), into(answer)));
        Message msg = await(answer);
        assertEquals(1, msg.what);
        return ((CourseResourceDto) msg.obj).getList();
    }

    private Message createFolder(String name, int parentId) throws InterruptedException {
        CreateResourceDto dto = new CreateResourceDto();
        dto.setName(name);
        dto.setOcid(ocId);
        dto.setParentId(parentId);
        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseResourceService().editorOrCreateResource(dto, into(answer));
        return await(answer);
    }

    // J20: a new folder is listed on the next load, as the teacher's, before the files
    @Test
    public void createdFolderShowsOnTheNextLoad() throws Exception {
        resources.addItem(ocId, 0, 4, "Syllabus.pdf", TEACHER, "Ms Lin", "application/pdf", 2048);
        signIn("tea-token", TEACHER, false);

        assertEquals(1, createFolder("Week 1", 0).what);

        List<CourseResourceItemDto> root = list(0, null);
        assertEquals(2, root.size());
        assertEquals("Week 1", root.get(0).getTitle());
        assertTrue(root.get(0).isFolder());
        assertEquals(TEACHER, root.get(0).getCreator());
        assertFalse(root.get(1).isFolder());
    }

    // J20: a second folder of the same name in one folder is refused with the backend's message
    @Test
    public void secondFolderOfTheSameNameIsRefused() throws Exception {
        signIn("tea-token", TEACHER, false);
        assertEquals(1, createFolder("Slides", 0).what);

        Message again = createFolder("Slides", 0);
        assertEquals(0, again.what);
        assertEquals("已有相同名称的文件夹，请修改文件夹名称！", again.obj);
        assertEquals(1, list(0, null).size());
    }

    // J20: renaming keeps the item and its place
    @Test
    public void renameKeepsTheFolder() throws Exception {
        ResourceHandler.Item folder = resources.addItem(ocId, 0, 0, "Draft", TEACHER, "Ms Lin", null, 0);
        signIn("tea-token", TEACHER, false);

        CreateResourceDto dto = new CreateResourceDto();
        dto.setName("Final");
        dto.setOcid(ocId);
        dto.setParentId(0);
        dto.setId(folder.id);
        dto.setShare(1);
        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseResourceService().editorOrCreateResource(dto, into(answer));
        assertEquals(1, await(answer).what);

        List<CourseResourceItemDto> root = list(0, null);
        assertEquals(1, root.size());
        assertEquals(folder.id, root.get(0).getId());
        assertEquals("Final", root.get(0).getTitle());
    }

    // J20: moving files into a folder; a folder can't go into its own sub-folder
    @Test
    public void moveIntoFolderButNeverIntoItself() throws Exception {
        ResourceHandler.Item outer = resources.addItem(ocId, 0, 0, "Outer", TEACHER, "Ms Lin", null, 0);
        ResourceHandler.Item inner = resources.addItem(ocId, outer.id, 0, "Inner", TEACHER, "Ms Lin", null, 0);
        ResourceHandler.Item file = resources.addItem(ocId, 0, 3, "Cell.png", TEACHER, "Ms Lin", "image/png", 10);
        signIn("tea-token", TEACHER, false);

        AtomicReference<Message> tree = new AtomicReference<>();
        new CourseResourceService().getFolderList(ocId, into(tree));
        ArrayList<ResourceFloderDto> folders = (ArrayList<ResourceFloderDto>) await(tree).obj;
        assertEquals("Outer", folders.get(0).getTitle());
        assertEquals("Inner", folders.get(0).getSon().get(0).getTitle());

        CourseResouceMoveDto move = new CourseResouceMoveDto();
        move.setOcId(ocId);
        move.setParentId(inner.id);
        move.setContentIds(new ArrayList<>(Arrays.asList(file.id)));
        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseResourceService().moveResource(move, into(answer));
        assertEquals(1, await(answer).what);
        assertEquals("Cell.png", list(inner.id, null).get(0).getTitle());

        move.setContentIds(new ArrayList<>(Arrays.asList(outer.id)));
        AtomicReference<Message> refused = new AtomicReference<>();
        new CourseResourceService().moveResource(move, into(refused));
        assertEquals(0, await(refused).what);
        assertEquals(0, resources.item(outer.id).parentId);
    }

    // J20: deleting a folder takes everything in it; the search no longer finds it
    @Test
    public void deletingAFolderDeletesWhatIsInIt() throws Exception {
        ResourceHandler.Item folder = resources.addItem(ocId, 0, 0, "Old", TEACHER, "Ms Lin", null, 0);
        resources.addItem(ocId, folder.id, 4, "Old notes.doc", TEACHER, "Ms Lin", "application/msword", 10);
        resources.addItem(ocId, 0, 4, "Other notes.doc", TEACHER, "Ms Lin", "application/msword", 10);
        signIn("tea-token", TEACHER, false);
        assertEquals(2, list(0, "notes").size());

        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseResourceService().deleteResource(new ArrayList<>(Arrays.asList(folder.id)), into(answer));
        assertEquals(1, await(answer).what);

        List<CourseResourceItemDto> found = list(0, "notes");
        assertEquals(1, found.size());
        assertEquals("Other notes.doc", found.get(0).getTitle());
    }

    // J20: class permissions: shown to one class, the item's classes and a student's view follow
    @Test
    public void permissionsChooseWhichClassesSeeAnItem() throws Exception {
        ResourceHandler.Item forB = resources.addItem(ocId, 0, 1, "Lab video", TEACHER, "Ms Lin", "video/mp4", 99);
        ResourceHandler.Item forA = resources.addItem(ocId, 0, 1, "Intro video", TEACHER, "Ms Lin", "video/mp4", 99);
        signIn("tea-token", TEACHER, false);

        ResourcePermitDto permit = new ResourcePermitDto();
        permit.getIds().add(forB.id);
        permit.getClassId().add(classB);
        permit.setShare(2);
        permit.setOcId(ocId);
        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseResourceService().setResourcePermit(permit, into(answer));
        assertEquals(1, await(answer).what);

        answer.set(null);
        new CourseResourceService().getResourceClass(forB.id, into(answer));
        ArrayList<BaseClassDto> classes = (ArrayList<BaseClassDto>) await(answer).obj;
        assertEquals(1, classes.size());
        assertEquals("Class B", classes.get(0).getClassName());
        assertTrue(classes.get(0).isSelected());

        answer.set(null);
        new CourseResourceService().getResourceClass(forA.id, into(answer));
        assertEquals(2, ((ArrayList<BaseClassDto>) await(answer).obj).size());

        signIn("stu-token", STUDENT, true);
        List<CourseResourceItemDto> seen = list(0, null);
        assertEquals(1, seen.size());
        assertEquals("Intro video", seen.get(0).getTitle());
    }
}
