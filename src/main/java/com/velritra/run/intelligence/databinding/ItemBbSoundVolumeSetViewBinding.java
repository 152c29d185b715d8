/*
 * Gives typed access to the views of the item_bb_sound_volume_set_view layout and to the
 * SoundVolumeBean they display. A caller obtains the binding through an inflate or bind factory
 * and then calls setBean, whose body lives in a concrete subclass. Each short inflate or bind
 * overload forwards to a longer one with DataBindingUtil's default component. The four-argument
 * inflate, the two-argument inflate and the two-argument bind pass the layout id to the
 * superclass.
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
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundVolumeBean;

public abstract class ItemBbSoundVolumeSetViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvSoundSetTimeStart;

  @NonNull
  public final TextView tvStart;

  /**
   * Only the subclass's setBean assigns this field, and getBean returns it as is, so it is null on
   * a fresh binding.
   */
  @Bindable
  protected SoundVolumeBean mBean;

  /**
   * Stores view references the subclass has already cast. _localFieldCount sizes the superclass's
   * table of observed fields.
   */
  protected ItemBbSoundVolumeSetViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView ivStart,
      TextView tvSoundSetTimeStart, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivStart = ivStart;
    this.tvSoundSetTimeStart = tvSoundSetTimeStart;
    this.tvStart = tvStart;
  }

  public abstract void setBean(@Nullable SoundVolumeBean bean);

  @Nullable
  public SoundVolumeBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBbSoundVolumeSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so app-wide binding adapters take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundVolumeSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id. When attachToRoot is false, root is only used for layout params.
    return ViewDataBinding.<ItemBbSoundVolumeSetViewBinding>inflateInternal(inflater, R.layout.item_bb_sound_volume_set_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBbSoundVolumeSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBbSoundVolumeSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<ItemBbSoundVolumeSetViewBinding>inflateInternal(inflater, R.layout.item_bb_sound_volume_set_view, null, false, component);
  }

  public static ItemBbSoundVolumeSetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBbSoundVolumeSetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_bb_sound_volume_set_view; otherwise the cast fails.
    return (ItemBbSoundVolumeSetViewBinding)bind(component, view, R.layout.item_bb_sound_volume_set_view);
  }
}
