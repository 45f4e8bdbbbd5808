/*
 * Loads the user's textbook list and shows it. The constructor calls initView, which binds the
 * view and starts loadData at once. The service reports back through a Handler: success replaces
 * the list, and failure shows the current list again, which is empty until the first success.
 * cancelLoad stops a pending request.
 */
package cn.syrarel.yxy.course.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.mivatro.services.course.dto.TextBookMyDto;
import cn.mivatro.services.course.service.TextBookMyService;
import cn.syrarel.yxy.course.views.MyTextBookView;
import cn.syrarel.yxy.databinding.ActivityMyTextBookBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class MyTextBookViewModel  extends BaseViewModel {
    /**
     * Starts empty so that a failure before any success still gives the view a list to show.
     */
    private ArrayList<TextBookMyDto> textBookDtoList = new ArrayList<>();
    private ActivityMyTextBookBinding  mBinding;
    private MyTextBookView myTextBookView;
    private TextBookMyService mService;
    private Context mContext;


    public MyTextBookViewModel(ActivityMyTextBookBinding  mBinding,
                               Context mContext){
        this.mBinding = mBinding;
        this.mContext = mContext;
        this.initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        myTextBookView = mBinding.myTextBookView;
        loadData();
    }

    @Override
    public void loadData() {
        // The service is created on first use and reused by later loads, so cancelLoad reaches the
        // latest request.
        if (mService == null) {
            mService = new TextBookMyService();
        }
        // The Handler is created on the calling thread, so results are delivered on that thread.
        mService.getTextBookList(mContext, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Failure keeps whatever list was last shown rather than clearing the
                        // view.
                        myTextBookView.notifyData(textBookDtoList);
                        break;
                    case 1:
                        // The success payload replaces the list and is passed to the view as is.
                        textBookDtoList = (ArrayList<TextBookMyDto>) msg.obj;
                        myTextBookView.notifyData(textBookDtoList);
                        break;
                    default:
                        break;
                }
                return false;
            }
        }
        ));

    }

    @Override
    public void cancelLoad() {
        if(mService != null){
            mService.cancelRequest();
        }
    }
}
