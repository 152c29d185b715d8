/*
 * Declares the public view fields and the view-model slot for the layout
 * activity_evbike_setting_anti_slip_slope_tip, along with static factories that inflate that
 * layout or bind an existing view of it. A subclass implements setViewModel and decides which
 * views it updates. The fields here only expose the views that the layout maps.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.anti_slip_slope.EVBikeSettingAntiSlipSlopeTipViewModel;

/**
 * @备注 防下滑爬坡提示
 */
public abstract class ActivityEvbikeSettingAntiSlipSlopeTipBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clQuestionMsgCuntomer;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvCloseTitle;
    @NonNull
    public final TextView tvOpenAnswer;
    @NonNull
    public final TextView tvOpenTitle;
    @NonNull
    public final TextView tvTipAnswer;
    /**
     * The subclass's setViewModel writes this field and getViewModel returns it; it stays null
     * until a view model is set.
     */
    @Bindable
    protected EVBikeSettingAntiSlipSlopeTipViewModel mViewModel;

    protected ActivityEvbikeSettingAntiSlipSlopeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clQuestionMsgCuntomer, ConstraintLayout clTitle, ImageView ivBack,
        TextView tvCloseTitle, TextView tvOpenAnswer, TextView tvOpenTitle, TextView tvTipAnswer) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.clQuestionMsgCuntomer = clQuestionMsgCuntomer;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.tvCloseTitle = tvCloseTitle;
        this.tvOpenAnswer = tvOpenAnswer;
        this.tvOpenTitle = tvOpenTitle;
        this.tvTipAnswer = tvTipAnswer;
    }

    @NonNull
    public static ActivityEvbikeSettingAntiSlipSlopeTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEvbikeSettingAntiSlipSlopeTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding is returned whatever attachToRoot is; its inflated root view is reached
        // through getRoot.
        return ViewDataBinding.<ActivityEvbikeSettingAntiSlipSlopeTipBinding>inflateInternal(inflater, R.layout.activity_evbike_setting_anti_slip_slope_tip, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEvbikeSettingAntiSlipSlopeTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEvbikeSettingAntiSlipSlopeTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root view is neither attached nor given layout params from a parent.
        return ViewDataBinding.<ActivityEvbikeSettingAntiSlipSlopeTipBinding>inflateInternal(inflater, R.layout.activity_evbike_setting_anti_slip_slope_tip, null, false, component);
    }
    @NonNull
    public static ActivityEvbikeSettingAntiSlipSlopeTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEvbikeSettingAntiSlipSlopeTipBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (ActivityEvbikeSettingAntiSlipSlopeTipBinding)bind(component, view, R.layout.activity_evbike_setting_anti_slip_slope_tip);
    }
    public abstract void setViewModel(@Nullable EVBikeSettingAntiSlipSlopeTipViewModel viewModel);
    @Nullable
    public EVBikeSettingAntiSlipSlopeTipViewModel getViewModel() {
        // Returns whatever was last set, including null.
        return mViewModel;
    }
}
