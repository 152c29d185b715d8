/*
 * Holds typed references to the views of the dialog_speed_switch layout: an image view, three
 * radio buttons in a radio group, and a text view. The static inflate and bind methods produce an
 * instance by inflating that layout or by wrapping a view already inflated from it, always through
 * the same layout id. Overloads without a component fall back to DataBindingUtil's default
 * component, and a concrete subclass supplies the views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogSpeedSwitchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioGroup rgSpeedSwitch;

    @NonNull
    public final TextView tvTip;

    /**
     * The subclass must pass views in exactly this order. _localFieldCount is forwarded to the
     * base class as the number of observed fields.
     */
    protected DialogSpeedSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCancel, RadioButton rb1, RadioButton rb2, RadioButton rb3,
        RadioGroup rgSpeedSwitch, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCancel = ivCancel;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rgSpeedSwitch = rgSpeedSwitch;
        this.tvTip = tvTip;
    }

    @NonNull
    public static DialogSpeedSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the result joins root; with false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSpeedSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the inflated layout typed by its type argument.
        return ViewDataBinding.<DialogSpeedSwitchBinding>inflateInternal(inflater, R.layout.dialog_speed_switch, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSpeedSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSpeedSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the caller must attach the returned view.
        return ViewDataBinding.<DialogSpeedSwitchBinding>inflateInternal(inflater, R.layout.dialog_speed_switch, null, false, component);
    }

    public static DialogSpeedSwitchBinding bind(@NonNull View view) {
        // Wraps a view that already exists rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSpeedSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from dialog_speed_switch.
        return (DialogSpeedSwitchBinding)bind(component, view, R.layout.dialog_speed_switch);
    }
}
