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
 * Data-binding base for dialog_i_know_with_title. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogIKnowWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKnow;

  protected DialogIKnowWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogIKnowWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIKnowWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIKnowWithTitleBinding>inflateInternal(inflater, R.layout.dialog_i_know_with_title, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIKnowWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIKnowWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIKnowWithTitleBinding>inflateInternal(inflater, R.layout.dialog_i_know_with_title, null, false, component);
  }

  public static DialogIKnowWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIKnowWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogIKnowWithTitleBinding)bind(component, view, R.layout.dialog_i_know_with_title);
  }
}
