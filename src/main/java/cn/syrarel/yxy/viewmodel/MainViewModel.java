/*
 * Connects the main activity's binding to its fragment content view and starts speech evaluation.
 * The constructor caches the content view through initView. Tab selection, activity results,
 * course and portal loading, and the pop-up calls are passed straight to it. recordNative creates
 * a SpeechService once and reuses it. It starts the SpeechMain engine and asks the service for
 * speech info, and cancelLoad cancels the service's pending request if one exists.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralberio.speech_auto_score.ISpeechInitListener;
import cn.ralberio.speech_auto_score.SpeechMain;
import cn.mivatro.services.course.service.SpeechService;
import cn.syrarel.yxy.databinding.ActivityMainBinding;
import cn.syrarel.yxy.view.MainFragmentContentView;

public class MainViewModel extends BaseViewModel {
    private Context mContext;
    private ActivityMainBinding mBinding;
    private SpeechService speechService;
    private MainFragmentContentView fragmentContentView;

    public MainViewModel(Context mContext, ActivityMainBinding mBinding) {
        this.mContext = mContext;
        this.mBinding = mBinding;
        initView();
    }

    @Override
    public void initView() {
        fragmentContentView = mBinding.fragmentContentView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    public void loadResource() {

    }

    //语音测评
    public void recordNative() {
        // Created lazily and reused on later calls; it stays null until recordNative runs first.
        if (speechService == null) {
            speechService = new SpeechService(mContext);
        }
        SpeechMain.instance().init(mContext, true, new ISpeechInitListener() {
            @Override
            public void onInitStart() {

            }

            @Override
            public void onInitFailed() {
                // Only a failed engine start touches the service, resetting it.
                speechService.reset();
            }

            @Override
            public void onInitSucceed() {

            }
        });
        // The callback returns false for every message, so no result is handled here.
        speechService.getSpeechInfo(new Handler.Callback() {
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    public void cancelLoad() {

        // The null check covers cancelLoad being called before recordNative ever ran.
        if (speechService != null) {
            speechService.cancelRequestCall();
        }
    }

    public void setTabSelection(String tab) {
        fragmentContentView.setTabSelection(tab);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        fragmentContentView.onActivityResult(requestCode, resultCode, data);

    }

    public void loadCourse() {
        fragmentContentView.loadCourse();
    }

    public void loadPortal() {
        fragmentContentView.loadPortal();
    }

    public void showPop(boolean b, int height) {
        fragmentContentView.showPop(b,height);
    }
}
