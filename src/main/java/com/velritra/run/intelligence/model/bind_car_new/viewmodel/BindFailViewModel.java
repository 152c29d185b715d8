/*
 * Holds what the failure screen shows, namely the image url, errorMsg and carInfoBean, and turns
 * back and next taps into notifications on backEvent and nextEvent.
 */
package com.velritra.run.intelligence.model.bind_car_new.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BindFailViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public ObservableField<Integer> nextEvent = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> errorMsg = new ObservableField<>();
    public ObservableField<CarInfoBean> carInfoBean = new ObservableField<>();

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (v.getId() == R.id.btn_next) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_next)) {
                // nextEvent holds an Integer rather than an Event. Setting 1 again would store the
                // same boxed reference, and ObservableField.set would not notify. So the first tap
                // sets 1, and every later tap calls notifyChange directly.
                if (nextEvent.get() == null) {
                    nextEvent.set(1);
                } else {
                    nextEvent.notifyChange();
                }
            }
        }
    }

}
