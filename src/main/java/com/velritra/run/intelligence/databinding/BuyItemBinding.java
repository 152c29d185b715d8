/*
 * Binds the buy_item layout, whose root is a RelativeLayout, to six typed view fields, one of them
 * a nested RelativeLayout named rl. inflate always inflates detached, adds the view to the parent
 * only when asked, and then passes the root to bind. bind resolves the ids in the order buy_name,
 * check, order_name, price, rl, times and throws on the first one it cannot find.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class BuyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyName;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView times;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of these arguments is null.
   */
  private BuyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyName,
      @NonNull ImageView check, @NonNull TextView orderName, @NonNull TextView price,
      @NonNull RelativeLayout rl, @NonNull TextView times) {
    this.rootView = rootView;
    this.buyName = buyName;
    this.check = check;
    this.orderName = orderName;
    this.price = price;
    this.rl = rl;
    this.times = times;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView keeps parent-based layout params while leaving
    // attachment to the caller. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any of the six null checks jump to the throw. id keeps whichever id failed,
    // so if price and times are both missing, price is reported.
    missingId: {
      id = R.id.buy_name;
      TextView buyName = ViewBindings.findChildViewById(rootView, id);
      if (buyName == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rl;
      // rl is found among rootView's descendants, so it is a separate RelativeLayout from the
      // root, which is cast below.
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // Casting the root assumes buy_item's top-level element is a RelativeLayout.
      return new BuyItemBinding((RelativeLayout) rootView, buyName, check, orderName, price, rl,
          times);
    }
    // The message carries the full resource name, for example one ending in ":id/order_name",
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
