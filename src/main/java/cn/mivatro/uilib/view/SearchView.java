/*
 * Inflates the search layout into itself. A TextWatcher shows the clear button while the field
 * holds text and hides it when the field is empty. Pressing clear empties the field, and the
 * watcher then hides the button again. Callers reach the field through getEditText to read its
 * text or add their own listeners.
 */
package cn.mivatro.uilib.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.databinding.ViewSearchLayoutBinding;
import cn.mivatro.uilib.utils.ViewUtils;

/** 搜索框: a search field with a clear button that shows while there is text. */
public class SearchView extends RelativeLayout {

    private ViewSearchLayoutBinding binding;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(ViewUtils.getInflater(context), R.layout.view_search_layout, this, true);
        // Only afterTextChanged acts; TextWatcher requires the other two methods.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change to the text, including setText from code; until the first
                // change, the button keeps the visibility set in the layout.
                binding.searchClear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
        binding.searchClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText triggers the watcher, so the button is hidden without a direct call.
                binding.searchEdit.setText("");
            }
        });
    }

    public EditText getEditText() {
        return binding.searchEdit;
    }
}
