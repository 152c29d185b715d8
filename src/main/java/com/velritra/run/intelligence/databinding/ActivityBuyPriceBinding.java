/*
 * Holds typed references to the fourteen views of the activity_buy_price layout and the bindable
 * BuyPriceViewModel, and supplies the static entry points that inflate or bind that layout. The
 * abstract setViewModel is implemented by ActivityBuyPriceBindingImpl, which stores mViewModel and
 * schedules a rebind, while getViewModel only reads the field. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.activity_buy_price, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.velritra.run.intelligence.model.bind_car.buy_price.BuyPriceViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityBuyPriceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ClearableEditText etId;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv4V;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv5V;

    @NonNull
    public final TextView tvCommit;

    @Bindable
    protected BuyPriceViewModel mViewModel;

    /**
     * The subclass constructor passes the views already found and cast; _localFieldCount tells the
     * base class how many observable fields it may register listeners for.
     */
    protected ActivityBuyPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cl1, ConstraintLayout cl2, ClearableEditText etId, ImageView ivBack,
        ImageView ivBgTop, TextView tv1, TextView tv12, TextView tv2, TextView tv3, TextView tv4,
        TextView tv4V, TextView tv5, TextView tv5V, TextView tvCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.etId = etId;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.tv1 = tv1;
        this.tv12 = tv12;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv4V = tv4V;
        this.tv5 = tv5;
        this.tv5V = tv5V;
        this.tvCommit = tvCommit;
    }

    /**
     * Implementations must store the view model and request a rebind; null is accepted and leaves
     * the bound texts and click handling without a target.
     */
    public abstract void setViewModel(@Nullable BuyPriceViewModel viewModel);

    @Nullable
    public BuyPriceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBuyPriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBuyPriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_buy_price and returns the binding for it;
        // with attachToRoot true the inflated view is added to root.
        return ViewDataBinding.<ActivityBuyPriceBinding>inflateInternal(inflater, R.layout.activity_buy_price, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBuyPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBuyPriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the view is inflated on its own, so no parent layout params
        // are applied.
        return ViewDataBinding.<ActivityBuyPriceBinding>inflateInternal(inflater, R.layout.activity_buy_price, null, false, component);
    }

    public static ActivityBuyPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBuyPriceBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from activity_buy_price; the
        // cast narrows the base type that bind returns.
        return (ActivityBuyPriceBinding)bind(component, view, R.layout.activity_buy_price);
    }
}
