/*
 * Holds data-binding fields for a Bluetooth map-location screen: start and end points, addresses
 * and times, the search toggle and its label, and a GpsGetByCarId bean. The constructor seeds only
 * the bean, the toggle and the label. The other fields stay null until some caller sets them.
 */
package com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel;

import androidx.databinding.ObservableField;

import com.amap.api.maps.model.LatLng;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.GpsGetByCarId;

public class BleMapLocationViewModel extends BaseViewModel {
    public final ObservableField<String> mStartAddress = new ObservableField<>();
    public final ObservableField<String> mEndAddress = new ObservableField<>();
    public final ObservableField<String> mEndTime = new ObservableField<>();
    public final ObservableField<String> mStartTime = new ObservableField<>();
    public final ObservableField<LatLng> mStartLatLng = new ObservableField<>();
    public final ObservableField<LatLng> mEndLatLng = new ObservableField<>();
    public final ObservableField<Boolean> canSearch = new ObservableField<>();
    public final ObservableField<String> searchStr = new ObservableField<>();
    public final ObservableField<GpsGetByCarId> gpsGetByCarId = new ObservableField<>();

    public BleMapLocationViewModel() {
        // Starting with an empty bean lets bindings read gpsGetByCarId without a null check.
        gpsGetByCarId.set(new GpsGetByCarId());

        // Search starts disabled but already shows the normal label. It stays that way until
        // canSearch is set to true.
        canSearch.set(false);
        searchStr.set("寻车鸣笛");
    }
}
