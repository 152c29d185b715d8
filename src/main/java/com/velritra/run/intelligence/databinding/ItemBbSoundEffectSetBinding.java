/*
 * Declares the data binding for the item_bb_sound_effect_set layout: a root ConstraintLayout,
 * ImageViews ivDelete and ivPlay, a LottieAnimationView, a title TextView and one bindable
 * SoundEffectFlieBean variable, bean. Instances come from the static inflate and bind methods,
 * which delegate to ViewDataBinding with this layout's id and return the concrete subclass that
 * applies the bean's play state and file name to the views. Overloads without a component use
 * DataBindingUtil's default component; the deprecated ones take it explicitly.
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

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectFlieBean;

public abstract class ItemBbSoundEffectSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LottieAnimationView lavPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by setBean implementations, which also request the rebind that pushes its state into the
   * views; getBean may return null.
   */
  @Bindable
  protected SoundEffectFlieBean mBean;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the five views
   * arrive in field order.
   */
  protected ItemBbSoundEffectSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivDelete, ImageView ivPlay,
      LottieAnimationView lavPlay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.lavPlay = lavPlay;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable SoundEffectFlieBean bean);

  @Nullable
  public SoundEffectFlieBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBbSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBbSoundEffectSetBinding>inflateInternal(inflater, R.layout.item_bb_sound_effect_set, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBbSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<ItemBbSoundEffectSetBinding>inflateInternal(inflater, R.layout.item_bb_sound_effect_set, null, false, component);
  }

  @NonNull
  public static ItemBbSoundEffectSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundEffectSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // item_bb_sound_effect_set.
    return (ItemBbSoundEffectSetBinding)bind(component, view, R.layout.item_bb_sound_effect_set);
  }
}
