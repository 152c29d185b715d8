/*
 * Gives typed access to the five text views of the order_item layout, whose root is a
 * RelativeLayout. inflate builds that tree, optionally adds it to a parent, and passes it to bind.
 * bind looks up each id in turn and throws, naming the first one that is absent, or else returns a
 * binding holding all five.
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

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView status;

  private OrderItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView createTime,
      @NonNull TextView endTime, @NonNull TextView orderNum, @NonNull TextView shopName,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.endTime = endTime;
    this.orderNum = orderNum;
    this.shopName = shopName;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the new root and not the parent. The
    // parent, if any, still supplies layout params, and attaching happens manually below.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every failed lookup breaks out with id left at the missing view. For example, if create_time
    // and end_time exist but order_num does not, the exception reports the order_num resource
    // name.
    missingId: {
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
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

      // The root cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new OrderItemBinding((RelativeLayout) rootView, createTime, endTime, orderNum,
          shopName, status);
    }
    // Turns the first missing id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
