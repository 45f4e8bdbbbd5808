/*
 * Builds a title bar by inflating a data-binding layout into this RelativeLayout and keeping
 * references to its left text, middle text and two button containers. Setters and getters then let
 * a screen change texts, icons, click listeners and a red dot. setupView returns early once
 * mBinding is set, so the layout is inflated only once, whichever constructor is used.
 */
package cn.syrarel.yxy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.MainTitleLayoutBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class MianTitleView extends RelativeLayout{


    /**
     * Stays null until inflation; it is the guard that setupView checks.
     */
    private MainTitleLayoutBinding mBinding;

    private TextView leftText;
    private TextView middleText;
    private RelativeLayout middleButtonRela;
    private RelativeLayout rightButtonRela;


    /**
     * This delegates to the three-argument constructor, which already calls setupView, so
     * setupView runs again here but returns at once as the layout is already inflated.
     */
    public MianTitleView(Context context) {
        this(context, null);
        setupView();
    }

    /**
     * Also delegates and then calls setupView again, which returns at once without inflating.
     */
    public MianTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setupView();
    }

    public MianTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupView();

    }


    private void setupView() {
        if (mBinding != null) {
            return;
        }
        // The inflated layout is attached directly to this view, so its children become children
        // of the title bar.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.main_title_layout, this, true);
        leftText = mBinding.leftText;
        // Fake bold makes the paint draw the left text bold, whatever the font's own weight.
        leftText.getPaint().setFakeBoldText(true);
        middleText = mBinding.middleText;
        middleButtonRela = mBinding.middleButtonRela;
        rightButtonRela = mBinding.rightButtonRela;

    }

    public void setLeftText(int id) {
        leftText.setText(id);
    }

    /**
     * Null or empty text is ignored and the previous text stays; the int overload always replaces
     * it.
     */
    public void setLeftText(String text){
        if (!TextUtils.isEmpty(text)){
            leftText.setText(text);
        }
    }

    public TextView getLeftText() {
        return leftText;
    }

    public void setLeftTextClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }


    public void setMiddleText(int id) {
        middleText.setText(id);
    }

    public TextView getMiddleTextView() {
        return middleText;
    }


    public RelativeLayout getMiddleButtonRela() {
        return middleButtonRela;
    }


    public RelativeLayout getRightButtonRela() {
        return rightButtonRela;
    }

    public void setMiddleTextClickListener(View.OnClickListener listener) {
        middleText.setOnClickListener(listener);

    }

    public void setMiddleImageClickListener(View.OnClickListener listener) {
        middleButtonRela.setOnClickListener(listener);
    }


    public void setRightImageClickListener(View.OnClickListener listener) {
        rightButtonRela.setOnClickListener(listener);
    }

    public void showRedPoint(boolean show){
        // GONE rather than INVISIBLE, so the hidden dot takes up no room in the layout.
        mBinding.redPoint.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLeftPic(Drawable left, Drawable top, Drawable right, Drawable bottom){
        // A null argument removes the drawable on that side; each size comes from that drawable's
        // intrinsic bounds.
        leftText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
