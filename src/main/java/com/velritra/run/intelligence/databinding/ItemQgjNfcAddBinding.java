package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean;

/**
 * Typed view holder for item_qgj_nfc_add. Each row shows a user card by its name.
 */
public abstract class ItemQgjNfcAddBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected NFCByQgjBean.ContentData.UserKeysData mData;

  protected ItemQgjNfcAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable NFCByQgjBean.ContentData.UserKeysData data);

  @Nullable
  public NFCByQgjBean.ContentData.UserKeysData getData() {
    return mData;
  }

  @NonNull
  public static ItemQgjNfcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjNfcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQgjNfcAddBinding>inflateInternal(inflater, R.layout.item_qgj_nfc_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQgjNfcAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjNfcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQgjNfcAddBinding>inflateInternal(inflater, R.layout.item_qgj_nfc_add, null, false, component);
  }

  @NonNull
  public static ItemQgjNfcAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQgjNfcAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQgjNfcAddBinding)bind(component, view, R.layout.item_qgj_nfc_add);
  }
}
