/*
 * Declares the views of the view_fragment_activity_listfilter layout: a RelativeLayout content
 * area, a LinearLayout, a MagicIndicator, a ViewPager, an ImageView, a HorizontalScrollView and an
 * ActivityListTopItemView. The protected constructor stores each once in a final field. The static
 * inflate and bind overloads all resolve to R.layout.view_fragment_activity_listfilter. The forms
 * without a component pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or the shared bind.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.activity.view.ActivityListTopItemView;

import magicindicator.MagicIndicator;

public abstract class ViewFragmentActivityListfilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRela;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView popImg;

  @NonNull
  public final HorizontalScrollView stuActivityTypeView;

  @NonNull
  public final ActivityListTopItemView teaSelectedTypeView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in alphabetical field order, which a subclass must follow when casting its slots.
   * The first three arguments go straight to ViewDataBinding.
   */
  protected ViewFragmentActivityListfilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentRela, LinearLayout filterView,
      MagicIndicator magicIndicator, ImageView popImg,
      HorizontalScrollView stuActivityTypeView, ActivityListTopItemView teaSelectedTypeView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRela = contentRela;
    this.filterView = filterView;
    this.magicIndicator = magicIndicator;
    this.popImg = popImg;
    this.stuActivityTypeView = stuActivityTypeView;
    this.teaSelectedTypeView = teaSelectedTypeView;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root, but the return value is still this
   * binding, not root.
   */
  @NonNull
  public static ViewFragmentActivityListfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentActivityListfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentActivityListfilterBinding>inflateInternal(inflater, R.layout.view_fragment_activity_listfilter, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentActivityListfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and does not attach, so the returned binding's root has no parent until the
   * caller adds it.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentActivityListfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFragmentActivityListfilterBinding>inflateInternal(inflater, R.layout.view_fragment_activity_listfilter, null, false, component);
  }

  @NonNull
  public static ViewFragmentActivityListfilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for a view already inflated from this layout and casts it to this type.
   */
  @NonNull
  @Deprecated
  public static ViewFragmentActivityListfilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFragmentActivityListfilterBinding)bind(component, view, R.layout.view_fragment_activity_listfilter);
  }
}
