/*
 * Typed handle for item_info_channel: one TextView, cbFollow, and a ChannelBean held in mBean. The
 * bindable mBean is read through getBean and written through the abstract setBean.
 * ItemInfoChannelBindingImpl implements setBean by storing the bean, setting a dirty bit and
 * scheduling a rebind. The static inflate and bind overloads use
 * DataBindingUtil.getDefaultComponent() when no component is given, and all of them resolve
 * against R.layout.item_info_channel.
 */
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
import com.velritra.run.intelligence.model.user_info.bean.ChannelBean;

public abstract class ItemInfoChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cbFollow;

  /**
   * Only setBean writes this field. ItemInfoChannelBindingImpl copies it into a local at the start
   * of each executeBindings pass.
   */
  @Bindable
  protected ChannelBean mBean;

  protected ItemInfoChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cbFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFollow = cbFollow;
  }

  /**
   * The implementation also schedules a rebind, and cbFollow changes only when that pass runs, not
   * when the field is stored.
   */
  public abstract void setBean(@Nullable ChannelBean bean);

  @Nullable
  public ChannelBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemInfoChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_info_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is a detached root view with no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_info_channel, null, false, component);
  }

  @NonNull
  public static ItemInfoChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInfoChannelBinding) bind(component, view, R.layout.item_info_channel);
  }
}
