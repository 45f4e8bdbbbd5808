/*
 * Drives an editable person-setting view from a PersonInfoSetView.PersonSetModel. Either a text
 * field or a male/female chooser is shown, the chosen sex gets a check drawable, and the field's
 * text is bound both ways. setPersonSetModel observes the model at local field 0,
 * onChangePersonSetModel turns each property change into a dirty bit, and executeBindings
 * refreshes only the views tied to the set bits. User edits flow back through
 * editTextandroidTextAttrChanged, which writes the text into the current model. The text watcher
 * that fires it is attached only during a full invalidation, which the constructor performs.
 */
package cn.syrarel.yxy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.PersonInfoSetView;

public class ViewPersonInfoSetBindingImpl extends ViewPersonInfoSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 5-9. Slots 0-4 are the root and the expression-bound views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.warning_text, 6);
        sViewsWithIds.put(R.id.cho_male_rela, 7);
        sViewsWithIds.put(R.id.cho_female_rela, 8);
        sViewsWithIds.put(R.id.remindText, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Dirty bits: 0x1 whole model, 0x2 editText, 0x4 gender, 0x8 male, 0x10 full invalidation. The
     * field holds -1L until the constructor's invalidateAll sets it to 0x10. Every access is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setPersonSetModel(@Nullable PersonInfoSetView.PersonSetModel PersonSetModel) {
        // Moves the observer to the new model, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, PersonSetModel);
        this.mPersonSetModel = PersonSetModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 30 is the id that setVariable accepts for personSetModel.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ViewPersonInfoSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPersonInfoSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (cn.syrarel.yxy.widget.TitleView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.choFemaleImg.setTag(null);
        this.choMaleImg.setTag(null);
        this.choSexLinear.setTag(null);
        this.editText.setTag(null);
        // The root LinearLayout has no field in the base class, so it is held here and its tag is
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask in executeBindings, including the 0x10-only mask that
                // installs the text watcher.
                mDirtyFlags = 0x10L;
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
        // 30: personSetModel
        if (30 == variableId) {
            setPersonSetModel((PersonInfoSetView.PersonSetModel) variable);
        }
        else {
            // Any id other than 30 is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonSetModel((PersonInfoSetView.PersonSetModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own bit and asks for a rebind. Unknown ids return false
     * and schedule nothing. Example: a gender change (id 14) sets 0x4, which matches only the 0x15
     * mask, so only the two visibilities are refreshed.
     */
    private boolean onChangePersonSetModel(PersonInfoSetView.PersonSetModel PersonSetModel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // editText
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // gender
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // male
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes that arrive mid-pass set new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonInfoSetView.PersonSetModel personSetModel = mPersonSetModel;
        java.lang.String personSetModelEditText = null;
        boolean personSetModelMale = false;
        Drawable choMaleImgDrawable = null;
        Drawable choFemaleImgDrawable = null;
        boolean personSetModelGender = false;
        int personSetModelGenderViewVISIBLEViewGONE = 0;
        int personSetModelGenderViewGONEViewVISIBLE = 0;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1, so this runs on full invalidation, on a new model, or on a
            // male change. A null model leaves male false, so the female image gets the check.
            if((dirtyFlags & 0x19L) != 0) {
                if (personSetModel != null) {
                    personSetModelMale = personSetModel.isMale();
                }
                // the check mark goes on the selected sex only
                choMaleImgDrawable = personSetModelMale ? AppCompatResources.getDrawable(choMaleImg.getContext(), R.drawable.choose) : null;
                choFemaleImgDrawable = personSetModelMale ? null : AppCompatResources.getDrawable(choFemaleImg.getContext(), R.drawable.choose);
            }
            // 0x13 covers editText changes. A null model leaves the text null.
            if((dirtyFlags & 0x13L) != 0) {
                if (personSetModel != null) {
                    personSetModelEditText = personSetModel.getEditText();
                }
            }
            // 0x15 covers gender. With a null model the flag stays false, so editText is visible
            // and the chooser is hidden.
            if((dirtyFlags & 0x15L) != 0) {
                if (personSetModel != null) {
                    personSetModelGender = personSetModel.isGender();
                }
                // editing the sex shows the chooser instead of the text field
                personSetModelGenderViewVISIBLEViewGONE = (personSetModelGender) ? (View.VISIBLE) : (View.GONE);
                personSetModelGenderViewGONEViewVISIBLE = (personSetModelGender) ? (View.GONE) : (View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both images are set in the same pass, so exactly one of them carries the check
            // drawable.
            ImageViewBindingAdapter.setImageDrawable(this.choFemaleImg, choFemaleImgDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.choMaleImg, choMaleImgDrawable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.choSexLinear.setVisibility(personSetModelGenderViewVISIBLEViewGONE);
            this.editText.setVisibility(personSetModelGenderViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, personSetModelEditText);
        }
        // Only the full-invalidation bit reaches this call, so property changes never re-register
        // the watcher. The inverse listener is passed as its text-changed callback.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    // writes the edited text back into the model
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            boolean personSetModelJavaLangObjectNull = false;
            cn.syrarel.yxy.view.PersonInfoSetView.PersonSetModel personSetModel = mPersonSetModel;

            // With no model set, the edit is dropped: the view keeps the text, but nothing stores
            // it.
            personSetModelJavaLangObjectNull = (personSetModel) != (null);
            if (personSetModelJavaLangObjectNull) {
                personSetModel.setEditText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
