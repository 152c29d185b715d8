/*
 * Declares the typed view handles and factory methods for the battery information layout. It
 * exposes 34 final view references and a bindable view model field. Every inflate and bind
 * overload leads to one of two ViewDataBinding calls that carry
 * R.layout.activity_battery_information, using the default component when none is passed. The
 * concrete subclass fills the view fields through the constructor and implements setViewModel
 * along with the update logic.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInformationViewModel;
import com.yhd.circleprogress.CircleProgressView;

/**
 * Subclasses must pass the views in exactly the constructor's parameter order, because each
 * argument is assigned to the field in the same position.
 */
public abstract class ActivityBatteryInformationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChangeBattery;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final CircleProgressView cpvBattery;
    @NonNull
    public final Guideline gl033;
    @NonNull
    public final Guideline gl050;
    @NonNull
    public final Guideline gl066;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBatteryScoreHelp;
    @NonNull
    public final ImageView ivCyclesHelp;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final LinearLayout linearBatteryTopInfo;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final TextView tvBattery;
    @NonNull
    public final TextView tvBatteryAll;
    @NonNull
    public final TextView tvBatteryScore;
    @NonNull
    public final TextView tvBatteryScoreTitle;
    @NonNull
    public final TextView tvBatteryTopInfo;
    @NonNull
    public final TextView tvCurrentTemperatureTitle;
    @NonNull
    public final TextView tvCurrentTemperatureValue;
    @NonNull
    public final TextView tvNumberOfCyclesTitle;
    @NonNull
    public final TextView tvNumberOfCyclesValue;
    @NonNull
    public final TextView tvPowerConsumptionTodayTitle;
    @NonNull
    public final TextView tvPowerConsumptionTodayValue;
    @NonNull
    public final TextView tvRemainingAll;
    @NonNull
    public final TextView tvRemainingAllTag;
    @NonNull
    public final TextView tvRemainingBatteryTag;
    @NonNull
    public final TextView tvRemainingMileage;
    @NonNull
    public final TextView tvRemainingTag;
    @NonNull
    public final View vL;
    @NonNull
    public final View vV;
    /**
     * Written only by the subclass's setViewModel. It may be null before a view model is set.
     */
    @Bindable
    protected BatteryInformationViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots the base binding reserves; the subclass in
     * this package passes 2.
     */
    protected ActivityBatteryInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnChangeBattery, ConstraintLayout clContent, ConstraintLayout clMessage,
        ConstraintLayout clTitle, CircleProgressView cpvBattery, Guideline gl033, Guideline gl050,
        Guideline gl066, ImageView ivBack, ImageView ivBatteryScoreHelp, ImageView ivCyclesHelp,
        View line1, View line2, View line3, LinearLayout linearBatteryTopInfo,
        SmartRefreshLayout srlList, TextView tvBattery, TextView tvBatteryAll, TextView tvBatteryScore,
        TextView tvBatteryScoreTitle, TextView tvBatteryTopInfo, TextView tvCurrentTemperatureTitle,
        TextView tvCurrentTemperatureValue, TextView tvNumberOfCyclesTitle, TextView tvNumberOfCyclesValue,
        TextView tvPowerConsumptionTodayTitle, TextView tvPowerConsumptionTodayValue,
        TextView tvRemainingAll, TextView tvRemainingAllTag, TextView tvRemainingBatteryTag,
        TextView tvRemainingMileage, TextView tvRemainingTag, View vL, View vV) {
        // The base class must be initialised before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeBattery = btnChangeBattery;
        this.clContent = clContent;
        this.clMessage = clMessage;
        this.clTitle = clTitle;
        this.cpvBattery = cpvBattery;
        this.gl033 = gl033;
        this.gl050 = gl050;
        this.gl066 = gl066;
        this.ivBack = ivBack;
        this.ivBatteryScoreHelp = ivBatteryScoreHelp;
        this.ivCyclesHelp = ivCyclesHelp;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.linearBatteryTopInfo = linearBatteryTopInfo;
        this.srlList = srlList;
        this.tvBattery = tvBattery;
        this.tvBatteryAll = tvBatteryAll;
        this.tvBatteryScore = tvBatteryScore;
        this.tvBatteryScoreTitle = tvBatteryScoreTitle;
        this.tvBatteryTopInfo = tvBatteryTopInfo;
        this.tvCurrentTemperatureTitle = tvCurrentTemperatureTitle;
        this.tvCurrentTemperatureValue = tvCurrentTemperatureValue;
        this.tvNumberOfCyclesTitle = tvNumberOfCyclesTitle;
        this.tvNumberOfCyclesValue = tvNumberOfCyclesValue;
        this.tvPowerConsumptionTodayTitle = tvPowerConsumptionTodayTitle;
        this.tvPowerConsumptionTodayValue = tvPowerConsumptionTodayValue;
        this.tvRemainingAll = tvRemainingAll;
        this.tvRemainingAllTag = tvRemainingAllTag;
        this.tvRemainingBatteryTag = tvRemainingBatteryTag;
        this.tvRemainingMileage = tvRemainingMileage;
        this.tvRemainingTag = tvRemainingTag;
        this.vL = vL;
        this.vV = vV;
    }

    /**
     * The implementation stores the model, marks the binding dirty and requests a rebind, so any
     * model change should go through here and not through a direct write to mViewModel.
     */
    public abstract void setViewModel(@Nullable BatteryInformationViewModel viewModel);

    @Nullable
    public BatteryInformationViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static ActivityBatteryInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBatteryInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: root supplies the layout params, and
        // attachToRoot adds the inflated view to it.
        return ViewDataBinding.<ActivityBatteryInformationBinding>inflateInternal(inflater, R.layout.activity_battery_information, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBatteryInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBatteryInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<ActivityBatteryInformationBinding>inflateInternal(inflater, R.layout.activity_battery_information, null, false, component);
    }
    public static ActivityBatteryInformationBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBatteryInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id, which makes the underlying bind produce this layout's
        // binding type.
        return (ActivityBatteryInformationBinding)bind(component, view, R.layout.activity_battery_information);
    }
}
