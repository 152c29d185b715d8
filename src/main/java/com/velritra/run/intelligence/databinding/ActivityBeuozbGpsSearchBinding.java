/*
 * Holds the fifteen views and the entry points for the activity_beuozb_gps_search layout, which is
 * bound to a BeuozbGpsSearchViewModel. A subclass pulls the views out of the inflated layout and
 * passes them to the constructor, and it must supply setViewModel, which writes the protected
 * mViewModel that getViewModel returns. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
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
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel;

public abstract class ActivityBeuozbGpsSearchBinding extends ViewDataBinding {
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
    @Bindable
    protected BeuozbGpsSearchViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches. Subclasses pass views
     * by position, so reordering two same-type parameters would bind the wrong views without a
     * compile error.
     */
    protected ActivityBeuozbGpsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            ImageView ivBgTop, ImageView ivTvNoDeviceFaildTip, ImageView ivTvNoDeviceTip,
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
     * Implementations store the model in mViewModel and queue a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable BeuozbGpsSearchViewModel viewModel);

    @Nullable
    public BeuozbGpsSearchViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ActivityBeuozbGpsSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Kept only for callers that pass a component explicitly; it inflates this layout into
        // root, attaching it when attachToRoot is true.
        return ViewDataBinding.<ActivityBeuozbGpsSearchBinding>inflateInternal(inflater, R.layout.activity_beuozb_gps_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBeuozbGpsSearchBinding inflate(LayoutInflater inflater) {
        // With no parent the view is inflated unattached, like the deprecated two-argument
        // overload it calls.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBeuozbGpsSearchBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null root and false, so the new view is never attached to a parent.
        return ViewDataBinding.<ActivityBeuozbGpsSearchBinding>inflateInternal(inflater, R.layout.activity_beuozb_gps_search, null, false, component);
    }

    @NonNull
    public static ActivityBeuozbGpsSearchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBeuozbGpsSearchBinding bind(View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBeuozbGpsSearchBinding bind(View view, Object component) {
        // The result of ViewDataBinding.bind is cast because it is typed as the general binding
        // class.
        return (ActivityBeuozbGpsSearchBinding)bind(component, view, R.layout.activity_beuozb_gps_search);
    }
}
