/*
 * Text input widget made of an edit field, a clear icon, an underline and an error label. Its XML
 * attributes set the hint and input type, and gaining focus clears any shown error.
 */
package cn.syrarel.yxy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrarel.yxy.R;

public class InputView extends RelativeLayout {
    public EditText mEditText;
    public ImageView mClearImg;
    public View mLineView;
    public TextView mTextView;

    public InputView(Context context, AttributeSet attrs) {
        super (context, attrs);
        init (context);
        // Reads the styleable by position: index 0 gives the hint and index 2 gives the input
        // type.
        TypedArray arr = context.obtainStyledAttributes (attrs, R.styleable.InputView);
        String text = arr.getString(0);
        // Falls back to plain text when the attribute is absent.
        int inputType = arr.getInteger (2, InputType.TYPE_CLASS_TEXT);
        mEditText.setHint (text);
        mEditText.setInputType (inputType);
        // Recycles the typed array only after both values have been read.
        arr.recycle ();
    }

    /**
     * When built from code, no hint or input type is applied.
     */
    public InputView(Context context) {
        super (context);
        init (context);
    }

    private void init(Context context) {
        inflate (context, R.layout.layout_input_view, this);
        mEditText = findViewById (R.id.et_content);
        mClearImg = findViewById (R.id.img_clear);
        mLineView = findViewById (R.id.lineView);
        mTextView = findViewById (R.id.errorMsg);
        // Wipes the error text each time the field gains focus, so an old message disappears when
        // the user starts editing again.
        mEditText.setOnFocusChangeListener ((view, hasFocus) -> {
            if (hasFocus) {
                mTextView.setText ("");
            }
        });
    }

    // 获取输入框内容
    public String getContent() {
        return mEditText.getText ().toString ();
    }

    public void setErrorMsg(String str) {
        mTextView.setText (str);
    }

    public void setErrorMsg(int id) {
        // Resolves the string resource before setting it.
        mTextView.setText (getResources ().getString (id));
    }

    public void setClearImg(int id) {
        mClearImg.setImageDrawable (getResources ().getDrawable (id));
    }


}
