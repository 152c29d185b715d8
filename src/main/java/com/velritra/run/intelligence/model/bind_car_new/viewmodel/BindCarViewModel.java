/*
 * Holds the state for choosing a vehicle to bind. listBeans carries the candidate
 * UserCarExternalBean list, while selected and clickItem hold the current choice. onClick
 * publishes back and next taps as new Event objects on backEvent and nextEvent. The fields are
 * only stored here; other code sets and reads them.
 */
package com.velritra.run.intelligence.model.bind_car_new.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.UserCarExternalBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.List;

public class BindCarViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public ObservableField<Integer> clickItem = new ObservableField<>();
    public ObservableField<Event<String>> nextEvent = new ObservableField<>();
    public ObservableField<List<UserCarExternalBean>> listBeans = new ObservableField<>();
    public ObservableField<UserCarExternalBean> selected = new ObservableField<>();

    /**
     * Taps that DoubleClickUtils reports as fast repeats for the same view id are dropped.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (v.getId() == R.id.btn_next) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_next)) {
                nextEvent.set(new Event<>(""));
            }
        }
    }

}
