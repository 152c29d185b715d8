/*
 * Looks up the eight views a ChangUserInfoActivity needs by resource id, checks each one's class
 * and writes it into the activity's fields, then on unbind sets those fields back to null. The
 * stored target reference also works as a once-only flag: unbind clears it first, so the
 * activity's fields are released exactly once.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.run.intelligence.R;

public class ChangUserInfoActivity_ViewBinding implements Unbinder {
  private ChangUserInfoActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ChangUserInfoActivity_ViewBinding(ChangUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup throws if its id is missing from source or the view found is of another class. A
   * layout without one of these ids therefore fails here, not later through a null field.
   */
  public ChangUserInfoActivity_ViewBinding(ChangUserInfoActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.change_order_num = Utils.findRequiredViewAsType(source, R.id.change_order_num, "field 'change_order_num'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.change_num = Utils.findRequiredViewAsType(source, R.id.change_num, "field 'change_num'", TextView.class);
    target.already_buy_btn = Utils.findRequiredViewAsType(source, R.id.already_buy_btn, "field 'already_buy_btn'", RelativeLayout.class);
    target.change_btn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'change_btn'", RelativeLayout.class);
    target.record_btn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'record_btn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChangUserInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_card_num = null;
    target.change_order_num = null;
    target.buy = null;
    target.change_num = null;
    target.already_buy_btn = null;
    target.change_btn = null;
    target.record_btn = null;
  }
}
