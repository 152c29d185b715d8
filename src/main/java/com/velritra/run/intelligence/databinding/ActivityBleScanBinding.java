/*
 * Declares the view fields and view-model slot for the BLE scan layout, plus static inflate and
 * bind entry points for R.layout.activity_ble_scan. The plain overloads pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding with this layout id and
 * cast the result. The concrete subclass supplies setViewModel, and getViewModel returns
 * mViewModel as stored.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_ble.viewmodel.BleScanViewModel;
import com.velritra.run.intelligence.view.WaveLayout;

public abstract class ActivityBleScanBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final Guideline gl08;
    @NonNull
    public final ImageButton ivBleScanBack;
    @NonNull
    public final LottieAnimationView lavSearch;
    @NonNull
    public final TextView tvBleConnectCountDownTime;
    @NonNull
    public final TextView tvPawd;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final WaveLayout waveView;
    @Bindable
    protected BleScanViewModel mViewModel;

    /**
     * Views are stored once in final fields; _localFieldCount passes straight to ViewDataBinding
     * to size its observable slots.
     */
    protected ActivityBleScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clTitle, Guideline gl08, ImageButton ivBleScanBack,
        LottieAnimationView lavSearch, TextView tvBleConnectCountDownTime, TextView tvPawd,
        TextView tvTag, WaveLayout waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.gl08 = gl08;
        this.ivBleScanBack = ivBleScanBack;
        this.lavSearch = lavSearch;
        this.tvBleConnectCountDownTime = tvBleConnectCountDownTime;
        this.tvPawd = tvPawd;
        this.tvTag = tvTag;
        this.waveView = waveView;
    }

    public abstract void setViewModel(@Nullable BleScanViewModel viewModel);

    @Nullable
    public BleScanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater: a null root attaches nothing.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBleScanBinding>inflateInternal(inflater, R.layout.activity_ble_scan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityBleScanBinding>inflateInternal(inflater, R.layout.activity_ble_scan, null, false, component);
    }
    @NonNull
    public static ActivityBleScanBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBleScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is told this layout id, and its result is cast to ActivityBleScanBinding.
        return (ActivityBleScanBinding)bind(component, view, R.layout.activity_ble_scan);
    }
}
