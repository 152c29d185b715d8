/*
 * Declares the view fields of the item_cs_detail layout, holding a CSPileBean as its bindable
 * data, and the static inflate and bind helpers that produce a binding for that layout. The
 * constructor stores each view by position, and setData is left to a subclass.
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
import com.velritra.run.intelligence.model.charging_station.bean.CSPileBean;

public abstract class ItemCsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvW;

  /**
   * Set by a subclass's setData and returned unchanged by getData.
   */
  @Bindable
  protected CSPileBean mData;

  /**
   * Views are assigned by position, so callers must pass them in this order.
   */
  protected ItemCsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivPhoto, TextView tv1, TextView tv3, TextView tv4,
      TextView tv5, TextView tvW) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivPhoto = ivPhoto;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvW = tvW;
  }

  public abstract void setData(@Nullable CSPileBean data);

  @Nullable
  public CSPileBean getData() {
    return mData;
  }

  @NonNull
  public static ItemCsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component and attaches to root only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCsDetailBinding>inflateInternal(inflater, R.layout.item_cs_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_cs_detail with no parent and without attaching.
    return ViewDataBinding.<ItemCsDetailBinding>inflateInternal(inflater, R.layout.item_cs_detail, null, false, component);
  }

  public static ItemCsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_cs_detail layout; the bound result is cast to this
    // type.
    return (ItemCsDetailBinding)bind(component, view, R.layout.item_cs_detail);
  }
}
