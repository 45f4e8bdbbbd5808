/*
 * Finds the title_layout views by id into a twelve-slot array and passes them to
 * TitleLayoutBinding, keeping the root RelativeLayout for itself. With no bound expressions, the
 * single dirty bit only records that a refresh is pending, and executeBindings just clears it.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class TitleLayoutBindingImpl extends TitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers start at 1 because slot 0 holds the root, so eleven ids plus the root make the
    // 12 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_button_rela, 1);
    sViewsWithIds.put(R.id.left_image, 2);
    sViewsWithIds.put(R.id.left_text, 3);
    sViewsWithIds.put(R.id.red_point, 4);
    sViewsWithIds.put(R.id.right_button_rela, 5);
    sViewsWithIds.put(R.id.right_image, 6);
    sViewsWithIds.put(R.id.right_text, 7);
    sViewsWithIds.put(R.id.middle_button_rela, 8);
    sViewsWithIds.put(R.id.middle_image, 9);
    sViewsWithIds.put(R.id.middle_text, 10);
    sViewsWithIds.put(R.id.title_tv, 11);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * The mask holds -1 until the constructor calls invalidateAll. After that, 0x1 alone signals a
   * pending refresh.
   */
  private long mDirtyFlags = -1L;
  public TitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private TitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the parent's alphabetical parameters. For example, red_point at
    // slot 4 is passed seventh, between middleText and rightButtonRela.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks a refresh as pending, so hasPendingBindings reports true until the first pass runs.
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
    // There are no variables: any id returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the mask; there are no views to update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
