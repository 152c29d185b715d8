/*
 * Typed handle for item_info_channel_v3: three views (the cbFollow TextView, the clFollow
 * ConstraintLayout and the ivIcon ImageView) plus a bindable DictChannelV2Bean in mBean. The
 * constructor stores the views in the order it receives them. getBean returns the current bean,
 * and the abstract setBean leaves storing the bean and rebinding to a subclass. Each static
 * inflate and bind overload without a component forwards to one that uses
 * DataBindingUtil.getDefaultComponent(), and those overloads resolve through
 * R.layout.item_info_channel_v3.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelV2Bean;

public abstract class ItemInfoChannelV3Binding extends ViewDataBinding {
  @NonNull
  public final TextView cbFollow;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Nothing in this class writes this field, so getBean returns null until a subclass's setBean
   * stores a bean.
   */
  @Bindable
  protected DictChannelV2Bean mBean;

  /**
   * Callers must pass the views in the order cbFollow, clFollow, ivIcon, because each argument is
   * assigned to the field in the same position.
   */
  protected ItemInfoChannelV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cbFollow, ConstraintLayout clFollow, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFollow = cbFollow;
    this.clFollow = clFollow;
    this.ivIcon = ivIcon;
  }

  public abstract void setBean(@Nullable DictChannelV2Bean bean);

  @Nullable
  public DictChannelV2Bean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemInfoChannelV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoChannelV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_info_channel_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoChannelV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoChannelV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_info_channel_v3, null, false, component);
  }

  @NonNull
  public static ItemInfoChannelV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoChannelV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.item_info_channel_v3, so view should be the root of that layout for
    // the cast to hold.
    return (ItemInfoChannelV3Binding) bind(component, view, R.layout.item_info_channel_v3);
  }
}
