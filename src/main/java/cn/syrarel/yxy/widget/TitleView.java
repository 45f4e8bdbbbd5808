/*
 * A reusable title bar that inflates title_layout into itself and exposes left, middle and right
 * button areas, each with an image and a text, plus a bold centered title and a middle red dot.
 * Both constructors call createViews, so every cached child is set before any setter runs. Most
 * setters make the target view visible and treat -1 as "leave this property unchanged". Clicks
 * reach callers in one of two ways: through one OnTitleClickListener, dispatched by view id in
 * onClick, or through per-button listeners, and whichever is set last on a button replaces the
 * other.
 */
package cn.syrarel.yxy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.TitleLayoutBinding;
import cn.syrarel.yxy.util.StringUtil;

public class TitleView extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept so showBackButton can finish the hosting screen; it is cast to Activity there.
     */
    private Context mContext;
    private TitleLayoutBinding titleViewBinding;
    private RelativeLayout mLeftButton;
    private RelativeLayout mRightButton;
    private RelativeLayout mMiddleButton;
    private ImageView mLeftImage;
    private ImageView mRightImage;
    private ImageView mMiddleImage;
    private TextView mTitle;
    private TextView mLeftText;
    private TextView mRightText;
    private TextView mMiddleText;
    private TextView mMiddleRedPoint;
    /**
     * Cached in createViews; it resolves the color resource ids passed to the setters into color
     * values.
     */
    private Resources resources;
    /**
     * May stay null; onClick checks it before each call.
     */
    private OnTitleClickListener listener;

    public RelativeLayout getmLeftButton() {
        return mLeftButton;
    }

    public RelativeLayout getmRightButton() {
        return mRightButton;
    }

    public RelativeLayout getmMiddleButton() {
        return mMiddleButton;
    }

    public ImageView getmLeftImage() {
        return mLeftImage;
    }

    public ImageView getmRightImage() {
        return mRightImage;
    }

    public ImageView getmMiddleImage() {
        return mMiddleImage;
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public TitleView(Context context) {
        super(context);
        mContext = context;
        createViews();
    }


    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        createViews();
    }

    /**
     * Receives clicks from all three button areas once setOnTitleClickListener has registered this
     * view as their click handler.
     */
    public interface OnTitleClickListener {
        public void onLeftButtonClick(View view);

        public void onRightButtonClick(View view);

        public void onMiddleButtonClick(View view);
    }

    /**
     * Replaces any listener set earlier by showBackButton, setRightButtonClickListener or
     * setMiddleButtonClickListener, and the reverse also holds, because each button keeps only one
     * OnClickListener.
     */
    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        mMiddleButton.setOnClickListener(this);
        this.listener = listener;
    }

    public void setTitle(int resid) {
        mTitle.setText(resid);
    }

    /**
     * A null title is shown as an empty string, so the old text is cleared and not kept.
     */
    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        mTitle.setText(title);
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setTitleColor(int colorId) {
        mTitle.setTextColor(resources.getColor(colorId));
    }

    /**
     * TextView.setTextSize with one argument reads the value as scaled pixels (sp).
     */
    public void setTitleSize(int size) {
        mTitle.setTextSize(size);
    }

    public void setTitlePic(Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight, Drawable drawableBottom) {
        mTitle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    public void setTitleTextClickListener(View.OnClickListener onClickListener) {
        mTitle.setOnClickListener(onClickListener);
    }

    /**
     * If both bgColor and bgDrawable are given, the drawable is applied second and replaces the
     * color background.
     */
    public void setLeftButtonText(int textId, int textColor, int bgColor, int bgDrawable) {
        mLeftText.setVisibility(View.VISIBLE);
        if (textId != -1)
            mLeftText.setText(textId);
        if (textColor != -1)
            mLeftText.setTextColor(resources.getColor(textColor));
        if (bgColor != -1)
            mLeftText.setBackgroundColor(resources.getColor(bgColor));
        if (bgDrawable != -1)
            mLeftText.setBackgroundResource(bgDrawable);
    }

    public void setLeftButtonImage(int imageId) {
        mLeftImage.setVisibility(View.VISIBLE);
        if (imageId != -1)
            mLeftImage.setImageResource(imageId);
    }

    /**
     * Width and height are in dp and are converted to pixels. The new params replace any rules or
     * margins the image had in the layout.
     */
    public void setLeftButtonImageParams(int width, int height) {
        LayoutParams params = new LayoutParams(DipPxUtils.dip2px(getContext(), width), DipPxUtils.dip2px(getContext(), height));
        mLeftImage.setLayoutParams(params);
    }

    /**
     * Only the first listener is used and any others are ignored. With none, the button finishes
     * the screen, so the context must then be an Activity or the cast fails when the button is
     * tapped.
     */
    public void showBackButton(View.OnClickListener... listeners) {
        mLeftButton.setVisibility(View.VISIBLE);
        setLeftButtonImage(R.drawable.nav_return);
        if (listeners == null || listeners.length == 0) {
            mLeftButton.setOnClickListener((v) -> {
                ((Activity) mContext).finish();
            });
        } else {
            mLeftButton.setOnClickListener(listeners[0]);
        }
    }

    public void setRightButtonText(int textId) {
        mRightText.setVisibility(View.VISIBLE);
        if (textId != -1)
            mRightText.setText(textId);
    }

    /**
     * Unlike the int overloads, there is no skip value here: null clears the text.
     */
    public void setRightButtonText(String str) {
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(str == null ? "" : str);
    }

    public void setRightButtonText(int textId, int textColor) {
        mRightText.setVisibility(View.VISIBLE);
        if (textId != -1)
            mRightText.setText(textId);
        if (textColor != -1)
            mRightText.setTextColor(resources.getColor(textColor));
    }

    public void setRightButtonText(int textId, int textColor, int bgColor, int bgDrawable) {
        mRightText.setVisibility(View.VISIBLE);
        if (textId != -1)
            mRightText.setText(textId);
        if (textColor != -1)
            mRightText.setTextColor(resources.getColor(textColor));
        if (bgColor != -1)
            mRightText.setBackgroundColor(resources.getColor(bgColor));
        if (bgDrawable != -1)
            mRightText.setBackgroundResource(bgDrawable);
    }

    /**
     * The text changes only when StringUtil.valid accepts it; otherwise the earlier text stays
     * while the other arguments still apply.
     */
    public void setRightButtonText(String textStr, int textColor, int bgColor, int bgDrawable) {
        mRightText.setVisibility(View.VISIBLE);
        if (StringUtil.valid(textStr))
            mRightText.setText(textStr);
        if (textColor != -1)
            mRightText.setTextColor(resources.getColor(textColor));
        if (bgColor != -1)
            mRightText.setBackgroundColor(resources.getColor(bgColor));
        if (bgDrawable != -1)
            mRightText.setBackgroundResource(bgDrawable);
    }

    /**
     * Hides only the right text; the right image and the clickable area stay as they were.
     */
    public void hiddenRightButton() {
        mRightText.setVisibility(View.GONE);
    }

    public void setRightButtonImage(int imageId) {
        mRightImage.setVisibility(View.VISIBLE);
        if (imageId != -1)
            mRightImage.setImageResource(imageId);
    }

    public void setRightButtonClickListener(View.OnClickListener onClickListener) {
        mRightButton.setOnClickListener(onClickListener);
    }

    public TextView getRightTextView() {
        return mRightText;
    }

    /**
     * Passing 0 to addRule clears CENTER_IN_PARENT, so the title leaves the center and sits 24 dp
     * from the left edge, still centered vertically. The cast needs the title's parent to be a
     * RelativeLayout.
     */
    public void gravityLeft() {
        mTitle.setGravity(Gravity.START);
        LayoutParams layoutParams = (LayoutParams) mTitle.getLayoutParams();
        layoutParams.leftMargin = DipPxUtils.dip2px(getContext(), 24);
        layoutParams.addRule(CENTER_IN_PARENT, 0);
        layoutParams.addRule(CENTER_VERTICAL);
        mTitle.setLayoutParams(layoutParams);
    }

    public void setMiddleButtonText(int textId, int textColor, int bgColor, int bgDrawable) {
        mMiddleText.setVisibility(View.VISIBLE);
        if (textId != -1)
            mMiddleText.setText(textId);
        if (textColor != -1)
            mMiddleText.setTextColor(resources.getColor(textColor));
        if (bgColor != -1)
            mMiddleText.setBackgroundColor(resources.getColor(bgColor));
        if (bgDrawable != -1)
            mMiddleText.setBackgroundResource(bgDrawable);
    }

    public void setMiddleButtonImage(int imageId) {
        mMiddleImage.setVisibility(View.VISIBLE);
        if (imageId != -1)
            mMiddleImage.setImageResource(imageId);
    }

    public void setMiddleButtonClickListener(View.OnClickListener onClickListener) {
        mMiddleButton.setOnClickListener(onClickListener);
    }

    public void showMiddleRedPoint( boolean visible) {
        mMiddleRedPoint.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public TextView getMiddleTextView() {
        return mTitle;
    }

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view and is not
     * returned unattached. The binding fields are read only after inflation has filled them in.
     */
    private void createViews() {
        titleViewBinding = DataBindingUtil.inflate((LayoutInflater) this.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.title_layout, this, true);
        resources = this.getContext().getResources();

        mTitle = titleViewBinding.titleTv;
        // Draws the title bold by thickening the glyphs, with no bold typeface needed.
        mTitle.getPaint().setFakeBoldText(true);

        mLeftButton = titleViewBinding.leftButtonRela;
        mLeftImage = titleViewBinding.leftImage;
        mLeftText = titleViewBinding.leftText;

        mRightButton = titleViewBinding.rightButtonRela;
        mRightImage = titleViewBinding.rightImage;
        mRightText = titleViewBinding.rightText;

        mMiddleButton = titleViewBinding.middleButtonRela;
        mMiddleImage = titleViewBinding.middleImage;
        mMiddleText = titleViewBinding.middleText;
        mMiddleRedPoint = titleViewBinding.redPoint;
    }

    /**
     * Routes by the clicked view's id. Ids other than the three button areas are ignored, and so
     * is every click while no listener is set.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_button_rela) {
            if (listener != null) {
                listener.onLeftButtonClick(view);
            }
        } else if (id == R.id.right_button_rela) {
            if (listener != null) {
                listener.onRightButtonClick(view);
            }
        } else if (id == R.id.middle_button_rela) {
            if (listener != null) {
                listener.onMiddleButtonClick(view);
            }
        }
    }

}
