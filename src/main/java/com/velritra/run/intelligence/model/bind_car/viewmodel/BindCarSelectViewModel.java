/*
 * Turns clicks on the back, scan-code and Bluetooth views into Event fields that the screen
 * observes, and drops clicks that DoubleClickUtils flags as fast repeats.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BindCarSelectViewModel extends BaseViewModel {

    /**
     * Each accepted click stores a new Event. ObservableField notifies only when the reference
     * changes, so the fresh object lets every tap fire again.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<Event<String>>();
    public final ObservableField<Event<String>> scanCodeEvent = new ObservableField<Event<String>>();
    public final ObservableField<Event<String>> blueToothEvent = new ObservableField<Event<String>>();

    public void onClick(View view) {
        // Ids other than the three below are ignored.
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<String>(""));
            }
        } else if (id == R.id.cl_scan_code) {   //扫码
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_scan_code)) {
                scanCodeEvent.set(new Event<String>(""));
            }
        } else if (id == R.id.cl_blue_tooth) {  //蓝牙
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_blue_tooth)) {
                blueToothEvent.set(new Event<String>(""));
            }
        }
    }
}
