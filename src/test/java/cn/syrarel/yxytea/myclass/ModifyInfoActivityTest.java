/*
 * Checks the class rename screen, ModifyInfoActivity, against the stub backend. setUp adds a
 * teacher account and class 901 owned by that teacher, then signs in through TextbookTestSupport.
 * open() builds the screen with the class's current name and its id as string extras. A valid name
 * is saved in the stub, and the screen finishes with result code SULT_UPDATE_CLASSNAME and the new
 * name under "input". A one-letter name shows the warning, and a click then leaves both the screen
 * and the stored name as they were.
 */
package cn.syrarel.yxytea.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.syrarel.yxy.R;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import stubserver.AccountHandler;
import stubserver.ClassHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** A teacher renames a class on the edit screen; a name that breaks the rule is held back. */
@RunWith(RobolectricTestRunner.class)
public class ModifyInfoActivityTest {
    private StubServer server;
    /**
     * Kept so the tests can read class 901's stored record directly after the screen acts.
     */
    private ClassHandler classes;
    private ActivityController<ModifyInfoActivity> controller;

    @Before
    public void setUp() throws Exception {
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        AccountHandler.User teacher = server.handler(AccountHandler.class)
                .addUser("lin", "secret123", "Ms Lin", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
        classes = server.handler(ClassHandler.class);
        // The class is owned by the new account's user id, the same account signed in on the next
        // line.
        classes.addClass(901, "Bio-A", "bioa2026", "2026", teacher.userId);
        // Sign in after the class exists.
        TextbookTestSupport.signIn("lin", "secret123");
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
        Session.session().setAccount(null);
    }

    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * Builds a new screen each call and stores its controller, so tearDown can destroy it.
     */
    private ModifyInfoActivity open() {
        Intent intent = ModifyInfoActivity.intent(RuntimeEnvironment.getApplication())
                .putExtra("classname", "Bio-A").putExtra("classid", "901");
        controller = Robolectric.buildActivity(ModifyInfoActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void aNewNameIsSavedAndHandedBack() throws Exception {
        ModifyInfoActivity screen = open();
        ((EditText) screen.findViewById(R.id.class_info)).setText("Bio-Advanced");
        screen.findViewById(R.id.right_button_rela).performClick();
        // Finishing is the sign that the server answered the save, so the stub's record can be
        // read after this wait.
        idleUntil(screen::isFinishing);

        assertEquals("Bio-Advanced", classes.record(901).name);
        assertEquals(ClassDetailsActivity.SULT_UPDATE_CLASSNAME, Shadows.shadowOf(screen).getResultCode());
        assertEquals("Bio-Advanced", Shadows.shadowOf(screen).getResultIntent().getStringExtra("input"));
    }

    @Test
    public void aNameThatBreaksTheRuleIsNotSent() throws Exception {
        ModifyInfoActivity screen = open();
        ((EditText) screen.findViewById(R.id.class_info)).setText("B");
        TextView warning = screen.findViewById(R.id.warning_text);
        assertEquals(View.VISIBLE, warning.getVisibility());
        screen.findViewById(R.id.right_button_rela).performClick();
        // A single idle is enough: no request should be sent, so the test checks that the screen
        // stays open and the stub's name is still Bio-A.
        ShadowLooper.idleMainLooper();
        assertTrue(!screen.isFinishing());
        assertEquals("Bio-A", classes.record(901).name);
    }
}
