/*
 * Connects the layout's views to BatteryStationWindow's view fields. The constructor looks up each
 * id in the inflated source view and assigns it to the matching field, and unbind clears those
 * same fields. One binding serves one target, and unbind can run only once.
 */
package com.velritra.run.intelligence.model.change.window;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.run.intelligence.R;

public class BatteryStationWindow_ViewBinding implements Unbinder {
  private BatteryStationWindow target;

  @UiThread
  public BatteryStationWindow_ViewBinding(BatteryStationWindow target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if an id is absent from source or has a
    // different type. The quoted field name appears in that error.
    target.window_close = Utils.findRequiredViewAsType(source, R.id.window_close, "field 'window_close'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status_btn = Utils.findRequiredViewAsType(source, R.id.status_btn, "field 'status_btn'", TextView.class);
    target.battery_num = Utils.findRequiredViewAsType(source, R.id.battery_num, "field 'battery_num'", TextView.class);
    target.battery_time = Utils.findRequiredViewAsType(source, R.id.battery_time, "field 'battery_time'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.battery_distance = Utils.findRequiredViewAsType(source, R.id.battery_distance, "field 'battery_distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryStationWindow target = this.target;
    // The target is cleared first, so a second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the views.
    target.window_close = null;
    target.name = null;
    target.status_btn = null;
    target.battery_num = null;
    target.battery_time = null;
    target.location = null;
    target.battery_distance = null;
  }
}
