/*
 * Holds the view references and the bean slot for the item_mine_historical_track layout, which is
 * bound to a DeviceTravelBean and contains its own RecyclerView, rvHistory. The static inflate and
 * bind overloads fill in the default binding component and end in ViewDataBinding.inflateInternal
 * or bind for this layout. The caller reaches every view through the public final fields, and
 * setBean is left to a concrete subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;

/**
 * All fields are final and set once by the constructor. Callers can read them as soon as inflate
 * or bind returns, and none of them change after construction.
 */
public abstract class ItemMineHistoricalTrackBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final Guideline gl033;
    @NonNull
    public final Guideline gl05;
    @NonNull
    public final Guideline gl066;
    /**
     * A nested list inside the item. This class sets no adapter or layout manager on it, so that
     * is up to the code that binds each row.
     */
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvFrequency;
    @NonNull
    public final TextView tvMileage;
    @NonNull
    public final View vL1;
    @NonNull
    public final View vL2;
    @Bindable
    protected DeviceTravelBean mBean;

    protected ItemMineHistoricalTrackBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clContent, Guideline gl033, Guideline gl05,
        Guideline gl066, RecyclerView rvHistory, TextView tv1, TextView tv2, TextView tv3,
        TextView tvDate, TextView tvDuration, TextView tvFrequency, TextView tvMileage, View vL1,
        View vL2) {
        // _localFieldCount tells the base class how many observable fields it should track for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.gl033 = gl033;
        this.gl05 = gl05;
        this.gl066 = gl066;
        this.rvHistory = rvHistory;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.tvFrequency = tvFrequency;
        this.tvMileage = tvMileage;
        this.vL1 = vL1;
        this.vL2 = vL2;
    }

    /**
     * Declared abstract. The concrete subclass decides how a DeviceTravelBean reaches the views
     * and when the rebind happens.
     */
    public abstract void setBean(@Nullable DeviceTravelBean bean);

    @Nullable
    public DeviceTravelBean getBean() {
        // Returns only the stored field, so it reflects the latest setBean call, or null.
        return mBean;
    }

    @NonNull
    public static ItemMineHistoricalTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's app-wide default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineHistoricalTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_mine_historical_track under the given parent and returns
        // its binding.
        return ViewDataBinding.<ItemMineHistoricalTrackBinding>inflateInternal(inflater, R.layout.item_mine_historical_track, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMineHistoricalTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineHistoricalTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the item comes back detached and its
        // root's layout_ attributes are not turned into layout parameters.
        return ViewDataBinding.<ItemMineHistoricalTrackBinding>inflateInternal(inflater, R.layout.item_mine_historical_track, null, false, component);
    }

    @NonNull
    public static ItemMineHistoricalTrackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineHistoricalTrackBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of a view inflated from item_mine_historical_track,
        // because the result is cast to this binding type.
        return (ItemMineHistoricalTrackBinding)bind(component, view, R.layout.item_mine_historical_track);
    }
}
