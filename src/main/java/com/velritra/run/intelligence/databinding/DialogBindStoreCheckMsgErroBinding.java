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
 * Data-binding base for dialog_bind_store_check_msg_erro. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogBindStoreCheckMsgErroBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKnow;

  protected DialogBindStoreCheckMsgErroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogBindStoreCheckMsgErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindStoreCheckMsgErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindStoreCheckMsgErroBinding>inflateInternal(inflater, R.layout.dialog_bind_store_check_msg_erro, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindStoreCheckMsgErroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindStoreCheckMsgErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBindStoreCheckMsgErroBinding>inflateInternal(inflater, R.layout.dialog_bind_store_check_msg_erro, null, false, component);
  }

  public static DialogBindStoreCheckMsgErroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindStoreCheckMsgErroBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBindStoreCheckMsgErroBinding)bind(component, view, R.layout.dialog_bind_store_check_msg_erro);
  }
}
