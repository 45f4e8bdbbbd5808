/*
 * Shows one grid item as an icon and a label. setType reads both from a ClassItemType, the nested
 * holder of a string resource id, a drawable resource id and a free tag string.
 */
package cn.syrarel.yxy.view.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ClassGridItemBinding;

public class MyFragmentClassItemView extends LinearLayout {

    private ImageView imgView;
    private TextView text;

    public MyFragmentClassItemView(Context context) {
        super(context);
        initView();
    }

    public MyFragmentClassItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the item layout is added as children of this view, and imgView
        // and text are ready before any setType call.
        ClassGridItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.class_grid_item, this, true);
        imgView = binding.imgView;
        text = binding.text;
    }

    /**
     * A null type returns early and leaves the icon and label as they were.
     */
    public void setType(ClassItemType type) {
        if (type == null) {
            return;
        }
        imgView.setImageResource(type.getImage());
        text.setText(type.getText());
    }

    /**
     * Plain mutable holder. text and image are resource ids handed straight to setText and
     * setImageResource. The tag is kept for callers and is not read by the view.
     */
    public static class ClassItemType {
        private String tag;
        private int text;
        private int image;

        /**
         * The argument order is text resource first, then image resource, then tag.
         */
        public ClassItemType(int text, int image, String tag) {
            this.text = text;
            this.image = image;
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getText() {
            return text;
        }

        public void setText(int text) {
            this.text = text;
        }

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }
    }

}
