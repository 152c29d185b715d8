/*
 * Handles only the back button of the Bluetooth search screen. A tap that DoubleClickUtils does
 * not flag as a fast repeat becomes a new back Event, and every other view id is ignored.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BluetoothSearchViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回事件

    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
        }
    }
}
