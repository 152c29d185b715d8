/*
 * Declares the thirteen views of the item_led_setting_tag layout and two bindable variables, a
 * LedEffectSettingInfo bean and a LedEffectSettingViewModel. A concrete subclass hands the views
 * to the protected constructor and supplies setBean and setViewModel. The inflate and bind
 * overloads route through ViewDataBinding with R.layout.item_led_setting_tag, and overloads
 * without a component use DataBindingUtil's default one.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvera.blesdk.common.value.LedEffectSettingInfo;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.light.LedEffectSettingViewModel;

public abstract class ItemLedSettingTagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final SwitchCompat swSetOne;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvConfig1;

  @NonNull
  public final TextView tvConfig2;

  @NonNull
  public final TextView tvConfig3;

  @NonNull
  public final TextView tvConfig4;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final View vL;

  @NonNull
  public final View vL2;

  @NonNull
  public final View vL3;

  @NonNull
  public final View vL4;

  /**
   * Unlike the channel row's ChannelSettingData, this bean is a LedEffectSettingInfo. It stays
   * null until the subclass's setBean stores one.
   */
  @Bindable
  protected LedEffectSettingInfo mBean;

  @Bindable
  protected LedEffectSettingViewModel mViewModel;

  /**
   * Views must be passed in the declared order. Each field is final, so a view cannot be swapped
   * after construction.
   */
  protected ItemLedSettingTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout clContent, SwitchCompat swSetOne, TextView tvBrightness,
      TextView tvConfig1, TextView tvConfig2, TextView tvConfig3, TextView tvConfig4,
      TextView tvEffect, View vL, View vL2, View vL3, View vL4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.clContent = clContent;
    this.swSetOne = swSetOne;
    this.tvBrightness = tvBrightness;
    this.tvConfig1 = tvConfig1;
    this.tvConfig2 = tvConfig2;
    this.tvConfig3 = tvConfig3;
    this.tvConfig4 = tvConfig4;
    this.tvEffect = tvEffect;
    this.vL = vL;
    this.vL2 = vL2;
    this.vL3 = vL3;
    this.vL4 = vL4;
  }

  /**
   * Abstract; whether a new bean refreshes any view depends on the subclass.
   */
  public abstract void setBean(@Nullable LedEffectSettingInfo bean);

  @Nullable
  public LedEffectSettingInfo getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable LedEffectSettingViewModel viewModel);

  @Nullable
  public LedEffectSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLedSettingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedSettingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_led_setting_tag and returns its binding cast to this type.
    return ViewDataBinding.<ItemLedSettingTagBinding>inflateInternal(inflater, R.layout.item_led_setting_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLedSettingTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedSettingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemLedSettingTagBinding>inflateInternal(inflater, R.layout.item_led_setting_tag, null, false, component);
  }

  public static ItemLedSettingTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLedSettingTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and narrows the ViewDataBinding result to
    // this type.
    return (ItemLedSettingTagBinding)bind(component, view, R.layout.item_led_setting_tag);
  }
}
