/*
 * Declares the view handles and the bean property for one trip row of the historical-track list,
 * plus static helpers that inflate or bind item_mine_historical_track_item and return the typed
 * binding. A concrete subclass supplies setBean and the work of pushing the bean into the views.
 * This class only stores the views passed to its constructor and exposes the current bean through
 * getBean.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class ItemMineHistoricalTrackItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCon;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl05;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gv05;
    @NonNull
    public final android.widget.ImageView ivEnd;
    @NonNull
    public final android.view.View ivOn;
    @NonNull
    public final android.widget.ImageView ivStart;
    @NonNull
    public final android.widget.TextView tvEndtime;
    @NonNull
    public final android.widget.TextView tvRoute;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvUse;
    @NonNull
    public final android.view.View vL1;
    /**
     * Holds the row's current DeviceTravelBean.Data. It stays null until a subclass's setBean
     * stores one, and getBean returns it as is.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data mBean;

    /**
     * Each view argument is stored once in the matching public final field, so the handles never
     * change after construction. _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemMineHistoricalTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCon
        , androidx.constraintlayout.widget.Guideline gl05
        , androidx.constraintlayout.widget.Guideline gv05
        , android.widget.ImageView ivEnd
        , android.view.View ivOn
        , android.widget.ImageView ivStart
        , android.widget.TextView tvEndtime
        , android.widget.TextView tvRoute
        , android.widget.TextView tvSpeed
        , android.widget.TextView tvTime
        , android.widget.TextView tvUse
        , android.view.View vL1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCon = clCon;
        this.gl05 = gl05;
        this.gv05 = gv05;
        this.ivEnd = ivEnd;
        this.ivOn = ivOn;
        this.ivStart = ivStart;
        this.tvEndtime = tvEndtime;
        this.tvRoute = tvRoute;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.tvUse = tvUse;
        this.vL1 = vL1;
    }
    public abstract void setBean(@Nullable com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data Bean);
    @Nullable
    public com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data getBean() {
        return mBean;
    }
    @NonNull
    public static ItemMineHistoricalTrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component delegate to the component-taking forms, passing
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMineHistoricalTrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this fixed item layout and attaches it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemMineHistoricalTrackItemBinding>inflateInternal(inflater, R.layout.item_mine_historical_track_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMineHistoricalTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMineHistoricalTrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the layout is inflated with a null root and is never attached, so
        // the caller must add the returned view itself.
        return ViewDataBinding.<ItemMineHistoricalTrackItemBinding>inflateInternal(inflater, R.layout.item_mine_historical_track_item, null, false, component);
    }
    @NonNull
    public static ItemMineHistoricalTrackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMineHistoricalTrackItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view was inflated from
        // item_mine_historical_track_item.
        return (ItemMineHistoricalTrackItemBinding)bind(component, view, R.layout.item_mine_historical_track_item);
    }
}
