/*
 * A settings-style row that inflates a data-bound layout with an icon, a bold title, an unread
 * count, optional right text, a right icon or a switch, and top and bottom divider lines. XML
 * attributes read in the constructor go through the same public setters that code can call later.
 * Every setter works on the single binding that initView creates. A click listener set on the row
 * is also attached to the inflated root, and it reports this row as the clicked view.
 */
package cn.mivatro.uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.databinding.LinearlayoutItemLayoutBinding;

import com.kyleduo.switchbutton.SwitchButton;

public class LinearLayoutItemView extends RelativeLayout {


    private LinearlayoutItemLayoutBinding linearlayoutItemLayoutBinding;


    public LinearLayoutItemView(Context context) {
        this(context, null);
    }

    public LinearLayoutItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated before the attributes are read, so each setter below has a binding to
     * work on. With no attrs, none of the setters run and the row keeps the layout's own state.
     */
    public LinearLayoutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutItemViewStyle, defStyleAttr, 0);
            String title = typedArray.getString(R.styleable.LinearLayoutItemViewStyle_title);
            // A value of -1 means the icon attribute is absent, and the code then calls
            // hiddenIcon. The defaults are: topLine hidden, bottomLine shown, rightButton false
            // (right icon shown, switch hidden) and an unread count of 0.
            int icon = typedArray.getResourceId(R.styleable.LinearLayoutItemViewStyle_icon, -1);
            boolean topLine = typedArray.getBoolean(R.styleable.LinearLayoutItemViewStyle_topLine, false);
            boolean isButton = typedArray.getBoolean(R.styleable.LinearLayoutItemViewStyle_rightButton, false);
            boolean bottomLine = typedArray.getBoolean(R.styleable.LinearLayoutItemViewStyle_bottomLine, true);
            int unreadNum = typedArray.getInt(R.styleable.LinearLayoutItemViewStyle_unreadNum, 0);
            setTitle(title);
            if (icon == -1) {
                hiddenIcon();
            } else {
                setIcon(icon);
            }
            showRightButton(isButton);
            showTopLine(topLine);
            showBottomLine(bottomLine);
            setUnreadNum(unreadNum);
            // Returns the typed array to the system; it must not be read after this call.
            typedArray.recycle();
        }

    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout as a child of this view.
        linearlayoutItemLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.linearlayout_item_layout, this, true);
        linearlayoutItemLayoutBinding.downloadWifi.setBackColorRes(R.color.switch_back_color);
        linearlayoutItemLayoutBinding.downloadWifi.setThumbColorRes(R.color.swith_btn_color);
        // Bold is applied through the paint's fake-bold flag, not through a bold typeface.
        linearlayoutItemLayoutBinding.title.getPaint().setFakeBoldText(true);

    }

    public void setTitle(String title) {
        linearlayoutItemLayoutBinding.setTitle(title);
    }

    public void setIcon(int icon) {
        linearlayoutItemLayoutBinding.icon.setImageResource(icon);
        linearlayoutItemLayoutBinding.icon.setVisibility(VISIBLE);
    }

    public void hiddenIcon() {
        linearlayoutItemLayoutBinding.icon.setVisibility(GONE);
    }

    public void setUnreadNum(int num) {
        linearlayoutItemLayoutBinding.setUnReadMessageNumber(num);
    }

    public void setRightText(String text) {
        // Null or empty text leaves rightText's text and visibility as they were; this call never
        // hides it.
        if (!TextUtils.isEmpty(text)) {
            linearlayoutItemLayoutBinding.rightText.setVisibility(VISIBLE);
            linearlayoutItemLayoutBinding.rightText.setText(text);
        }

    }

    public void showRightButton(boolean flag) {
        // True shows the switch and hides the right icon, and false does the reverse, so the two
        // are never visible together.
        linearlayoutItemLayoutBinding.rightIcon.setVisibility(flag ? GONE : VISIBLE);
        linearlayoutItemLayoutBinding.downloadWifi.setVisibility(flag ? VISIBLE : GONE);
    }

    public void setRightButtonChecked(boolean flag) {
        linearlayoutItemLayoutBinding.downloadWifi.setChecked(flag);
    }

    public SwitchButton getRightButton() {
        return linearlayoutItemLayoutBinding.downloadWifi;
    }

    public void showTopLine(boolean flag) {
        linearlayoutItemLayoutBinding.topLine.setVisibility(flag ? VISIBLE : GONE);
    }

    public void showBottomLine(boolean flag) {
        linearlayoutItemLayoutBinding.bottomLine.setVisibility(flag ? VISIBLE : GONE);
    }

    public void hiddenRightIcon() {
        linearlayoutItemLayoutBinding.rightIcon.setVisibility(GONE);
    }

    public void setRightIcon(int icon) {
        // This only changes the image; a right icon hidden by hiddenRightIcon or
        // showRightButton(true) stays hidden.
        linearlayoutItemLayoutBinding.rightIcon.setImageResource(icon);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {

        super.setOnClickListener(l);
        // The binding is assigned only in initView, after the superclass constructor, so a call
        // that arrives earlier registers only on this view.
        if(linearlayoutItemLayoutBinding==null){
            return;
        }
        // Clicks on the inflated root go to l with the root's parent, which is this view, so
        // callers receive the row itself as the source.
        linearlayoutItemLayoutBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick((View) v.getParent());
                }
            }
        });
    }
}
