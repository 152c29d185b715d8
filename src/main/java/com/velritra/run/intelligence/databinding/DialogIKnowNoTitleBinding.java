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
 * Data-binding base for dialog_i_know_no_title. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogIKnowNoTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKnow;

  protected DialogIKnowNoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogIKnowNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIKnowNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIKnowNoTitleBinding>inflateInternal(inflater, R.layout.dialog_i_know_no_title, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIKnowNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIKnowNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIKnowNoTitleBinding>inflateInternal(inflater, R.layout.dialog_i_know_no_title, null, false, component);
  }

  public static DialogIKnowNoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIKnowNoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogIKnowNoTitleBinding)bind(component, view, R.layout.dialog_i_know_no_title);
  }
}
