/*
 * Typed holder for the dialog_net_working_pup_scan layout, giving direct access to its
 * LinearLayout and thirteen TextViews and to one bindable IntelligenceControlSearchScanViewModel.
 * Callers obtain an instance through inflate, which creates the views from that layout, or bind,
 * which wraps a view already inflated from it; each overload passes
 * R.layout.dialog_net_working_pup_scan to ViewDataBinding and casts the result. setViewModel is
 * abstract, so the concrete binding decides how a new model marks state and rebinds, while
 * getViewModel simply returns the last stored value.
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
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel;

public abstract class DialogNetWorkingPupScanBinding extends ViewDataBinding {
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
     * Null until setViewModel stores a model, so getViewModel may return null.
     */
    @Bindable
    protected IntelligenceControlSearchScanViewModel mViewModel;

    /**
     * Each view argument is assigned to its final field unchanged; _localFieldCount tells the base
     * class how many observable slots to reserve.
     */
    protected DialogNetWorkingPupScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public abstract void setViewModel(@Nullable IntelligenceControlSearchScanViewModel viewModel);

    @Nullable
    public IntelligenceControlSearchScanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Convenience overload using the default component; attachToRoot decides whether the inflated
     * view is added to root.
     */
    @NonNull
    public static DialogNetWorkingPupScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetWorkingPupScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The data binding inflater is what yields the concrete binding for this layout instead of
        // a bare view.
        return ViewDataBinding.<DialogNetWorkingPupScanBinding>inflateInternal(inflater, R.layout.dialog_net_working_pup_scan, root, attachToRoot, component);
    }

    /**
     * Creates the views with no parent and unattached, so the caller must add getRoot() somewhere
     * itself.
     */
    @NonNull
    public static DialogNetWorkingPupScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetWorkingPupScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogNetWorkingPupScanBinding>inflateInternal(inflater, R.layout.dialog_net_working_pup_scan, null, false, component);
    }

    /**
     * Only valid for a view inflated from dialog_net_working_pup_scan, since the lookup is keyed
     * by that layout id.
     */
    @NonNull
    public static DialogNetWorkingPupScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNetWorkingPupScanBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the lookup returning the binding class registered for this layout id.
        return (DialogNetWorkingPupScanBinding)bind(component, view, R.layout.dialog_net_working_pup_scan);
    }
}
