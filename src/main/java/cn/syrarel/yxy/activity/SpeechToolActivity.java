/*
 * A speech tool screen built with xutils annotations: @ContentView names the layout, @ViewInject
 * maps the fields to views, and @OnClick ties the record button to click. Pressing record
 * currently only shows a fixed toast message.
 */
package cn.syrarel.yxy.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.MyToast;

import xutils.ViewUtils;
import xutils.view.annotation.ContentView;
import xutils.view.annotation.ViewInject;
import xutils.view.annotation.event.OnClick;

@ContentView(R.layout.activity_speech_tool)
public class SpeechToolActivity extends BaseActivity {

    @ViewInject(R.id.et_speech)
    private EditText mEtSpeech;
    @ViewInject(R.id.tv_speech_result)
    private TextView mTvSpeechResult;
    @ViewInject(R.id.btn_record)
    private Button mBtnRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the annotated fields and wires the click handler, so they are null and
        // inactive until this call has run.
        ViewUtils.inject(this);
    }

    @OnClick(R.id.btn_record)
    private void click() {
        MyToast.show(this,"2222");
    }


}
