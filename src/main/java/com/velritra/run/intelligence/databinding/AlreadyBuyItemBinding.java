/*
 * Wraps the already_buy_item layout, whose RelativeLayout root holds five text views, an image
 * view and a nested RelativeLayout. inflate creates the tree and hands it to bind, which finds
 * each of those seven children by id in declaration order. The first missing child ends binding
 * with a NullPointerException naming its id. A successful bind keeps the root and the seven views
 * as final fields.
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

/**
 * The private constructor means instances come only from bind, and the fields never change
 * afterwards.
 */
public final class AlreadyBuyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView afterTimes;

  @NonNull
  public final TextView buyName;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView orderName;

  /**
   * rl is a RelativeLayout found by id below the root, a different view from the RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * bind must pass the views in this exact order; five of them are TextViews, so swapping two
   * would still compile but bind the wrong views.
   */
  private AlreadyBuyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView afterTimes,
      @NonNull TextView buyName, @NonNull ImageView check, @NonNull TextView orderName,
      @NonNull RelativeLayout rl, @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.afterTimes = afterTimes;
    this.buyName = buyName;
    this.check = check;
    this.orderName = orderName;
    this.rl = rl;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to it, while attaching is left to the
    // caller's flag so that the value bound is the root itself.
    View root = inflater.inflate(R.layout.already_buy_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path after this block, and id still holds the id that
    // was not found.
    missingId: {
      id = R.id.after_times;
      TextView afterTimes = ViewBindings.findChildViewById(rootView, id);
      if (afterTimes == null) {
        break missingId;
      }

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

      // The lookup searches the root's descendants only, so the root's own id could never satisfy
      // it.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here after all lookups pass.
      return new AlreadyBuyItemBinding((RelativeLayout) rootView, afterTimes, buyName, check,
          orderName, rl, status, time);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
