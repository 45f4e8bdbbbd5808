/*
 * Holds direct references to eight views of the splash_activity layout, among them a BGABanner, a
 * RelativeLayout holding it and a FrameLayout container, and provides static inflate and bind
 * entry points for that layout. Every inflate overload passes R.layout.splash_activity to
 * ViewDataBinding.inflateInternal. The shorter overloads fill in the default component, or inflate
 * with no parent and no attach. The layout exposes no bindable variables, so callers work with the
 * views only through these public final fields.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.syrarel.yxy.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once in the constructor from the view that the subclass pulls
   * out of its mapped bindings array.
   */
  @NonNull
  public final BGABanner bannerGuideBackground;

  @NonNull
  public final RelativeLayout bannerRela;

  @NonNull
  public final TextView btnGuideEnter;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final ImageView orgIcon;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Parameters follow the alphabetical order of the field names rather than the order of the views
   * in the layout, so the subclass must pass each slot to the matching position.
   */
  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner bannerGuideBackground, RelativeLayout bannerRela, TextView btnGuideEnter,
      RelativeLayout defaultLayout, TextView logoText, ImageView orgIcon, TextView skipView,
      FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGuideBackground = bannerGuideBackground;
    this.bannerRela = bannerRela;
    this.btnGuideEnter = btnGuideEnter;
    this.defaultLayout = defaultLayout;
    this.logoText = logoText;
    this.orgIcon = orgIcon;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params. Either way, the binding for the inflated root is returned.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no parent layout params until it is added to a
    // ViewGroup.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated splash_activity for the cast to this binding type
    // to succeed.
    return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
  }
}
