package cn.lorrolor.picture;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the full-size view of a picture of the chat: an empty screen that closes at once. */
public class ShowPictureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes during onCreate, so the screen closes without ever being drawn.
        finish();
    }
}
