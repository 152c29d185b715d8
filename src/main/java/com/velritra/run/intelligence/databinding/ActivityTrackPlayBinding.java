/*
 * Declares the view fields and the two bindable variables of the track playback screen, plus
 * factory methods that inflate or bind its layout. The constructor only stores the views it
 * receives, together with the local field count. setViewModel and setBean are abstract and left to
 * a subclass, and the getters return whatever mViewModel and mBean currently hold. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_track_play, and the bind
 * overloads look up the binding for an existing view of that layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackPlayViewModel;

public abstract class ActivityTrackPlayBinding extends ViewDataBinding {
    /**
     * Each public view field is final and non-null, and is fixed at construction for the life of
     * the binding.
     */
    @NonNull
    public final LineChart chart;
    @NonNull
    public final ConstraintLayout clDetail;
    @NonNull
    public final ConstraintLayout clShow;
    @NonNull
    public final ConstraintLayout clTraveldetail;
    @NonNull
    public final TextView end;
    @NonNull
    public final TextView endKm;
    @NonNull
    public final Guideline gl033;
    @NonNull
    public final Guideline gl05;
    @NonNull
    public final Guideline gl066;
    @NonNull
    public final Guideline gl075;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEnd;
    @NonNull
    public final RoundedImageView ivIcon;
    @NonNull
    public final ImageView ivPlayTrack;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final ImageView ivTrackplayback;
    @NonNull
    public final MapView map;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvAddressEnd;
    @NonNull
    public final TextView tvAddressStart;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvFrequency;
    @NonNull
    public final TextView tvFrequencyTip;
    @NonNull
    public final TextView tvFrequencymileage;
    @NonNull
    public final TextView tvMaxSpeed;
    @NonNull
    public final TextView tvMileage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvSpeedTip;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTrackSave;
    /**
     * Both variables are protected so that the subclass's setters can assign them. They stay null
     * until a setter runs, and the getters below return them unchanged.
     */
    @Bindable
    protected TrackPlayViewModel mViewModel;

    @Bindable
    protected DeviceTravelBean.Data mBean;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The views
     * arrive in this parameter order, so a subclass must pass them in the same order, or fields of
     * the same type, such as tv1 to tv4, end up holding the wrong views.
     */
    protected ActivityTrackPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LineChart chart, ConstraintLayout clDetail, ConstraintLayout clShow,
        ConstraintLayout clTraveldetail, TextView end, TextView endKm, Guideline gl033,
        Guideline gl05, Guideline gl066, Guideline gl075, ImageView ivBack, ImageView ivEnd,
        RoundedImageView ivIcon, ImageView ivPlayTrack, ImageView ivStart, ImageView ivTrackplayback,
        MapView map, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvAddressEnd,
        TextView tvAddressStart, TextView tvDuration, TextView tvFrequency,
        TextView tvFrequencyTip, TextView tvFrequencymileage, TextView tvMaxSpeed,
        TextView tvMileage, TextView tvName, TextView tvSpeed, TextView tvSpeedTip, TextView tvTime,
        TextView tvTrackSave) {
        // The count goes to ViewDataBinding, which sizes its per-slot listener storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.clDetail = clDetail;
        this.clShow = clShow;
        this.clTraveldetail = clTraveldetail;
        this.end = end;
        this.endKm = endKm;
        this.gl033 = gl033;
        this.gl05 = gl05;
        this.gl066 = gl066;
        this.gl075 = gl075;
        this.ivBack = ivBack;
        this.ivEnd = ivEnd;
        this.ivIcon = ivIcon;
        this.ivPlayTrack = ivPlayTrack;
        this.ivStart = ivStart;
        this.ivTrackplayback = ivTrackplayback;
        this.map = map;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvAddressEnd = tvAddressEnd;
        this.tvAddressStart = tvAddressStart;
        this.tvDuration = tvDuration;
        this.tvFrequency = tvFrequency;
        this.tvFrequencyTip = tvFrequencyTip;
        this.tvFrequencymileage = tvFrequencymileage;
        this.tvMaxSpeed = tvMaxSpeed;
        this.tvMileage = tvMileage;
        this.tvName = tvName;
        this.tvSpeed = tvSpeed;
        this.tvSpeedTip = tvSpeedTip;
        this.tvTime = tvTime;
        this.tvTrackSave = tvTrackSave;
    }

    /**
     * A subclass implements this to store the view model and mark the views that depend on it for
     * rebinding.
     */
    public abstract void setViewModel(@Nullable TrackPlayViewModel viewModel);

    @Nullable
    public TrackPlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same contract as setViewModel, for the travel record.
     */
    public abstract void setBean(@Nullable DeviceTravelBean.Data bean);

    @Nullable
    public DeviceTravelBean.Data getBean() {
        return mBean;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
     * set one.
     */
    @NonNull
    public static ActivityTrackPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so no parent layout params are applied to the
     * root.
     */
    @NonNull
    public static ActivityTrackPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated variants take the component as a plain Object. Both pass this screen's layout
     * id to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivityTrackPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityTrackPlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_track_play, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityTrackPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast matches the binding class that the data binding mapper returns for
        // activity_track_play.
        return (ActivityTrackPlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_track_play, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds to a view already inflated from activity_track_play, using the default component.
     */
    public static ActivityTrackPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackPlayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding.bind with the layout id, which selects the binding class
        // for that layout, and casts the result to this type.
        return (ActivityTrackPlayBinding)bind(bindingComponent, view, R.layout.activity_track_play);
    }
}
