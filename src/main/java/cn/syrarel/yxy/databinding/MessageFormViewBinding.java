/*
 * Binds the message_form_view layout: the constructor maps twelve slots into fields by index. They
 * are the root LinearLayout plus eleven views: relative layouts, text views, one image view and
 * one plain view. No variables are declared. setVariable accepts any id without storing it, and
 * executeBindings only resets the dirty flags, so the views get their content from outside code
 * through the public fields. All static inflate and bind overloads reach the constructor through
 * bind, which first checks the root's layout tag.
 */
package cn.syrarel.yxy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrarel.yxy.R;

public class MessageFormViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array, 1 through 11; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_button_rela, 1);
        sViewsWithIds.put(R.id.left_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.chat_rela, 5);
        sViewsWithIds.put(R.id.chat_text, 6);
        sViewsWithIds.put(R.id.contact_rela, 7);
        sViewsWithIds.put(R.id.contact_text, 8);
        sViewsWithIds.put(R.id.right_button_rela, 9);
        sViewsWithIds.put(R.id.right_text, 10);
        sViewsWithIds.put(R.id.fragment_content, 11);
    }
    // views
    @NonNull
    public final RelativeLayout chatRela;
    @NonNull
    public final TextView chatText;
    @NonNull
    public final RelativeLayout contactRela;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final RelativeLayout fragmentContent;
    @NonNull
    public final RelativeLayout leftButtonRela;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rightButtonRela;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MessageFormViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root plus the eleven ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.chatRela = (RelativeLayout) bindings[5];
        this.chatText = (TextView) bindings[6];
        this.contactRela = (RelativeLayout) bindings[7];
        this.contactText = (TextView) bindings[8];
        this.fragmentContent = (RelativeLayout) bindings[11];
        this.leftButtonRela = (RelativeLayout) bindings[1];
        this.leftImage = (ImageView) bindings[2];
        this.line = (View) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root that bind checked.
        this.mboundView0.setTag(null);
        this.rightButtonRela = (RelativeLayout) bindings[9];
        this.rightText = (TextView) bindings[10];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, mapped to null in the table at the end.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id although the layout has no variables; the value is dropped.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the same lock invalidateAll uses, so later pending
            // checks read false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static MessageFormViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageFormViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates message_form_view and returns an instance of this class for it.
        return (MessageFormViewBinding)DataBindingUtil.<MessageFormViewBinding>inflate(inflater, R.layout.message_form_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageFormViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageFormViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.message_form_view, null, false), bindingComponent);
    }
    @NonNull
    public static MessageFormViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageFormViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's tagged root, putting the tag it found in the
        // exception message.
        if (!"layout/message_form_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageFormViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
