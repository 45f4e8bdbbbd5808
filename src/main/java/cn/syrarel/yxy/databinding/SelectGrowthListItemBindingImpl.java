/*
 * Binds the growth number to a TextView and the checked flag to an ImageView's drawable in
 * select_growth_list_item, and records which inputs changed in a dirty-flag bitmask. Each setter
 * stores its value, sets its bit under the instance lock, notifies property observers and requests
 * a rebind. executeBindings later takes and clears the mask and updates only the views whose bits
 * are set. invalidateAll sets a separate bit that refreshes both views, and the constructor uses
 * it for the first bind.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class SelectGrowthListItemBindingImpl extends SelectGrowthListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null because no view is located by id; the text and image views are found through their
   * binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.ImageView mboundView2;

  /**
   * Bit 0x1 marks growth, 0x2 marks checked and 0x4 marks a full refresh; the field starts at all
   * ones and the constructor narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;
  public SelectGrowthListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout at 0, the TextView at 1 and the ImageView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SelectGrowthListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the text shows "0" and the image shows uncho while the fields
    // still hold their defaults, 0 and false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // 15: growth, 3: checked
    if (15 == variableId) {
      // The cast unboxes the Object, so a null value throws NullPointerException and a non-Integer
      // throws ClassCastException.
      setGrowth((int) variable);
    }
    else if (3 == variableId) {
      setChecked((boolean) variable);
    }
    else {
      // Unknown ids store nothing and are reported with false.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setGrowth(int Growth) {
    this.mGrowth = Growth;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property id 15 hear about the change now, while requestRebind only schedules
    // executeBindings and leaves the views unchanged at this point.
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setChecked(boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the mask in one locked step, so a setter that runs during this pass sets
    // its bit for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mGrowthJavaLangStringMboundView1AndroidStringString = null;
    boolean checked = mChecked;
    android.graphics.drawable.Drawable checkedBooleanMboundView2AndroidDrawableChoAndroidDrawableUnchoJavaLangObjectNull = null;
    int growth = mGrowth;

    // 0x5 means growth or a full refresh. After setChecked alone the mask is 0x2, and 0x2 & 0x5 is
    // 0, so the text is left untouched.
    if ((dirtyFlags & 0x5L) != 0) {



        // read java.lang.String.valueOf(growth)
        mGrowthJavaLangStringMboundView1AndroidStringString = java.lang.String.valueOf(growth);
    }
    // 0x6 means checked or a full refresh. For example, setChecked(true) gives 0x2 & 0x6 = 0x2 and
    // loads the cho drawable, while false loads uncho.
    if ((dirtyFlags & 0x6L) != 0) {



        // read checked ? @drawable/cho : @drawable/uncho
        checkedBooleanMboundView2AndroidDrawableChoAndroidDrawableUnchoJavaLangObjectNull = ((checked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.cho)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.uncho)));
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // This uses the same mask test as the string step above, so the text is only ever set to a
      // string built in this pass and never to the initial null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mGrowthJavaLangStringMboundView1AndroidStringString);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, checkedBooleanMboundView2AndroidDrawableChoAndroidDrawableUnchoJavaLangObjectNull);
    }
  }
  /* flag mapping
      flag 0 (0x1L): growth
      flag 1 (0x2L): checked
      flag 2 (0x4L): null
    flag mapping end*/
}
