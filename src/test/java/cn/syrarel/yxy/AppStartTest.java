package cn.syrarel.yxy;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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
    }
}
