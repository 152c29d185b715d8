/*
 * Binding class for the GPS device search and scan screen layout. It keeps typed references to the
 * layout's views as public final fields and holds the bound view model. The static inflate and
 * bind factories hand the layout resource to the data binding runtime, which creates the concrete
 * subclass that implements setViewModel. Callers first inflate or bind to get an instance, then
 * assign a view model so that the bound values and click handlers can be applied.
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
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchScanViewModel;

/**
 * The fields are filled once by the constructor and never reassigned, so the view references are
 * valid for the whole life of the binding.
 */
public abstract class ActivityBeuozbGpsSearchScanBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivTvNoDeviceFaildTip;

    @NonNull
    public final ImageView ivTvNoDeviceTip;

    @NonNull
    public final LottieAnimationView lavSearch;

    @NonNull
    public final RecyclerView rvDevice;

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

    /**
     * Holds whatever was last passed to setViewModel; it stays null until a model is set, which is
     * why getViewModel is nullable.
     */
    @Bindable
    protected BeuozbGpsSearchScanViewModel mViewModel;

    /**
     * The views arrive already located by the runtime from the inflated hierarchy;
     * _localFieldCount tells the base class how many observable slots the subclass tracks.
     */
    protected ActivityBeuozbGpsSearchScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivBgTop, ImageView ivTvNoDeviceFaildTip, ImageView ivTvNoDeviceTip,
        LottieAnimationView lavSearch, RecyclerView rvDevice, TextView tvFaildTip, TextView tvFindTip,
        TextView tvNoDeviceTip, TextView tvScan, TextView tvScanAgain, TextView tvScanDeviceTip,
        TextView tvSearchAgain, TextView tvTip, TextView tvTipBle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivTvNoDeviceFaildTip = ivTvNoDeviceFaildTip;
        this.ivTvNoDeviceTip = ivTvNoDeviceTip;
        this.lavSearch = lavSearch;
        this.rvDevice = rvDevice;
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

    /**
     * Implementations must store the model and schedule a rebind; passing null clears the model so
     * that bound values fall back to null.
     */
    public abstract void setViewModel(@Nullable BeuozbGpsSearchScanViewModel viewModel);

    @Nullable
    public BeuozbGpsSearchScanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBeuozbGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default component from DataBindingUtil, which is null unless
        // one was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBeuozbGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // The layout is inflated with no parent and attachToRoot false, so the caller gets a
        // detached root and must add it to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beuozb_gps_search_scan, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityBeuozbGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Same as the overload above, but the layout params come from root and the view is
        // attached to it when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBeuozbGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beuozb_gps_search_scan, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view hierarchy already inflated from this layout instead of inflating a new one.
     */
    public static ActivityBeuozbGpsSearchScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBeuozbGpsSearchScanBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityBeuozbGpsSearchScanBinding)bind(_bindingComponent, view, R.layout.activity_beuozb_gps_search_scan);
    }
}
