/*
 * Connects the splash_activity views to SplashActivityBinding. It maps resource ids to slots of a
 * nine-entry array and hands each slot to the parent constructor. The layout binds no expressions,
 * so the dirty-flag mask tracks only one refresh bit, and executeBindings clears that bit without
 * touching any view.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class SplashActivityBindingImpl extends SplashActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
    // eight ids plus the root give the size 9 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.defaultLayout, 1);
    sViewsWithIds.put(R.id.org_icon, 2);
    sViewsWithIds.put(R.id.logo_text, 3);
    sViewsWithIds.put(R.id.banner_rela, 4);
    sViewsWithIds.put(R.id.banner_guide_background, 5);
    sViewsWithIds.put(R.id.btn_guide_enter, 6);
    sViewsWithIds.put(R.id.splash_container, 7);
    sViewsWithIds.put(R.id.skip_view, 8);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * 0x1 is the only bit used, and it means a refresh is pending.
   */
  private long mDirtyFlags = -1L;
  public SplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of numeric order to fit the parent's parameter list. For example, slot
    // 5, the banner, goes first, and slot 1, defaultLayout, goes fourth.
    super(bindingComponent, root, 0
        , (cn.bingoogolapple.bgabanner.BGABanner) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the mask at 0x1, so hasPendingBindings reports true until the first executeBindings
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables: every id is accepted with true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the mask, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
