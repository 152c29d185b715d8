/*
 * Ties each asynchronous Retrofit call to its device by storing the MAC under the call's hash code
 * in requestTagMap before enqueueing. Both callbacks remove that entry again, so each call
 * consumes it once. Only a response with data and a live tag reaches processDeviceInfo; a 501
 * marks the device uncertified, and a failure hands the listener null. processDeviceInfo applies
 * the parsed function to the device first, then delivers the VehicleInfo, and last pushes location
 * and altitude to a device connected over BLE.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import java.net.UnknownHostException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests the device function configuration from the server, caches the parsed {@link DeviceFunction},
 * updates the device via {@link ConnectHelper} and hands the resulting {@link VehicleInfo} to the
 * {@link TirePressureCallback} or posts it on the EventBus.
 */
public class DeviceInfoRequester {

    /** Maps in-flight calls (by hash code) to the MAC address they were made for, so the callbacks can recover it. */
    public static HashMap<String, String> requestTagMap;

    /**
     * Removes and returns the MAC address registered for the call. */
    public static String takeRequestTag(Call call) {
        return removeRequestTag(call);
    }

    public static String removeRequestTag(Call call) {
        if (call != null) {
            // The key is String.valueOf(call.hashCode()), matching putRequestTag. It returns null
            // when the call was never registered or its entry was already taken.
            return (String) getRequestTagMap().remove(String.valueOf(call.hashCode()));
        }
        return null;
    }

    public static void putRequestTag(Call call, String tag) {
        if (call != null) {
            getRequestTagMap().put(String.valueOf(call.hashCode()), tag);
        }
    }

    /**
     * The map is created lazily on first use, because the field itself starts out null.
     */
    public static HashMap getRequestTagMap() {
        if (requestTagMap == null) {
            requestTagMap = new HashMap();
        }
        return requestTagMap;
    }

    /**
     * Request device function info by pType / vendorNum / productCode. Result arrives asynchronously via {@link TirePressureCallback#onTirePressureData(VehicleInfo)}.
     */
    public static void requestDeviceInfo(String mac, String pType, String vendorNum, String productCode, int typeCategory, TirePressureCallback listener, String nameEn) {
        // forceRequest is false here, so an unknown-host failure posts no MessageEvent.
        requestDeviceInfoNotify(mac, pType, vendorNum, productCode, typeCategory, listener, false, nameEn);
    }

    public static void requestDeviceInfoNotify(String mac, String pType, String vendorNum, String productCode, int typeCategory, TirePressureCallback listener, boolean forceRequest, String nameEn) {
        Call<DeviceFunctionResponse> request;
        // A MAC and at least one of the three identifiers are required; otherwise no request is
        // made and the listener is never called.
        if (TextUtils.isEmpty(mac) || (TextUtils.isEmpty(pType) && TextUtils.isEmpty(vendorNum) && TextUtils.isEmpty(productCode))) {
            return;
        }

        request = ThinkRideApp.getGlobalProvider().getProductInfo(DeviceFunctionResponse.class, ThinkRideApp.getToken3(), pType, vendorNum, productCode, nameEn);
        // Registered before enqueue so the tag is already in the map when either callback runs.
        putRequestTag(request, mac);
        request.enqueue(
            new Callback<DeviceFunctionResponse>() {

                @Override
                public void onResponse(Call<DeviceFunctionResponse> call, Response<DeviceFunctionResponse> response) {

                    String tag = DeviceInfoRequester.takeRequestTag(call);

                    // A null tag, meaning no entry was left for this call, drops the response even
                    // when it carries data.
                    if (tag != null && response.body() != null && response.body().getData() != null) {
                        ServerData data = response.body().getData();
                        String function = data.getFunction();
                        LogWrapper.e(
                            "RequestDeviceInfo",
                            "functionJson ------> " + function);
                        StringBuilder sb = new StringBuilder();
                        // A missing position cover is passed on as an empty string rather than
                        // null.
                        sb.append(TextUtils.isEmpty(data.getPositionCover()) ? "" : data.getPositionCover());
                        String sb2 = sb.toString();
                        LogWrapper.e(
                            "RequestDeviceInfo",
                            "getDeviceInfo ------> " + sb2 + " - " + data.getCover() + " - " + data.getName() + " - " + data.getNameEn() + " - " + data.getModel() + "  - " + data.getTypeCategory());
                        // The server's type category goes into VehicleInfo, while the caller's
                        // typeCategory becomes the ecology type that processDeviceInfo may
                        // override.
                        DeviceInfoRequester.processDeviceInfo(tag, pType, vendorNum, productCode, function, data.getCover(), sb2, data.getName(), data.getModel(), data.getTypeCategory(), listener, data.getPType(), typeCategory, data.getCarCovers(), data.getVendorCover(),data.getNameEn());
                    } else if (response.body() != null && response.body().getStatusCode() == 501) {
                        SqDevice deviceByMac = ConnectHelper.getInstance().getDeviceByMac(tag);
                        if (deviceByMac != null) {
                            deviceByMac.setIsItCertified(-1);
                        }
                        ConnectHelper.getInstance().setIsItCertified(tag, -1);
                    }
                }

                @Override
                public void onFailure(Call<DeviceFunctionResponse> call, Throwable t) {
                    DeviceInfoRequester.takeRequestTag(call);
                    if (listener != null) {
                        listener.onTirePressureData(null);
                    }
                    // Event 436 is posted only for a forced request that failed with
                    // UnknownHostException.
                    if (forceRequest && t != null && (t instanceof UnknownHostException)) {
                        EventBus.getDefault().post(new MessageEvent(436));
                    }
                }
            }
        );
    }

    public static DeviceFunction parseAndCacheFunction(String json, String pType, String vendorNum, String productCode) {
        DeviceFunction function = null;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // The JSON is parsed to a JsonObject first, so JSON that is not an object throws here,
            // and processDeviceInfo's catch receives the exception.
            function = (DeviceFunction) gson.fromJson(gson.fromJson(json, JsonElement.class).getAsJsonObject(), new TypeToken<DeviceFunction>() {
            }.getType());
            // The product code is replaced by getDeviceFunctionKey of the three identifiers before
            // the function is cached.
            function.setProductCode(DeviceFunction.getDeviceFunctionKey(pType, vendorNum, productCode));
            DeviceFunctionManager.cacheFunction(function);
        }
        return function;
    }

    /**
     * Parses the function JSON, updates the device configuration via {@link ConnectHelper}, then notifies the
     * listener via {@link TirePressureCallback#onTirePressureData(VehicleInfo)} or posts the result on the EventBus.
     */
    public static void processDeviceInfo(String tag, String pType, String vendorNum, String productCode, String functionJson, String cover, String positionCover, String name, String model, int typeCategory, TirePressureCallback listener, int ptype, int typeCategory2, String carCovers, String vendorCover, String nameEn) {
        // These are the defaults when parsing fails. An empty functionJson makes
        // parseAndCacheFunction return null, the next line throws, and the catch logs it.
        // VehicleInfo is still built with isTirePressure 1, tpConfigType 1 and the other three
        // flags 0.
        int isTirePressure = 1;
        int tpConfigType = 1;
        int isBuildinTirePressure = 0;
        int isExternalTirePressure = 0;
        int motorcycleType = 0;
        try {
            DeviceFunction function = parseAndCacheFunction(functionJson, pType, vendorNum, productCode);

            tpConfigType = function.getTpConfigType();
            isTirePressure = function.getIsTirePressure();
            isBuildinTirePressure = function.getIsBuildinTirePressure();
            isExternalTirePressure = function.getIsExternalTirePressure();
            motorcycleType = function.getMotorcycleType();
            LogWrapper.e("RequestDeviceInfo", "functionObj ------> " + function);
            // the TBox type overrides the ecology type passed in
            if (function.gettBoxType() == 2) {
                // tBoxType 2 gives ecology type 2 and tBoxType 3 gives 5; any other value keeps
                // the caller's type.
                typeCategory2 = 2;
            } else if (function.gettBoxType() == 3) {
                typeCategory2 = 5;
            }


            // The tag is looked up as an IMEI in the add list, and also as a MAC only when it
            // contains a colon, before the function is stored through
            // updateFunctionAsyncByMacOrImei.
            if (EcologyUtil.isTBoxOrControl(typeCategory2)) {


                //注意判断是否在添加列表中
                SqDevice sqDeviceInList = ConnectHelper.getInstance().getDeviceInListByImei(tag);
                if (null!=sqDeviceInList){
                    sqDeviceInList.setEcologyType(typeCategory2);
                }

                if (tag.contains(":")) {
                    SqDevice deviceByMac = ConnectHelper.getInstance().getDeviceByMac(tag);
                    if (null!=deviceByMac){
                        deviceByMac.setEcologyType(typeCategory2);
                    }
                }

                ConnectHelper.getInstance().updateFunctionAsyncByMacOrImei(tag, functionJson, typeCategory2, carCovers, vendorCover);

            } else {
                SqDevice deviceByMac = ConnectHelper.getInstance().getDeviceByMac(tag);
                if (null!=deviceByMac){
                    deviceByMac.setEcologyType(typeCategory2);
                }
                ConnectHelper.getInstance().updateFunctionAsync(tag, functionJson, typeCategory2, carCovers, vendorCover);
            }

            // tBoxType 1 sends the SN request through sendToDataDevice and sends a TBox query.
            if (function.gettBoxType() == 1) {
                ConnectHelper.sendToDataDevice(tag, TireRideNotifier.buildSnRequest());
                DeviceWrapper.INSTANCE.sendQueryTBox();
            }
            // The extend-function command goes out only when the tag is the current database
            // device's MAC and ConnectHelper reports a DW combo. An exception anywhere in this
            // block leaves the earlier device updates in place.
            if (function.is8762DWCombo() && tag.equals(DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceMac())) {
                //已连接的设备且是当前设备才需要二进制请求
                if (ConnectHelper.getInstance().isDwCombo()) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildExtendFunc(function.getComboStatus()));
                }
            }

        } catch (Exception e2) {
            e2.printStackTrace();
            LogWrapper.e(
                "RequestDeviceInfo",
                "functionJson ------> " + functionJson);
        }

        // The VehicleInfo is built even after a failed parse, using the defaults or whatever flags
        // were read before the exception.
        VehicleInfo vehicleInfo = new VehicleInfo(tag, cover, positionCover, name, model, typeCategory, isTirePressure, isBuildinTirePressure, isExternalTirePressure, tpConfigType, functionJson, 0, motorcycleType, ptype, nameEn);


        boolean isOnTirePressureData = false;
        if (null != listener) {
            // A true return suppresses the EventBus post below, while false or a null listener
            // leads to it, so each VehicleInfo reaches exactly one of the two.
            isOnTirePressureData = listener.onTirePressureData(vehicleInfo);
        }

        LogWrapper.e(
            "RequestDeviceInfo",
            "parseInfo========>>>> " + isOnTirePressureData + " - " + tag + " - " + ConnectHelper.getInstance().getDataAddress());
        if (!isOnTirePressureData) {
            EventBus.getDefault().post(vehicleInfo);
        }

        ISQLocation currentLocation = SQNavigationManage.getNavigation().getLocation();

        // Location sync stops when no location is known yet or the tagged device is not connected
        // over BLE.
        if (currentLocation == null || !ConnectHelper.getInstance().isBleConnected(tag)) {
            return;
        }
        // These checks use the current device's function, not the one just parsed for tag.
        if (ConnectHelper.getCurrentFunction().getLocation(SimCardManager.getCurrentRetainFlow())) {
            ConnectHelper.sendToCurrent(TireRideNotifier.buildLocation(currentLocation.getStreet()));
        }
        if (ConnectHelper.getCurrentFunction().getAltitude()) {
            // Altitude is truncated to an int, and the remaining arguments are sent as zero.
            ConnectHelper.sendToCurrent(TireRideNotifier.buildElevationAndPond((int) currentLocation.getAltitude(), 0, 0.0d, 0, 0, 0));
        }
    }


}
