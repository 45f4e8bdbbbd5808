package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.mivatro.uilib.utils.ClickUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.WebURLConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import services.GlobalConfig;

/** J03: the service-region choice saves the region, points the hosts at it and goes on to login. */
@RunWith(RobolectricTestRunner.class)
public class SelectRegionActivityTest {

    @Test
    public void choosingARegionSavesItAndOpensLogin() {
        // the region's own hosts, not a test server's
        System.clearProperty(WebURLConstants.SERVER_PROPERTY);
        // the app opens one screen only once a second (ClickUtil); an earlier test's launch is forgotten
        ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        SelectRegionActivity activity = Robolectric.buildActivity(SelectRegionActivity.class).setup().get();
        String mainlandHost = GlobalConfig.host;

        activity.findViewById(R.id.btn_asia_pacific).performClick();

        assertEquals(1, WebURLConstants.getUserSelectedArea(activity));
        assertTrue(WebURLConstants.isInternational(activity));
        assertTrue(!GlobalConfig.host.equals(mainlandHost) && GlobalConfig.host.contains(WebURLConstants.DOMAIN));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.syrarel.yxy.activity.account.LoginActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
