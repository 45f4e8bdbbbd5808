/*
 * Asks the user to choose a service region. Each region button stores its area code, 0 to 4,
 * through WebURLConstants, and the screen then opens the login screen and closes itself.
 */
package cn.syrarel.yxy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.account.LoginActivity;
import cn.syrarel.yxy.util.WebURLConstants;

public class SelectRegionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
    }

    /**
     * Public with a View parameter, the signature Android requires for an onClick handler named in
     * a layout. An unmatched id stores nothing but still goes on to login.
     */
    public void selectRegionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_china_mainland: // 0
                WebURLConstants.setUserSelectedArea(this, 0);
                break;
            case R.id.btn_asia_pacific: // 1
                WebURLConstants.setUserSelectedArea(this, 1);
                break;
            case R.id.btn_latin_america_app: // 2
                WebURLConstants.setUserSelectedArea(this, 2);
                break;
            case R.id.btn_south_africa: // 3
                WebURLConstants.setUserSelectedArea(this, 3);
                break;
            case R.id.btn_latin_america_pro: // 4
                WebURLConstants.setUserSelectedArea(this, 4);
                break;

        }
        toLogin();
    }

    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so pressing back from login does not return to it.
        finish();
    }

}
