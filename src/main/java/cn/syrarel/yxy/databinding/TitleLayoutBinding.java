/*
 * Gives typed access to eleven views of the title_layout layout. These are three RelativeLayout
 * groups with the prefixes left, middle and right, each with an ImageView and a TextView of the
 * same prefix, plus the redPoint and titleTv TextViews. Static inflate and bind methods route to
 * ViewDataBinding with R.layout.title_layout, and the shorter overloads supply the default
 * component or a detached root. The layout declares no bound variables, so callers drive the views
 * directly through these public final fields.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class TitleLayoutBinding extends ViewDataBinding {
  /**
   * Each field is assigned once from the views the subclass has mapped, and it cannot be
   * reassigned afterwards.
   */
  @NonNull
  public final RelativeLayout leftButtonRela;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RelativeLayout middleButtonRela;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final RelativeLayout rightButtonRela;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters run in alphabetical field order while the subclass maps views by numbered slot, so
   * adding or removing a view means changing both lists together.
   */
  protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leftButtonRela, ImageView leftImage, TextView leftText,
      RelativeLayout middleButtonRela, ImageView middleImage, TextView middleText,
      TextView redPoint, RelativeLayout rightButtonRela, ImageView rightImage, TextView rightText,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButtonRela = leftButtonRela;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.middleButtonRela = middleButtonRela;
    this.middleImage = middleImage;
    this.middleText = middleText;
    this.redPoint = redPoint;
    this.rightButtonRela = rightButtonRela;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.titleTv = titleTv;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // params for the inflated view.
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout params yet.
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, null, false, component);
  }

  public static TitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated title_layout for the cast to succeed.
    return (TitleLayoutBinding)bind(component, view, R.layout.title_layout);
  }
}
