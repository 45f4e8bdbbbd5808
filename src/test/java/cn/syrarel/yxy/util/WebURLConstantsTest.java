/*
 * Checks how WebURLConstants.setUserSelectedArea sets the static hosts in GlobalConfig and
 * WebURLConstants. The property named by SERVER_PROPERTY is saved and cleared before each test and
 * put back after it, so no outside or earlier setting changes a result. With the property set,
 * every host follows it whatever region is passed. Without it, the chosen region is stored and
 * decides the hosts.
 */
package cn.syrarel.yxy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.GlobalConfig;

/** Every host comes from the one server setting, else from the selected region. */
@RunWith(RobolectricTestRunner.class)
public class WebURLConstantsTest {

    private String saved;

    @Before
    public void clear() {
        saved = System.getProperty(WebURLConstants.SERVER_PROPERTY);
        System.clearProperty(WebURLConstants.SERVER_PROPERTY);
    }

    @After
    public void restore() {
        // An unset property is cleared again rather than restored, because System.setProperty
        // throws on a null value.
        if (saved == null) {
            System.clearProperty(WebURLConstants.SERVER_PROPERTY);
        } else {
            System.setProperty(WebURLConstants.SERVER_PROPERTY, saved);
        }
    }

    @Test
    public void theServerSettingPointsEveryHostAtTheServer() {
        Context context = RuntimeEnvironment.getApplication();
        System.setProperty(WebURLConstants.SERVER_PROPERTY, "http://127.0.0.1:40123");
        // Region 2 is passed as well, and the checks expect the server setting to decide every
        // host regardless.
        WebURLConstants.setUserSelectedArea(context, 2);

        assertEquals("http://127.0.0.1:40123", GlobalConfig.host);
        assertEquals("http://127.0.0.1:40123", GlobalConfig.host_new);
        assertEquals("http://127.0.0.1:40123", GlobalConfig.course_host);
        assertEquals("http://127.0.0.1:40123", WebURLConstants.BACKEND_SERVICE_HOST);
        assertEquals("http://127.0.0.1:40123", WebURLConstants.BACKEND_SERVICE_HOST_ACTIVITY);
        assertEquals("http://127.0.0.1:40123", WebURLConstants.BACKEND_SERVICE_HOST_WWW);
        assertEquals("127.0.0.1:40123", WebURLConstants.DOMAIN);
        assertTrue(WebURLConstants.TO_REGISTER_URL.startsWith("http://127.0.0.1:40123/"));
        assertTrue(WebURLConstants.JOIN_CLASS.startsWith("http://127.0.0.1:40123/"));
    }

    @Test
    public void theSelectedRegionIsKeptAndDecidesTheHosts() {
        Context context = RuntimeEnvironment.getApplication();
        // -1 is read while no region has been stored, and Robolectric gives each test a fresh
        // application.
        assertEquals(-1, WebURLConstants.getUserSelectedArea(context));
        assertFalse(WebURLConstants.isInternational(context));

        WebURLConstants.setUserSelectedArea(context, 0);
        // Region 0's host is kept to compare with region 1's below.
        String mainland = GlobalConfig.host;
        assertTrue(WebURLConstants.isCn);
        assertFalse(WebURLConstants.isInternational(context));

        WebURLConstants.setUserSelectedArea(context, 1);
        assertEquals(1, WebURLConstants.getUserSelectedArea(context));
        assertTrue(WebURLConstants.isInternational(context));
        assertFalse(WebURLConstants.isCn);
        // As region 0 changes to 1, isCn and isInternational flip together, and the new hosts must
        // contain the new DOMAIN.
        assertNotEquals(mainland, GlobalConfig.host);
        assertTrue(GlobalConfig.host_new.contains(WebURLConstants.DOMAIN));
        assertTrue(WebURLConstants.BACKEND_SERVICE_HOST.contains(WebURLConstants.DOMAIN));
    }
}
