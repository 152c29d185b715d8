/*
 * Assigns the back button, package list and buy button fields of the purchase screen by view id,
 * and nulls them on unbind. The activity-only constructor looks views up under the window's decor
 * view. A missing or mistyped view fails with an error naming the field.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.run.intelligence.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  public BuyActivity_ViewBinding(BuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyActivity_ViewBinding(BuyActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
    target.buy_btn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buy_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyActivity target = this.target;
    // A second unbind throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.data_rc = null;
    target.buy_btn = null;
  }
}
