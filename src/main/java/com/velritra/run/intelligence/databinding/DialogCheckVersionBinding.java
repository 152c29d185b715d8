/*
 * Carries seven typed views of the dialog_check_version layout, including a Guideline, two
 * ImageViews and four TextViews. It also provides the standard inflate and bind factories.
 * DialogCheckVersionBindingImpl fills the fields through the protected constructor from its
 * mapBindings slots. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.dialog_check_version. Methods lacking a component argument pass DataBindingUtil's
 * default component.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogCheckVersionBinding extends ViewDataBinding {

    @NonNull
    public final Guideline gl05;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivTipControlMascot;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTip;

    /**
     * Assigns each field once from its argument; DialogCheckVersionBindingImpl passes zero local
     * fields and the views in this parameter order.
     */
    protected DialogCheckVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline gl05, ImageView ivCancel, ImageView ivTipControlMascot, TextView tvCancel,
            TextView tvContent, TextView tvSubmit, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl05 = gl05;
        this.ivCancel = ivCancel;
        this.ivTipControlMascot = ivTipControlMascot;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSubmit = tvSubmit;
        this.tvTip = tvTip;
    }

    /**
     * Forwards to the four-argument overload with the default component; attachToRoot true adds
     * the new tree to root.
     */
    @NonNull
    public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCheckVersionBinding>inflateInternal(inflater, R.layout.dialog_check_version, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with a null parent, so the caller attaches the returned root.
     */
    @NonNull
    public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogCheckVersionBinding>inflateInternal(inflater, R.layout.dialog_check_version, null, false, component);
    }

    /**
     * Binds to a view already inflated from dialog_check_version instead of creating a new tree.
     */
    @NonNull
    public static DialogCheckVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCheckVersionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCheckVersionBinding)bind(component, view, R.layout.dialog_check_version);
    }
}
