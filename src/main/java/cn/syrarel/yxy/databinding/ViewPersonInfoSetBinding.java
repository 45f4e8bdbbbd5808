/*
 * Declares the typed view fields and the personSetModel variable for the view_person_info_set
 * layout, plus static factories that inflate or bind that layout. Each factory passes the layout
 * id to the library, which builds the concrete binding. That subclass fills these fields through
 * the constructor and implements setPersonSetModel. Callers reach views through these fields and
 * read the current model back through getPersonSetModel.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.PersonInfoSetView;
import cn.syrarel.yxy.widget.TitleView;

/**
 * Accessors for a set of data-bound {@link View}s, the binding layout root and
 * their containing variables. Variables are bound through their getters and
 * setters. Modifications to changeable views are updated in their corresponding
 * properties. The binding layout root can not be modified.
 */
public abstract class ViewPersonInfoSetBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView choFemaleImg;
  @NonNull
  public final RelativeLayout choFemaleRela;
  @NonNull
  public final ImageView choMaleImg;
  @NonNull
  public final RelativeLayout choMaleRela;
  /**
   * Holds the male and female choices. The implementation shows it in place of editText when the
   * model's gender flag is set.
   */
  @NonNull
  public final LinearLayout choSexLinear;
  /**
   * Bound both ways: its text is written from the model, and the user's edits are written back.
   */
  @NonNull
  public final EditText editText;
  @NonNull
  public final TextView remindText;
  @NonNull
  public final TitleView titleView;
  @NonNull
  public final TextView warningText;
  // variables
  @Bindable
  @Nullable
  protected PersonInfoSetView.PersonSetModel mPersonSetModel;

  /**
   * _localFieldCount is how many observable objects the subclass tracks. The view arguments arrive
   * already cast from the mapped bindings array.
   */
  protected ViewPersonInfoSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView choFemaleImg, RelativeLayout choFemaleRela, ImageView choMaleImg,
      RelativeLayout choMaleRela, LinearLayout choSexLinear, EditText editText,
      TextView remindText, TitleView titleView, TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choFemaleImg = choFemaleImg;
    this.choFemaleRela = choFemaleRela;
    this.choMaleImg = choMaleImg;
    this.choMaleRela = choMaleRela;
    this.choSexLinear = choSexLinear;
    this.editText = editText;
    this.remindText = remindText;
    this.titleView = titleView;
    this.warningText = warningText;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind. A null model is accepted.
   */
  public abstract void setPersonSetModel(@Nullable PersonInfoSetView.PersonSetModel PersonSetModel);

  /**
   * Returns the last model set, possibly null.
   */
  @Nullable
  public PersonInfoSetView.PersonSetModel getPersonSetModel() {
    return mPersonSetModel;
  }

  /**
   * Inflates a fresh hierarchy with the default binding component. When attachToRoot is false, the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static ViewPersonInfoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewPersonInfoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPersonInfoSetBinding)inflateInternal(inflater, R.layout.view_person_info_set, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, so the result is not attached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ViewPersonInfoSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewPersonInfoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewPersonInfoSetBinding)inflateInternal(inflater, R.layout.view_person_info_set, null, false, bindingComponent);
  }
  /**
   * Wraps an already-inflated view_person_info_set hierarchy instead of inflating a new one, using
   * the default component.
   */
  @NonNull
  public static ViewPersonInfoSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewPersonInfoSetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewPersonInfoSetBinding)bind(bindingComponent, view, R.layout.view_person_info_set);
  }
}
