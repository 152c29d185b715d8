/*
 * Declares typed references to seven views of the activity_battery_info_jlfbxw_ota_result layout
 * and a bindable BatteryInfoJlfbxwOtaResultViewModel, plus static factories that inflate that
 * layout or bind an existing view to it. The inflate overloads funnel into inflateInternal with
 * that layout resource, and the bind overloads into ViewDataBinding.bind. When the caller passes
 * no component, DataBindingUtil's default component is used. setViewModel is abstract, so a
 * subclass decides how the model reaches the views.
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
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaResultViewModel;

public abstract class ActivityBatteryInfoJlfbxwOtaResultBinding extends ViewDataBinding {
    /**
     * Each view is set once by the constructor from the views a subclass maps, and none is marked
     * nullable.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final ImageView ivUp;
    @NonNull
    public final TextView tvBackHome;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleFaildContent;
    @NonNull
    public final TextView tvTitleTip;

    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    protected BatteryInfoJlfbxwOtaResultViewModel mViewModel;

    protected ActivityBatteryInfoJlfbxwOtaResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivBgTop
        , ImageView ivUp
        , TextView tvBackHome
        , TextView tvTitle
        , TextView tvTitleFaildContent
        , TextView tvTitleTip
    ) {
        // _localFieldCount is how many observable fields the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivUp = ivUp;
        this.tvBackHome = tvBackHome;
        this.tvTitle = tvTitle;
        this.tvTitleFaildContent = tvTitleFaildContent;
        this.tvTitleTip = tvTitleTip;
    }

    public abstract void setViewModel(@Nullable BatteryInfoJlfbxwOtaResultViewModel viewModel);

    @Nullable
    public BatteryInfoJlfbxwOtaResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBatteryInfoJlfbxwOtaResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBatteryInfoJlfbxwOtaResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the two deprecated overloads below let a caller pass its
        // own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBatteryInfoJlfbxwOtaResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityBatteryInfoJlfbxwOtaResultBinding>inflateInternal(inflater,
                R.layout.activity_battery_info_jlfbxw_ota_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBatteryInfoJlfbxwOtaResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityBatteryInfoJlfbxwOtaResultBinding>inflateInternal(inflater,
                R.layout.activity_battery_info_jlfbxw_ota_result, null, false, component);
    }

    public static ActivityBatteryInfoJlfbxwOtaResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBatteryInfoJlfbxwOtaResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the generic result to this type, so the view is expected to have been laid out
        // from this layout.
        return (ActivityBatteryInfoJlfbxwOtaResultBinding)bind(component, view, R.layout.activity_battery_info_jlfbxw_ota_result);
    }
}
