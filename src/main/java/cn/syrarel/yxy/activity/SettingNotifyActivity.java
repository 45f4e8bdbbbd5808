/*
 * Shows the message-reminder settings page by inflating its layout and setting the title and back
 * button; intent builds the Intent that starts it.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivitySettingNotifyLayoutBinding;
import cn.syrarel.yxy.widget.TitleView;

public class SettingNotifyActivity extends BaseActivity {

	public static Intent intent(Context context) {
		return new Intent(context, SettingNotifyActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivitySettingNotifyLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_notify_layout);
		TitleView titleView = binding.titleView;
		titleView.setTitle(R.string.message_remind);
		titleView.showBackButton();

	}
}
