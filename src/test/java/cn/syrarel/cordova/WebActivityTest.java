/*
 * Robolectric tests that start WebActivity from its intent factories and read what the WebView
 * loaded through its shadow. They also call the Cordova plugins directly. Each plugin is set up
 * with privateInitialize on a CordovaInterfaceImpl over the activity. A CallbackContext subclass
 * collects its PluginResults in a list in place of a page. pageOf gives a plugin a CordovaWebView
 * whose context is the activity and which records every script sent to it. The signed-in account
 * lives in the process-wide Session, so tearDown clears it after each test.
 */
package cn.syrarel.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.syrarel.cordova.listener.UMediaPlugin;
import cn.syrarel.cordova.listener.UserPlugin;
import cn.syrarel.cordova.plugins.LocationPlugin;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxy.view.factory.WebViewFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

/** The web container shows the page it is given, fires native events in it, and its plugins answer the page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @After
    public void tearDown() {
        // Clearing the account keeps one test's sign-in from reaching the next test.
        Session.session().setAccount(null);
    }

    private static WebView webViewOf(WebActivity activity) {
        // The WebView is taken as the container's first child. Any other view there makes the cast
        // fail.
        ViewGroup container = activity.findViewById(R.id.web_container);
        return (WebView) container.getChildAt(0);
    }

    // the web page of a plugin: its context is the screen, and the scripts it is sent are kept in js
    private static CordovaWebView pageOf(WebActivity activity, List<String> js) {
        // The dynamic proxy returns null for every method except getContext. A proxied method with
        // a primitive return type would therefore throw NullPointerException, so only plugins that
        // need loadUrl and getContext fit this page.
        return (CordovaWebView) Proxy.newProxyInstance(WebActivityTest.class.getClassLoader(),
                new Class<?>[]{CordovaWebView.class}, (proxy, method, args) -> {
                    if ("loadUrl".equals(method.getName())) {
                        js.add((String) args[0]);
                    }
                    return "getContext".equals(method.getName()) ? activity : null;
                });
    }

    // the page named by the intent loads under the title bar; a native event reaches the page
    @Test
    public void showsThePageAndFiresNativeEventsInIt() {
        String page = "http://127.0.0.1:1/apps/timetable.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.intentWeb(RuntimeEnvironment.getApplication(), page)).setup().get();
        // Idling the main looper runs the posted load before the shadow's last URL is read.
        ShadowLooper.idleMainLooper();
        WebView webView = webViewOf(activity);
        assertEquals(page, Shadows.shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_header).getVisibility());

        // The event name and JSON text are sent in a broadcast. After idling, the page gets
        // javascript:cordova.fireDocumentEvent with the name quoted and the JSON inserted unquoted
        // as the second argument.
        BroadcastUtils.sendBroadcastToH5(activity, "studentSingIn", "{\"userID\":5}");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:cordova.fireDocumentEvent('studentSingIn', {\"userID\":5})",
                Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    // "header" false hides the title bar; an asset page is found under the app's H5 root, where
    // the app ships it
    @Test
    public void assetPageWithoutHeader() throws Exception {
        Intent intent = WebActivity.intentAsset(RuntimeEnvironment.getApplication(), "/activity/index.html#/growth/detailSelf/1/2")
                .putExtra("header", false);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.web_header).getVisibility());
        String loaded = Shadows.shadowOf(webViewOf(activity)).getLastLoadedUrl();
        assertEquals("file:///android_asset/www/activity/index.html#/growth/detailSelf/1/2", loaded);
        // the page is shipped in the app's assets at that place
        String asset = loaded.substring("file:///android_asset/".length(), loaded.indexOf('#'));
        try (java.io.InputStream page = activity.getAssets().open(asset)) {
            // The shipped page reads location.hash, which is where the route after the hash is
            // taken from.
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("location.hash"));
        }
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
        // The account is set before the activity is built, so the plugin reads the account from
        // the session.
        Session.session().setAccount(account);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.intentWeb(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/x.html")).setup().get();
        UserPlugin plugin = new UserPlugin();
        // Null web view and preferences are enough for getUser, which answers from the session
        // alone.
        plugin.privateInitialize("UserPlugin", new CordovaInterfaceImpl(activity), null, null);
        List<PluginResult> results = new ArrayList<>();
        // Overriding sendPluginResult keeps each answer in results, so the null web view passed
        // here is never used.
        CallbackContext callback = new CallbackContext("1", null) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                results.add(pluginResult);
            }
        };

        // execute returns true for a known action. The answer is read right afterwards with no
        // idling, so it is sent during the call.
        assertTrue(plugin.execute("getUser", new JSONArray(), callback));

        // The message is the account as JSON text, with the fields userID, name and token.
        JSONObject answered = new JSONObject(results.get(0).getMessage());
        assertEquals(321, answered.getInt("userID"));
        assertEquals("Ms Lin", answered.getString("name"));
        assertEquals("tok-1", answered.getString("token"));
    }

    // a page asks the location plugin for the position: the fix answers it once, and no time-out
    // error reaches the page after it
    @Test
    public void locationCallIsAnsweredOnce() throws Exception {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.intentWeb(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/map.html")).setup().get();
        // Granting fine location and turning on high-accuracy mode set up the conditions a
        // position request normally needs.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        // A last known GPS fix at 31.2, 121.5 is there for the plugin to answer with.
        Shadows.shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        List<String> js = new ArrayList<>();
        CordovaWebView page = pageOf(activity, js);
        LocationPlugin plugin = new LocationPlugin();
        plugin.privateInitialize("LocationPlugin", new CordovaInterfaceImpl(activity), page, null);
        List<PluginResult> results = new ArrayList<>();
        CallbackContext callback = new CallbackContext("2", null) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                results.add(pluginResult);
            }
        };

        plugin.execute("getCurrentPosition", new JSONArray(), callback);
        // Six seconds of main-looper time run any delayed task the plugin posted. A late time-out
        // would then show up as a second result or as a script in js.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        assertEquals(1, results.size());
        assertEquals(31.2, new JSONObject(results.get(0).getMessage()).getDouble("latitude"), 1e-9);
        // No script was sent to the page, so the fix reached it only through the callback.
        assertEquals(new ArrayList<String>(), js);
    }

    // another call to the location plugin while a position is on its way leaves the answer to the
    // page that asked for it
    @Test
    public void locationAnswerReachesTheCallerWhenAnotherCallComesBetween() throws Exception {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.intentWeb(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/map.html")).setup().get();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        Shadows.shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // This page records nothing and only answers getContext with the activity.
        CordovaWebView page = (CordovaWebView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CordovaWebView.class}, (proxy, method, args) -> "getContext".equals(method.getName()) ? activity : null);
        LocationPlugin plugin = new LocationPlugin();
        plugin.privateInitialize("LocationPlugin", new CordovaInterfaceImpl(activity), page, null);
        List<PluginResult> asked = new ArrayList<>();
        List<PluginResult> other = new ArrayList<>();

        plugin.execute("getCurrentPosition", new JSONArray(), new CallbackContext("3", null) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                asked.add(pluginResult);
            }
        });
        // The action name is passed as the plugin spells it. It arrives while the position request
        // is still pending.
        plugin.execute("openLoactionInfo", new JSONArray(), new CallbackContext("4", null) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                other.add(pluginResult);
            }
        });
        ShadowLooper.idleMainLooper();

        // Only the first caller gets the fix, and the second callback gets nothing.
        assertEquals(1, asked.size());
        assertEquals(31.2, new JSONObject(asked.get(0).getMessage()).getDouble("latitude"), 1e-9);
        assertEquals(0, other.size());
    }

    // an audio file that can't be opened is reported to the page, and the next file still plays
    @Test
    public void audioThatCannotBeOpenedIsReportedAndTheNextOnePlays() throws Exception {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.intentWeb(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/listen.html")).setup().get();
        List<String> js = new ArrayList<>();
        CordovaWebView page = pageOf(activity, js);
        UMediaPlugin plugin = new UMediaPlugin();
        plugin.privateInitialize("UMediaPlugin", new CordovaInterfaceImpl(activity), page, null);
        File missing = new File(activity.getCacheDir(), "missing.mp3");
        File song = new File(activity.getCacheDir(), "song.mp3");
        // ShadowMediaPlayer throws FileNotFoundException for the missing file. It gives the song a
        // 5000 ms duration with no preparation delay.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.fromFile(missing)), new FileNotFoundException());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(song)), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A CopyOnWriteArrayList is used because the test thread polls the list while answers may
        // be added from another thread.
        List<PluginResult> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        CallbackContext callback = new CallbackContext("5", null) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                results.add(pluginResult);
            }
        };

        plugin.execute("playAudio", new CordovaArgs(new JSONArray().put(missing.getPath())), callback);
        // Polls for at most 200 rounds of 10 ms, which is two seconds.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, results.size());
        // getStatus returns the status ordinal, so it is compared with ERROR.ordinal().
        assertEquals(PluginResult.Status.ERROR.ordinal(), results.get(0).getStatus());

        plugin.execute("playAudio", new CordovaArgs(new JSONArray().put(song.getPath())), callback);
        // Each round also idles the main looper for 100 ms, so player callbacks posted there run
        // before js is checked again.
        for (int i = 0; i < 200 && js.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The first script the page gets must be the call to yxyAudioPlaying. Printing js gives
        // the failure message the scripts that were sent.
        assertTrue(js.toString(), !js.isEmpty() && js.get(0).startsWith("javascript:yxyAudioPlaying("));
    }

    // in the factory's web view (it offers the page the "leiapp" interface) the app's own pages
    // load in place and a link to another site opens in the browser
    @Test
    public void factoryWebViewLoadsOnlyTheAppsPagesAndOpensOtherSitesInTheBrowser() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.intentWeb(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/x.html")).setup().get();
        // The factory is called with null for its other two arguments.
        WebView webView = WebViewFactory.createWebView(activity, null, null);
        WebViewClient client = Shadows.shadowOf(webView).getWebViewClient();

        // For the app's own page the client loads it into the same WebView, so it becomes the last
        // loaded URL.
        client.shouldOverrideUrlLoading(webView, WebURLConstants.FEATURE_USE_DESC);
        assertEquals(WebURLConstants.FEATURE_USE_DESC, Shadows.shadowOf(webView).getLastLoadedUrl());

        // For another site the last loaded URL stays unchanged, and the activity instead starts an
        // ACTION_VIEW intent with that URL.
        client.shouldOverrideUrlLoading(webView, "https://news.example.org/today.html");
        assertEquals(WebURLConstants.FEATURE_USE_DESC, Shadows.shadowOf(webView).getLastLoadedUrl());
        Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example.org/today.html", browser.getDataString());
    }
}
