package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;

/**
 * Data-binding base for item_owner_transfer_evbike. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ItemOwnerTransferEvbikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTransfer;

  @Bindable
  protected UserCarBean mBean;

  protected ItemOwnerTransferEvbikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTransfer = tvTransfer;
  }

  public abstract void setBean(@Nullable UserCarBean bean);

  @Nullable
  public UserCarBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemOwnerTransferEvbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerTransferEvbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOwnerTransferEvbikeBinding>inflateInternal(inflater, R.layout.item_owner_transfer_evbike, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnerTransferEvbikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerTransferEvbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOwnerTransferEvbikeBinding>inflateInternal(inflater, R.layout.item_owner_transfer_evbike, null, false, component);
  }

  public static ItemOwnerTransferEvbikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOwnerTransferEvbikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOwnerTransferEvbikeBinding)bind(component, view, R.layout.item_owner_transfer_evbike);
  }
}
