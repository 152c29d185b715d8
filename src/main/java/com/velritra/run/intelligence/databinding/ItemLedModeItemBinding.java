/*
 * Declares the five typed view fields and the static factories for the item_led_mode_item layout.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_led_mode_item, and overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setViewModel and passes
 * the views to the protected constructor in a fixed order.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.light.LedEffectListViewModel;

public abstract class ItemLedModeItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLedMode;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final View vL3;

  @NonNull
  public final View vL4;

  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until it is
   * called.
   */
  @Bindable
  protected LedEffectListViewModel mViewModel;

  protected ItemLedModeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLedMode, ImageView ivImg, TextView tvSettingTitle, View vL3, View vL4) {
    // _localFieldCount tells the base class how many observable fields this binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLedMode = clLedMode;
    this.ivImg = ivImg;
    this.tvSettingTitle = tvSettingTitle;
    this.vL3 = vL3;
    this.vL4 = vL4;
  }

  public abstract void setViewModel(@Nullable LedEffectListViewModel viewModel);

  @Nullable
  public LedEffectListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLedModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, the inflated view is returned
    // unattached and root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLedModeItemBinding>inflateInternal(inflater, R.layout.item_led_mode_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLedModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemLedModeItemBinding>inflateInternal(inflater, R.layout.item_led_mode_item, null, false, component);
  }

  public static ItemLedModeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLedModeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast narrows the ViewDataBinding
    // result to this type.
    return (ItemLedModeItemBinding)bind(component, view, R.layout.item_led_mode_item);
  }
}
