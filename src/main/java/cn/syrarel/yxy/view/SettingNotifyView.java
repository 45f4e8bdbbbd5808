/*
 * Settings panel with three rows: message notifications, sound and vibration, each stored through
 * the DefaultHXSDKModel singleton. initView reads the stored flags into the toggles. Taps on the
 * rows, not on the toggles, flip a toggle and write the new value back right away. Turning the
 * master notification switch off hides the sound and vibrate rows and unchecks them; turning it on
 * shows and checks them. On that master-switch path only the notification flag is saved.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;

import cn.applib.model.DefaultHXSDKModel;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewSettingNotifyBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class SettingNotifyView extends LinearLayout implements View.OnClickListener{

	private ToggleButton mNotification;
	private ToggleButton mSond;
	private ToggleButton mVibrate;

	/**
	 * Shared singleton from getSingle. Every row tap writes to it at once.
	 */
	private DefaultHXSDKModel model;
	private RelativeLayout rlSwitchSound;
	private RelativeLayout rlSwitchVibrate;
	private TextView textview1;
	private TextView textview2;



	public SettingNotifyView(Context context) {
		// Both constructors build the layout; the one-argument form passes null attributes.
		super(context, null);
		initView();
	}
	
    public SettingNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    private void initView(){

		ViewSettingNotifyBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()) , R.layout.view_setting_notify, this, true);
		mNotification = binding.notificationToggleButton;
		mSond = binding.soundToggleButton;
		mVibrate = binding.vibrateToggleButton;
		rlSwitchSound = binding.rlSwitchSound;
		rlSwitchVibrate = binding.rlSwitchVibrate;
		RelativeLayout rlSwitchNotification = binding.rlSwitchNotification;
		// This view listens on all three rows, and onClick routes each tap by view id.
		rlSwitchNotification.setOnClickListener(this);
		rlSwitchSound.setOnClickListener(this);
		rlSwitchVibrate.setOnClickListener(this);
		textview1 = binding.textview1;
		textview2=  binding.textview2;

		model = DefaultHXSDKModel.getSingle(getContext());
		if(model.getSettingMsgNotification()){
			mNotification.setChecked(true);
			mSond.setChecked(true);
			mVibrate.setChecked(true);
			textview1.setVisibility(View.VISIBLE);
			textview2.setVisibility(View.VISIBLE);
		}else{
			mNotification.setChecked(false);
			mSond.setChecked(false);
			mVibrate.setChecked(false);
			rlSwitchSound.setVisibility(View.GONE);
			rlSwitchVibrate.setVisibility(View.GONE);
			textview1.setVisibility(View.GONE);
			textview2.setVisibility(View.GONE);
		}
		// These two lines run after the branch and overwrite the toggles with the stored sound and
		// vibrate flags. For example, with notifications on but sound stored as false, the sound
		// toggle ends up unchecked.
		mSond.setChecked(model.getSettingMsgSound());
		mVibrate.setChecked(model.getSettingMsgVibrate());
    }

	/**
	 * Flips the master switch based on the toggle's current state. Turning it off hides the sound
	 * and vibrate rows and both text views and unchecks both toggles. Turning it on shows them and
	 * checks both. Only setSettingMsgNotification is saved here, so the stored sound and vibrate
	 * flags keep their old values.
	 */
	private void notificationSetting() {
		if(mNotification.isChecked()){
			mNotification.setChecked(false);
			rlSwitchSound.setVisibility(View.GONE);
			rlSwitchVibrate.setVisibility(View.GONE);
			textview1.setVisibility(View.GONE);
			textview2.setVisibility(View.GONE);
			mSond.setChecked(false);
			mVibrate.setChecked(false);
			model.setSettingMsgNotification(false);
		}else{
			mNotification.setChecked(true);
			rlSwitchSound.setVisibility(View.VISIBLE);
			rlSwitchVibrate.setVisibility(View.VISIBLE);
			textview1.setVisibility(View.VISIBLE);
			textview2.setVisibility(View.VISIBLE);
			mSond.setChecked(true);
			mVibrate.setChecked(true);
			model.setSettingMsgNotification(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_switch_notification:
				notificationSetting();
				break;
			case R.id.rl_switch_sound:
				// Inverts the toggle and saves the new value. The vibrate case below does the same
				// for vibration.
				if(mSond.isChecked()){
					mSond.setChecked(false);
					model.setSettingMsgSound(false);
				}else{
					mSond.setChecked(true);
					model.setSettingMsgSound(true);
				}
				break;
			case R.id.rl_switch_vibrate:
				if(mVibrate.isChecked()){
					mVibrate.setChecked(false);
					model.setSettingMsgVibrate(false);
				}else{
					mVibrate.setChecked(true);
					model.setSettingMsgVibrate(true);
				}
				break;

			default:
				break;
		}

	}
}
