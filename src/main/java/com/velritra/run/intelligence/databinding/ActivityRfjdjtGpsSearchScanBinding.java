/*
 * Declares the public face of the binding for the activity_rfjdjt_gps_search_scan layout: fifteen
 * final view fields, a bindable RfjdjtGpsSearchScanViewModel slot, and static inflate and bind
 * factories. A subclass supplies setViewModel and the code that fills the views. The factories
 * pass through the data binding library, which picks the implementation for that layout id.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchScanViewModel;

public abstract class ActivityRfjdjtGpsSearchScanBinding extends ViewDataBinding{
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivTvNoDeviceFaildTip;

    @NonNull
    public final ImageView ivTvNoDeviceTip;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final LottieAnimationView lavSearch;

    @NonNull
    public final TextView tvFaildTip;

    @NonNull
    public final TextView tvFindTip;

    @NonNull
    public final TextView tvNoDeviceTip;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvScanAgain;

    @NonNull
    public final TextView tvScanDeviceTip;

    @NonNull
    public final TextView tvSearchAgain;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTipBle;

    @Bindable
    protected RfjdjtGpsSearchScanViewModel mViewModel;

    /**
     * localFieldCount sizes the base class's table of observable registrations. The view arguments
     * come from the subclass's mapped array, and the subclass's indices must follow the parameter
     * order used here.
     */
    protected ActivityRfjdjtGpsSearchScanBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivTvNoDeviceFaildTip, ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
        TextView tvFaildTip, TextView tvFindTip, TextView tvNoDeviceTip, TextView tvScan, TextView tvScanAgain, TextView tvScanDeviceTip, TextView tvSearchAgain, TextView tvTip, TextView tvTipBle) {
            super(bindingComponent, root, localFieldCount);
            this.ivBack = ivBack;
            this.ivBgTop = ivBgTop;
            this.ivTvNoDeviceFaildTip = ivTvNoDeviceFaildTip;
            this.ivTvNoDeviceTip = ivTvNoDeviceTip;
            this.rvDevice = rvDevice;
            this.lavSearch = lavSearch;
            this.tvFaildTip = tvFaildTip;
            this.tvFindTip = tvFindTip;
            this.tvNoDeviceTip = tvNoDeviceTip;
            this.tvScan = tvScan;
            this.tvScanAgain = tvScanAgain;
            this.tvScanDeviceTip = tvScanDeviceTip;
            this.tvSearchAgain = tvSearchAgain;
            this.tvTip = tvTip;
            this.tvTipBle = tvTipBle;
    }

    public abstract void setViewModel(@Nullable RfjdjtGpsSearchScanViewModel viewModel);

    /**
     * Returns null until setViewModel has stored a view model.
     */
    @Nullable
    public RfjdjtGpsSearchScanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot decides whether the inflated layout is
     * added to root or only takes its layout parameters from root.
     */
    @NonNull
    public static ActivityRfjdjtGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRfjdjtGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRfjdjtGpsSearchScanBinding) inflateInternal(inflater, R.layout.activity_rfjdjt_gps_search_scan, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and leaves the result unattached, so the caller must add the root
     * view itself.
     */
    @NonNull
    public static ActivityRfjdjtGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRfjdjtGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRfjdjtGpsSearchScanBinding) inflateInternal(inflater, R.layout.activity_rfjdjt_gps_search_scan, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout, the library returns the binding stored on that
     * root or builds a new one.
     */
    @NonNull
    public static ActivityRfjdjtGpsSearchScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRfjdjtGpsSearchScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRfjdjtGpsSearchScanBinding)bind(bindingComponent, view, R.layout.activity_rfjdjt_gps_search_scan);
    }
}
