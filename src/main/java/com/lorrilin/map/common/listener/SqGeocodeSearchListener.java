/*
 * Callbacks for geocoding results. A forward search yields a list of addresses and a reverse
 * search yields a single address, and each comes with an int result code.
 */
package com.lorrilin.map.common.listener;

import com.lorrilin.map.common.bean.SqGeocodeAddress;
import com.lorrilin.map.common.bean.SqRegeocodeAddress;

import java.util.List;

public interface SqGeocodeSearchListener {

    void onGeocodeSearched(List<SqGeocodeAddress> geocodeAddresses, int resultCode);
    void onRegeocodeSearched(SqRegeocodeAddress regeocodeAddress, int resultCode);

}
