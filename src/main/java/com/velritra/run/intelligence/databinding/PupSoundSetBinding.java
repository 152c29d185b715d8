package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for pup_sound_set. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class PupSoundSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  protected PupSoundSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static PupSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PupSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PupSoundSetBinding>inflateInternal(inflater, R.layout.pup_sound_set, root, attachToRoot, component);
  }

  @NonNull
  public static PupSoundSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PupSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PupSoundSetBinding>inflateInternal(inflater, R.layout.pup_sound_set, null, false, component);
  }

  public static PupSoundSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PupSoundSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (PupSoundSetBinding)bind(component, view, R.layout.pup_sound_set);
  }
}
