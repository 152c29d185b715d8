/*
 * Declares a list-item binding for the item_qgj_sound_effect_change layout. It exposes the root
 * ConstraintLayout, a selection image and a name text view, and it holds one bindable
 * QgjSoundEffectSetChangeBean. The static inflate and bind overloads are the entry points. Those
 * without a component use DataBindingUtil's default component, and all of them reach
 * ViewDataBinding with this layout's id. The concrete subclass passes in the resolved views and
 * implements setBean, the only path that stores a bean and triggers a view update.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetChangeBean;

public abstract class ItemQgjSoundEffectChangeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * The row's bean, possibly null. Only the subclass's setBean assigns it together with a rebind
   * request.
   */
  @Bindable
  protected QgjSoundEffectSetChangeBean mBean;

  /**
   * The views arrive in the order clContent, ivSelect, tvName, which the subclass matches with
   * bindings indices 0, 2 and 1.
   */
  protected ItemQgjSoundEffectChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView ivSelect, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  public abstract void setBean(@Nullable QgjSoundEffectSetChangeBean bean);

  @Nullable
  public QgjSoundEffectSetChangeBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemQgjSoundEffectChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that have no custom binding component should use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjSoundEffectChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQgjSoundEffectChangeBinding>inflateInternal(inflater, R.layout.item_qgj_sound_effect_change, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQgjSoundEffectChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjSoundEffectChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back with no parent and unattached, so the caller must place it in a
    // container.
    return ViewDataBinding.<ItemQgjSoundEffectChangeBinding>inflateInternal(inflater, R.layout.item_qgj_sound_effect_change, null, false, component);
  }

  public static ItemQgjSoundEffectChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQgjSoundEffectChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated as the root of item_qgj_sound_effect_change.
    return (ItemQgjSoundEffectChangeBinding)bind(component, view, R.layout.item_qgj_sound_effect_change);
  }
}
