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
 * Data-binding base for dialog_bind_store_check_msg. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogBindStoreCheckMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  protected DialogBindStoreCheckMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAgain, TextView tvId, TextView tvName, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgain = tvAgain;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogBindStoreCheckMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindStoreCheckMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindStoreCheckMsgBinding>inflateInternal(inflater, R.layout.dialog_bind_store_check_msg, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindStoreCheckMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindStoreCheckMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBindStoreCheckMsgBinding>inflateInternal(inflater, R.layout.dialog_bind_store_check_msg, null, false, component);
  }

  public static DialogBindStoreCheckMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindStoreCheckMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBindStoreCheckMsgBinding)bind(component, view, R.layout.dialog_bind_store_check_msg);
  }
}
