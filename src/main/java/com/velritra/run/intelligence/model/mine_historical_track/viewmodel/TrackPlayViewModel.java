/*
 * Holds the state of a track playback screen and turns taps into events. Data fields such as
 * detail points, coordinates, addresses and chart entries are filled from outside. onClick emits
 * backEvent for the back button. It sets recordType to "2" for the play-track button and "1" for
 * the save button. Each is ignored on a fast repeated tap of the same view.
 */
package com.velritra.run.intelligence.model.mine_historical_track.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.github.mikephil.charting.data.Entry;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelDetailBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class TrackPlayViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public final ObservableField<List<DeviceTravelDetailBean>> deviceTravelDetailListBean = new ObservableField<>();
    public final ObservableField<String> startAddress = new ObservableField<>();
    public final ObservableField<String> endAddress = new ObservableField<>();
    public final ObservableField<String> trackStr = new ObservableField<>();
    public final ObservableField<String> currentSpeed = new ObservableField<>("0.0");
    public final ObservableField<DeviceTravelBean.Data> deviceData = new ObservableField<>();
    public final ObservableField<List<LatLng>> latLngs = new ObservableField<>();
    public final MutableLiveData<ArrayList<Entry>> entries = new MutableLiveData<>();
    /**
     * setValue must run on the main thread. LiveData notifies active observers even when the value
     * repeats, so each accepted tap of play or save triggers them again.
     */
    public final MutableLiveData<String> recordType = new MutableLiveData<>();

    public final ObservableField<UserInfoBean> userInfoBean = new ObservableField<>();

    public TrackPlayViewModel() {
        deviceTravelDetailListBean.set(null);
        latLngs.set(null);
        // trackStr starts as "0", while the point lists stay null until the screen fills them.
        trackStr.set("0");
    }

    /**
     * Click handler keyed on view id. Ids other than the three listed fall through and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_play_track:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_play_track)){
                    recordType.setValue("2");
                }
                break;
            case R.id.tv_track_save:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_track_save)){
                    recordType.setValue("1");
                }
                break;
        }
    }
}
