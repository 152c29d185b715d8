/*
 * Holds typed references to the views of the fragment_control_garage_flow_info layout, one final
 * field for each view with an id, and carries the same EVBikeInfoViewModel type as the evbike info
 * binding. The static inflate and bind factories pass the layout resource to ViewDataBinding,
 * which creates the concrete subclass and fills the fields through the protected constructor.
 * Callers then hand a model to setViewModel, which the concrete subclass implements.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;

/**
 * Abstract, so the runtime can return a subclass that implements setViewModel and the code that
 * updates the views.
 */
public abstract class FragmentControlGarageFlowInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRecharge;

    @NonNull
    public final Guideline gl035;

    @NonNull
    public final ImageView ivEvbike;

    @NonNull
    public final ImageView ivFlowBg;

    @NonNull
    public final ProgressBar pbQuantity;

    /**
     * Nothing in this class sets an adapter or layout manager on this RecyclerView, and it shows
     * no items until both are attached.
     */
    @NonNull
    public final RecyclerView rvRecharge;

    /**
     * Pull-to-refresh container from the SmartRefreshLayout library; no refresh listener is
     * attached to it here.
     */
    @NonNull
    public final SmartRefreshLayout srlList;

    /**
     * Typed as a plain View rather than TextView, as are v1 and v2.
     */
    @NonNull
    public final View tvBg;

    @NonNull
    public final TextView tvFlowSurplusCompany;

    @NonNull
    public final TextView tvFlowSurplusTitle;

    @NonNull
    public final TextView tvFlowSurplusValue;

    @NonNull
    public final TextView tvFlowTitle;

    @NonNull
    public final TextView tvRechargeHit;

    @NonNull
    public final TextView tvRechargeTitle;

    @NonNull
    public final TextView tvRenew;

    @NonNull
    public final TextView tvUsedTime;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @Bindable
    protected EVBikeInfoViewModel mViewModel;

    /**
     * Views arrive in parameter order from the subclass's super call, so the order must stay in
     * step with it; _localFieldCount sizes the base class's table of observable registrations.
     */
    protected FragmentControlGarageFlowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRecharge, Guideline gl035, ImageView ivEvbike, ImageView ivFlowBg,
        ProgressBar pbQuantity, RecyclerView rvRecharge, SmartRefreshLayout srlList, View tvBg,
        TextView tvFlowSurplusCompany, TextView tvFlowSurplusTitle, TextView tvFlowSurplusValue,
        TextView tvFlowTitle, TextView tvRechargeHit, TextView tvRechargeTitle, TextView tvRenew,
        TextView tvUsedTime, View v1, View v2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRecharge = clRecharge;
        this.gl035 = gl035;
        this.ivEvbike = ivEvbike;
        this.ivFlowBg = ivFlowBg;
        this.pbQuantity = pbQuantity;
        this.rvRecharge = rvRecharge;
        this.srlList = srlList;
        this.tvBg = tvBg;
        this.tvFlowSurplusCompany = tvFlowSurplusCompany;
        this.tvFlowSurplusTitle = tvFlowSurplusTitle;
        this.tvFlowSurplusValue = tvFlowSurplusValue;
        this.tvFlowTitle = tvFlowTitle;
        this.tvRechargeHit = tvRechargeHit;
        this.tvRechargeTitle = tvRechargeTitle;
        this.tvRenew = tvRenew;
        this.tvUsedTime = tvUsedTime;
        this.v1 = v1;
        this.v2 = v2;
    }

    public abstract void setViewModel(@Nullable EVBikeInfoViewModel viewModel);

    /**
     * Returns mViewModel, which is null before any model has been set.
     */
    @Nullable
    public EVBikeInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and no attachment, using the default DataBindingComponent.
     */
    @NonNull
    public static FragmentControlGarageFlowInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentControlGarageFlowInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentControlGarageFlowInfoBinding>inflateInternal(inflater, R.layout.fragment_control_garage_flow_info, null, false, component);
    }

    /**
     * Pass the parent container with attachToRoot false to resolve the root's layout params
     * against it without adding the view to it.
     */
    @NonNull
    public static FragmentControlGarageFlowInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentControlGarageFlowInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentControlGarageFlowInfoBinding>inflateInternal(inflater, R.layout.fragment_control_garage_flow_info, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating another copy.
     */
    public static FragmentControlGarageFlowInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentControlGarageFlowInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentControlGarageFlowInfoBinding)bind(component, view, R.layout.fragment_control_garage_flow_info);
    }
}
