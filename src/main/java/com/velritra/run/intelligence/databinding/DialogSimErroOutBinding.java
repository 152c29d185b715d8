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
 * Data-binding base for dialog_sim_erro_out. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogSimErroOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKnow;

  protected DialogSimErroOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogSimErroOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimErroOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimErroOutBinding>inflateInternal(inflater, R.layout.dialog_sim_erro_out, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimErroOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimErroOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimErroOutBinding>inflateInternal(inflater, R.layout.dialog_sim_erro_out, null, false, component);
  }

  public static DialogSimErroOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimErroOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSimErroOutBinding)bind(component, view, R.layout.dialog_sim_erro_out);
  }
}
