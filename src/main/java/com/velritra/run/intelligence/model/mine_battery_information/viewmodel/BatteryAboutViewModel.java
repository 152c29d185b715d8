/*
 * Backs a battery about screen through data binding: it sets the display type to "1" when created
 * and turns back-button clicks into a back event.
 */
package com.velritra.run.intelligence.model.mine_battery_information.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BatteryAboutViewModel extends BaseViewModel {

    //关闭事件
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    //展示评分类型
    public final ObservableField<String> batteryAboutType = new ObservableField<>();

    public BatteryAboutViewModel() {
        batteryAboutType.set("1");
    }

    /**
     * Clicks that DoubleClickUtils flags as fast repeats on iv_back are dropped. Each accepted
     * click sets a new Event object, because ObservableField only notifies when the new value is a
     * different reference.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event(""));
                }
                break;
        }
    }
}
