/*
 * Declares the typed view fields and the view-model slot for the sales-outlets layout, plus static
 * factories that build a binding for it. Every inflate and bind overload delegates to
 * ViewDataBinding with the layout resource activity_sales_outlets, and the overloads without a
 * component pass DataBindingUtil's default one. A concrete subclass supplies the view instances to
 * the constructor and implements setViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivitySalesOutletsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clStoreBuy;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ClearableEditText etName;
    @NonNull
    public final Guideline gl050;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final RecyclerView rvStores;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvCitySelect;
    @NonNull
    public final TextView tvGo;
    @NonNull
    public final TextView tvNoRecord;
    @NonNull
    public final TextView tvStore1;
    @NonNull
    public final TextView tvStore2;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvTitleTip;
    @NonNull
    public final View v1;
    @NonNull
    public final View vL;
    /**
     * Null until something stores a view model here; getViewModel returns this field as it stands.
     */
    @Bindable
    protected SalesOutletsViewModel mViewModel;

    /**
     * Subclasses pass in views already located in the inflated layout, and each one is stored once
     * in a final field. _localFieldCount tells ViewDataBinding how many observable fields the
     * subclass will track.
     */
    protected ActivitySalesOutletsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clStoreBuy, ConstraintLayout clTitle,
        ClearableEditText etName, Guideline gl050, ImageView ivBack, ImageView ivBgTop,
        RecyclerView rvStores, SmartRefreshLayout srlList, TextView tv1, TextView tvCall,
        TextView tvCitySelect, TextView tvGo, TextView tvNoRecord, TextView tvStore1,
        TextView tvStore2, TextView tvStoreName, TextView tvTitleTip, View v1, View vL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clStoreBuy = clStoreBuy;
        this.clTitle = clTitle;
        this.etName = etName;
        this.gl050 = gl050;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.rvStores = rvStores;
        this.srlList = srlList;
        this.tv1 = tv1;
        this.tvCall = tvCall;
        this.tvCitySelect = tvCitySelect;
        this.tvGo = tvGo;
        this.tvNoRecord = tvNoRecord;
        this.tvStore1 = tvStore1;
        this.tvStore2 = tvStore2;
        this.tvStoreName = tvStoreName;
        this.tvTitleTip = tvTitleTip;
        this.v1 = v1;
        this.vL = vL;
    }

    /**
     * Implemented by the concrete subclass. getViewModel reads only mViewModel, so it reports null
     * until a value lands in that field.
     */
    public abstract void setViewModel(@Nullable SalesOutletsViewModel viewModel);

    @Nullable
    public SalesOutletsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySalesOutletsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the new view is added to root
        // or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySalesOutletsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySalesOutletsBinding>inflateInternal(inflater, R.layout.activity_sales_outlets, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySalesOutletsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySalesOutletsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and asks for no attachment, so the new view gets no layout parameters
        // from a container.
        return ViewDataBinding.<ActivitySalesOutletsBinding>inflateInternal(inflater, R.layout.activity_sales_outlets, null, false, component);
    }
    @NonNull
    public static ActivitySalesOutletsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySalesOutletsBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this layout. The generic result is cast, so the view
        // must come from activity_sales_outlets.
        return (ActivitySalesOutletsBinding)bind(component, view, R.layout.activity_sales_outlets);
    }
}
