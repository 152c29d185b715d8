/*
 * Binds the activity_track_detail layout. It exposes a MapView, start and end address and time
 * texts, duration, frequency, mileage and top-speed texts, delete, playback and start/end icons,
 * and two Guidelines. Two bindable variables come with it: a DeviceTravelBean.Data and a
 * TrackDetailViewModel, held in mBean and mViewModel and returned by their getters. A concrete
 * subclass implements setBean and setViewModel and moves their values into the views. Every static
 * factory inflates or binds the same layout resource through ViewDataBinding, so all callers get
 * the same subclass and view set.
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
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackDetailViewModel;

public abstract class ActivityTrackDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddBg;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clStartEnd;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Guideline fields are layout anchors that draw nothing; they are exposed like any other view.
   */
  @NonNull
  public final Guideline gl033;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivOn;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTrackPlay;

  /**
   * This class only holds the MapView reference and calls nothing on it.
   */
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

  /**
   * Held only as a reference; no click handling is wired in this class.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvTopSpeed;

  @NonNull
  public final View vL;

  /**
   * The bean is the nested Data type, not DeviceTravelBean itself; null until setBean runs.
   */
  @Bindable
  protected DeviceTravelBean.Data mBean;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected TrackDetailViewModel mViewModel;

  /**
   * Parameters follow the string order of the view names. Several share a type (TextView,
   * ImageView, ConstraintLayout), so a subclass that passes them out of this order compiles but
   * binds the wrong views.
   */
  protected ActivityTrackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddBg, ConstraintLayout clContent, ConstraintLayout clStartEnd,
      ConstraintLayout clTitle, Guideline gl033, Guideline gl05, ImageView ivBack, ImageView ivEnd,
      ImageView ivOn, ImageView ivStart, ImageView ivTrackPlay, MapView map, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tvAddressEnd, TextView tvAddressStart,
      TextView tvDelete, TextView tvDuration, TextView tvFrequency, TextView tvMileage,
      TextView tvTimeEnd, TextView tvTimeStart, TextView tvTitleTip, TextView tvTopSpeed, View vL) {
    // The base class receives the root and the observable slot count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBg = clAddBg;
    this.clContent = clContent;
    this.clStartEnd = clStartEnd;
    this.clTitle = clTitle;
    this.gl033 = gl033;
    this.gl05 = gl05;
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.ivOn = ivOn;
    this.ivStart = ivStart;
    this.ivTrackPlay = ivTrackPlay;
    this.map = map;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
    this.tvFrequency = tvFrequency;
    this.tvMileage = tvMileage;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitleTip = tvTitleTip;
    this.tvTopSpeed = tvTopSpeed;
    this.vL = vL;
  }

  /**
   * Implementations store the Data object and schedule the views that read it for refresh.
   */
  public abstract void setBean(@Nullable DeviceTravelBean.Data bean);

  @Nullable
  public DeviceTravelBean.Data getBean() {
    return mBean;
  }

  /**
   * Set separately from the bean; either may be null while the other is set.
   */
  public abstract void setViewModel(@Nullable TrackDetailViewModel viewModel);

  @Nullable
  public TrackDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is attached to root.
   */
  @NonNull
  public static ActivityTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackDetailBinding>inflateInternal(inflater, R.layout.activity_track_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; inflates with no parent and never attaches.
   */
  @NonNull
  @Deprecated
  public static ActivityTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackDetailBinding>inflateInternal(inflater, R.layout.activity_track_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of an activity_track_detail layout.
   */
  public static ActivityTrackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind produced a binding for this layout id.
    return (ActivityTrackDetailBinding)bind(component, view, R.layout.activity_track_detail);
  }
}
