/*
 * Holds typed references to the views of the activity_car_un_bind layout and offers static entry
 * points that either inflate that layout or wrap a view tree already inflated from it. Every entry
 * point ends in a ViewDataBinding helper given R.layout.activity_car_un_bind. The overloads
 * without a component argument only add DataBindingUtil's default component before delegating. A
 * subclass fills the final view fields once in its constructor, and callers then use those fields
 * directly, since this class declares no variable setters.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.YanVerticalField;

public abstract class ActivityCarUnBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBindCar;

  @NonNull
  public final LayoutTabBinding iHeader;

  @NonNull
  public final ImageView ivCarInfo;

  @NonNull
  public final YanVerticalField yfCarUnBindProductCode;

  @NonNull
  public final YanVerticalField yfCarUnBindProductColor;

  @NonNull
  public final YanVerticalField yfCarUnBindProductFrameNumber;

  @NonNull
  public final YanVerticalField yfCarUnBindProductMain;

  @NonNull
  public final YanVerticalField yfCarUnBindProductModel;

  @NonNull
  public final YanVerticalField yfCarUnBindProductMotorNumber;

  @NonNull
  public final YanVerticalField yfCarUnBindProductName;

  @NonNull
  public final YanVerticalField yfCarUnBindProductSerialNumber;

  @NonNull
  public final YanVerticalField yfCarUnBindProductSize;

  /**
   * Parameters are matched by position, so a subclass must pass the located views in exactly this
   * order; _localFieldCount tells the base class how many observable fields it will track.
   */
  protected ActivityCarUnBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBindCar, LayoutTabBinding iHeader, ImageView ivCarInfo,
      YanVerticalField yfCarUnBindProductCode, YanVerticalField yfCarUnBindProductColor,
      YanVerticalField yfCarUnBindProductFrameNumber, YanVerticalField yfCarUnBindProductMain,
      YanVerticalField yfCarUnBindProductModel, YanVerticalField yfCarUnBindProductMotorNumber,
      YanVerticalField yfCarUnBindProductName, YanVerticalField yfCarUnBindProductSerialNumber,
      YanVerticalField yfCarUnBindProductSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindCar = btnBindCar;
    this.iHeader = iHeader;
    this.ivCarInfo = ivCarInfo;
    this.yfCarUnBindProductCode = yfCarUnBindProductCode;
    this.yfCarUnBindProductColor = yfCarUnBindProductColor;
    this.yfCarUnBindProductFrameNumber = yfCarUnBindProductFrameNumber;
    this.yfCarUnBindProductMain = yfCarUnBindProductMain;
    this.yfCarUnBindProductModel = yfCarUnBindProductModel;
    this.yfCarUnBindProductMotorNumber = yfCarUnBindProductMotorNumber;
    this.yfCarUnBindProductName = yfCarUnBindProductName;
    this.yfCarUnBindProductSerialNumber = yfCarUnBindProductSerialNumber;
    this.yfCarUnBindProductSize = yfCarUnBindProductSize;
  }

  @NonNull
  public static ActivityCarUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters to the new view, following
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarUnBindBinding>inflateInternal(inflater, R.layout.activity_car_un_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarUnBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no container layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarUnBindBinding>inflateInternal(inflater, R.layout.activity_car_un_bind, null, false, component);
  }

  public static ActivityCarUnBindBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_car_un_bind, such as one passed to
    // setContentView, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarUnBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarUnBindBinding)bind(component, view, R.layout.activity_car_un_bind);
  }
}
