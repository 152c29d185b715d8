/*
 * Gives typed access to the views of the item_bb_sound_effect_set_view layout and to the
 * SoundEffectViewBean shown in them. A caller gets an instance from an inflate or bind factory and
 * then passes a bean to setBean, which a concrete subclass implements to push the bean into the
 * views. The four-argument inflate, the two-argument inflate and the two-argument bind do the real
 * work. The shorter overloads only add DataBindingUtil's default component.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectViewBean;

public abstract class ItemBbSoundEffectSetViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvSoundSetStart;

  @NonNull
  public final TextView tvSoundSetTimeStart;

  @NonNull
  public final TextView tvSoundSetTipStart;

  /**
   * Only the subclass's setBean writes this field and getBean reads it directly, so it is null
   * until a bean is set.
   */
  @Bindable
  protected SoundEffectViewBean mBean;

  /**
   * Receives view references the subclass has already resolved. _localFieldCount tells the
   * superclass how many observable fields to track.
   */
  protected ItemBbSoundEffectSetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvSoundSetStart, TextView tvSoundSetTimeStart,
      TextView tvSoundSetTipStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvSoundSetStart = tvSoundSetStart;
    this.tvSoundSetTimeStart = tvSoundSetTimeStart;
    this.tvSoundSetTipStart = tvSoundSetTipStart;
  }

  public abstract void setBean(@Nullable SoundEffectViewBean bean);

  @Nullable
  public SoundEffectViewBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBbSoundEffectSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so any binding component registered for
    // the whole app also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundEffectSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ItemBbSoundEffectSetViewBinding>inflateInternal(inflater, R.layout.item_bb_sound_effect_set_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBbSoundEffectSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundEffectSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemBbSoundEffectSetViewBinding>inflateInternal(inflater, R.layout.item_bb_sound_effect_set_view, null, false, component);
  }

  public static ItemBbSoundEffectSetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBbSoundEffectSetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_bb_sound_effect_set_view.
    return (ItemBbSoundEffectSetViewBinding)bind(component, view, R.layout.item_bb_sound_effect_set_view);
  }
}
