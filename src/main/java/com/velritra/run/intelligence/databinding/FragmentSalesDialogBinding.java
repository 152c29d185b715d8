/*
 * Declares the binding for the fragment_sales_dialog layout. It exposes the root LinearLayout, a
 * close ImageButton and two further LinearLayouts, plus a slot for a SalesOutletsDialogViewModel.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_sales_dialog, using DataBindingUtil's default component when none is given. A
 * subclass supplies setViewModel, which fills mViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsDialogViewModel;

public abstract class FragmentSalesDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout feedBackDialog;
    @NonNull
    public final LinearLayout salesDialogAddressNoFind;
    @NonNull
    public final ImageButton salesDialogClose;
    @NonNull
    public final LinearLayout salesDialogLocationError;
    /**
     * mViewModel is written by the subclass's setViewModel and returned unchanged by getViewModel.
     * It stays null until set.
     */
    @Bindable
    protected SalesOutletsDialogViewModel mViewModel;

    /**
     * The view references are final, so they are fixed when the binding is built. _localFieldCount
     * tells the base class how many observable slots the subclass registers.
     */
    protected FragmentSalesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout feedBackDialog, LinearLayout salesDialogAddressNoFind,
            ImageButton salesDialogClose, LinearLayout salesDialogLocationError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedBackDialog = feedBackDialog;
        this.salesDialogAddressNoFind = salesDialogAddressNoFind;
        this.salesDialogClose = salesDialogClose;
        this.salesDialogLocationError = salesDialogLocationError;
    }

    public static FragmentSalesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSalesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSalesDialogBinding>inflateInternal(inflater, R.layout.fragment_sales_dialog, root, attachToRoot, component);
    }

    public static FragmentSalesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSalesDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent, so nothing is attached and there is no parent to
        // supply layout parameters.
        return ViewDataBinding.<FragmentSalesDialogBinding>inflateInternal(inflater, R.layout.fragment_sales_dialog, null, false, component);
    }

    public static FragmentSalesDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSalesDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_sales_dialog layout.
        return (FragmentSalesDialogBinding)bind(component, view, R.layout.fragment_sales_dialog);
    }

    public abstract void setViewModel(@Nullable SalesOutletsDialogViewModel viewModel);

    @Nullable
    public SalesOutletsDialogViewModel getViewModel() {
        return mViewModel;
    }
}
