package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.light.LedEffectSettingViewModel;

/**
 * Base binding for R.layout.activity_led_effect_set. It holds the views that have ids and the
 * bindable view model; the subclass does the actual binding.
 */
public abstract class ActivityLedEffectSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvChannel;

  /**
   * Set only through setViewModel, which must also schedule a rebind.
   */
  @Bindable
  protected LedEffectSettingViewModel mViewModel;

  protected ActivityLedEffectSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, RecyclerView rvChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvChannel = rvChannel;
  }

  public abstract void setViewModel(@Nullable LedEffectSettingViewModel viewModel);

  @Nullable
  public LedEffectSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityLedEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLedEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLedEffectSetBinding>inflateInternal(inflater, R.layout.activity_led_effect_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLedEffectSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLedEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is not attached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityLedEffectSetBinding>inflateInternal(inflater, R.layout.activity_led_effect_set, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_led_effect_set layout, since the result is
   * cast to this type.
   */
  public static ActivityLedEffectSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLedEffectSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLedEffectSetBinding)bind(component, view, R.layout.activity_led_effect_set);
  }
}
