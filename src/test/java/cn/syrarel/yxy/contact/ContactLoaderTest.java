/*
 * Checks that ContactLoader turns the people of the signed-in student's class into contact groups.
 * setUp seeds teacher 10, class Chem-A (801) and three students, 73 of them with membership value
 * 0, and signs in student 71. The test sets a callback, requests the contacts of 71, idles the
 * main looper until an answer arrives and inspects the groups: the teacher group at index 1 and
 * the class group at index 2, holding Chen Lu only.
 */
package cn.syrarel.yxy.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import cn.syrarel.yxy.contact.model.ContactGroup;
import cn.syrarel.yxy.contact.model.ContactModel;
import cn.syrarel.yxy.contact.model.ContactUser;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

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
import stubserver.ClassHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** The contacts of the user's class, grouped into its teacher and its students, without the user. */
@RunWith(RobolectricTestRunner.class)
public class ContactLoaderTest {
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        ClassHandler classes = server.handler(ClassHandler.class);
        classes.addPerson(10, "Ms Li", null, 8, "2", 0);
        classes.addPerson(71, "Feng Yu", "S71", 9, "1", 0);
        classes.addPerson(72, "Chen Lu", "S72", 9, "2", 0);
        classes.addPerson(73, "He Bo", "S73", 9, "1", 0);
        classes.addClass(801, "Chem-A", "chema1", "2026", 10);
        classes.addMember(801, 71, 1);
        classes.addMember(801, 72, 1);
        // Student 73 joins with the value 0 instead of 1, and the test expects it missing from the
        // class group, just like the signed-in user 71.
        classes.addMember(801, 73, 0);

        Account account = new Account();
        account.setToken("token-71");
        account.setUserID(71);
        account.setLoginName("u71");
        UserInfo user = new UserInfo();
        user.setRole(UserInfo.ROLE_STU);
        account.setUser(user);
        Session.session().setAccount(account);
    }

    @After
    public void tearDown() {
        server.stop();
        Session.session().setAccount(null);
    }

    @Test
    public void theContactsOfAClassAreItsTeacherAndTheOtherStudents() throws Exception {
        AtomicReference<ContactModel> answer = new AtomicReference<>();
        ContactLoader loader = ContactLoader.getLoader(context);
        // The callback is set before requestContacts, because the answer is delivered only through
        // it.
        loader.setContactLoaderCallback(new ContactLoader.ContactLoaderCallback() {
            @Override
            public void onRequestContactSuccessed(ContactModel contact) {
                answer.set(contact);
            }

            @Override
            public void onRequestContactFailed() {
            }
        });
        loader.requestContacts(71);
        // Up to 300 rounds of idling and 10 ms sleeps, about three seconds.
        for (int i = 0; i < 300 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ContactModel contacts = answer.get();
        assertNotNull("no contacts", contacts);
        List<ContactGroup> groups = contacts.getGroups();
        // Three groups are expected; only those at index 1 and 2 are checked.
        assertEquals(3, groups.size());
        assertEquals("Teachers", groups.get(1).getName());
        assertEquals("Ms Li", groups.get(1).getUsers().get(0).getName());
        assertEquals(UserInfo.ROLE_TEA, groups.get(1).getUsers().get(0).getRole());
        ContactGroup students = groups.get(2);
        assertEquals("Chem-A", students.getName());
        assertEquals(1, students.getUsers().size());
        ContactUser other = students.getUsers().get(0);
        assertEquals("Chen Lu", other.getName());
        // The student added with id 72 comes back with identify "u72" and sex 0.
        assertEquals("u72", other.getIdentify());
        assertEquals(0, other.getSex());
    }
}
