/*
 * Requests product information for a device by its product code and serial numbers and turns the
 * answer into device function settings and a VehicleInfo. fetchDeviceInfo enqueues an asynchronous
 * HTTP call and records its device MAC in a shared static map so the callback can recover it;
 * success and failure both remove the entry. A usable response goes to handleDeviceInfo, which
 * parses the function JSON via parseDeviceFunction, updates the stored device's ecology type and
 * functions, sends follow-up commands, and delivers the VehicleInfo to the callback or the event
 * bus. A response without data marks the device as not certified.
 */
package com.cytefen.thinkride.diff;

import android.text.TextUtils;

import com.pelnorex.thinkride.http.SQHttpCacheUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.tbox.ft.sim.manager.SimCardManager;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import java.net.UnknownHostException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ConnectHelper;
import unnamed.WallpaperCategory;
import unnamed.TirePressureCallback;
import unnamed.ProductInfoResponse;
import unnamed.VehicleInfo;
import unnamed.TireRideNotifier;
import unnamed.ThinkRideApp;

public class RequestDeviceInfo {

    /**
     * Maps the string form of a Call's hashCode to the device MAC the call was made for; created
     * lazily by getCallTagMap and shared by every request.
     */
    public static HashMap<String, String> callTags;

    public static HashMap getCallTagMap() {
        if (callTags == null) {
            callTags = new HashMap<>();
        }
        return callTags;
    }

    public static void putCallTag(Call call, String deviceMac) {
        if (call != null) {
            getCallTagMap().put(String.valueOf(call.hashCode()), deviceMac);
        }
    }

    /**
     * Removes and returns the MAC for this call, or null if the call is null or was never tagged,
     * so each tag can be read only once.
     */
    public static String removeCallTag(Call call) {
        if (call != null) {
            return (String) getCallTagMap().remove(String.valueOf(call.hashCode()));
        }
        return null;
    }

    public static String takeCallTag(Call call) {
        return removeCallTag(call);
    }

    /**
     * Passes defaultData as false, so a failed lookup through this overload never posts event 436.
     */
    public static void fetchDeviceInfo(String deviceMac, String productCode, String softwareSn, String hardwareSn, int ecologyType, TirePressureCallback callback, String firmwareVersion) {
        fetchDeviceInfo(deviceMac, productCode, softwareSn, hardwareSn, ecologyType, callback, false, firmwareVersion);
    }

    public static void fetchDeviceInfo(String deviceMac, String productCode, String softwareSn, String hardwareSn, int ecologyType, TirePressureCallback callback, boolean defaultData, String firmwareVersion) {
        // Both guards return without touching the callback, so the caller gets no
        // onTirePressureData call when the MAC is empty or all three identifiers are empty.
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }
        if (TextUtils.isEmpty(productCode) && TextUtils.isEmpty(softwareSn) && TextUtils.isEmpty(hardwareSn)) {
            return;
        }
        Call<ProductInfoResponse> call = ThinkRideApp.fetchProductInfo(productCode, softwareSn, hardwareSn, firmwareVersion);
        // Tagging before enqueue ensures the entry exists before either callback looks it up.
        putCallTag(call, deviceMac);
        call.enqueue(new Callback<ProductInfoResponse>() {
            @Override
            public void onResponse(Call<ProductInfoResponse> call, Response<ProductInfoResponse> response) {
                // This deviceMac comes from the tag map, not the outer parameter; a missing tag
                // sends the response down the no-data branch even when the body has data.
                String deviceMac = takeCallTag(call);
                if (deviceMac != null && response.body() != null && response.body().getData() != null) {
                    WallpaperCategory productInfoBean = response.body().getData();
                    String functionJson = productInfoBean.getFunctionJson();
                    LogWrapper.e("RequestDeviceInfo", "functionJson ------> " + functionJson);

                    String brand = TextUtils.isEmpty(productInfoBean.getBrand()) ? "" : productInfoBean.getBrand();
                    LogWrapper.e("RequestDeviceInfo", "getDeviceInfo ------> " + brand + " - " + productInfoBean.getVersion() +
                            " - " + productInfoBean.getModel() + " - " + productInfoBean.getFactoryCode() + " - " + productInfoBean.getAnt() + "  - " + productInfoBean.getCode());
                    handleDeviceInfo(deviceMac, productCode, softwareSn, hardwareSn, functionJson,
                            productInfoBean.getVersion(), brand, productInfoBean.getModel(), productInfoBean.getAnt(), productInfoBean.getCode(),
                            callback, productInfoBean.getIsGB2312(), ecologyType, productInfoBean.getSapProductCode(),
                            productInfoBean.getRegionCode(), productInfoBean.getFactoryCode());
                } else {
                    // Without usable data the device's certification state is set to -1 and event
                    // 459 carries the server message, or a local resource string when there is no
                    // body at all.
                    SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
                    if (sqDevice != null) {
                        ConnectHelper.getInstance().setIsItCertified(sqDevice.getMac(), -1);
                        EventBus.getDefault().post(new MessageEvent(459).setMessage(response.body() == null ?
                                ResourcesUtil.getString(R.string.product_not_match_software_content) : response.body().getMessage()));
                    }
                    // Drops the cached product-info entry under this temp tag, then reports null
                    // to the callback.
                    SQHttpCacheUtil.removeByTempTag("sq_http_cache_temp:cache_product_info");
                    if (callback != null) {
                        callback.onTirePressureData(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductInfoResponse> call, Throwable t) {
                // The tag is discarded so failed calls do not stay in the shared map.
                takeCallTag(call);
                TirePressureCallback realCallback = callback;
                if (realCallback != null) {
                    realCallback.onTirePressureData(null);
                }
                // Event 436 is posted only when defaultData was requested and the host could not
                // be resolved; other failures only report null to the callback.
                if (defaultData && t != null && t instanceof UnknownHostException) {
                    EventBus.getDefault().post(new MessageEvent(436));
                }
            }
        });
    }

    /**
     * Fills the VehicleInfo fields from the parsed function JSON and keeps the defaults declared
     * first whenever any step of the try block throws; delivery of the VehicleInfo and the
     * location push run whether or not parsing succeeded.
     */
    public static void handleDeviceInfo(String deviceMac, String productCode, String softwareSn, String hardwareSn, String functionJson,
                                         String version, String brand, String model, String ant, int code, TirePressureCallback callback, int isGB2312, int ecology,
                                         String sapProductCode, String regionCode, String factoryCode) {
        //是否支持胎压
        int isTirePressure = 1;
        //是否内置胎压
        int isInnerTirePressure = 0;
        //是否外置胎压
        int isOutTirePressure = 0;
        //胎压硬件类型
        int mTpDeviceType = 1;
        //摩托车类型
        int motorcycleType = 0;
        try {
            // parseDeviceFunction returns null for empty JSON, so the next line throws and the
            // catch keeps every default; the ecology updates and device commands are skipped as
            // well.
            DeviceFunction deviceFunction = parseDeviceFunction(functionJson, productCode, softwareSn, hardwareSn);

            mTpDeviceType = deviceFunction.getTpConfigType();
            isTirePressure = deviceFunction.getIsTirePressure();
            //是否内置胎压
            isInnerTirePressure = deviceFunction.getIsBuildinTirePressure();
            //是否外置胎压
            isOutTirePressure = deviceFunction.getIsExternalTirePressure();
            //摩托车类型
            motorcycleType = deviceFunction.getMotorcycleType();

            LogWrapper.e("RequestDeviceInfo", "functionObj ------> " + deviceFunction);

            // The tBox type overrides the caller's ecology: 2 maps to 2 and 3 maps to 5, so type 3
            // with ecology 1 continues as ecology 5; any other type keeps the passed value.
            if (deviceFunction.gettBoxType() == 2) {
                ecology = 2;
            } else if (deviceFunction.gettBoxType() == 3) {
                ecology = 5;
            }
            if (EcologyUtil.isTBoxOrControl(ecology)) {
                // The getDeviceInListByImei entry and, for colon-separated MACs, the getDeviceByMac entry
                // both get the new ecology.
                if (ConnectHelper.getInstance().getDeviceInListByImei(deviceMac) != null) {
                    ConnectHelper.getInstance().getDeviceInListByImei(deviceMac).setEcologyType(ecology);
                }
                if (deviceMac.contains(":")) {
                    if (ConnectHelper.getInstance().getDeviceByMac(deviceMac) != null) {
                        ConnectHelper.getInstance().getDeviceByMac(deviceMac).setEcologyType(ecology);
                    }
                }
                // TBox or control devices update their functions through the MAC-or-IMEI path;
                // other devices use the MAC-only update below.
                ConnectHelper.getInstance().updateFunctionAsyncByMacOrImei(deviceMac, functionJson, ecology, sapProductCode, regionCode);
            } else {
                if (ConnectHelper.getInstance().getDeviceByMac(deviceMac) != null) {
                    ConnectHelper.getInstance().getDeviceByMac(deviceMac).setEcologyType(ecology);
                }
                ConnectHelper.getInstance().updateFunctionAsync(deviceMac, functionJson, ecology, sapProductCode, regionCode);
            }
            // Type 1 devices are asked for their SN, and the TBox state is queried.
            if (deviceFunction.gettBoxType() == 1) {
                ConnectHelper.sendToDataDevice(deviceMac, TireRideNotifier.buildSnRequest());
                DeviceWrapper.INSTANCE.sendQueryTBox();
            }
            // The combo status is pushed only when this is the current database device and the
            // data address is connected.
            if (deviceFunction.is8762DWCombo() && deviceMac.equals(DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceMac())) {
                if (ConnectHelper.getInstance().isDataAddressConnected()) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildExtendFunc(deviceFunction.getComboStatus()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogWrapper.e("RequestDeviceInfo", "functionJson ------> " + functionJson);
        }
        // Built even when parsing failed, in which case it carries the default tire-pressure and
        // motorcycle values.
        VehicleInfo eventBusDeviceInfo = new VehicleInfo(deviceMac, version, brand, model, ant, code, isTirePressure, isInnerTirePressure,
                isOutTirePressure, mTpDeviceType, functionJson, 0, motorcycleType, isGB2312, factoryCode);
        boolean result = false;
        if (callback != null) {
            result = callback.onTirePressureData(eventBusDeviceInfo);
        }
        LogWrapper.e("RequestDeviceInfo", "parseInfo========>>>> " + result + " - " + deviceMac + " - " + ConnectHelper.getInstance().getDataAddress());
        // A callback returning true consumes the info; otherwise, including when there is no
        // callback, it is posted on the event bus.
        if (!result) {
            EventBus.getDefault().post(eventBusDeviceInfo);
        }
        ISQLocation currentLocation = SQNavigationManage.getNavigation().getLocation();
        // Location data goes only to the device that owns the current data address, and only when
        // a location is available.
        if (currentLocation != null && TextUtils.equals(ConnectHelper.getInstance().getDataAddress(), deviceMac)) {
            if (ConnectHelper.getCurrentFunction().getLocation(SimCardManager.getCurrentRetainFlow())) {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildLocation(currentLocation.getStreet()));
            }
            if (ConnectHelper.getCurrentFunction().getAltitude()) {
                // The altitude is truncated to an int, so 123.9 becomes 123; the other values are
                // sent as zeros.
                ConnectHelper.sendToCurrent(TireRideNotifier.buildElevationAndPond((int) currentLocation.getAltitude(), 0, 0d, 0, 0, 0));
            }
        }
    }

    public static DeviceFunction parseDeviceFunction(String functionJson, String productCode, String softwareSn, String hardwareSn) {
        if (TextUtils.isEmpty(functionJson)) {
            return null;
        }
        Gson gson = new Gson();
        Object functionObject = gson.fromJson(functionJson, JsonElement.class);
        // getAsJsonObject throws IllegalStateException when the JSON is not an object, such as an
        // array; the exception propagates to the caller.
        JsonObject functionJsonObj = ((JsonElement) functionObject).getAsJsonObject();
        DeviceFunction deviceFunction = gson.fromJson(functionJsonObj, new TypeToken<DeviceFunction>() {
        }.getType());
        // The product code field is replaced by the composite key built from the three identifiers
        // before caching, so the cached entry carries that key.
        deviceFunction.setProductCode(DeviceFunction.getDeviceFunctionKey(productCode, softwareSn, hardwareSn));
        DeviceFunctionManager.cacheFunction(deviceFunction);
        return deviceFunction;
    }
}
