/*
 * Draws one language row, a text label plus a check image, restyled by setItemLanguage to show
 * whether the entry is selected.
 */
package cn.syrarel.yxy.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMoreLanguageItemBinding;
import cn.syrarel.yxy.mine.model.SelectLanguage;
import cn.syrarel.yxy.util.ViewUtil;

public class MoreLangaugeItemView extends RelativeLayout {
    private Context mContext;
    private TextView textView;
    private ImageView selectedImageView;

    public MoreLangaugeItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflation attaches the layout to this RelativeLayout, so the binding's views live inside
        // it, and the two fields below keep direct references for later updates.
        ViewMoreLanguageItemBinding itemBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_more_language_item, this, true);
        textView = itemBinding.languageTextView;
        selectedImageView = itemBinding.selectedImageView;
    }

    public void setItemLanguage(SelectLanguage selectLanguage) {

        // A null or empty language name shows as blank text; selectLanguage itself must be
        // non-null.
        textView.setText(TextUtils.isEmpty(selectLanguage.getLanguage()) ? "" : selectLanguage.getLanguage());

        // Both branches set the text color and the check visibility, so a later call with another
        // entry fully replaces the earlier look.
        if (selectLanguage.getSelected()) {
            textView.setTextColor(getResources().getColor(R.color.main_color));
            selectedImageView.setVisibility(VISIBLE);
        } else {
            textView.setTextColor(getResources().getColor(R.color.text1));
            selectedImageView.setVisibility(GONE);
        }

    }

}
