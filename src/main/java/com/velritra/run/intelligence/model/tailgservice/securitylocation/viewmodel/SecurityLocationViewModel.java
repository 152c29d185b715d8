/*
 * Builds the state for the vehicle security-location screen from the car-control info cached by
 * PrefsUtil. The constructor reads it once. The online flag decides whether car search is enabled
 * and which label shows. Stored GPS coordinates become the end point with its address. Distance
 * and the two Event fields stay empty until other code sets them.
 */
package com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel;

import androidx.databinding.ObservableField;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;

public class SecurityLocationViewModel extends BaseViewModel {
    public final ObservableField<String> mStartAddress = new ObservableField<>();
    public final ObservableField<String> mEndAddress = new ObservableField<>();
    public final ObservableField<String> mEndTime = new ObservableField<>();
    public final ObservableField<String> mStartTime = new ObservableField<>();
    public final ObservableField<LatLng> mStartLatLng = new ObservableField<>();
    public final ObservableField<LatLng> mEndLatLng = new ObservableField<>();
    public final ObservableField<Boolean> canSearch = new ObservableField<>();
    public final ObservableField<String> searchStr = new ObservableField<>();
    public final ObservableField<CarControlInfoBean> carControlInfoBeanField = new ObservableField<>();
    public final ObservableField<String> carLocationDistance = new ObservableField<>();//车辆距离
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> goBackEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> toNavEvent = new ObservableField<>();

    public SecurityLocationViewModel() {
        // The bean may be null, for example when nothing is cached. Every later use is guarded for
        // that case.
        CarControlInfoBean bean = PrefsUtil.getCarControlInfo();
        carControlInfoBeanField.set(bean);

        // Search is enabled only when getOnline() is the string "true". A null bean, a null flag
        // or any other value such as "false" takes the else branch, which disables search and adds
        // the offline note to the label.
        if (bean != null && (bean.getOnline() == "true" || "true".equals(bean.getOnline()))) {
            canSearch.set(true);
            searchStr.set("寻车鸣笛");
        } else {
            canSearch.set(false);
            searchStr.set("寻车鸣笛(车辆不在线)");
        }

        if (bean != null) {
            // Both strings must be present, and Double.valueOf throws NumberFormatException if
            // either is not numeric. The converter gets longitude first and latitude second, and
            // CoordType.GPS marks the input as raw GPS.
            if (bean.getLatitude() != null && bean.getLongitude() != null) {
                LatLng end = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(bean.getLongitude()), Double.valueOf(bean.getLatitude()), CoordinateConverter.CoordType.GPS);
                mEndLatLng.set(end);
                // The address is only set together with the point, so a bean without coordinates
                // leaves both null.
                mEndAddress.set(bean.getCarLocationAddress());
            }

            // With no cached report time, mEndTime stays null.
            if (bean.getGpsReportTime() != null) {
                mEndTime.set(bean.getGpsReportTime());
            }
            // The start time is stamped only when a bean exists, so a missing cache leaves it
            // null.
            mStartTime.set(TimeUtil.getNowY_M_D_HMSTime());
        }
    }
}
