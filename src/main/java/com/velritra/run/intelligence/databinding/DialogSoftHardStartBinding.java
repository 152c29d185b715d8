/*
 * Holds typed references to the views of the dialog_soft_hard_start layout: two radio buttons in a
 * radio group and three text views. Its static factories either inflate that layout or wrap a view
 * already inflated from it, and all of them end at the same layout id. Overloads without a
 * component pass DataBindingUtil's default component, and a concrete subclass supplies the located
 * views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogSoftHardStartBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioGroup rgSoftHard;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTipTag;

    /**
     * Receives views the subclass has already located, in exactly this parameter order.
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected DialogSoftHardStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton rb1, RadioButton rb2, RadioGroup rgSoftHard, TextView tvCancel, TextView tvTip,
        TextView tvTipTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rgSoftHard = rgSoftHard;
        this.tvCancel = tvCancel;
        this.tvTip = tvTip;
        this.tvTipTag = tvTipTag;
    }

    @NonNull
    public static DialogSoftHardStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters, following LayoutInflater's rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSoftHardStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns it typed by the type argument, so every
        // factory here yields this binding type.
        return ViewDataBinding.<DialogSoftHardStartBinding>inflateInternal(inflater, R.layout.dialog_soft_hard_start, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSoftHardStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSoftHardStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned view has no parent and the caller must
        // attach it.
        return ViewDataBinding.<DialogSoftHardStartBinding>inflateInternal(inflater, R.layout.dialog_soft_hard_start, null, false, component);
    }

    public static DialogSoftHardStartBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSoftHardStartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from dialog_soft_hard_start.
        return (DialogSoftHardStartBinding)bind(component, view, R.layout.dialog_soft_hard_start);
    }
}
