package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syrarel.yxy.R;

/**
 * Base binding for the main_title_layout layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class MainTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final RelativeLayout middleButtonRela;

  @NonNull
  public final RelativeLayout rightButtonRela;

  @NonNull
  public final View redPoint;

  /**
   * Only subclasses call this. MainTitleLayoutBindingImpl passes 0 for _localFieldCount and the
   * views from binding slots 1 to 5, so each argument must already be the view with the matching
   * id.
   */
  protected MainTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText,
      TextView middleText,
      RelativeLayout middleButtonRela,
      RelativeLayout rightButtonRela,
      View redPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.middleText = middleText;
    this.middleButtonRela = middleButtonRela;
    this.rightButtonRela = rightButtonRela;
    this.redPoint = redPoint;
  }

  /**
   * root supplies the layout params for the top element. It is attached only when attachToRoot is
   * true.
   */
  @NonNull
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.main_title_layout, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainTitleLayoutBinding>inflateInternal(inflater, R.layout.main_title_layout, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the top element's layout_width and layout_height are not
   * applied until the view is added to a container.
   */
  @NonNull
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.main_title_layout, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainTitleLayoutBinding>inflateInternal(inflater, R.layout.main_title_layout, null, false, component);
  }

  public static MainTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static MainTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated main_title_layout.
    return (MainTitleLayoutBinding)bind(component, view, R.layout.main_title_layout);
  }
}
