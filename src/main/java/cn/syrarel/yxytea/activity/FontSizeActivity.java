/*
 * Settings screen for choosing one of three font sizes, stored as an int under
 * "BankAppSharedPreferenceKeySettingFont" in the "BankAppSharedPreference" preferences. 0 means
 * small, 1 medium and 2 large. onCreate reads the saved value and initView marks the matching row
 * with the chosen icon. small, normal and large each clear every mark with reset, mark their own
 * row, save their value and close the screen. onDestroy saves the current value again.
 */
package cn.syrarel.yxytea.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.view.GenericHeaderView;

public class FontSizeActivity extends BaseActivity {

    private GenericHeaderView mHeaderView;

    private TextView tv_l,tv_m,tv_s;
    private ImageView im_s,im_l,im_m;
    private SharedPreferences mSharedPref;
    /**
     * Current choice, 0 to 2; it is read in onCreate and written by the three choice methods.
     */
    private int fontSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fontsize);
        mSharedPref = LEIApplication.getInstance()
                .getSharePref("BankAppSharedPreference");
        // With nothing saved the default is 1, so the medium row is shown as chosen.
        fontSize = mSharedPref.getInt("BankAppSharedPreferenceKeySettingFont", 1);
        initView();
        mHeaderView.showBackButton();
        mHeaderView.setTitle(R.string.main_menu_setting_font_size);

        mHeaderView.setBackgroundColor(getResources().getColor(R.color.white_bg));
    }

    protected void initView(){
        mHeaderView = (GenericHeaderView) findViewById(R.id.generic_header_view);

        tv_l=(TextView)findViewById(R.id.tv_l);
        tv_m=(TextView)findViewById(R.id.tv_m);
        tv_s=(TextView)findViewById(R.id.tv_s);
        im_s=(ImageView)findViewById(R.id.im_s);
        im_l=(ImageView)findViewById(R.id.im_l);
        im_m=(ImageView)findViewById(R.id.im_m);


        // A stored value outside 0 to 2 matches no case, so no row is marked.
        switch (fontSize){
            case 0:
                tv_s.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
                im_s.setImageResource(R.drawable.icon_choose_p);
                break;
            case 1:
                tv_m.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
                im_m.setImageResource(R.drawable.icon_choose_p);
                break;
            case 2:
                tv_l.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
                im_l.setImageResource(R.drawable.icon_choose_p);
                break;

        }

    }
    /**
     * The choice methods take a View so they can serve as click handlers.
     */
    public void small(View v){
        // reset clears the other rows first, so only one row is ever marked.
        reset();
        fontSize=0;
        tv_s.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
        im_s.setImageResource(R.drawable.icon_choose_p);
        // commit writes the value synchronously before finish closes the screen.
        mSharedPref.edit().putInt("BankAppSharedPreferenceKeySettingFont", fontSize).commit();
        finish();
    }
    public void normal(View v){
        reset();
        fontSize=1;
        tv_m.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
        im_m.setImageResource(R.drawable.icon_choose_p);
        mSharedPref.edit().putInt("BankAppSharedPreferenceKeySettingFont", fontSize).commit();
        finish();
    }
    public void large(View v){
        reset();
        fontSize=2;
        tv_l.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
        im_l.setImageResource(R.drawable.icon_choose_p);
        mSharedPref.edit().putInt("BankAppSharedPreferenceKeySettingFont", fontSize).commit();
        finish();
    }

	@Override  
	protected void onDestroy(){
		// Saving again on destroy writes the current fontSize even when the user leaves with back
		// without choosing.
		mSharedPref.edit().putInt("BankAppSharedPreferenceKeySettingFont", fontSize).commit();
		super.onDestroy();
	}
    /**
     * All three labels get the same text_main colour, so the chosen row differs from the others
     * only by its icon_choose_p icon.
     */
    public void reset(){
		tv_l.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
		tv_s.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
		tv_m.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
        im_m.setImageResource(R.drawable.icon_choose_n);
        im_s.setImageResource(R.drawable.icon_choose_n);
        im_l.setImageResource(R.drawable.icon_choose_n);
    }
}
