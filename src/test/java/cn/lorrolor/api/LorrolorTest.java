/*
 * Checks the result codes of the customer-service entry point reached through
 * Lorrolor.getInstance(): starting a chat before signing in, signing in, starting with an empty
 * setting id, and signing out. It also checks the failure callback for a blank user. The instance
 * is shared across tests, so a server is started before each test and the instance is signed out
 * and the server stopped after it.
 */
package cn.lorrolor.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.TextbookTestSupport;

/** Signing in to the customer-service module and asking it for a chat. */
@RunWith(RobolectricTestRunner.class)
public class LorrolorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    /**
     * Records each outcome as a string in results, so a test can compare the whole sequence at
     * once, e.g. "[failed N]".
     */
    private final LorrolorCoreCallback callback = new LorrolorCoreCallback() {
        @Override
        public void successed() {
            results.add("ok");
        }

        @Override
        public void failed(int errorCode) {
            results.add("failed " + errorCode);
        }
    };

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // the module signs in with the desk stand-in
        server = TextbookTestSupport.serve();
    }

    @After
    public void tearDown() {
        // Signing out here keeps one test's sign-in from changing the first assertion of the other
        // test.
        Lorrolor.getInstance().logout();
        server.stop();
    }

    private static ChatParamsBody desk(String settingId) {
        ChatParamsBody body = new ChatParamsBody();
        body.settingId = settingId;
        return body;
    }

    @Test
    public void aSignedInUserAsksForAChatOnADesk() {
        assertEquals(Lorrolor.RESULT_NOT_LOGGED_IN, Lorrolor.getInstance().startChat(context, desk("desk_1")));
        assertEquals(Lorrolor.RESULT_OK, Lorrolor.getInstance().login("61", "Qian Yi", callback));
        // Once signed in, an empty settingId is refused with RESULT_NO_SETTING.
        assertEquals(Lorrolor.RESULT_NO_SETTING, Lorrolor.getInstance().startChat(context, desk("")));
        Lorrolor.getInstance().logout();
        assertEquals(Lorrolor.RESULT_NOT_LOGGED_IN, Lorrolor.getInstance().startChat(context, desk("desk_1")));
    }

    @Test
    public void signingInWithoutAUserFails() {
        assertEquals(Lorrolor.RESULT_NOT_LOGGED_IN, Lorrolor.getInstance().login("", "", callback));
        // A blank user returns RESULT_NOT_LOGGED_IN and reports that same code once through
        // failed, so results holds exactly one entry.
        assertEquals("[failed " + Lorrolor.RESULT_NOT_LOGGED_IN + "]", results.toString());
    }
}
