/*
 * Declares the view fields and factory methods for the ride-count screen binding. It holds one
 * public final reference per view with an id, plus two bindable variables: a RidingDetailBean and
 * a RideCountViewModel. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.activity_ride_count and return the binding the data binding runtime creates for that
 * layout. Both setters are abstract, so storing a variable and scheduling a rebind happen in the
 * concrete subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_ride_count.bean.RidingDetailBean;
import com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel;

/**
 * Views are public final fields set once in the constructor, so callers use them directly instead
 * of calling findViewById.
 */
public abstract class ActivityRideCountBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clCirculate;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clMsg;

    @NonNull
    public final ConstraintLayout clNowTemputure;

    @NonNull
    public final ConstraintLayout clScore;

    @NonNull
    public final ConstraintLayout clUsedPower;

    @NonNull
    public final Guideline gl033;

    @NonNull
    public final Guideline gl05;

    @NonNull
    public final Guideline gl066;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBgBottom;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivCirculate;

    @NonNull
    public final ImageView ivNowTemputure;

    @NonNull
    public final ImageView ivScore;

    @NonNull
    public final ImageView ivTodayUsedPower;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioGroup rgDate;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvCirculate;

    @NonNull
    public final TextView tvCirculateTip;

    @NonNull
    public final TextView tvCirculateValue;

    @NonNull
    public final TextView tvDayConserveC;

    @NonNull
    public final TextView tvDayConserveCTitle;

    @NonNull
    public final TextView tvDayConserveTip;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvFrequencyTip;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvMileageTip;

    @NonNull
    public final TextView tvNowTemputure;

    @NonNull
    public final TextView tvNowTemputureTip;

    @NonNull
    public final TextView tvNowTemputureValue;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreTip;

    @NonNull
    public final TextView tvScoreValue;

    @NonNull
    public final TextView tvTitleHis;

    @NonNull
    public final TextView tvTitleTip;

    @NonNull
    public final TextView tvTodayUsedPower;

    @NonNull
    public final TextView tvTodayUsedPowerTip;

    @NonNull
    public final TextView tvTodayUsedPowerValue;

    @NonNull
    public final TextView tvTreeC;

    @NonNull
    public final TextView tvTreeCTitle;

    @NonNull
    public final TextView tvTreeTip;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    /**
     * Written by the subclass's setter and only returned by getRidingDetailBean, so it stays null
     * until a bean is set.
     */
    @Bindable
    protected RidingDetailBean mRidingDetailBean;

    /**
     * Like the bean, it is only returned by getViewModel, and it stays null until setViewModel
     * stores a value.
     */
    @Bindable
    protected RideCountViewModel mViewModel;

    /**
     * Called by the concrete binding with views read from its mapped array. _localFieldCount goes
     * to ViewDataBinding as the number of observable slots that subclass will register, and each
     * view argument is stored as given.
     */
    protected ActivityRideCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clCirculate, ConstraintLayout clContent, ConstraintLayout clMsg,
        ConstraintLayout clNowTemputure, ConstraintLayout clScore, ConstraintLayout clUsedPower,
        Guideline gl033, Guideline gl05, Guideline gl066, ImageView ivBack, ImageView ivBgBottom,
        ImageView ivBgTop, ImageView ivCirculate, ImageView ivNowTemputure, ImageView ivScore,
        ImageView ivTodayUsedPower, RadioButton rb1, RadioButton rb2, RadioButton rb3,
        RadioGroup rgDate, TextView tv1, TextView tv2, TextView tvCirculate,
        TextView tvCirculateTip, TextView tvCirculateValue, TextView tvDayConserveC,
        TextView tvDayConserveCTitle, TextView tvDayConserveTip, TextView tvFrequency,
        TextView tvFrequencyTip, TextView tvMileage, TextView tvMileageTip,
        TextView tvNowTemputure, TextView tvNowTemputureTip, TextView tvNowTemputureValue,
        TextView tvScore, TextView tvScoreTip, TextView tvScoreValue, TextView tvTitleHis,
        TextView tvTitleTip, TextView tvTodayUsedPower, TextView tvTodayUsedPowerTip,
        TextView tvTodayUsedPowerValue, TextView tvTreeC, TextView tvTreeCTitle,
        TextView tvTreeTip, View v1, View v2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCirculate = clCirculate;
        this.clContent = clContent;
        this.clMsg = clMsg;
        this.clNowTemputure = clNowTemputure;
        this.clScore = clScore;
        this.clUsedPower = clUsedPower;
        this.gl033 = gl033;
        this.gl05 = gl05;
        this.gl066 = gl066;
        this.ivBack = ivBack;
        this.ivBgBottom = ivBgBottom;
        this.ivBgTop = ivBgTop;
        this.ivCirculate = ivCirculate;
        this.ivNowTemputure = ivNowTemputure;
        this.ivScore = ivScore;
        this.ivTodayUsedPower = ivTodayUsedPower;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rgDate = rgDate;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCirculate = tvCirculate;
        this.tvCirculateTip = tvCirculateTip;
        this.tvCirculateValue = tvCirculateValue;
        this.tvDayConserveC = tvDayConserveC;
        this.tvDayConserveCTitle = tvDayConserveCTitle;
        this.tvDayConserveTip = tvDayConserveTip;
        this.tvFrequency = tvFrequency;
        this.tvFrequencyTip = tvFrequencyTip;
        this.tvMileage = tvMileage;
        this.tvMileageTip = tvMileageTip;
        this.tvNowTemputure = tvNowTemputure;
        this.tvNowTemputureTip = tvNowTemputureTip;
        this.tvNowTemputureValue = tvNowTemputureValue;
        this.tvScore = tvScore;
        this.tvScoreTip = tvScoreTip;
        this.tvScoreValue = tvScoreValue;
        this.tvTitleHis = tvTitleHis;
        this.tvTitleTip = tvTitleTip;
        this.tvTodayUsedPower = tvTodayUsedPower;
        this.tvTodayUsedPowerTip = tvTodayUsedPowerTip;
        this.tvTodayUsedPowerValue = tvTodayUsedPowerValue;
        this.tvTreeC = tvTreeC;
        this.tvTreeCTitle = tvTreeCTitle;
        this.tvTreeTip = tvTreeTip;
        this.v1 = v1;
        this.v2 = v2;
    }

    /**
     * Abstract so the concrete binding can store the bean and request a rebind; the annotation
     * allows null.
     */
    public abstract void setRidingDetailBean(@Nullable RidingDetailBean ridingDetailBean);

    @Nullable
    public RidingDetailBean getRidingDetailBean() {
        return mRidingDetailBean;
    }

    public abstract void setViewModel(@Nullable RideCountViewModel viewModel);

    @Nullable
    public RideCountViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes on the default component from DataBindingUtil, which may be null when none was set.
     */
    @NonNull
    public static ActivityRideCountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit component. With attachToRoot true, the inflated layout is
     * added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityRideCountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRideCountBinding>inflateInternal(inflater, R.layout.activity_ride_count, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a parent itself.
     */
    @NonNull
    public static ActivityRideCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRideCountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means no parent layout parameters are applied while inflating.
        return ViewDataBinding.<ActivityRideCountBinding>inflateInternal(inflater, R.layout.activity_ride_count, null, false, component);
    }

    /**
     * Expects the root view of R.layout.activity_ride_count, already inflated, and binds it with
     * the default component.
     */
    public static ActivityRideCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRideCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so a view from a different layout does not yield a
        // usable ActivityRideCountBinding.
        return (ActivityRideCountBinding)bind(component, view, R.layout.activity_ride_count);
    }
}
