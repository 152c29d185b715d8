/*
 * Typed view holder for the dialog_net_working_pup_before layout, exposing its LinearLayout and
 * thirteen TextViews as final fields alongside one bindable
 * IntelligenceControlSearchBeforeViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, so callers receive the concrete
 * subclass that has already filled the view fields in its constructor. setViewModel is abstract,
 * leaving storage, dirty marking and rebinding to the subclass, while getViewModel only returns
 * the stored field.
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
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel;

public abstract class DialogNetWorkingPupBeforeBinding extends ViewDataBinding {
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
     * Stays null until a model is supplied, so getViewModel may return null.
     */
    @Bindable
    protected IntelligenceControlSearchBeforeViewModel mViewModel;

    /**
     * Receives views already located in the inflated tree; _localFieldCount sizes the base class's
     * table of observed fields, one slot per observable the bindings listen to.
     */
    protected DialogNetWorkingPupBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public abstract void setViewModel(@Nullable IntelligenceControlSearchBeforeViewModel viewModel);

    @Nullable
    public IntelligenceControlSearchBeforeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Supplies the default component so callers need not pass one; attachToRoot keeps the usual
     * LayoutInflater meaning of adding the inflated view to root.
     */
    @NonNull
    public static DialogNetWorkingPupBeforeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetWorkingPupBeforeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Going through the data binding inflater rather than a plain LayoutInflater is what makes
        // the returned object the concrete binding for this layout id.
        return ViewDataBinding.<DialogNetWorkingPupBeforeBinding>inflateInternal(inflater, R.layout.dialog_net_working_pup_before, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and detached, so no parent layout params are applied and the caller
     * must add getRoot() to a parent or window itself.
     */
    @NonNull
    public static DialogNetWorkingPupBeforeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetWorkingPupBeforeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogNetWorkingPupBeforeBinding>inflateInternal(inflater, R.layout.dialog_net_working_pup_before, null, false, component);
    }

    /**
     * The view must come from this same layout, since the lookup below is keyed by
     * R.layout.dialog_net_working_pup_before.
     */
    @NonNull
    public static DialogNetWorkingPupBeforeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetWorkingPupBeforeBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DialogNetWorkingPupBeforeBinding)bind(component, view, R.layout.dialog_net_working_pup_before);
    }
}
