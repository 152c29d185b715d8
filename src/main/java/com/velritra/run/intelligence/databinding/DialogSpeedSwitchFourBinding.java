/*
 * Holds typed references to the views of the dialog_speed_switch_four layout: an image view, four
 * radio buttons in a radio group, and a text view. Its static factories either inflate that layout
 * or wrap a view already inflated from it, and all of them end at the same layout id. Overloads
 * without a component pass DataBindingUtil's default component, and a concrete subclass locates
 * the views and passes them in.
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

public abstract class DialogSpeedSwitchFourBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioButton rb4;

    @NonNull
    public final RadioGroup rgSpeedSwitch;

    @NonNull
    public final TextView tvTip;

    /**
     * Views must arrive in exactly this parameter order, or each field would point at the wrong
     * view. _localFieldCount goes to the base class as the number of observed fields.
     */
    protected DialogSpeedSwitchFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCancel, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4,
        RadioGroup rgSpeedSwitch, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCancel = ivCancel;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.rgSpeedSwitch = rgSpeedSwitch;
        this.tvTip = tvTip;
    }

    @NonNull
    public static DialogSpeedSwitchFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the result to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSpeedSwitchFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the inflated dialog_speed_switch_four layout typed by its type
        // argument.
        return ViewDataBinding.<DialogSpeedSwitchFourBinding>inflateInternal(inflater, R.layout.dialog_speed_switch_four, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSpeedSwitchFourBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSpeedSwitchFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false returns a detached view that the caller must attach.
        return ViewDataBinding.<DialogSpeedSwitchFourBinding>inflateInternal(inflater, R.layout.dialog_speed_switch_four, null, false, component);
    }

    public static DialogSpeedSwitchFourBinding bind(@NonNull View view) {
        // Binds to a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSpeedSwitchFourBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from dialog_speed_switch_four.
        return (DialogSpeedSwitchFourBinding)bind(component, view, R.layout.dialog_speed_switch_four);
    }
}
