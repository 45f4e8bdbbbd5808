package cn.syrarel.yxy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.context.ServiceContext;
import welnovik.context.WelnoVikContext;

/** J01: the process starts through the app's own Application class. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndHandsItsContextOn() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LEIApplication);
        LEIApplication lei = (LEIApplication) app;
        assertSame(lei, LEIApplication.getInstance());
        assertTrue(lei.fileDir.endsWith("/"));
        assertSame(app, WelnoVikContext.getInstance());
        assertSame(app, ServiceContext.getInstance());
        // J01/J38: the start installs the crash handler and sets up push and QQ
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof UnCeHandler);
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertNotNull(lei.getTencent());
    }
}
