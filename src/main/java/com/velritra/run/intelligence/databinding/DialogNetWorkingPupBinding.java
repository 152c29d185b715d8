/*
 * Typed access to the views of the dialog_net_working_pup layout, plus one bindable
 * NetWorkingPupViewModel called model. Every inflate and bind overload resolves through
 * ViewDataBinding with that layout id, and the object returned is the concrete subclass that has
 * filled the fourteen final view fields. Setting the model is abstract, so flagging and rebinding
 * belong to the subclass, while getModel returns whatever was last stored, possibly null.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.NetWorkingPupViewModel;

public abstract class DialogNetWorkingPupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvBtm1;
    @NonNull
    public final TextView tvBtm2;
    @NonNull
    public final TextView tvBtm3;
    @NonNull
    public final TextView tvBtm4;
    @NonNull
    public final TextView tvBtm5;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCot;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvType1;
    @NonNull
    public final TextView tvType2;
    @NonNull
    public final TextView tvType3;
    @NonNull
    public final TextView tvType4;
    @NonNull
    public final TextView tvType5;

    /**
     * Null until setModel runs; getModel returns it as is.
     */
    @Bindable
    protected NetWorkingPupViewModel mModel;

    /**
     * Views arrive already resolved from the inflated tree; _localFieldCount tells the base class
     * how many observables it may track.
     */
    protected DialogNetWorkingPupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout ll, TextView tvBtm1, TextView tvBtm2, TextView tvBtm3, TextView tvBtm4, TextView tvBtm5,
        TextView tvContent, TextView tvCot, TextView tvTip, TextView tvType1, TextView tvType2, TextView tvType3,
        TextView tvType4, TextView tvType5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tvBtm1 = tvBtm1;
        this.tvBtm2 = tvBtm2;
        this.tvBtm3 = tvBtm3;
        this.tvBtm4 = tvBtm4;
        this.tvBtm5 = tvBtm5;
        this.tvContent = tvContent;
        this.tvCot = tvCot;
        this.tvTip = tvTip;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.tvType4 = tvType4;
        this.tvType5 = tvType5;
    }

    public abstract void setModel(@Nullable NetWorkingPupViewModel model);

    @Nullable
    public NetWorkingPupViewModel getModel() {
        return mModel;
    }

    /**
     * Shortcut using the default component; with attachToRoot true the new view is added to root.
     */
    @NonNull
    public static DialogNetWorkingPupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetWorkingPupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Resolving through data binding returns the concrete class registered for
        // R.layout.dialog_net_working_pup.
        return ViewDataBinding.<DialogNetWorkingPupBinding>inflateInternal(inflater, R.layout.dialog_net_working_pup, root, attachToRoot, component);
    }

    /**
     * Inflates detached and without a parent, so the caller has to place getRoot() itself.
     */
    @NonNull
    public static DialogNetWorkingPupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetWorkingPupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogNetWorkingPupBinding>inflateInternal(inflater, R.layout.dialog_net_working_pup, null, false, component);
    }

    /**
     * The view must have been inflated from dialog_net_working_pup for the lookup by layout id to
     * succeed.
     */
    @NonNull
    public static DialogNetWorkingPupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetWorkingPupBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DialogNetWorkingPupBinding)bind(component, view, R.layout.dialog_net_working_pup);
    }
}
