/*
 * Declares an empty AppCompat activity that adds no views or lifecycle code.
 */
package cn.syrarel;

import android.support.v7.app.AppCompatActivity;

public class TestViewActivity extends AppCompatActivity {
}
