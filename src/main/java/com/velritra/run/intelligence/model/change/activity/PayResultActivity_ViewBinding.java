/*
 * Fills the seven view fields of a PayResultActivity by looking each id up in a view tree and
 * checking its class, and resets them to null on unbind. The binding holds the activity until
 * unbind, which may run only once.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.run.intelligence.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Looks views up under the decor view, so setContentView must have run first.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class makes the lookup throw, so the layout must hold all
   * seven ids with these types.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.result_gif = Utils.findRequiredViewAsType(source, R.id.result_gif, "field 'result_gif'", ImageView.class);
    target.pay_text = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'pay_text'", TextView.class);
    target.result_img = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'result_img'", ImageView.class);
    target.result_text = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'result_text'", TextView.class);
    target.result_text_inside = Utils.findRequiredViewAsType(source, R.id.result_text_inside, "field 'result_text_inside'", TextView.class);
    target.back_red = Utils.findRequiredViewAsType(source, R.id.back_red, "field 'back_red'", TextView.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.result_gif = null;
    target.pay_text = null;
    target.result_img = null;
    target.result_text = null;
    target.result_text_inside = null;
    target.back_red = null;
  }
}
