/*
 * Exercises CourseResourceService's create, rename, delete and list calls for one teacher's course
 * against a stub server started for each test. setUp registers the teacher's token on both the
 * course and resource handlers and creates the course whose id every request uses. Each test signs
 * the same teacher into Session and sends a request whose Handler.Callback copies the reply into
 * an AtomicReference. It waits with await() and then checks the change through list().
 */
package services.course.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import services.activity.model.ResourceRequestModel;
import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;
import services.course.dto.CreateResourceDto;
import stubserver.CourseHandler;
import stubserver.ResourceHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * The course resource tab's changes that its screen tests don't make, through the app's
 * CourseResourceService against the backend stand-in: every change shows on the next load.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseResourceServiceTest {

    /**
     * The one user id used as course owner, item owner and session user.
     */
    private static final int TEACHER = 701;

    private StubServer server;
    private ResourceHandler resources;
    /**
     * Id of the course created in setUp; every request model and every added item uses it.
     */
    private int ocId;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        CourseHandler courses = server.handler(CourseHandler.class);
        // Registers the token with the course handler, for org 70, before the course is added; the
        // resource handler gets the same token below.
        courses.signIn("tea-token", TEACHER, "Ms Lin", false, 70);
        ocId = courses.addCourse("Biology", TEACHER, 70).id;
        resources = server.handler(ResourceHandler.class);
        resources.signIn("tea-token", TEACHER, "Ms Lin", false);
    }

    @After
    public void tearDown() {
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * Puts an account with the given token, id and role in Session; the token must match the one
     * registered with the handlers.
     */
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

    /**
     * Polls up to 500 times at 10 ms, idling the main looper; if nothing has arrived after that,
     * it fails with the message.
     */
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
            // Keeps a copy because Android recycles the dispatched Message; returning false lets
            // the Handler's own handling run too.
            answer.set(Message.obtain(msg));
            return false;
        };
    }

    /**
     * Loads the first page of 20 items under parentId, filtered by keyword when one is given, and
     * fails unless what is 1.
     */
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

    /**
     * Leaves the id unset, unlike the rename test, which sets it; returns the raw reply so callers
     * can check refusals.
     */
    private Message createFolder(String name, int parentId) throws InterruptedException {
        CreateResourceDto dto = new CreateResourceDto();
        dto.setName(name);
        dto.setOcid(ocId);
        dto.setParentId(parentId);
        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseResourceService().editorOrCreateResource(dto, into(answer));
        return await(answer);
    }

    // a second folder of the same name in one folder is refused with the backend's message
    @Test
    public void secondFolderOfTheSameNameIsRefused() throws Exception {
        signIn("tea-token", TEACHER, false);
        // The first folder named Slides is accepted with a what of 1.
        assertEquals(1, createFolder("Slides", 0).what);

        Message again = createFolder("Slides", 0);
        assertEquals(0, again.what);
        // The backend's refusal text comes back as obj with a what of 0, and the list below still
        // shows only the first folder.
        assertEquals("已有相同名称的文件夹，请修改文件夹名称！", again.obj);
        assertEquals(1, list(0, null).size());
    }

    // renaming keeps the item and its place
    @Test
    public void renameKeepsTheFolder() throws Exception {
        // A root folder added straight on the resource handler before the teacher signs in.
        ResourceHandler.Item folder = resources.addItem(ocId, 0, 0, "Draft", TEACHER, "Ms Lin", null, 0);
        signIn("tea-token", TEACHER, false);

        CreateResourceDto dto = new CreateResourceDto();
        dto.setName("Final");
        dto.setOcid(ocId);
        dto.setParentId(0);
        // Setting the existing folder's id makes the call change that folder.
        dto.setId(folder.id);
        dto.setShare(1);
        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseResourceService().editorOrCreateResource(dto, into(answer));
        assertEquals(1, await(answer).what);

        List<CourseResourceItemDto> root = list(0, null);
        assertEquals(1, root.size());
        // The id is unchanged, and the folder is still the only root item.
        assertEquals(folder.id, root.get(0).getId());
        assertEquals("Final", root.get(0).getTitle());
    }

    // deleting a folder takes everything in it; the search no longer finds it
    @Test
    public void deletingAFolderDeletesWhatIsInIt() throws Exception {
        ResourceHandler.Item folder = resources.addItem(ocId, 0, 0, "Old", TEACHER, "Ms Lin", null, 0);
        // One doc inside the folder and one at the root; both match "notes", so the search before
        // deletion finds two.
        resources.addItem(ocId, folder.id, 4, "Old notes.doc", TEACHER, "Ms Lin", "application/msword", 10);
        resources.addItem(ocId, 0, 4, "Other notes.doc", TEACHER, "Ms Lin", "application/msword", 10);
        signIn("tea-token", TEACHER, false);
        assertEquals(2, list(0, "notes").size());

        AtomicReference<Message> answer = new AtomicReference<>();
        // Only the folder's id is passed; the doc inside it goes with the folder.
        new CourseResourceService().deleteResource(new ArrayList<>(Arrays.asList(folder.id)), into(answer));
        assertEquals(1, await(answer).what);

        List<CourseResourceItemDto> found = list(0, "notes");
        // After the deletion only the root doc is found.
        assertEquals(1, found.size());
        assertEquals("Other notes.doc", found.get(0).getTitle());
    }
}
