/*
 * Holds the state for a list of found Bluetooth devices: the list title, the device list and the
 * clicked position. It also fires a back event when a back tap is not flagged as a fast repeat.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.List;

public class BluetoothListViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回事件

    public ObservableField<String> listTitle = new ObservableField<>();//列表的title

    /**
     * clickItem and listBeans start null, and nothing in this class assigns them, so they are
     * filled from outside.
     */
    public ObservableField <Integer> clickItem = new ObservableField<>();//点击的item

    public ObservableField<List<BluetoothDevice>> listBeans = new ObservableField<>();
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
        }
    }

    public BluetoothListViewModel() {
        listTitle.set("搜索到的设备");
    }
}
