/*
 * Declares the data binding for the item_bb_sound_effect_change layout: a root ConstraintLayout,
 * an ImageView ivSelect, a TextView tvName and one bindable SoundEffectSetChangeBean variable,
 * bean. The static inflate and bind methods delegate to ViewDataBinding with this layout's id and
 * return the concrete subclass, which implements setBean and writes the bean's name into tvName.
 * Overloads without a component argument pass DataBindingUtil's default component; the deprecated
 * ones take it explicitly.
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
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectSetChangeBean;

public abstract class ItemBbSoundEffectChangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Set by setBean implementations and read back through getBean and whenever the views are
   * rebound.
   */
  @Bindable
  protected SoundEffectSetChangeBean mBean;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the three views
   * arrive in field order.
   */
  protected ItemBbSoundEffectChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView ivSelect, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  public abstract void setBean(@Nullable SoundEffectSetChangeBean bean);

  @Nullable
  public SoundEffectSetChangeBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBbSoundEffectChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates using root for layout params; whether the view is added to root depends on
    // attachToRoot, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundEffectChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBbSoundEffectChangeBinding>inflateInternal(inflater, R.layout.item_bb_sound_effect_change, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBbSoundEffectChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundEffectChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root has no layout params from a parent.
    return ViewDataBinding.<ItemBbSoundEffectChangeBinding>inflateInternal(inflater, R.layout.item_bb_sound_effect_change, null, false, component);
  }

  @NonNull
  public static ItemBbSoundEffectChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundEffectChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // item_bb_sound_effect_change.
    return (ItemBbSoundEffectChangeBinding)bind(component, view, R.layout.item_bb_sound_effect_change);
  }
}
