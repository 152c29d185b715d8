/*
 * Binds the tab strip, back button and pager of a ChangeOrderListActivity from a view tree into
 * its fields, and sets them to null on unbind. Unbind may run only once after construction.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;

public class ChangeOrderListActivity_ViewBinding implements Unbinder {
  private ChangeOrderListActivity target;

  /**
   * Searches under the decor view, so the content view must already be set.
   */
  public ChangeOrderListActivity_ViewBinding(ChangeOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeOrderListActivity_ViewBinding(ChangeOrderListActivity target, View source) {
    this.target = target;

    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.vp_fragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vp_fragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChangeOrderListActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws at the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_tab = null;
    target.iv_back = null;
    target.vp_fragment = null;
  }
}
