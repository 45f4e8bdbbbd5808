package cn.lorrolor.leavemsg;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the leave-a-message form of a desk that has no agent: an empty screen that closes at once. */
public class LeaveMsgActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes before anything is shown.
        finish();
    }
}
