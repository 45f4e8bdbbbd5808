/*
 * Gives screens access to system notifications. addSysNotify stores one through a lazily created
 * SystemLoader. getSysNotify loads one page of SystemNotifyModel rows for the current user on a
 * worker thread, then delivers the list through a Handler on the thread that called it.
 */
package cn.syrarel.yxy.message.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.table.SysNotify;
import cn.syrarel.yxy.manager.BaseManager;
import cn.syrarel.yxy.message.loader.SystemLoader;
import cn.syrarel.yxy.model.db.SystemNotifyModel;

import java.util.ArrayList;
import java.util.List;

import services.core.Session;

import xutils.exception.DbException;

public class MessageManager extends BaseManager {
    private static final String TEMP_GROUP_DESC = "syrarel_lei_temp_group";
    private SystemLoader loader;

    public MessageManager(Context context) {
        super(context);
    }

    public void addSysNotify(SysNotify notify) {
        // The loader is built on the first save and reused afterwards, so its database is opened
        // once per manager.
        if (loader == null) {
            loader = new SystemLoader(mContext);
        }
        loader.saveOrUpdateSysToDb(notify);
    }

    public void getSysNotify(SysNotifyCallback callback, int page) {
        final List<SystemNotifyModel> notifies = new ArrayList<>();

        // The no-argument Handler binds to the calling thread's Looper, so getSysNotify must be
        // called from a thread that has one, such as the main thread.
        final Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                callback.onGetSysNotifySuccessed(notifies);
            }
        };

        new Thread() {
            public void run() {
                try {
                    List<SystemNotifyModel> temp = SystemNotifyModel.findAll(mContext, Session.session().getAccount().getUserID(), page);
                    if (temp != null)
                        notifies.addAll(temp);
                } catch (DbException e) {
                    e.printStackTrace();
                } finally {
                    // Sending from finally means the callback always fires: after a DbException or
                    // a null result it gets an empty list. The rows are added before the message
                    // is sent, so the list is complete when the handler reads it.
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {

    }

    public interface SysNotifyCallback {
        public void onGetSysNotifySuccessed(List<SystemNotifyModel> list);

        public void onGetSysNotifyFailed();
    }
}
