/*
 * Extends IBle with a single callback that receives a scan result as a BleParamBean.
 */
package com.renlatec.ble_new.util;

import com.renlatec.ble_new.bean.BleParamBean;

public interface IScanCallback extends IBle{
    void scanCallback(BleParamBean criteria);
}
