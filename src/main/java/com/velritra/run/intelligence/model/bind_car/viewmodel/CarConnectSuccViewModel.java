/*
 * Turns the two buttons of the car-connected screen, back and start, into one-shot events for the
 * view. Taps that DoubleClickUtils flags as fast repeats of the same button are ignored.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

/**
 * 作用：  车连接成功视图
 */
public class CarConnectSuccViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回事件

    public final ObservableField<Event<String>> startEvent = new ObservableField<>();//启动事件

    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            //启动
            case R.id.tv_car_connect_succ_start:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_car_connect_succ_start)){
                    // A new Event is made on each accepted tap because ObservableField notifies
                    // only when the stored reference changes, so reusing one object would stay
                    // silent.
                    startEvent.set(new Event<>(""));
                }
                break;
        }
    }

}
