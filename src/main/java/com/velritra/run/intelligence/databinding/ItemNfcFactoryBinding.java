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
 * Typed view holder for item_nfc_factory. Each row shows a factory card by its slot.
 */
public abstract class ItemNfcFactoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected NFCByQgjBean.ContentData.PreKeysData mData;

  protected ItemNfcFactoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable NFCByQgjBean.ContentData.PreKeysData data);

  @Nullable
  public NFCByQgjBean.ContentData.PreKeysData getData() {
    return mData;
  }

  @NonNull
  public static ItemNfcFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNfcFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNfcFactoryBinding>inflateInternal(inflater, R.layout.item_nfc_factory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNfcFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNfcFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNfcFactoryBinding>inflateInternal(inflater, R.layout.item_nfc_factory, null, false, component);
  }

  @NonNull
  public static ItemNfcFactoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNfcFactoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNfcFactoryBinding)bind(component, view, R.layout.item_nfc_factory);
  }
}
