/*
 * Fills a class-member row from itemData, last and self, and refreshes only what changed. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the instance lock, notifies its
 * property id and requests a rebind. executeBindings later takes and clears those bits, derives
 * text, visibility and background, and writes only the view groups whose bits are set.
 * invalidateAll sets a bit that every guard mask contains, which forces a full refresh; the
 * constructor calls it so the first pass fills every view.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ClassMemberItemViewLayoutBindingImpl extends ClassMemberItemViewLayoutBinding  {

    /**
     * No included layouts, so null is passed through to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 and 10 hold views located by id rather than by binding tag; they get no bound
        // expression here, so their tags are left alone below.
        sViewsWithIds.put(R.id.position_img, 9);
        sViewsWithIds.put(R.id.head_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    /**
     * mapBindings fills an 11-slot array, one slot per bound or id-carrying view, indexed as the
     * private constructor reads it.
     */
    public ClassMemberItemViewLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ClassMemberItemViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false; slots 6, 10, 9 and 3 become growthTextview, headView, positionImg and
        // positionText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that located the bound views so they do not linger on the views after
        // mapping.
        this.growthTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.positionText.setTag(null);
        // setRootTag runs before invalidateAll, so the binding is attached to root before the
        // first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which is part of every guard mask used in executeBindings (0x9,
                // 0xa, 0xc, 0xd), so one pass rewrites every view whatever was set before.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, including after a setter call that has not yet been
        // executed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by id to its setter and returns false for an id this binding does not own;
     * the ids match the ones each setter passes to notifyPropertyChanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setItemData((cn.syrarel.yxy.dto.ClassMemberDTO) variable);
        }
        else if (23 == variableId) {
            // The cast unboxes, so a null or non-Boolean value for ids 23 or 33 throws instead of
            // being stored.
            setLast((boolean) variable);
        }
        else if (33 == variableId) {
            setSelf((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable cn.syrarel.yxy.dto.ClassMemberDTO ItemData) {
        // Stores the value before setting the flag, so a pass triggered by requestRebind always
        // reads the new value.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setLast(boolean Last) {
        this.mLast = Last;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSelf(boolean Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds every value first, then writes views grouped by the same masks, so a view whose
     * inputs did not change is not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataStudentId = null;
        java.lang.String itemDataGrowthResourcesGetStringR0FormatItemDataGrowthGrowth = null;
        // Reads each field once, so all views in this pass agree on one snapshot even if a setter
        // runs meanwhile.
        cn.syrarel.yxy.dto.ClassMemberDTO itemData = mItemData;
        boolean last = mLast;
        boolean self = mSelf;
        int itemDataGrowth = 0;
        java.lang.String stringValueOfItemDataPosition = null;
        int itemDataPosition = 0;
        android.graphics.drawable.Drawable switchResultItemGetContextGetDrawableListItemFirstBorderBackgroundItemGetContextGetDrawableListItemLastBorderBackground = null;
        java.lang.String stringFormatItemDataPositionResourcesGetStringR1ItemDataPosition = null;
        java.lang.String itemDataName = null;
        java.lang.String selfStringFormatItemDataPositionItemDataStudentId = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewGONESelfAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLESelf = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewGONEAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLESelf = 0;

        // Runs when itemData changed (0x1) or on full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // With null itemData, growth and position stay 0 and name stays null, so the row
                // shows "0" plus the points string and position "0".
                if (itemData != null) {
                    // read itemData.growth
                    itemDataGrowth = itemData.getGrowth();
                    // read itemData.position
                    itemDataPosition = itemData.getPosition();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
            // Appends the points resource after the number, so growth 120 becomes "120" followed
            // by that string.
            java.lang.StringBuilder stringGrowthResourcesGetStringR0 = new java.lang.StringBuilder();
                stringGrowthResourcesGetStringR0.append(itemDataGrowth);
                stringGrowthResourcesGetStringR0.append(growthTextview.getResources().getString(R.string.points));
            itemDataGrowthResourcesGetStringR0FormatItemDataGrowthGrowth = stringGrowthResourcesGetStringR0.toString();
                // read String.valueOf(itemData.position)
                stringValueOfItemDataPosition = java.lang.String.valueOf(itemDataPosition);
        }
        // Runs when last changed (0x2) or on invalidation; the background depends only on last.
        if ((dirtyFlags & 0xaL) != 0) {
                    if ((dirtyFlags & 0xaL) != 0) {
                        if (last) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                // read last ? @drawable/list_item_last_border_background : @drawable/list_item_first_border_background
                if (last) {
                        switchResultItemGetContextGetDrawableListItemFirstBorderBackgroundItemGetContextGetDrawableListItemLastBorderBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.list_item_last_border_background);
                }
                else {
                        switchResultItemGetContextGetDrawableListItemFirstBorderBackgroundItemGetContextGetDrawableListItemLastBorderBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.list_item_first_border_background);
                }
            }

            // The subtitle depends on self and on itemData, so 0xd covers itemData, self and
            // invalidation together.
            if ((dirtyFlags & 0xdL) != 0) {

                    if ((dirtyFlags & 0xcL) != 0) {
                        if (self) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // Marks which side of the self choice is needed, 0x80 for the ranking text or
                    // 0x40 for the student id, so only that source is read below.
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (self) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                // Self true gives mboundView2 INVISIBLE, which keeps its space, and mboundView7
                // and mboundView8 VISIBLE; false gives mboundView2 VISIBLE and hides both others
                // with GONE.
                if ((dirtyFlags & 0xcL) != 0) {
                        // read self ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewGONESelfAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLESelf = self ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read self ? View.INVISIBLE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxViewGONEAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLESelf = self ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                }
        }
        // Bits 0x40 and 0x80 exist only in this local copy, set just above, so this block runs
        // exactly when the subtitle was recomputed.
        if ((dirtyFlags & 0xc0L) != 0) {

                if ((dirtyFlags & 0x80L) != 0) {
                    // Position is read again because the earlier read ran only under 0x9; when
                    // only self changed, itemDataPosition would still be 0 here.
                    if (itemData != null) {
                        // read itemData.position
                        itemDataPosition = itemData.getPosition();
                    }
                    // read String.format(@string/format_class_member_ranking, itemData.position)
                    stringFormatItemDataPositionResourcesGetStringR1ItemDataPosition = java.lang.String.format(mboundView5.getResources().getString(R.string.format_class_member_ranking), itemDataPosition);
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    // A null itemData leaves the student id null, so the text view is cleared.
                    if (itemData != null) {
                        // read itemData.studentId
                        itemDataStudentId = itemData.getStudentId();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // read self ? String.format(@string/format_class_member_ranking, itemData.position) : itemData.studentId
                selfStringFormatItemDataPositionItemDataStudentId = self ? stringFormatItemDataPositionResourcesGetStringR1ItemDataPosition : itemDataStudentId;
        }

        if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewGONEAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLESelf);
                mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewGONESelfAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLESelf);
                mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewGONESelfAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLESelf);
        }
        // The same 0x9 mask as the computation, so these three views are written only when their
        // text was rebuilt.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.growthTextview, itemDataGrowthResourcesGetStringR0FormatItemDataGrowthGrowth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, stringValueOfItemDataPosition);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, selfStringFormatItemDataPositionItemDataStudentId);
        }
        // Background is reset only when last or invalidation flagged it, which keeps drawable
        // loads out of passes where only itemData or self changed.
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, switchResultItemGetContextGetDrawableListItemFirstBorderBackgroundItemGetContextGetDrawableListItemLastBorderBackground);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): last
        flag 2 (0x4L): self
        flag 3 (0x8L): null
        flag 4 (0x10L): self ? View.VISIBLE : View.GONE
        flag 5 (0x20L): self ? View.VISIBLE : View.GONE
        flag 6 (0x40L): self ? String.format(@string/format_class_member_ranking, itemData.position) : itemData.studentId
        flag 7 (0x80L): self ? String.format(@string/format_class_member_ranking, itemData.position) : itemData.studentId
        flag 8 (0x100L): self ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): self ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): last ? @drawable/list_item_last_border_background : @drawable/list_item_first_border_background
        flag 11 (0x800L): last ? @drawable/list_item_last_border_background : @drawable/list_item_first_border_background
    flag mapping end*/
}
