/*
 * Lets the user pick downloaded courses and delete their cached files after a confirmation dialog.
 * Picks arrive as EventBus events from the list's item views and are toggled in selectMap, keyed
 * by course id. Confirming removes each chosen course's folder under the application's file
 * directory, then updates its download records in the database. Afterwards it tells the view model
 * which ids were removed and has it reload the list. The activity registers on the default
 * EventBus in onCreate and unregisters in onDestroy, so selection events only reach it while it
 * exists.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.viewmodel.CourseClearCacheViewModel;
import cn.syrarel.yxy.activity.course.views.ClearBookCacheView;
import cn.syrarel.yxy.databinding.ActivityClearBookCacheBinding;
import cn.syrarel.yxy.widget.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.TextBook;
import services.resource.CoursePageDownloadModel;

import xutils.exception.DbException;

public class CourseClearCacheActivity extends BaseActivity implements IEventBus, Observer {
  /**
   * Courses currently chosen for deletion, keyed by course id; a second event for the same id
   * removes it again.
   */
  private HashMap<Integer, TextBook> selectMap = new HashMap<>();
  private ActivityClearBookCacheBinding mBinding;
  private CourseClearCacheViewModel mViewModel;

  public static Intent intent(Context context) {
    return new Intent(context, CourseClearCacheActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered before the layout is bound; events are delivered on the main thread, so they are
    // handled only after onCreate returns.
    eventBusRegister();
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_clear_book_cache);
    mViewModel = new CourseClearCacheViewModel(mBinding, this);
    initView();
  }

  private void initView() {
    TitleView titleView = mBinding.titleView;
    titleView.showBackButton();
    titleView.setTitle(R.string.clear_cache);
    titleView.setRightButtonText(R.string.downloads_clear_clear, R.color.main_color, -1, -1);
    titleView.setRightButtonClickListener(view -> {
      // With nothing selected the button does nothing and no dialog opens.
      if (selectMap.isEmpty()) {
        return;
      }
      new RemindAlertDialog(this).setTitleText(getResources().getString(R.string.hint))
          .setContentText(getResources().getString(R.string.remind_clear_file_cache))
          .setConfirmText(getResources().getString(R.string.comfirm))
          .setConfirmTextColor(getResources().getColor(R.color.main_color))
          .setCancelText(getResources().getString(R.string.cancel))
          .setCancelClickListener(
              RemindAlertDialog::dismiss)
          .setConfirmClickListener(mDialog -> {
            mDialog.dismiss();
            // The success toast is shown before deleteClicked runs, so it appears even if some
            // files or database updates then fail.
            mViewModel.showSuccessToast(this, R.string.toast_delete_success1);
            deleteClicked();
          })
          .show();
    });
  }

  private void clearPageDataAndCokkie() {

    CookieSyncManager.createInstance(this);
    CookieManager cookieManager = CookieManager.getInstance();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      cookieManager.removeSessionCookies(null);
      cookieManager.removeAllCookie();
      cookieManager.flush();
    } else {
      cookieManager.removeAllCookie();
    }
    File webView = new File(getFilesDir().getParentFile().getAbsolutePath() + "/app_xwalkcore");
    if (webView.exists()) {
      deleteFile(webView);
    }
  }

  /**
   * 递归方式 删除文件
   */
  public void deleteFile(File file) {
    if (file.exists()) {// 判断文件是否存在
      if (file.isFile()) {// 判断是否是文件
        file.delete();// 删除文件
      } else if (file.isDirectory() && !"Local Storage".equals(file.getName())) {// 否则如果它是一个目录
        File[] files = file.listFiles();// 声明目录下所有的文件 files[];
        for (int i = 0; i < files.length; i++) {// 遍历目录下所有的文件
          this.deleteFile(files[i]);// 把每个文件用这个方法进行迭代
        }
      }
      file.delete();
    }
  }

  /**
   * Runs the deletion for every selected id, then refreshes the list and empties the selection.
   */
  private void deleteClicked() {
    Collection<Integer> keys = selectMap.keySet();
    for (int key : keys) {
      // For course id 12 this removes the path fileDir + ".course_12/"; its boolean result is
      // ignored.
      delete(LEIApplication.getInstance().fileDir + String.format(".course_%s/", key));
      try {
        CoursePageDownloadModel.updateDownloadedModels(key);
      } catch (DbException e) {
        // A database failure for one course is only logged, and the loop goes on to the next id.
        e.printStackTrace();
      }
    }
    // The keys are copied into a new list first because keySet is a live view of selectMap, and
    // the clear below would otherwise empty it.
    mViewModel.deleteSuccess(new ArrayList<Integer>(keys));
    mViewModel.loadData();
    selectMap.clear();
  }

  /**
   * Returns false when the path does not exist; otherwise it hands off to the single-file or
   * directory remover and returns that result.
   */
  private boolean delete(String fileName) {
    File file = new File(fileName);
    if (!file.exists()) {
      return false;
    } else {
      if (file.isFile()) {
        return deleteSingleFile(fileName);
      } else {
        return deleteDirectory(fileName);
      }
    }
  }

  /**
   * 删除单个文件
   */
  private boolean deleteSingleFile(String filePath) {
    File file = new File(filePath);
    return file.exists() && file.isFile() && file.delete();
  }

  /**
   * 删除目录及目录下的文件
   */
  private boolean deleteDirectory(String filePath) {
    // Adds a trailing separator so the path always names the directory itself.
    if (!filePath.endsWith(File.separator)) {
      filePath = filePath + File.separator;
    }
    File dirFile = new File(filePath);
    if (!dirFile.exists() || !dirFile.isDirectory()) {
      return false;
    }

    boolean flag = true;
    File[] files = dirFile.listFiles();
    //遍历删除文件夹下的所有文件(包括子目录)
    for (int i = 0; i < files.length; i++) {
      if (files[i].isFile()) {
        flag = deleteSingleFile(files[i].getAbsolutePath());
        if (!flag) {
          break;
        }
      } else if (files[i].isDirectory()) {
        flag = deleteDirectory(files[i].getAbsolutePath());
        if (!flag) {
          break;
        }
      }
    }
    if (!flag) {
      return false;
    }
    //删除当前空目录
    return dirFile.delete();
  }

  @Override public void update(Observable o, Object arg) {

  }

  /**
   * Toggles the selection: the first event for a course adds it, the next one removes it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void receiveEventBus(ClearBookCacheView.ClearBookCacheViewEvent event) {
    TextBook textBook = event.getTextBook();
    TextBook getBook = selectMap.get(textBook.getCourseId());
    if (getBook == null) {
      selectMap.put(textBook.getCourseId(), textBook);
    } else {
      selectMap.remove(textBook.getCourseId());
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    eventBusUnregister();
  }

  @Override public void eventBusRegister() {
    EventBus.getDefault().register(this);
  }

  @Override public void eventBusUnregister() {
    EventBus.getDefault().unregister(this);
  }
}
