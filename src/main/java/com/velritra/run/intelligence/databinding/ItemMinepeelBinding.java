/*
 * Typed binding for the item_minepeel layout, exposing the content container, the preview image
 * and the frame label, plus one bindable SQTheme called bean. Instances come from the inflate or
 * bind factories. The subclass implements setBean, which is how a theme reaches the views, and
 * getBean just returns the stored value.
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
import com.cytefen.thinkride.sdk.data.SQTheme;

public abstract class ItemMinepeelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPeel;

  @NonNull
  public final TextView tvFrame;

  /**
   * Holds the theme last passed to setBean; null before any call.
   */
  @Bindable
  protected SQTheme mBean;

  /**
   * Stores views the subclass already found; no searching happens here.
   */
  protected ItemMinepeelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivPeel, TextView tvFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivPeel = ivPeel;
    this.tvFrame = tvFrame;
  }

  public abstract void setBean(@Nullable SQTheme bean);

  @Nullable
  public SQTheme getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMinepeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component so registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMinepeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMinepeelBinding>inflateInternal(inflater, R.layout.item_minepeel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMinepeelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMinepeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root comes back detached for the caller to place.
    return ViewDataBinding.<ItemMinepeelBinding>inflateInternal(inflater, R.layout.item_minepeel, null, false, component);
  }

  public static ItemMinepeelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMinepeelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_minepeel, whose layout id selects the binding class the
    // cast relies on.
    return (ItemMinepeelBinding)bind(component, view, R.layout.item_minepeel);
  }
}
