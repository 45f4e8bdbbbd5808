/*
 * Base for screen view models: it captures the current session account at construction and
 * declares four lifecycle hooks that each subclass fills in, some with empty bodies. The remaining
 * methods are helpers that subclasses call from request callbacks. They build alert dialogs that
 * close themselves on confirm, show top toasts, and look up a stored course through the manager
 * factory.
 */
package cn.syrarel.yxy.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.RemindAlertNormalDialog;
import cn.mivatro.uilib.utils.TopToast;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.manager.ManagerFactory;

import services.core.Account;
import services.core.Session;

public abstract class BaseViewModel {
    /**
     * Read once in the constructor, so a later account change in the session is not seen by an
     * existing view model.
     */
    public Account mAccount;

    public BaseViewModel() {
        mAccount = Session.session().getAccount();
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void loadData();

    public abstract void cancelLoad();

    /**
     * Delegates to the course manager from ManagerFactory on every call; nothing is cached here.
     */
    public StoreCourse getCourse(String courseId) {
        return ManagerFactory.managerFactory().courseManager().getStoreCourse(courseId);
    }

    public RemindAlertDialog getErrorPop(Context context, int resId) {
        return getErrorPop(context, context.getResources().getString(resId));
    }

    /**
     * Uses the WARNING_TYPE style of RemindAlertDialog.
     */
    public RemindAlertDialog getErrorPop(Context context, String strMsg) {
        return getErrorPop(context, RemindAlertDialog.WARNING_TYPE, strMsg);
    }

    /**
     * Returned unshown, so callers must call show(); the title is the hint string and the confirm
     * button only dismisses the dialog.
     */
    public RemindAlertDialog getErrorPop(Context context, int style, String strMsg) {
        return new RemindAlertDialog(context, style).setTitleText(context.getResources().getString(R.string.hint))
                .setContentText(strMsg)
                .setConfirmText(context.getResources().getString(R.string.comfirm))
                .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                    @Override
                    public void onClick(RemindAlertDialog remindAlertDialog) {
                        remindAlertDialog.dismiss();
                    }
                });
    }

    public RemindAlertNormalDialog getNormalPop(Context context, int resId) {
        return getNormalPop(context, context.getResources().getString(resId));

    }

    /**
     * Passes the fixed style 3 to the three-argument overload.
     */
    public RemindAlertNormalDialog getNormalPop(Context context, String strMsg) {
        return getNormalPop(context, 3, strMsg);
    }

    public RemindAlertNormalDialog getNormalPop(Context context, int style, String strMsg) {
        // Returned unshown; the confirm button, labelled with the iknow string, only dismisses the
        // dialog.
        return new RemindAlertNormalDialog(context, style)
                .setMessage(strMsg)
                .setConfirmText(context.getResources().getString(R.string.iknow))
                .setConfirmClickListener(Dialog::dismiss);
    }

    public void showErrorToast(Context context, int resId) {
        showErrorToast(context, context.getResources().getString(resId));
    }

    public void showErrorToast(Context context, String strMsg) {
        TopToast.makeText(context, strMsg, Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
    }

    public void showSuccessToast(Context context, String strMsg) {
        TopToast.makeText(context, strMsg, Toast.LENGTH_LONG, TopToast.TYPE_SUCCESS).show();
    }

    /**
     * Same as the String overload once the resource id is resolved.
     */
    public void showSuccessToast(Context context, int resId) {
        TopToast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_LONG, TopToast.TYPE_SUCCESS).show();
    }
}
