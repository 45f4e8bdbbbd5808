package cn.lorrolor.video;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the camera screen that records a short video for the chat (a device): an empty screen that closes at once. */
public class RecordVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen finishes in onCreate, so the caller gets RESULT_CANCELED and no data.
        finish();
    }
}
