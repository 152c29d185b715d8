/*
 * Stateless static helpers for pioneer-type TBox devices. getSn asks TBoxPioneerApi.getDeviceImei
 * for a serial number and hands the result to updateSnToDb, which stores it against the device
 * MAC. isPioneerTBox reads the stored device record and compares its TBox type. parseWarnList
 * converts an alarm-list response into SecurityWarningData.
 */
package com.lorrilin.data.oem.security.http.pioneer.api;

import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.NumberUtil;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.oem.consumer.ResultConsumer;
import com.lorrilin.data.oem.security.SecurityWarning;
import com.lorrilin.data.oem.security.SecurityWarningData;
import com.lorrilin.data.oem.security.http.pioneer.param.DeviceParam;
import com.lorrilin.data.oem.security.pioneer.TBoxBaseBean;
import com.lorrilin.data.oem.security.pioneer.TBoxSnBean;
import com.lorrilin.data.oem.security.pioneer.TBoxWarnBean;
import com.lorrilin.data.tbox.TBoxConstants;

import java.util.ArrayList;

public class TBoxPioneerUtil {


    /**
     * The method returns before the response arrives, and the database is written later from the
     * callback. A response whose code is not 200 writes nothing. Network errors reach an empty
     * handler, so they are silently dropped.
     */
    public static void getSn(String mac, String imei) {
        DeviceParam deviceParam = new DeviceParam(imei);
        DataComponent.getIHttp().getApi(TBoxPioneerApi.class).getDeviceImei(deviceParam)
                .compose(RxScheduler.floIoMain())
                .subscribe(new ResultConsumer(new RequestCallback<TBoxBaseBean<TBoxSnBean>>() {
                    @Override
                    public void onResponse(TBoxBaseBean<TBoxSnBean> tBoxSnBeanTBoxBaseBean) {
                        if (tBoxSnBeanTBoxBaseBean.getCode() == 200) {
                            String sn = null;
                            // If the code is 200 but data is null, updateSnToDb is still called,
                            // with a null sn.
                            if (tBoxSnBeanTBoxBaseBean.getData() != null) {
                                sn = tBoxSnBeanTBoxBaseBean.getData().getSn();
                            }
                            updateSnToDb(mac, sn);
                        }
                    }
                })
                        , new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String msg) {

                            }
                        });
    }

    /**
     * This delegates straight to the device component, which is keyed by the MAC address.
     */
    public static void updateSnToDb(String mac, String sn) {
        DataComponent.getIDevice().updateTBoxPioneerSn(mac,sn);
    }


    public static boolean isPioneerTBox(String mac){
        IDbSqDevice dbSqDevice = DataComponent.getIDevice().getDbSqDevice(mac);
        // A MAC with no stored device record counts as not pioneer.
        if(dbSqDevice == null){
            return false;
        }
        // The TBox type comes from the function configuration looked up by the device's stored
        // function key.
        int tBoxType = DeviceFunctionManager.get(dbSqDevice.getSqDeviceFunctionKey()).gettBoxType();
        return tBoxType == TBoxConstants.T_BOX_PIONEER;
    }


    /**
     * getData() must be non-null, because getTotal is read from it without a check. A null list
     * gives an empty data list while totalCount is still set; for example, total 25 with 10
     * entries gives totalCount 25 and 10 warnings. Only id, address, alarm time, read flag and
     * coordinates are copied.
     */
    public static SecurityWarningData parseWarnList(TBoxBaseBean<TBoxWarnBean> tBoxBaseBean) {
        SecurityWarningData securityWarningData = new SecurityWarningData();
        TBoxWarnBean realData = tBoxBaseBean.getData();
        securityWarningData.setTotalCount(realData.getTotal());
        securityWarningData.setData(new ArrayList<>());
        if (realData.getList() != null) {
            for (TBoxWarnBean.ListBean listBean : realData.getList()) {
                SecurityWarning securityWarning = new SecurityWarning();
                securityWarning.setIsPrev(0);//默认为 0
                securityWarning.setId(listBean.getId());
                securityWarning.setAddress(listBean.getAddress());
                securityWarning.setDatetime(listBean.getAlarmTime());
                securityWarning.setRead(listBean.getRead());

                // Coordinates arrive as strings and are converted with NumberUtil.strToDouble.
                securityWarning.setLatitude(NumberUtil.strToDouble(listBean.getLat()));
                securityWarning.setLongitude(NumberUtil.strToDouble(listBean.getLongX()));

                securityWarningData.getData().add(securityWarning);
            }
        }
        return securityWarningData;
    }


}
