package cn.mivatro.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.mivatro.uilib.R;

/**
 * Base binding for the dialog_new_version layout; the fields hold the views with ids, fixed at
 * construction and never reassigned.
 */
public abstract class DialogNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView updateDesc;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView updateBtn;

  /**
   * The views arrive already found and cast by the subclass, in this parameter order.
   * _localFieldCount is the number of observed fields, and 0 is passed since none are observed.
   */
  protected DialogNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView updateDesc,
      TextView cancelBtn,
      TextView updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateDesc = updateDesc;
    this.cancelBtn = cancelBtn;
    this.updateBtn = updateBtn;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_new_version, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout params and the caller must add the view itself.
    return ViewDataBinding.<DialogNewVersionBinding>inflateInternal(inflater, R.layout.dialog_new_version, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_new_version, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The root element's layout_* attributes therefore have no parent to
    // apply them, and the view is left unattached.
    return ViewDataBinding.<DialogNewVersionBinding>inflateInternal(inflater, R.layout.dialog_new_version, null, false, component);
  }

  public static DialogNewVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static DialogNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a dialog_new_version layout.
    return (DialogNewVersionBinding)bind(component, view, R.layout.dialog_new_version);
  }
}
