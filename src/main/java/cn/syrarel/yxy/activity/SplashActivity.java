/*
 * Android launch screen that first makes the user accept an agreement, then shows a one-time guide
 * banner or runs data loading and an automatic login, and finally opens region selection, login or
 * the main screen. Accepting the agreement is stored in ACache, and on API 23 and above it first
 * asks for storage permission, whose result callback runs init. The handler joins the asynchronous
 * paths. Message 0 (view-model error) and message 1 (login finished) each set a flag, and goNext
 * runs only once both are set. Message 2 goes to goNext at once.
 */
package cn.syrarel.yxy.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;
import cn.syrarel.common.utils.SaveUtils;
import cn.syrarel.cordova.WebActivity;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.account.LoginActivity;
import cn.syrarel.yxy.api.UserApi;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.databinding.SplashActivityBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.LinkClickableSpan;
import cn.syrarel.yxy.util.MetrisUtil;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxy.viewmodel.SplashViewModel;
import cn.syrarel.yxy.viewmodel.SplashViewModelCallBack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import okhttp.exception.RequestException;
import okhttp.utils.NetWorkUtil;

import services.utils.ACache;
import org.json.JSONException;

import services.core.Account;
import services.core.Session;
import services.course.service.AccountService;

public class SplashActivity extends BaseActivity implements SplashViewModelCallBack {

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Set by message 1 when the login attempt has ended, whatever its result.
     */
    public boolean canLoginJump = false;
    /**
     * Set by message 0 when the view model reports an error. It is also preset on the first-run
     * path, where no load is started.
     */
    public boolean canErrorJump = false;
    /**
     * ACache key whose presence means the agreement was accepted; onCreate skips the dialog when
     * it holds any value.
     */
    public static String AGREEMENT_KEY = "user_agreement_key";
    private final String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private SplashActivityBinding binding;
    private SplashViewModel mViewModel;
    private AccountService accountService;
    /**
     * Bound to the looper of the thread building the activity, so handleMessage and goNext run
     * there.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Whichever of messages 0 and 1 arrives second triggers goNext. For example, 1
                // then 0 sets canLoginJump, then canErrorJump, and the second message finds both
                // true.
                case 0: {
                    canErrorJump = true;
                    if (canLoginJump) {
                        goNext();
                    }
                }
                break;
                case 1:
                    canLoginJump = true;
                    if (canErrorJump) {
                        goNext();
                    }
                    break;
                // Direct exit used by the guide buttons and by the view model's next callback,
                // bypassing both flags.
                case 2: {
                    goNext();
                }
                break;

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before any content view is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // A splash started while the app's task already exists is not the task root, so it closes
        // instead of stacking a second entry flow on top.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        mViewModel = new SplashViewModel(binding, this, this);

        int screenHeight = MetrisUtil.screenHeightInPixels(this);

        RelativeLayout.LayoutParams orgLP = new RelativeLayout.LayoutParams(MetrisUtil.dip2Pixel(this, 190), MetrisUtil.dip2Pixel(this, 42));
        // The icon is 190x42 dp with its top at 30% of screen height. On a 2000 px screen that is
        // a 600 px margin, and the logo text below sits at 85%, or 1700 px.
        orgLP.topMargin = screenHeight * 3 / 10;
        orgLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.orgIcon.setLayoutParams(orgLP);

        RelativeLayout.LayoutParams logoLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        logoLp.topMargin = screenHeight * 17 / 20;
        logoLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.logoText.setLayoutParams(logoLp);

        // With no stored acceptance the dialog runs first and init waits for the user's choice.
        if (ACache.get(this).getAsString(AGREEMENT_KEY) == null) {
            showUserAgreementAccessDialog();
        } else {
            init();
        }
    }

    /**
     * Loads the organisation logo, picks the first-run or returning-user path, and records the
     * database version.
     */
    private void init() {
        accountService = new AccountService(this);
        String logoUrl = accountService.getAccount().getOrg().getLogo();
        // Glide falls back to the bundled logo if the remote load fails. With no valid URL, the
        // bundled logo is set directly.
        if (StringUtil.valid(logoUrl)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.logo);

            Glide.with(this)
                    .load(logoUrl)
                    .apply(options)
                    .into(binding.orgIcon);
        } else {
            binding.orgIcon.setImageResource(R.drawable.logo);
        }
        // When the stored value under TAG is "first", the guide banner is shown and "second" is
        // saved, so later launches take the else branch.
        if ("first".equals(SharedPreferencesUtils.getMsg(this, TAG, "first"))) {
            canErrorJump = true;
            binding.bannerRela.setVisibility(View.VISIBLE);
            binding.defaultLayout.setVisibility(View.GONE);
            // On this path the only way onward is message 2 from the guide's enter button or the
            // skip button.
            setListener();
            processLogic();
            SharedPreferencesUtils.saveMsg(this, TAG, "second");
        } else {
            binding.bannerRela.setVisibility(View.GONE);
            // Data loading and login run side by side; each reports through the handler, which
            // waits for both.
            mViewModel.loadData();
            login();
        }

        try {
            SharedPreferences sp = LEIApplication.getInstance().getSharedPreferences("db_shared_preference", Context.MODE_PRIVATE);
            int databaseVersion = LEIApplication.DBVERSION;
            int savedDBVersion = sp.getInt("DBVersion", 0);
            // A stored 0 means no version was ever saved. For example, with DBVERSION 5 and saved
            // 4, updateApp runs if the session user ID string passes StringUtil.valid, and 5 is
            // saved so it does not rerun.
            if (savedDBVersion == 0
                    || databaseVersion > savedDBVersion
            ) {
                if (StringUtil.valid(Session.session().getAccount().getUserID() + "")) {
                    ManagerFactory.managerFactory().updateApp();
                }
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("DBVersion", databaseVersion);
                editor.apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a modal dialog whose HTML text has links opening in WebActivity. Accepting persists
     * the flag and continues; refusing opens a second-chance dialog.
     */
    public void showUserAgreementAccessDialog() {
        Dialog agreementDialog = CommonUtils.getDialog(this, R.layout.forward_normal_dialog);

        TextView dialogTitle = agreementDialog.findViewById(R.id.forward_name);
        dialogTitle.setText(R.string.agreement_title);
        TextView agreementContent = agreementDialog.findViewById(R.id.content);
        agreementContent.setVisibility(View.VISIBLE);
        agreementContent.setAutoLinkMask(Linkify.WEB_URLS);
        agreementContent.setLinksClickable(true);
        agreementContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
        agreementContent.setLinkTextColor(getResources().getColor(R.color.main_color));
        // The HTML is passed through getClickableHtml so its links get the in-app click handler.
        agreementContent.setText(getClickableHtml(getResources().getString(R.string.agreement_access_dialog_text)));
        Linkify.addLinks(agreementContent, Linkify.WEB_URLS);
        agreementContent.setMovementMethod(LinkMovementMethod.getInstance());

        TextView accessAgreement = agreementDialog.findViewById(R.id.forward_confirm);
        accessAgreement.setText(R.string.agreement_ok_accept);
        accessAgreement.setOnClickListener((v) -> {
            agreementDialog.dismiss();
            // Stored before continuing, so a later launch goes straight to init even if the
            // permission step is interrupted.
            ACache.get(getBaseContext()).put(AGREEMENT_KEY, "1");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAppPermission();
            } else {
                init();
            }
        });

        TextView cancelAgreement = agreementDialog.findViewById(R.id.forward_cancel);
        cancelAgreement.setVisibility(View.VISIBLE);
        cancelAgreement.setText(R.string.agreement_no_accept);
        cancelAgreement.setOnClickListener((v) -> {
            agreementDialog.dismiss();
            notAcceptAgreement();
        });
        // Neither back nor an outside touch can dismiss it, so one of the two buttons must be
        // chosen.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Parses the HTML and, for each URLSpan, adds a clickable span over the same range with the
     * same flags. Text without links comes back unchanged.
     */
    public CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new LinkClickableSpan() {
            public void onClick(View view) {
                Intent intent = WebActivity.intentWeb(getBaseContext(), urlSpan.getURL());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };

        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);

    }

    /**
     * Last-chance dialog. Accepting does exactly what the first dialog's accept does. Refusing
     * finishes the activity without storing acceptance, so the agreement is asked again on the
     * next launch.
     */
    private void notAcceptAgreement() {
        Dialog agreementAccessDialog = CommonUtils.getDialog(this);
        TextView dialogTitle = agreementAccessDialog.findViewById(R.id.forward_name);
        dialogTitle.setText(R.string.agreement_no_accept_content);
        agreementAccessDialog.setCanceledOnTouchOutside(false);
        agreementAccessDialog.setCancelable(false);

        TextView accessAgreement = agreementAccessDialog.findViewById(R.id.forward_confirm);
        accessAgreement.setText(R.string.agreement_ok_accept);
        accessAgreement.setOnClickListener((v) -> {
            agreementAccessDialog.dismiss();
            ACache.get(getBaseContext()).put(AGREEMENT_KEY, "1");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAppPermission();
            } else {
                init();
            }
        });

        TextView cancelAgreement = agreementAccessDialog.findViewById(R.id.forward_cancel);
        cancelAgreement.setText(R.string.agreement_no_accept_and_exit);
        cancelAgreement.setOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * The guide's enter button hides the banner and posts message 2, going straight to goNext.
     */
    private void setListener() {
        binding.bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onGuideToMainActivity() {
                binding.bannerRela.setVisibility(View.GONE);
                handler.sendEmptyMessage(2);
            }
        });

    }

    private void processLogic() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(3000, 3000, 320, 640);

        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

        // Drawable IDs are looked up by names held in string resources. getIdentifier returns 0
        // when no drawable has that name.
        int resId1 = getResources().getIdentifier(getResources().getString(R.string.app_launch1), "drawable", getPackageName());
        int resId2 = getResources().getIdentifier(getResources().getString(R.string.app_launch2), "drawable", getPackageName());
        int resId3 = getResources().getIdentifier(getResources().getString(R.string.app_launch3), "drawable", getPackageName());
        int resId4 = getResources().getIdentifier(getResources().getString(R.string.app_launch4), "drawable", getPackageName());

        binding.bannerGuideBackground.setData(localImageSize, scaleType, resId1, resId2, resId3, resId4);
        binding.skipView.setVisibility(View.VISIBLE);
        // Skip behaves the same as the guide's enter button.
        binding.skipView.setOnClickListener(view -> {
            binding.bannerRela.setVisibility(View.GONE);
            handler.sendEmptyMessage(2);
        });
    }


    /**
     * Tries to restore the session, preferring a stored token over saved credentials. Each branch,
     * success or failure, ends by sending message 1, so the splash is never left waiting on login.
     */
    private void login() {

        if (accountService == null) {
            accountService = new AccountService(this);
        }

        Account account = accountService.getAccount();
        // A user who logged out manually is not logged back in automatically.
        if (account.isManualLogout()) {
            handler.sendEmptyMessage(1);
        } else {
            boolean isConnected = NetWorkUtil.isNetWorkConnected(this);
            if (isConnected) {
                String token = SaveUtils.get(this, "tea_token");
                if (!StringUtil.isEmpty(token)) {
                    UserApi.switchUserStatus(token, new ApiUtils.ApiCallback() {
                        @Override
                        public void success(int status, String message, String data) {
                            // Only status 1 updates the account from the response data. A JSON
                            // parse error is printed, and message 1 is still sent.
                            if (status == 1) {
                                try {
                                    AccountService.accountHandler(data, mAccount, false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void fail(String error) {
                            handler.sendEmptyMessage(1);
                        }
                    });
                } else {

                    String loginName = account.getLoginName();
                    String password = account.getPassword();

                    // Without both a login name and a password there is nothing to log in with, so
                    // login is reported as finished at once.
                    if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
                        handler.sendEmptyMessage(1);
                        return;
                    }

                    accountService.performLogin(loginName, password, "0", new AccountService.AccountManagerCallback() {
                        @Override
                        public void onLoginSucceed() {
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onLoginFail(RequestException e) {
                            handler.sendEmptyMessage(1);
                        }
                    });
                }
            } else {
                handler.sendEmptyMessage(1);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home, so the user cannot leave the splash with these
        // keys.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAppPermission() {
        // Request code 12 is never checked. The result callback ignores the code and the grant
        // results, so init runs whether or not permission was granted.
        SplashActivity.this.requestPermissions(permission, 12);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (accountService != null) {
            accountService.cancel();
        }
        if (mViewModel != null) {
            mViewModel.cancelLoad();
        }
        // Drops pending messages so goNext cannot start another screen after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void error(String msg) {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void next() {
        handler.sendEmptyMessage(2);
    }

    /**
     * For a non-"zh" locale, region selection opens unless a region is stored (not -1) and the
     * session is logged in. For example, "en" with a region but no login still opens region
     * selection. For "zh", logged-in users go to MainActivity and others to LoginActivity.
     */
    private void goNext() {
        boolean regionSelected = WebURLConstants.getUserSelectedArea(this) != -1;
        Locale locale = Locale.getDefault();
        if ((!regionSelected && !locale.getLanguage().equals("zh")) ||
                (!locale.getLanguage().equals("zh") && !Session.session().isLoginSuccess())) {
            Intent selectRegionActivity = new Intent(SplashActivity.this, SelectRegionActivity.class);
            SplashActivity.this.startActivity(selectRegionActivity);
        } else {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(Session.session().isLoginSuccess() ? new Intent(this, MainActivity.class) : loginIntent);
        }
        // Finishing removes the splash, so back from the next screen does not return here.
        finish();
    }
}
