/*
 * Declares the typed binding for the intelligence-control-add layout, with one public final field
 * per view the code reaches plus a view model slot. The static inflate and bind methods go through
 * ViewDataBinding, which builds the concrete binding for the layout. Each overload without a
 * component passes DataBindingUtil's default component. setViewModel is left abstract so the
 * subclass can flag the change and rebind, and getViewModel returns mViewModel, which may be null.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlAddViewModel;

public abstract class ActivityIntelligenceControlAddBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAddBg;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clContentTip;
    @NonNull
    public final TextView clContentTipContent;
    @NonNull
    public final TextView clContentTipTitle;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivC2;
    @NonNull
    public final ImageView ivC3;
    @NonNull
    public final ImageView ivC4;
    @NonNull
    public final ImageView ivMg;
    @NonNull
    public final NestedScrollView nsScore;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvC1;
    @NonNull
    public final TextView tvC2;
    @NonNull
    public final TextView tvC3;
    @NonNull
    public final TextView tvC4;
    @NonNull
    public final TextView tvCTip;
    @NonNull
    public final TextView tvCTitle;
    @NonNull
    public final TextView tvCt1;
    @NonNull
    public final TextView tvFunction;
    /**
     * This is set by the subclass's setViewModel and read at bind and click time. It stays null
     * until a view model is supplied.
     */
    @Bindable
    protected IntelligenceControlAddViewModel mViewModel;

    /**
     * Receives the views the subclass has already located, plus the count of observed fields,
     * which the base class uses to size its registrations.
     */
    protected ActivityIntelligenceControlAddBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAddBg,
        ConstraintLayout clContent, ConstraintLayout clContentTip, TextView clContentTipContent,
        TextView clContentTipTitle, ConstraintLayout clTitle, ImageView iv1, ImageView ivBack,
        ImageView ivC2, ImageView ivC3, ImageView ivC4, ImageView ivMg, NestedScrollView nsScore,
        TextView tvAdd, TextView tvBuy, TextView tvC1, TextView tvC2, TextView tvC3,
        TextView tvC4, TextView tvCTip, TextView tvCTitle, TextView tvCt1, TextView tvFunction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddBg = clAddBg;
        this.clContent = clContent;
        this.clContentTip = clContentTip;
        this.clContentTipContent = clContentTipContent;
        this.clContentTipTitle = clContentTipTitle;
        this.clTitle = clTitle;
        this.iv1 = iv1;
        this.ivBack = ivBack;
        this.ivC2 = ivC2;
        this.ivC3 = ivC3;
        this.ivC4 = ivC4;
        this.ivMg = ivMg;
        this.nsScore = nsScore;
        this.tvAdd = tvAdd;
        this.tvBuy = tvBuy;
        this.tvC1 = tvC1;
        this.tvC2 = tvC2;
        this.tvC3 = tvC3;
        this.tvC4 = tvC4;
        this.tvCTip = tvCTip;
        this.tvCTitle = tvCTitle;
        this.tvCt1 = tvCt1;
        this.tvFunction = tvFunction;
    }

    /**
     * Implementations store the model, set a dirty bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable IntelligenceControlAddViewModel viewModel);

    @Nullable
    public IntelligenceControlAddViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the new root is added to root. With a null root it stays detached
     * and gets no layout params from a parent.
     */
    @NonNull
    public static ActivityIntelligenceControlAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload takes an explicit binding component; the other overloads pass the
     * default one.
     */
    @NonNull
    @Deprecated
    public static ActivityIntelligenceControlAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntelligenceControlAddBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_add, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must add the returned root view itself.
     */
    @NonNull
    public static ActivityIntelligenceControlAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIntelligenceControlAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntelligenceControlAddBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_add, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_intelligence_control_add instead of inflating a
     * new one.
     */
    public static ActivityIntelligenceControlAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the binding found for this layout is of this type.
     */
    @Deprecated
    public static ActivityIntelligenceControlAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIntelligenceControlAddBinding)bind(component, view, R.layout.activity_intelligence_control_add);
    }
}
