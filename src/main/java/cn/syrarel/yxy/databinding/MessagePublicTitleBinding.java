/*
 * Holds typed, final references to five views of the title bar in message_public_title, so callers
 * can set text and click handlers without searching by id. Callers inflate the layout, or bind an
 * existing root, through static overloads. These overloads default the binding component and then
 * name the layout resource. A subclass fills the five fields through the protected constructor, so
 * a binding always points at the views it was built with.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for the message screens' title bar: back and right buttons, title and confirm text.
 */
public abstract class MessagePublicTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibLeftview;
    @NonNull
    public final ImageButton ibRightview;
    @NonNull
    public final RelativeLayout publicTopTitle;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvMidtext;

    protected MessagePublicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibLeftview,
        ImageButton ibRightview,
        RelativeLayout publicTopTitle,
        TextView tvConfirm,
        TextView tvMidtext) {
        // The base constructor takes the root and the observed-field count. The five views follow
        // in a fixed order that the subclass must match.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibLeftview = ibLeftview;
        this.ibRightview = ibRightview;
        this.publicTopTitle = publicTopTitle;
        this.tvConfirm = tvConfirm;
        this.tvMidtext = tvMidtext;
    }

    @NonNull
    public static MessagePublicTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessagePublicTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessagePublicTitleBinding>inflateInternal(inflater, R.layout.message_public_title, root, attachToRoot, component);
    }

    @NonNull
    public static MessagePublicTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessagePublicTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null as the parent with attach false returns a detached root.
        return ViewDataBinding.<MessagePublicTitleBinding>inflateInternal(inflater, R.layout.message_public_title, null, false, component);
    }

    public static MessagePublicTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessagePublicTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a root of message_public_title through the base class and casts
        // it to this type.
        return (MessagePublicTitleBinding)bind(component, view, R.layout.message_public_title);
    }
}
