/*
 * Wraps one inflated pay_item layout and exposes its nine text views as final fields, so callers
 * can reach them without repeated lookups. Both inflate methods end in bind, and callers can also
 * pass an existing view straight to bind. bind looks up each child id in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class PayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batteryName;

  @NonNull
  public final TextView cabName;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView status;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present; the arguments arrive in the order bind finds them.
   */
  private PayItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView batteryName,
      @NonNull TextView cabName, @NonNull TextView createTime, @NonNull TextView orderNum,
      @NonNull TextView payBtn, @NonNull TextView price, @NonNull TextView priceText,
      @NonNull TextView shopName, @NonNull TextView status) {
    this.rootView = rootView;
    this.batteryName = batteryName;
    this.cabName = cabName;
    this.createTime = createTime;
    this.orderNum = orderNum;
    this.payBtn = payBtn;
    this.price = price;
    this.priceText = priceText;
    this.shopName = shopName;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attachToRoot true it would return the
    // parent instead of the new root, and bind would then cast and search the wrong view. Passing
    // the parent still lets the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.pay_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block while id still holds that view's id, so the code
    // after the block reports the first missing view in lookup order.
    missingId: {
      id = R.id.battery_name;
      TextView batteryName = ViewBindings.findChildViewById(rootView, id);
      if (batteryName == null) {
        break missingId;
      }

      id = R.id.cab_name;
      TextView cabName = ViewBindings.findChildViewById(rootView, id);
      if (cabName == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new PayItemBinding((RelativeLayout) rootView, batteryName, cabName, createTime,
          orderNum, payBtn, price, priceText, shopName, status);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
