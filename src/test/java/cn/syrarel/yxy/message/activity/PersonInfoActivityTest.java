/*
 * Exercises the profile screens under Robolectric against a StubServer on which one teacher
 * account is created and signed in before each test. Every screen is built through track, which
 * records its controller in the static OPENED list; tearDown destroys those still alive, clears
 * the list, stops the server and drops the session account. Tests type into views found by id or
 * by firstEditText and click buttons. They then poll the main looper with idleUntil until the
 * server's handlers record the change, and check both the server-side record and the activity's
 * result. topToast reads the text of toasts that carry their own layout.
 */
package cn.syrarel.yxy.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import cn.mivatro.uilib.R.id;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.CropImageActivity;
import cn.syrarel.yxy.activity.ModifyEmailActivity;
import cn.syrarel.yxy.activity.PhoneAreaCodeActivity;
import cn.syrarel.yxy.view.CropImageView;
import cn.syrarel.yxy.widget.TitleView;
import services.core.Session;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.UserHandler;
import stubserver.TextbookTestSupport;

/**
 * The profile (its fields, a new avatar picked and cropped) and changing the phone number and the
 * e-mail address with codes: the profile shows the account, editing the name saves it on the server (a blank name or one with a
 * space is refused),
 * the area code is picked from the server's list, and a new phone or e-mail address is bound
 * with the texted or mailed code, a wrong code being named.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    private StubServer server;
    private AccountHandler accounts;
    private UserHandler users;

    /**
     * Static and shared by all tests of the class; tearDown empties it after each test.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /**
     * Returns its argument unchanged, so it can wrap buildActivity(...).setup() inline.
     */
    private static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> track(
            org.robolectric.android.controller.ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    @Before
    public void setUp() throws Exception {
        // The app refuses a second launch of the same screen within a second (ClickUtil); a test
        // starts with no screen launched before it.
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        accounts = server.handler(AccountHandler.class);
        users = server.handler(UserHandler.class);
        accounts.addUser("lin", "secret123", "Ms Lin", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
        TextbookTestSupport.signIn("lin", "secret123");
    }

    @After
    public void tearDown() {
        // Covers screens a test built from captured intents as well as the first one; screens a
        // test already destroyed itself are skipped.
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        OPENED.clear();
        server.stop();
        Session.session().setAccount(null);
    }

    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        // At most 500 rounds of 20 ms of looper work plus a 10 ms sleep, about 15 s, before
        // returning without complaint.
        for (int i = 0; i < 500 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first in child order, returning the first EditText found, or null when the tree has
     * none.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Null until a toast has been shown. Otherwise the text comes from the tv_toast view inside
     * the toast's custom view, which getTextOfLatestToast would not give for such toasts.
     */
    private static String topToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(id.tv_toast)).getText().toString();
    }

    // on a phone's screen: each row shows its label beside the value
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theProfileShowsTheAccountAndTheNameIsChangedOnTheServer() throws Exception {
        // The "who" extra set to "me" opens the signed-in user's own profile.
        PersonInfoActivity profile = track(Robolectric.buildActivity(PersonInfoActivity.class,
                PersonInfoActivity.intent(RuntimeEnvironment.getApplication()).putExtra("who", "me")).setup()).get();
        assertEquals("Ms Lin", ((TextView) profile.findViewById(R.id.tv_realName)).getText().toString());
        assertEquals("Seaside College", ((TextView) profile.findViewById(R.id.tv_schoolName)).getText().toString());
        // With the phone-size qualifier, the first child of each row (its label) must be visible
        // and laid out with a non-zero width.
        for (int row : new int[]{R.id.head_linear, R.id.linear_name, R.id.linear_sex, R.id.linear_email, R.id.layout_schoolName}) {
            View label = ((ViewGroup) profile.findViewById(row)).getChildAt(0);
            assertTrue(label.isShown());
            assertTrue(label.getWidth() > 0);
        }

        profile.findViewById(R.id.linear_name).performClick();
        // The click only records the intent; the test builds the edit screen from it itself.
        Intent edit = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(PersonInfoSetActivity.class.getName(), edit.getComponent().getClassName());

        PersonInfoSetActivity set = track(Robolectric.buildActivity(PersonInfoSetActivity.class, edit).setup()).get();
        // Lets the edit screen finish filling its field before the test overwrites it.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        firstEditText(set.getWindow().getDecorView()).setText("LinMei");
        ((TitleView) set.findViewById(R.id.title_view)).getmRightButton().performClick();
        // The server update comes first; the test then waits for RESULT_OK and checks that the
        // session's user was renamed locally too.
        idleUntil(() -> "LinMei".equals(accounts.user("lin").name));
        assertEquals("LinMei", accounts.user("lin").name);
        idleUntil(() -> Shadows.shadowOf(set).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(set).getResultCode());
        assertEquals("LinMei", Session.session().getAccount().getUser().getName());
    }

    // a new avatar: picked, cropped, and handed back to the profile as a file
    @Test
    public void theAvatarScreenPicksAPictureHasItCroppedAndReturnsTheFile() throws Exception {
        PersonInfoActivity profile = track(Robolectric.buildActivity(PersonInfoActivity.class,
                PersonInfoActivity.intent(RuntimeEnvironment.getApplication()).putExtra("who", "me")).setup()).get();
        profile.findViewById(R.id.head_linear).performClick();
        Intent cropScreen = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropScreen.getComponent().getClassName());

        CropImageActivity crop = track(Robolectric.buildActivity(CropImageActivity.class, cropScreen).setup()).get();
        // Posts the gallery choice on the default EventBus; the crop screen reacts by starting an
        // ACTION_PICK intent.
        org.greenrobot.eventbus.EventBus.getDefault().post(CropImageView.CROP_TO_PICTURE);
        Intent pick = Shadows.shadowOf(crop).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        // Hands back the picked URI as a gallery would; the screen then starts the system crop
        // action on that same URI.
        Shadows.shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent cropper = Shadows.shadowOf(crop).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", cropper.getAction());
        assertEquals(picked, cropper.getData());

        // The cropped 300 by 300 bitmap comes back under "data". The screen writes it to a file
        // and returns the path under "url", so a non-empty file proves the bitmap was saved.
        android.graphics.Bitmap square = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        Shadows.shadowOf(crop).receiveResult(cropper, Activity.RESULT_OK, new Intent().putExtra("data", square));
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
        java.io.File file = new java.io.File(Shadows.shadowOf(crop).getResultIntent().getStringExtra("url"));
        assertTrue(file.length() > 0);
    }

    // a new avatar from the camera: the camera and then the cropper get the photo through the app's FileProvider
    @Test
    public void theAvatarScreenHandsTheCameraAndTheCropperThePhotoAsAContentUri() throws Exception {
        PersonInfoActivity profile = track(Robolectric.buildActivity(PersonInfoActivity.class,
                PersonInfoActivity.intent(RuntimeEnvironment.getApplication()).putExtra("who", "me")).setup()).get();
        profile.findViewById(R.id.head_linear).performClick();
        CropImageActivity crop = track(Robolectric.buildActivity(CropImageActivity.class,
                Shadows.shadowOf(profile).getNextStartedActivity()).setup()).get();
        org.greenrobot.eventbus.EventBus.getDefault().post(CropImageView.CROP_TO_CAMERA);
        Intent camera = Shadows.shadowOf(crop).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera must get a content URI with a write grant rather than a file path.
        android.net.Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

        // the camera app writes the photo; the provider serves it from the app's cache under the URI
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The provider reports the file name behind the URI; the test writes three bytes to that
        // name in the cache directory, as the camera app would.
        try (android.database.Cursor served = resolver.query(photo, null, null, null, null)) {
            assertTrue(served.moveToFirst());
            java.nio.file.Files.write(new java.io.File(crop.getCacheDir(),
                    served.getString(served.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME))).toPath(), new byte[]{1, 2, 3});
        }
        // A reported size of 3 shows that the URI maps onto that cache file.
        try (android.database.Cursor served = resolver.query(photo, null, null, null, null)) {
            assertTrue(served.moveToFirst());
            assertEquals(3, served.getLong(served.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
        // The camera returns no data intent, so the screen must reuse the URI it created, now
        // passed to the cropper with a read grant.
        Shadows.shadowOf(crop).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropper = Shadows.shadowOf(crop).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", cropper.getAction());
        assertEquals(photo, cropper.getData());
        assertTrue((cropper.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aBlankNameOrOneWithASpaceIsRefusedWithItsMessage() {
        // Opens the name editor directly: both refusals are decided on the device, with no server
        // round trip.
        Intent edit = PersonInfoSetActivity.intent(RuntimeEnvironment.getApplication())
                .putExtra(PersonInfoSetActivity.TYPE, PersonInfoSetActivity.NAME);
        PersonInfoSetActivity set = track(Robolectric.buildActivity(PersonInfoSetActivity.class, edit).setup()).get();
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        firstEditText(set.getWindow().getDecorView()).setText("");
        ((TitleView) set.findViewById(R.id.title_view)).getmRightButton().performClick();
        assertEquals(set.getString(R.string.toast_name_empty), ShadowToast.getTextOfLatestToast());
        // Reset so the second assertion cannot pass on the first toast.
        ShadowToast.reset();
        firstEditText(set.getWindow().getDecorView()).setText("Lin Mei");
        ((TitleView) set.findViewById(R.id.title_view)).getmRightButton().performClick();
        assertEquals(set.getString(R.string.toast_name_empty), ShadowToast.getTextOfLatestToast());
        // Neither refused name reached the server.
        assertEquals("Ms Lin", accounts.user("lin").name);
    }

    // area code, then a new phone number with the texted code
    @Test
    public void aNewPhoneNumberIsBoundWithItsAreaCodeAndTheTextedCode() throws Exception {
        PhoneAreaCodeActivity areas = track(Robolectric.buildActivity(PhoneAreaCodeActivity.class).setup()).get();
        ListView list = areas.findViewById(R.id.list_view);
        // The area list is loaded from the server; the StubServer serves five entries, and
        // clicking position 2 returns "+62".
        idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(5, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(areas).getResultCode());
        String area = Shadows.shadowOf(areas).getResultIntent().getStringExtra("code");
        assertEquals("+62", area);

        PersonTelChangeActivity change = track(Robolectric.buildActivity(PersonTelChangeActivity.class).setup()).get();
        // A drawable in the captcha view means this screen's captcha has been fetched, so
        // latestCaptchaAnswer belongs to it.
        idleUntil(() -> ((android.widget.ImageView) change.findViewById(R.id.image_code)).getDrawable() != null);
        ((TextView) change.findViewById(R.id.tv_phoneLocation)).setText(area);
        ((EditText) change.findViewById(R.id.phone_num)).setText("81234567890");
        ((EditText) change.findViewById(R.id.et_imgCode)).setText(users.latestCaptchaAnswer());
        change.findViewById(R.id.check_num_btn).performClick();
        idleUntil(() -> users.lastSmsCode("81234567890") != null);
        assertNotNull("no code texted", users.lastSmsCode("81234567890"));

        ((EditText) change.findViewById(R.id.check_num)).setText("000000".equals(users.lastSmsCode("81234567890")) ? "111111" : "000000");
        change.findViewById(R.id.btn_confirm).performClick();
        // The server's error text arrives as a custom-view toast, hence topToast.
        idleUntil(() -> "Wrong verification code".equals(topToast()));
        assertEquals("Wrong verification code", topToast());

        ((EditText) change.findViewById(R.id.check_num)).setText(users.lastSmsCode("81234567890"));
        change.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> change.isFinishing());
        assertEquals("81234567890", accounts.user("lin").cellphone);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(change).getResultCode());
    }

    // a new e-mail address with the mailed code
    @Test
    public void aNewEmailAddressIsBoundWithTheMailedCode() throws Exception {
        ModifyEmailActivity email = track(Robolectric.buildActivity(ModifyEmailActivity.class).setup()).get();
        idleUntil(() -> ((android.widget.ImageView) email.findViewById(R.id.imgCode)).getDrawable() != null);
        ((EditText) email.findViewById(R.id.et_email)).setText("not-an-address");
        email.findViewById(R.id.btn_getVerifyCode).performClick();
        assertEquals(email.getString(R.string.toast_email_format_error), topToast());

        ((EditText) email.findViewById(R.id.et_email)).setText("mei@example.org");
        ((EditText) email.findViewById(R.id.et_imgCode)).setText(users.latestCaptchaAnswer());
        email.findViewById(R.id.btn_getVerifyCode).performClick();
        // Waits until the StubServer has recorded a mailed code for the new address, then confirms
        // with it.
        idleUntil(() -> users.lastMailCode("mei@example.org") != null);
        ((EditText) email.findViewById(R.id.et_smsCode)).setText(users.lastMailCode("mei@example.org"));
        email.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> email.isFinishing());
        assertEquals("mei@example.org", accounts.user("lin").email);
        // Besides the server update, the result intent carries the new address under "email".
        assertEquals("mei@example.org", Shadows.shadowOf(email).getResultIntent().getStringExtra("email"));
    }

    // a new avatar's save answered by a page that is not JSON (a gateway's error page) fails
    @Test
    public void anAvatarSaveAnsweredByAPageThatIsNotJsonFails() throws Exception {
        // Replaces the avatar route so that it answers with an HTML page instead of JSON.
        server.route("POST", "/gateway/user/updateAvatar",
                r -> StubServer.Response.bytes("text/html", "<html>Bad Gateway</html>".getBytes()));
        // Points the loader's static backend host at the StubServer, so the HeadImageManager
        // request reaches the replaced route.
        cn.syrarel.yxy.loader.BaseLoader.BACKEND_SERVICE_HOST = server.url() + "/gateway";
        java.util.List<String> answers = new java.util.ArrayList<>();
        new cn.syrarel.yxy.manager.HeadImageManager(RuntimeEnvironment.getApplication()).updateHeadImage(
                "{\"userId\":7,\"avatarUrl\":\"http://img/a.png\"}", new cn.syrarel.yxy.manager.HeadImageManager.HeadImageManagerCallBack() {
                    @Override
                    public void updateFail() {
                        answers.add("fail");
                    }

                    @Override
                    public void updateSucceed(boolean b) {
                        answers.add("saved " + b);
                    }
                });
        // The manager must report updateFail and never updateSucceed when the answer cannot be
        // parsed.
        idleUntil(() -> !answers.isEmpty());
        assertEquals("[fail]", answers.toString());
    }

    // a closed profile no longer listens for WeChat replies
    @Test
    public void aClosedProfileStopsListeningForWeChatReplies() {
        org.robolectric.android.controller.ActivityController<PersonInfoActivity> controller = track(Robolectric.buildActivity(PersonInfoActivity.class,
                PersonInfoActivity.intent(RuntimeEnvironment.getApplication()).putExtra("who", "me")).setup());
        PersonInfoActivity profile = controller.get();
        // setup registers the profile on the default EventBus; destroying it must unregister it,
        // or the bus would keep delivering events to a dead screen.
        assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(profile));
        controller.pause().stop().destroy();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(profile));
    }
}
