package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for pup_ride_count_tip_c. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class PupRideCountTipCBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  protected PupRideCountTipCBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static PupRideCountTipCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PupRideCountTipCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PupRideCountTipCBinding>inflateInternal(inflater, R.layout.pup_ride_count_tip_c, root, attachToRoot, component);
  }

  @NonNull
  public static PupRideCountTipCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PupRideCountTipCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PupRideCountTipCBinding>inflateInternal(inflater, R.layout.pup_ride_count_tip_c, null, false, component);
  }

  public static PupRideCountTipCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PupRideCountTipCBinding bind(@NonNull View view, @Nullable Object component) {
    return (PupRideCountTipCBinding)bind(component, view, R.layout.pup_ride_count_tip_c);
  }
}
