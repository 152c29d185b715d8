/*
 * Exposes the sixteen views of the item_led_setting_channel layout as public final fields and
 * holds two bindable variables, a ChannelSettingData bean and a LedEffectSettingViewModel.
 * Instances come from the static inflate and bind overloads, which pass
 * R.layout.item_led_setting_channel to ViewDataBinding and default the component through
 * DataBindingUtil. The concrete subclass fills the fields through the protected constructor and
 * implements both abstract setters, while the getters here return whatever those setters last
 * stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tornevan.slider.NiftySlider;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData;
import com.velritra.run.intelligence.model.qgj.light.LedEffectSettingViewModel;

public abstract class ItemLedSettingChannelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBrightness;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSetOne;

  @NonNull
  public final NiftySlider niftySlider;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final SwitchCompat swChannel;

  @NonNull
  public final SwitchCompat swSetOne;

  @NonNull
  public final TextView tvBrightnessPersent;

  @NonNull
  public final TextView tvBrightnessTitle;

  @NonNull
  public final TextView tvChanName;

  @NonNull
  public final TextView tvSetOneName;

  @NonNull
  public final TextView tvSetOneNameTag;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvSettingTitleTag;

  @NonNull
  public final View vL2;

  @NonNull
  public final View vL3;

  /**
   * Set only through the subclass's setBean; it is null until then.
   */
  @Bindable
  protected ChannelSettingData mBean;

  @Bindable
  protected LedEffectSettingViewModel mViewModel;

  /**
   * Arguments arrive in the declared field order, which differs from the layout's slot order. The
   * subclass must cast each slot to the matching type, or construction fails with
   * ClassCastException.
   */
  protected ItemLedSettingChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBrightness, ConstraintLayout clContent,
      ConstraintLayout clSetOne, NiftySlider niftySlider, RecyclerView rvSetting,
      SwitchCompat swChannel, SwitchCompat swSetOne, TextView tvBrightnessPersent,
      TextView tvBrightnessTitle, TextView tvChanName, TextView tvSetOneName,
      TextView tvSetOneNameTag, TextView tvSettingTitle, TextView tvSettingTitleTag, View vL2,
      View vL3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBrightness = clBrightness;
    this.clContent = clContent;
    this.clSetOne = clSetOne;
    this.niftySlider = niftySlider;
    this.rvSetting = rvSetting;
    this.swChannel = swChannel;
    this.swSetOne = swSetOne;
    this.tvBrightnessPersent = tvBrightnessPersent;
    this.tvBrightnessTitle = tvBrightnessTitle;
    this.tvChanName = tvChanName;
    this.tvSetOneName = tvSetOneName;
    this.tvSetOneNameTag = tvSetOneNameTag;
    this.tvSettingTitle = tvSettingTitle;
    this.tvSettingTitleTag = tvSettingTitleTag;
    this.vL2 = vL2;
    this.vL3 = vL3;
  }

  /**
   * Abstract, so the subclass decides whether storing a new bean triggers a rebind.
   */
  public abstract void setBean(@Nullable ChannelSettingData bean);

  @Nullable
  public ChannelSettingData getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable LedEffectSettingViewModel viewModel);

  @Nullable
  public LedEffectSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLedSettingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches calling the deprecated overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedSettingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal inflates item_led_setting_channel and returns its
    // binding cast to this type.
    return ViewDataBinding.<ItemLedSettingChannelBinding>inflateInternal(inflater, R.layout.item_led_setting_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLedSettingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLedSettingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ItemLedSettingChannelBinding>inflateInternal(inflater, R.layout.item_led_setting_channel, null, false, component);
  }

  public static ItemLedSettingChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLedSettingChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and narrows the result to this type.
    return (ItemLedSettingChannelBinding)bind(component, view, R.layout.item_led_setting_channel);
  }
}
