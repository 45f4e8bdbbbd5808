/*
 * Shows the account's phone number through data binding and offers a button to change it.
 */
package cn.syrarel.yxy.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityPersonTelBinding;
import cn.syrarel.yxy.widget.TitleView;

public class PersonTelActivity extends BaseActivity {
    public static Intent intent(Context context) {
        return new Intent(context, PersonTelActivity.class);
    }

    private ActivityPersonTelBinding personTelBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personTelBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_tel);
        // The layout reads its values from the account object bound here.
        personTelBinding.setAccount(mAccount);
        initView();
    }

    private void initView() {
        personTelBinding.titleView.setTitle(R.string.telphone_number);
        personTelBinding.titleView.setLeftButtonImage(R.drawable.title_back_selector);
        // Only the left back button does anything; middle and right clicks are ignored.
        personTelBinding.titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }

            @Override
            public void onMiddleButtonClick(View v) {

            }

            @Override
            public void onRightButtonClick(View v) {

            }
        });
    }

    public void changeTel(View v) {
        // Passes -1 as the request code, where PersonInfoActivity passes PERSON_INFO_REAUEST, and
        // this activity has no onActivityResult of its own.
        ActivityRouter.changeTell(this, -1);
    }
}
