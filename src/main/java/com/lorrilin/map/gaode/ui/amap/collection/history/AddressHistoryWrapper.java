/*
 * Pairs an AddressHistory with its straight-line distance from the current location, worked out
 * once when the wrapper is built, and formats that distance in kilometres.
 */
package com.lorrilin.map.gaode.ui.amap.collection.history;

import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.LatLng;

public class AddressHistoryWrapper {
    private AddressHistory mHistory;
    private float lineDistance;

    public AddressHistoryWrapper(AddressHistory history) {
        mHistory=history;
        lineDistance=calDistance(history.getLat(),history.getLng());
    }

    public String getLineDistanceText(){
        // Rounds metres to one decimal kilometre, so 12345 becomes 12.345, then 123.45, rounded to
        // 123, giving "12.3km".
        return String.format("%.1fkm",Math.round((lineDistance/1000)*10)/10f);
    }

    private float calDistance(double lat, double lng) {
        LatLng currentLocation=SQNavigationManage.getPageAction().getCurrentLocation();
        // With no current location the distance is -1, which the text formats as "0.0km".
        if(currentLocation==null){
            return -1;
        }
        return (float) SQNavigationManage.getNavigation().calculateLineDistance(currentLocation,new LatLng(lat,lng));
    }

    public AddressHistory getHistory() {
        return mHistory;
    }

    public float getLineDistance() {
        return lineDistance;
    }
}
