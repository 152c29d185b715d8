/*
 * Holds the state for typing a device code by hand. The text watcher copies each edit of the IMEI
 * box into imeiStr, and the constructor starts both input fields as empty strings so bound views
 * read "" rather than null.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBandingBean;
import com.velritra.run.intelligence.net.VelritraRepository;

public class HandWriteCodeViewModel extends BaseViewModel {
    private VelritraRepository velritraRepository = new VelritraRepository();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> imeiEvent = new ObservableField<>();

    public final ObservableField<String> imeiStr = new ObservableField<>();
    public final ObservableField<String> frameStr = new ObservableField<>();
    public final ObservableField<BikeBandingBean> bikeBandingBean = new ObservableField<>();

    //imei编辑框监听
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged runs after the edit is applied, so imeiStr always mirrors the box's
            // full current text rather than the changed fragment.
            imeiStr.set(s.toString());
        }
    };

    public HandWriteCodeViewModel() {
        imeiStr.set("");
        frameStr.set("");
    }


}
