/*
 * Declares the view references and the view-model variable for the traffic query screen's layout,
 * activity_traffic_query, plus the static factories that build a concrete binding for it. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component on to
 * the deprecated overloads, which inflate or bind against that same layout resource. A subclass
 * supplies setViewModel and the code that pushes values into the views; getViewModel returns
 * whatever mViewModel holds.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.TrafficQueryViewModel;
import com.yhd.circleprogress.CircleProgressView;

public abstract class ActivityTrafficQueryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final TextView flowActiveDate;
    @NonNull
    public final CircleProgressView flowCircleProgress;
    @NonNull
    public final TextView flowCurrMonthUsed;
    @NonNull
    public final TextView flowCurrMonthUsedUnit;
    @NonNull
    public final TextView flowCurrPackage;
    @NonNull
    public final TextView flowEffectiveDate;
    @NonNull
    public final TextView flowExpirationDate;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final ImageView trafficQueryBackBtn;
    @NonNull
    public final TextView tvGoPay;
    @NonNull
    public final TextView tvRechargeRecord;
    @Bindable
    protected TrafficQueryViewModel mViewModel;
    protected ActivityTrafficQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTitle, TextView flowActiveDate, CircleProgressView flowCircleProgress,
            TextView flowCurrMonthUsed, TextView flowCurrMonthUsedUnit, TextView flowCurrPackage,
            TextView flowEffectiveDate, TextView flowExpirationDate, SmartRefreshLayout srlList,
            ImageView trafficQueryBackBtn, TextView tvGoPay, TextView tvRechargeRecord) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.flowActiveDate = flowActiveDate;
        this.flowCircleProgress = flowCircleProgress;
        this.flowCurrMonthUsed = flowCurrMonthUsed;
        this.flowCurrMonthUsedUnit = flowCurrMonthUsedUnit;
        this.flowCurrPackage = flowCurrPackage;
        this.flowEffectiveDate = flowEffectiveDate;
        this.flowExpirationDate = flowExpirationDate;
        this.srlList = srlList;
        this.trafficQueryBackBtn = trafficQueryBackBtn;
        this.tvGoPay = tvGoPay;
        this.tvRechargeRecord = tvRechargeRecord;
    }

    public abstract void setViewModel(@Nullable TrafficQueryViewModel viewModel);

    @Nullable
    public TrafficQueryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTrafficQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrafficQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the traffic query layout under root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityTrafficQueryBinding>inflateInternal(inflater, R.layout.activity_traffic_query, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTrafficQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrafficQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityTrafficQueryBinding>inflateInternal(inflater, R.layout.activity_traffic_query, null, false, component);
    }
    public static ActivityTrafficQueryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrafficQueryBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from activity_traffic_query and casts
        // it to this type.
        return (ActivityTrafficQueryBinding)bind(component, view, R.layout.activity_traffic_query);
    }
}
