/*
 * Typed handle for item_info_channel_dict: it exposes the TextView cbFollow and holds a
 * DictChannelBean.ChildrenData as its bindable bean. The bean is read through getBean and written
 * through the abstract setBean. ItemInfoChannelDictBindingImpl implements setBean by setting a
 * dirty bit and scheduling a rebind. The static factories inflate the layout or wrap an inflated
 * view, and they substitute DataBindingUtil.getDefaultComponent() when no component is passed.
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
import com.velritra.run.intelligence.model.user_info.bean.DictChannelBean;

public abstract class ItemInfoChannelDictBinding extends ViewDataBinding {
  @NonNull
  public final TextView cbFollow;

  /**
   * The field type is the nested ChildrenData, not DictChannelBean itself. setVariable in
   * ItemInfoChannelDictBindingImpl casts to this type, so passing a DictChannelBean there throws
   * ClassCastException.
   */
  @Bindable
  protected DictChannelBean.ChildrenData mBean;

  protected ItemInfoChannelDictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cbFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFollow = cbFollow;
  }

  public abstract void setBean(@Nullable DictChannelBean.ChildrenData bean);

  @Nullable
  public DictChannelBean.ChildrenData getBean() {
    return mBean;
  }

  @NonNull
  public static ItemInfoChannelDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoChannelDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_info_channel_dict, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoChannelDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoChannelDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is a detached root view, which the caller must add to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_info_channel_dict, null, false, component);
  }

  @NonNull
  public static ItemInfoChannelDictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoChannelDictBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.item_info_channel_dict, so view should be the root of that layout
    // for the cast to hold.
    return (ItemInfoChannelDictBinding) bind(component, view, R.layout.item_info_channel_dict);
  }
}
