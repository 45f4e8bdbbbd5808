/*
 * Hosts the editor for one profile field, chosen by the TYPE extra, and leaves the editing to
 * PersonInfoSetViewModel. Tagged String events on the default EventBus either close the screen or
 * run the view model's update. The view model's succeed callback marks the result OK for the
 * caller.
 */
package cn.syrarel.yxy.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.MessagePerInfoSetBinding;
import cn.syrarel.yxy.viewmodel.PersonInfoSetViewModel;
import cn.syrarel.yxy.viewmodel.PersonInfoSetViewModelCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoSetActivity extends BaseActivity implements PersonInfoSetViewModelCallBack {


    public static Intent intent(Context context) {
        return new Intent(context, PersonInfoSetActivity.class);
    }

    private PersonInfoSetViewModel personInfoSetViewModel;
    public static final int NAME = 1;
    public static final int STUDENTNO = 2;
    public static final int EMAIL = 3;
    public static final int GENDER = 4;
    public static String TYPE = "type";
    private int type;
    private MessagePerInfoSetBinding perInfoSetBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        perInfoSetBinding = DataBindingUtil.setContentView(this, R.layout.message_per_info_set);
        // A missing extra gives -1, which matches none of the type constants; the view model still
        // receives it unchanged.
        type = getIntent().getIntExtra(TYPE, -1);
        personInfoSetViewModel = new PersonInfoSetViewModel(perInfoSetBinding, this, this, type);
        EventBus.getDefault().register(this);
        // Only the student number editor shows the extra hint.
        if (type == STUDENTNO) {
            perInfoSetBinding.personInfoSetView.showStuNumHint();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(String tag) {
        switch (tag) {
            case "person_info_set_activty_finish":
                finish();
                break;
            case "PERSON_INFO_SET_ACTIVITY_UPDATE_PERSON_INFO":
                personInfoSetViewModel.updatePersonInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is cancelled before the activity leaves the bus.
        personInfoSetViewModel.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void succeed() {
        // Sets an OK result with no data, which PersonInfoActivity's onActivityResult answers by
        // rebinding from the cached user.
        setResult(RESULT_OK);
    }

    @Override
    public void failed() {

    }

}
