package cn.syrarel.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.syrarel.cordova.listener.UserPlugin;
import cn.syrarel.yxy.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

/** The web container shows the page it is given, fires native events in it, and its plugins answer the page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @After
    public void tearDown() {
        Session.session().setAccount(null);
    }

    private static WebView webViewOf(WebActivity activity) {
        ViewGroup container = activity.findViewById(R.id.web_container);
        return (WebView) container.getChildAt(0);
    }

    // the page named by the intent loads under the title bar; a native event reaches the page
    @Test
    public void showsThePageAndFiresNativeEventsInIt() {
        String page = "http://127.0.0.1:1/apps/timetable.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.intentWeb(RuntimeEnvironment.getApplication(), page)).setup().get();
        ShadowLooper.idleMainLooper();
        WebView webView = webViewOf(activity);
        assertEquals(page, Shadows.shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_header).getVisibility());

        BroadcastUtils.sendBroadcastToH5(activity, "studentSingIn", "{\"userID\":5}");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:cordova.fireDocumentEvent('studentSingIn', {\"userID\":5})",
                Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    // "header" false hides the title bar; an asset page is found under the app's H5 root
    @Test
    public void assetPageWithoutHeader() {
        Intent intent = WebActivity.intentAsset(RuntimeEnvironment.getApplication(), "/activity/index.html#/growth/detailSelf/1/2")
                .putExtra("header", false);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.web_header).getVisibility());
        assertEquals("file:///android_asset/www/activity/index.html#/growth/detailSelf/1/2",
                Shadows.shadowOf(webViewOf(activity)).getLastLoadedUrl());
    }

    // the user plugin answers "getUser" with the signed-in account
    @Test
    public void userPluginAnswersTheSignedInUser() throws Exception {
        Account account = new Account();
        account.setToken("tok-1");
        account.setUserID(321);
        account.setLoginName("lin");
        UserInfo user = new UserInfo();
        user.setRole(UserInfo.ROLE_TEA);
        user.setName("Ms Lin");
        account.setUser(user);
        Session.session().setAccount(account);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.intentWeb(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/x.html")).setup().get();
        UserPlugin plugin = new UserPlugin();
        plugin.privateInitialize("UserPlugin", new CordovaInterfaceImpl(activity), null, null);
        List<PluginResult> results = new ArrayList<>();
        CallbackContext callback = new CallbackContext("1", null) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                results.add(pluginResult);
            }
        };

        assertTrue(plugin.execute("getUser", new JSONArray(), callback));

        JSONObject answered = new JSONObject(results.get(0).getMessage());
        assertEquals(321, answered.getInt("userID"));
        assertEquals("Ms Lin", answered.getString("name"));
        assertEquals("tok-1", answered.getString("token"));
    }
}
