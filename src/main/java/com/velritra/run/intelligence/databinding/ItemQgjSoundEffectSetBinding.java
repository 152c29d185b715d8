/*
 * Declares a list-item binding for the item_qgj_sound_effect_set layout. It exposes the root
 * ConstraintLayout, delete and play images, a Lottie animation view and a title text view, and it
 * holds one bindable QgjSoundEffectSetBean. The static inflate and bind overloads are the entry
 * points; those without a component use DataBindingUtil's default component. Every overload
 * reaches ViewDataBinding with this class's layout id. The subclass supplies the views and
 * implements setBean, which makes the play state and file name appear in the row.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetBean;

public abstract class ItemQgjSoundEffectSetBinding extends ViewDataBinding {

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
   * The row's bean, which may be null. getBean returns it as last stored by the subclass's
   * setBean.
   */
  @Bindable
  protected QgjSoundEffectSetBean mBean;

  /**
   * The parameter order is clContent, ivDelete, ivPlay, lavPlay, tvTitle. The subclass fills these
   * from bindings indices 0, 4, 2, 3 and 1, so the order must stay in step with those casts.
   */
  protected ItemQgjSoundEffectSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView ivDelete, ImageView ivPlay,
      LottieAnimationView lavPlay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.lavPlay = lavPlay;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable QgjSoundEffectSetBean bean);

  @Nullable
  public QgjSoundEffectSetBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemQgjSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is the overload a list adapter normally calls
    // with its parent view group.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQgjSoundEffectSetBinding>inflateInternal(inflater, R.layout.item_qgj_sound_effect_set, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQgjSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false yield a detached root that the caller has to attach.
    return ViewDataBinding.<ItemQgjSoundEffectSetBinding>inflateInternal(inflater, R.layout.item_qgj_sound_effect_set, null, false, component);
  }

  public static ItemQgjSoundEffectSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQgjSoundEffectSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_qgj_sound_effect_set layout.
    return (ItemQgjSoundEffectSetBinding)bind(component, view, R.layout.item_qgj_sound_effect_set);
  }
}
