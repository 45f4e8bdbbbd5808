/*
 * Calls onNotifyMessageOpened directly with an empty NotificationMessage and checks that the
 * activity it starts resolves, through the package manager, to SplashActivity.
 */
package cn.syrarel.yxy.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.jpush.android.api.NotificationMessage;
import cn.syrarel.yxy.activity.SplashActivity;

/** A notice tapped while the app is in the background opens the app at its start screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    @Test
    public void aTappedNoticeOpensTheAppWhenNoScreenIsInFront() {
        Application app = RuntimeEnvironment.getApplication();

        // No activity is built in this test, so no screen is in front when the notice is opened.
        new PushMessageReceiver().onNotifyMessageOpened(app, new NotificationMessage());

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // Resolving through the manifest rather than reading the component lets an implicit intent
        // pass as long as it reaches SplashActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(started, 0);
        assertNotNull("no screen takes the notice's intent", target);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
    }
}
