/*
 * Fills a person-info screen from a PersonInfoView.PersonModel by copying its user name, real
 * name, sex, student number, phone and email into text views, and by showing or hiding rows and
 * edit icons. setPersonModel registers the model as the one observed field. onChangePersonModel
 * turns each property change the model reports into one bit of mDirtyFlags. executeBindings later
 * takes those bits and recomputes only the values whose bits are set, so one property change
 * touches only its own views. invalidateAll sets a separate bit that forces every value to be
 * recomputed, and the constructor uses it for the first pass.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.message.utils.UserUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.PersonInfoView;

public class ViewPersonInfoBindingImpl extends ViewPersonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id fill slots 18-37 of the bindings array. Slots 0-17 are the 18
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 18);
        sViewsWithIds.put(R.id.head_linear, 19);
        sViewsWithIds.put(R.id.head_tv1, 20);
        sViewsWithIds.put(R.id.head_tv2, 21);
        sViewsWithIds.put(R.id.iv_inimage, 22);
        sViewsWithIds.put(R.id.tv_username, 23);
        sViewsWithIds.put(R.id.linear_name, 24);
        sViewsWithIds.put(R.id.tv_realname, 25);
        sViewsWithIds.put(R.id.linear_sex, 26);
        sViewsWithIds.put(R.id.tv_sex, 27);
        sViewsWithIds.put(R.id.tv_stunum, 28);
        sViewsWithIds.put(R.id.linear_phone, 29);
        sViewsWithIds.put(R.id.tv_phonenum, 30);
        sViewsWithIds.put(R.id.linear_email, 31);
        sViewsWithIds.put(R.id.tv_email, 32);
        sViewsWithIds.put(R.id.rl_opencourse, 33);
        sViewsWithIds.put(R.id.tv_opencourse, 34);
        sViewsWithIds.put(R.id.ib_courses, 35);
        sViewsWithIds.put(R.id.view_line, 36);
        sViewsWithIds.put(R.id.tv_courselist, 37);
    }

    /**
     * Bits of pending changes: 0x1 whole model, 0x2 userName, 0x4 me, 0x8 name, 0x10 sex, 0x20
     * student, 0x40 studentID, 0x80 telphone, 0x100 email, 0x200 full invalidation. The field
     * starts at -1L, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x200. Every access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ViewPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the size of the bindings array, slots 0 through 37, which matches the highest
        // index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ViewPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the model, which setPersonModel
        // registers at local id 0. Each cast assumes its slot holds that widget type; a mismatch
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (cn.syrarel.yxy.widget.TitleView) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[36]
            );
        // Clears the tags of the 18 expression-bound views in slots 0-17 once they have been
        // mapped.
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.img3.setTag(null);
        this.img4.setTag(null);
        this.img5.setTag(null);
        this.linearNum.setTag(null);
        this.rep1.setTag(null);
        this.rep2.setTag(null);
        this.rep3.setTag(null);
        this.rep4.setTag(null);
        this.rlOutside.setTag(null);
        this.sex1.setTag(null);
        this.stuNumLine.setTag(null);
        this.tvEmail1.setTag(null);
        this.tvName.setTag(null);
        this.tvPhonenum1.setTag(null);
        this.tvRealname1.setTag(null);
        this.tvStunum1.setTag(null);
        // Stores this binding on the root view, which is how the library finds an existing binding
        // for that view.
        setRootTag(root);
        // Queues the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone matches every mask in executeBindings, so
                // every value is recomputed, even for a null model.
                mDirtyFlags = 0x200L;
        }
        // Queues executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x200 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29: personModel
        if (29 == variableId) {
            setPersonModel((PersonInfoView.PersonModel) variable);
        }
        else {
            // Any id other than 29 is ignored and reported as not set, so the caller knows this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonModel(@Nullable PersonInfoView.PersonModel PersonModel) {
        // Moves the observer to the new model, or drops it for null, at local field 0, so that
        // model's later property changes reach onFieldChange.
        updateRegistration(0, PersonModel);
        this.mPersonModel = PersonModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model marks every derived
            // value dirty.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the personModel variable itself changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, exists. Any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePersonModel((PersonInfoView.PersonModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the model reports to its own dirty bit and returns true to ask for a
     * rebind. An unknown id returns false and leaves the flags alone. Example: a telphone change
     * (id 40) sets 0x80, which later matches only the 0x281 mask, so only the phone text is
     * refreshed.
     */
    private boolean onChangePersonModel(PersonInfoView.PersonModel PersonModel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // userName
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // me
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // name
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // sex
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // student
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // studentID
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // telphone
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // email
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same model reference.
        PersonInfoView.PersonModel personModel = mPersonModel;
        // These defaults are what a null model yields: null strings and false flags.
        java.lang.String personModelName = null;
        java.lang.String personModelStudentID = null;
        boolean personModelIsStudent = false;
        int personModelIsStudentViewGONEViewVISIBLE = 0;
        boolean personModelHasPhone = false;
        java.lang.String tvPhonenum1Resources_getStringRStringHintTelphoneUnwrite = null;
        java.lang.String personModelEmail = null;
        boolean personModelEmailHasValue = false;
        java.lang.String personModelTelphone = null;
        java.lang.String personModelUserName = null;
        boolean personModelIsMe = false;
        java.lang.String personModelSexToString = null;
        java.lang.String tvEmail1Resources_getStringRStringHintEmailUnwrite1 = null;
        int personModelIsMeViewGONEViewVISIBLE = 0;

        // 0x3ff covers all ten bits, so no getter is called when nothing is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is 0x200 | 0x1 | the property's own bit. Here 0x241 adds 0x40, so the
            // student ID is reread on full invalidation, on a new model, or on a studentID change.
            if((dirtyFlags & 0x241L) != 0) {
                personModelStudentID = (personModel != null) ? personModel.getStudentID() : null;
            }
            if((dirtyFlags & 0x209L) != 0) {
                personModelName = (personModel != null) ? personModel.getName() : null;
            }
            if((dirtyFlags & 0x221L) != 0) {
                // A null model gives isStudent false, so the student row gets 8 (View.GONE); 0 is
                // View.VISIBLE.
                personModelIsStudent = (personModel != null) ? personModel.isStudent() : false;
                // student number row is hidden for non-students
                personModelIsStudentViewGONEViewVISIBLE = (!personModelIsStudent) ? (8) : (0);
            }
            if((dirtyFlags & 0x281L) != 0) {
                personModelTelphone = (personModel != null) ? personModel.getTelphone() : null;
                // Whether the raw number or the hint is shown depends on StringUtil.valid, and the
                // choice is made below.
                personModelHasPhone = StringUtil.valid(personModelTelphone);
            }
            if((dirtyFlags & 0x211L) != 0) {
                // A null model passes sex 0 to UserUtils.getSex, so the sex text still comes from
                // that helper.
                personModelSexToString = UserUtils.getSex((personModel != null) ? personModel.getSex() : 0);
            }
            if((dirtyFlags & 0x203L) != 0) {
                personModelUserName = (personModel != null) ? personModel.getUserName() : null;
            }
            if((dirtyFlags & 0x301L) != 0) {
                personModelEmail = (personModel != null) ? personModel.getEmail() : null;
                personModelEmailHasValue = StringUtil.valid(personModelEmail);
            }
            if((dirtyFlags & 0x205L) != 0) {
                personModelIsMe = (personModel != null) ? personModel.isMe() : false;
                // isMe true yields 0 (View.VISIBLE) for the edit icons. false, or a null model,
                // yields 8 (View.GONE), the opposite sense to the student check.
                personModelIsMeViewGONEViewVISIBLE = (personModelIsMe) ? (0) : (8);
            }
        }

        // An email that StringUtil.valid rejects is replaced by the hint_email_unwrite string read
        // from tvEmail1's resources at bind time.
        if ((dirtyFlags & 0x301L) != 0) {
            tvEmail1Resources_getStringRStringHintEmailUnwrite1 = (personModelEmailHasValue) ? (personModelEmail) : (tvEmail1.getResources().getString(R.string.hint_email_unwrite));
        }
        // Likewise, a rejected phone number is replaced by hint_telphone_unwrite from
        // tvPhonenum1's resources.
        if ((dirtyFlags & 0x281L) != 0) {
            tvPhonenum1Resources_getStringRStringHintTelphoneUnwrite = (personModelHasPhone) ? (personModelTelphone) : (tvPhonenum1.getResources().getString(R.string.hint_telphone_unwrite));
        }
        // The nine edit icons share the isMe visibility, so they appear or vanish together.
        if ((dirtyFlags & 0x205L) != 0) {
            this.img1.setVisibility(personModelIsMeViewGONEViewVISIBLE);
            this.img2.setVisibility(personModelIsMeViewGONEViewVISIBLE);
            this.img3.setVisibility(personModelIsMeViewGONEViewVISIBLE);
            this.img4.setVisibility(personModelIsMeViewGONEViewVISIBLE);
            this.img5.setVisibility(personModelIsMeViewGONEViewVISIBLE);
            this.rep1.setVisibility(personModelIsMeViewGONEViewVISIBLE);
            this.rep2.setVisibility(personModelIsMeViewGONEViewVISIBLE);
            this.rep3.setVisibility(personModelIsMeViewGONEViewVISIBLE);
            this.rep4.setVisibility(personModelIsMeViewGONEViewVISIBLE);
        }
        // The student number row and its divider line share one visibility.
        if ((dirtyFlags & 0x221L) != 0) {
            this.linearNum.setVisibility(personModelIsStudentViewGONEViewVISIBLE);
            this.stuNumLine.setVisibility(personModelIsStudentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sex1, personModelSexToString);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail1, tvEmail1Resources_getStringRStringHintEmailUnwrite1);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, personModelUserName);
        }
        // Each setter runs only when its own mask matches. For example, dirtyFlags 0x80 passes
        // 0x281 but fails 0x211, 0x301, 0x203, 0x209 and 0x241, so only tvPhonenum1 changes.
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhonenum1, tvPhonenum1Resources_getStringRStringHintTelphoneUnwrite);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealname1, personModelName);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStunum1, personModelStudentID);
        }
    }
}
