/*
 * Loads system notifications page by page into the bound list view and handles refresh and
 * load-more. Each loadData call asks MessageManager for the current page. Page 0 replaces the
 * shared messages list, later pages append to it, and the list view is redrawn from it. Two
 * seconds after a response, the Handler ends the refresh and load-more indicators.
 */
package cn.syrarel.yxy.message.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.MessageSysActivityBinding;
import cn.syrarel.yxy.message.manager.MessageManager;
import cn.syrarel.yxy.model.db.SystemNotifyModel;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageViewModel extends BaseViewModel {

    private Context mContext;
    private MessageSysActivityBinding mBinding;
    private MessageManager msgManager;
    private List<SystemNotifyModel> messages;
    private SystemMessageViewModelCallBack mCallBack;
    /**
     * True only while a load-more request is pending; its result or failure clears it.
     */
    private boolean more = false;
    /**
     * Zero-based page index passed to getSysNotify; refresh resets it and onLoadMore increments
     * it.
     */
    private int page = 0;

    /**
     * Bound to the constructing thread's Looper; a what of 0 ends the refresh indicator and any
     * other value ends load-more.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                mBinding.systemMessageView.onRefreshComplete();
            }else {
                mBinding.systemMessageView.onLoadMoreComplete();
            }
        }
    };

    public SystemMessageViewModel(Context mContext, MessageSysActivityBinding mBinding, SystemMessageViewModelCallBack callBack) {
        mCallBack = callBack;
        this.mContext = mContext;
        this.mBinding = mBinding;
        initData();
    }

    @Override
    public void initData() {
        messages = new ArrayList<>();
        msgManager = new MessageManager(mContext);
        loadData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        if (msgManager == null) {
            return;
        }
        msgManager.getSysNotify(new MessageManager.SysNotifyCallback() {
            @Override
            public void onGetSysNotifySuccessed(List<SystemNotifyModel> list) {
                if (page == 0) {
                    messages.clear();
                    messages.addAll(list);
                    // Load-more is switched on only by a full first page: 10 items enable it,
                    // while 9 leave it as it was.
                    if (list.size() >= 10){
                        mBinding.systemMessageView.listIsLoadable(true);
                    }
                } else {
                    messages.addAll(list);
                }
                if (more){
                    // An empty page during load-more is treated as the end of the list.
                    if (list.size() == 0){
                        ToastUtil.showToast((Activity) mContext, R.string.toast_has_no_more);
                        more = false;
                    }
                }
                if (more){
                    more = false;
                }
                mBinding.systemMessageView.setDataAndNotify(messages);
                // Both indicators are ended regardless of which action started the load.
                handler.sendEmptyMessageDelayed(0,2000);
                handler.sendEmptyMessageDelayed(1,2000);
            }

            @Override
            public void onGetSysNotifyFailed() {
                // A failed load-more is reported as no more data and ends its indicator; a failed
                // refresh only ends the refresh indicator.
                if (more){
                    ToastUtil.showToast((Activity) mContext, R.string.toast_has_no_more);
                    more = false;
                    handler.sendEmptyMessageDelayed(1,2000);
                }
                handler.sendEmptyMessageDelayed(0,2000);
            }
        }, page);
    }

    @Override
    public void cancelLoad() {
        //取消加载
        handler.removeMessages(0);
        // Only the pending indicator messages are removed; the manager itself is not told.
        handler.removeMessages(1);
    }

    public void onItemClick(int position){

    }

    public void refresh(){
        page = 0;
        // The shared list is emptied right away, before the new first page arrives.
        messages.clear();
        loadData();
    }

    public void onLoadMore(){
        more = true;
        page++;
        loadData();
    }


}
