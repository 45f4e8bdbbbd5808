/*
 * A tab item made of an image, a text label and a red dot. The two-argument constructor reads the
 * normal and checked drawables, the text and the checked text color from XML. setChecked swaps the
 * drawable and the text color, and showPoint shows or hides the red dot.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewTabButtonBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class TabButton extends RelativeLayout {

	private int mColor = 0xffaaaaaa;
	/**
	 * Text color used while checked, unless the clickcolor attribute overrides it.
	 */
	private int mClickColor = 0xff3f9fe0;
	private String mText = "";

	private boolean isChecked;
	private Drawable mClickdrawable;
	private Drawable mDrawable;
	private ViewTabButtonBinding mBinding;

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Uses mBinding, which initView creates during construction.
	 */
	public void showPoint(boolean isShow){
		mBinding.redPoint.setVisibility(isShow?VISIBLE:GONE);
	}
	
	/**
	 * Without attributes both drawables stay null and the text stays empty until set by other
	 * means.
	 */
	public TabButton(Context context)
  {
    super(context, null);
    this.isChecked = false;
    initView();
  }
	
  public TabButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.isChecked = false;
      // Only attributes present in the XML appear in the loop, so any missing one keeps its field
      // default. initView must run after the loop, because it reads mDrawable and mText.
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabButton);
      final int indexCount = array.getIndexCount();
      for(int i = 0; i < indexCount; i ++){
    	  int index = array.getIndex(i);
    	  switch (index) {
		case R.styleable.TabButton_clickimgbg:
			this.mClickdrawable  = array.getDrawable(index);
			break;
		case R.styleable.TabButton_imgbg:
			this.mDrawable = array.getDrawable(index);
			break;
		case R.styleable.TabButton_txt:
			this.mText = array.getString(index);
			break;
		case R.styleable.TabButton_clickcolor: 
			this.mClickColor = array.getColor(index, 0xff3f9fe0);
			break;
		}
      }
      array.recycle();
      initView();
  }

  /**
   * When checked, applies mClickColor and mClickdrawable. When unchecked, applies mDrawable and
   * the text_main color resource.
   */
  public void setChecked(boolean check) {

      this.isChecked = check;
      if (isChecked) {
    	  mBinding.text.setTextColor(mClickColor);
          mBinding.image.setBackground(mClickdrawable);
      }
      else {
          mBinding.image.setBackground(mDrawable);
    	  mBinding.text.setTextColor(getContext().getResources().getColor(R.color.text_main));
      }
  }

  private void initView(){

	  final Context context = getContext();
	  mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_tab_button, this, true);
	  mBinding.image.setBackground(mDrawable);
	  mBinding.text.setText(mText);
  }
  
}
