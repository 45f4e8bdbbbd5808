/*
 * Tears down the signed-in session and sends the user back to a login screen. Both methods stop
 * downloads, HTTP calls, listed services and the IM session, run the manager-wide logout, then
 * start an activity from the application context; only logout also drops the push alias and tags
 * and calls Lorrolor logout.
 */
package cn.syrarel.core.utils;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.lorrolor.api.Lorrolor;
import cn.syrarel.core.DownloadManager;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.activity.account.LoginActivity;
import cn.syrarel.yxy.manager.ManagerFactory;

import com.tencent.im.business.IMSDKUtil;

import java.util.HashSet;

import okhttp.OldHttpUtils;

import services.core.Account;
import services.core.Session;

public class LoginUtils {
  public static void logout(){
    // The account is read first and dereferenced at once, so a session without an account throws
    // here before any teardown runs.
    Account account = Session.session().getAccount();
    HashSet<String> pushIDs = account.getPushIDs();
    int userID = account.getUserID();
    JPushInterface.deleteAlias(LEIApplication.getInstance(), userID);

    // Tags are removed only when the account holds push IDs; the alias is removed either way.
    if (pushIDs != null) {
      JPushInterface.deleteTags(LEIApplication.getInstance(), 0, pushIDs);
    }
    Lorrolor.getInstance().logout();

    DownloadManager.downloadManager().removeAllDownloader();
    try {
      // Failures here are printed and swallowed so the later teardown steps still run.
      OldHttpUtils.removeAll();
    } catch (Exception e) {
      e.printStackTrace();
    }
    IntentManagerSingle.intentManagerSingle().stopAll(LEIApplication.getInstance());

    IMSDKUtil.logout(null);

    ManagerFactory.managerFactory().performLogout();

    Intent intent = new Intent(LEIApplication.getInstance(), LoginActivity.class);
    intent.putExtra("logoutBack", true);
    // The context is the application, not an activity, so NEW_TASK is needed to start an activity
    // from it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    LEIApplication.getInstance().startActivity(intent);
  }


  /**
   * Runs the same teardown as logout but leaves push and Lorrolor registrations alone, then opens
   * MainActivity with its login view shown instead of LoginActivity.
   */
  public static void logoutAndShowLogin(){
    DownloadManager.downloadManager().removeAllDownloader();
    try {
      OldHttpUtils.removeAll();
    } catch (Exception e) {
      e.printStackTrace();
    }
    IntentManagerSingle.intentManagerSingle().stopAll(LEIApplication.getInstance());

    IMSDKUtil.logout(null);

    ManagerFactory.managerFactory().performLogout();

    Intent intent = new Intent(LEIApplication.getInstance(), MainActivity.class);
    intent.putExtra("logoutBack", true);
    intent.putExtra("showLoginView", true);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    LEIApplication.getInstance().startActivity(intent);
  }

}
