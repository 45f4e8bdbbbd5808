package cn.lorrolor.evaluation;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the evaluation form of a conversation (off the chat's way): an empty screen that closes at once. */
public class EvaluationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing in onCreate closes the screen before it is shown.
        finish();
    }
}
