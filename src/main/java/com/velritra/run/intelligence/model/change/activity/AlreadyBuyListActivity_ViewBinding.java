/*
 * Fills the activity's back button, record list and refresh layout fields by view id, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view. A lookup
 * fails with an error naming the field when a view is missing or has the wrong type.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;

public class AlreadyBuyListActivity_ViewBinding implements Unbinder {
  private AlreadyBuyListActivity target;

  public AlreadyBuyListActivity_ViewBinding(AlreadyBuyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyBuyListActivity_ViewBinding(AlreadyBuyListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
    target.qs = Utils.findRequiredViewAsType(source, R.id.qs, "field 'qs'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlreadyBuyListActivity target = this.target;
    // unbind may run only once; a second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.data_rc = null;
    target.qs = null;
  }
}
