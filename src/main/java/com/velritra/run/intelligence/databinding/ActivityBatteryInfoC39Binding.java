/*
 * Declares the abstract binding for the activity_battery_info_c39 layout. It holds final
 * references to the layout's views, a bindable BatteryInfoC39ViewModel slot, and static factories
 * that inflate or bind the layout. Subclasses supply setViewModel. The overloads that take no
 * component pass DataBindingUtil's default component on to the deprecated ones.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel;

public abstract class ActivityBatteryInfoC39Binding extends ViewDataBinding {
    @NonNull
    public final Guideline gl050;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final RecyclerView rvFamily;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final TextView tvBatteryAbout;
    @NonNull
    public final TextView tvBatteryAverage;
    @NonNull
    public final TextView tvBatteryAveragePercentage;
    @NonNull
    public final TextView tvBatteryListTitle;
    @NonNull
    public final TextView tvLoopAbout;
    @NonNull
    public final TextView tvTitleTip;
    @NonNull
    public final View vL;
    @NonNull
    public final View vL1;
    /**
     * Set only through the subclass's setViewModel. getViewModel returns null until then.
     */
    @Bindable
    protected BatteryInfoC39ViewModel mViewModel;

    protected ActivityBatteryInfoC39Binding(Object _bindingComponent, View _root,
        int _localFieldCount, Guideline gl050, ImageView ivBack, ImageView ivBgTop,
        RecyclerView rvFamily, SmartRefreshLayout srlList, TextView tvBatteryAbout,
        TextView tvBatteryAverage, TextView tvBatteryAveragePercentage,
        TextView tvBatteryListTitle, TextView tvLoopAbout, TextView tvTitleTip, View vL, View vL1) {
        // Each view reference is assigned once here from the subclass's mapped views and never
        // changes afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.gl050 = gl050;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.rvFamily = rvFamily;
        this.srlList = srlList;
        this.tvBatteryAbout = tvBatteryAbout;
        this.tvBatteryAverage = tvBatteryAverage;
        this.tvBatteryAveragePercentage = tvBatteryAveragePercentage;
        this.tvBatteryListTitle = tvBatteryListTitle;
        this.tvLoopAbout = tvLoopAbout;
        this.tvTitleTip = tvTitleTip;
        this.vL = vL;
        this.vL1 = vL1;
    }

    public abstract void setViewModel(@Nullable BatteryInfoC39ViewModel viewModel);

    @Nullable
    public BatteryInfoC39ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBatteryInfoC39Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBatteryInfoC39Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBatteryInfoC39Binding>inflateInternal(inflater, R.layout.activity_battery_info_c39, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBatteryInfoC39Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBatteryInfoC39Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false attach mean the root gets no layout parameters from a parent.
        return ViewDataBinding.<ActivityBatteryInfoC39Binding>inflateInternal(inflater, R.layout.activity_battery_info_c39, null, false, component);
    }

    public static ActivityBatteryInfoC39Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBatteryInfoC39Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind result is cast to this type. The layout id ties the view to
        // activity_battery_info_c39.
        return (ActivityBatteryInfoC39Binding)bind(component, view, R.layout.activity_battery_info_c39);
    }
}
