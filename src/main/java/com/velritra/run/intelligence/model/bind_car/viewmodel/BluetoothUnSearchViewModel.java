/*
 * Serves the screen shown when a Bluetooth search finds nothing, turning back and search-again
 * taps into one-shot events.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BluetoothUnSearchViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回事件

    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();//重新搜索事件

    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            // As with the back button, a fast repeat tap is dropped, so one tap asks for one new
            // search. The payload is empty because only the signal matters.
            case R.id.tv_search_again:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_search_again)){
                    searchAgainEvent.set(new Event<>(""));
                }
        }
    }
}
