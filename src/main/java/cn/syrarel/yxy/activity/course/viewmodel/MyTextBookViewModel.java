/*
 * Loads the user's list of textbooks and shows it in the textbook view. The constructor calls
 * initView, which binds the view and starts loadData at once. The service result comes through a
 * Handler bound to the looper of the constructing thread. Message 1 replaces the stored list with
 * the result, and message 0 refreshes the view with the list it already holds, which is empty
 * until a load has succeeded. cancelLoad cancels the pending request.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.activity.course.views.MyTextBookView;
import cn.syrarel.yxy.databinding.ActivityMyTextBookBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;

import services.course.dto.TextBookMyDto;
import services.course.service.TextBookMyService;

public class MyTextBookViewModel extends BaseViewModel {
    private Context mContext;
    private ActivityMyTextBookBinding mBinding;
    private MyTextBookView myTextBookView;
    /**
     * Starts empty so a failed first load shows an empty list.
     */
    private ArrayList<TextBookMyDto> textBookDtoList = new ArrayList<>();
    private TextBookMyService mService;

    public MyTextBookViewModel(ActivityMyTextBookBinding binding, Context context) {
        this.mBinding = binding;
        this.mContext = context;
        initView();
    }

    @Override
    public void initView() {
        myTextBookView = mBinding.myTextBookView;
        loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // Created once and reused, so cancelLoad targets the same service.
        if (mService == null) {
            mService = new TextBookMyService();
        }
        mService.getTextBookList(mContext, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(final Message msg) {
                switch (msg.what) {
                    case 0:
                        myTextBookView.notifyData(textBookDtoList);
                        break;
                    case 1:
                        // Unchecked cast: the result object must be an ArrayList of TextBookMyDto.
                        textBookDtoList = (ArrayList<TextBookMyDto>) msg.obj;
                        myTextBookView.notifyData(textBookDtoList);
                        break;
                }
                return false;
            }
        }));
    }

    @Override
    public void cancelLoad() {
        // Does nothing if no load has started.
        if (mService != null) {
            mService.cancelRequest();
        }
    }
}
