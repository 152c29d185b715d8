/*
 * Builds tire-pressure and temperature option lists for the settings screen from the stored
 * TireParam of a device index, and saves changed limits or units to the server before applying
 * them locally and sending them to the connected device. The three load methods pick a
 * string-array resource, filter it against the opposite limit, find the current value's position
 * and hand both to the presenter; they do nothing when not logged in. saveTireConfig allows one
 * request at a time through the requesting flag, clears a cached tire config entry, and on success
 * updates AppStateManager and the device according to changeType.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.SQHttpCacheUtil;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonObject;
import com.cytefen.thinkride.R;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class TirePressureModel extends IBaseModel<TirePressurePresenter> {

    public TirePressureModel(TirePressurePresenter presenter) {
        super(presenter);

    }

    /** 请求进行中 */
    public boolean requesting = false;

    public void loadMaxPressureOptions(Context context, int deviceIndex) {
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        TireParam config = AppStateManager.getConfigByType(deviceIndex);
        String pressureUnit = config.getPressureUnit();
        float maxPressure = config.getMaxPressure();
        float minPressure = config.getMinPressure();

        // Any unit other than "bar", including null, selects the psi arrays.
        int maxArrayId = "bar".equals(pressureUnit) ? R.array.tire_pressure_max_bar_items : R.array.tire_pressure_max_psi_items;

        String[] maxArray = context.getResources().getStringArray(maxArrayId);
        List<String> originOptions = new ArrayList<>();
        UnitConverter unitConverter = new UnitConverter();
        for (String item: maxArray) {
            // Keeps only maximum options strictly above the current minimum, so an item whose
            // parsed value equals the minimum is left out.
            if (unitConverter.roundOneDecimal(item) > minPressure) {
                originOptions.add(item);
            }
        }
        // The index is -1 when String.valueOf(maxPressure) does not match an option exactly, e.g.
        // a stored 3.0f becomes "3.0" and will not match "3" or "3.00".
        int currentInOptions = originOptions.indexOf(String.valueOf(maxPressure));

        //加载数据
        mPresenter.showWarningLevel(originOptions, currentInOptions);
    }

    public void loadMinPressureOptions(Context context, int deviceIndex) {
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        TireParam config = AppStateManager.getConfigByType(deviceIndex);
        String pressureUnit = config.getPressureUnit();
        float maxPressure = config.getMaxPressure();
        float minPressure = config.getMinPressure();

        int minArrayId = "bar".equals(pressureUnit) ? R.array.tire_pressure_min_bar_items : R.array.tire_pressure_min_psi_items;

        String[] minArray = context.getResources().getStringArray(minArrayId);
        List<String> originOptions = new ArrayList<>();
        UnitConverter unitConverter = new UnitConverter();
        for (String item: minArray) {
            // Stops at the first item not below the maximum instead of skipping it, so this
            // assumes the array is in ascending order; any smaller item after that point is never
            // offered.
            if (!(unitConverter.roundOneDecimal(item) < maxPressure)) {
                break;
            }
            originOptions.add(item);
        }
        // Same exact-text match as for the maximum, so a minimum written differently in the array
        // gives -1.
        int currentInOptions = originOptions.indexOf(String.valueOf(minPressure));

        //加载数据
        mPresenter.showTemperatureLevel(originOptions, currentInOptions);
    }

    public void loadMaxTemperatureOptions(Context context, int deviceIndex) {
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        // Temperature options are not filtered, and the current value is matched as an integer
        // string, e.g. 75 looks for "75".
        int maxTemperature = AppStateManager.getConfigByType(deviceIndex).getMaxTemperature();

        int maxArrayId =  R.array.tire_temperature_max_items;
        String[] maxArray = context.getResources().getStringArray(maxArrayId);
        List<String> originOptions = new ArrayList<>();
        for (String item: maxArray) {
            originOptions.add(item);
        }
        int currentInOptions = originOptions.indexOf(String.valueOf(maxTemperature));

        //加载数据
        mPresenter.showPressureLevel(originOptions, currentInOptions);
    }

    public Flowable<JsonObject> requestTireConfig(String token, int type, int unit,
                                            float hiRearPressure, float lowRearPressure,
                                            float hiFrontPressure, float lowFrontPressure,
                                            int tempLimit) {
        return ApiClient.getInstance().createDefaultApi()
                .saveTirePressureSettings(ThinkRideApp.getToken3(), type, unit, hiRearPressure, lowRearPressure, hiFrontPressure, lowFrontPressure, tempLimit)
                .doOnSubscribe(subscription -> {

                });
    }

    /**
     * 设置胎压数据
     * @param changeType 1 - 单位 2 - 胎压上限 3 - 胎压下限 4 - 温度上限
     */
    public void saveTireConfig(String address, int index, int type, int changeType, String pressureUnit,
                               float hiRearPressure, float lowRearPressure,
                               float hiFrontPressure, float lowFrontPressure,
                               int tempLimit) {
        // A second save while one is in flight is dropped, not queued; the flag is cleared in both
        // the success and the error handler.
        if (requesting) {
            return;
        }
        if (!AppStateManager.isLoggedIn()) return;
        // Index 0 always targets device config 0; otherwise the type decides, e.g. index 1 with
        // type 2 gives 2.
        int deviceIndex = index == 0 ? 0 : type;
        // Only "psi" maps to unit code 2, and every other string is sent as 1; pressureUnit must
        // be non-null since equals is called on it.
        String realPressureUnit = pressureUnit.equals("psi") ? "2" : "1";

        requesting = true;

        // The cache entry tagged for tire config is dropped before the request is made, whether or
        // not the request later succeeds.
        SQHttpCacheUtil.removeByTempTag("sq_http_cache_temp:tire_config");
        requestTireConfig(ThinkRideApp.getToken3(), type, Integer.parseInt(realPressureUnit), hiRearPressure, lowRearPressure, hiFrontPressure, lowFrontPressure, tempLimit)
                .compose(RxScheduler.floIoMain())
                .subscribe(new StatusConsumer(result -> {
                    // Cleared before the branches run, so an exception in them cannot leave later
                    // saves blocked.
                    requesting = false;
                    switch (changeType) {
                        case 1:
                            LogWrapper.e("TirePressureMonitorMode", "设置单位成功：" + pressureUnit + " - " + type);
                            // Type 0 updates only config 0; any other type updates configs 1 and 2
                            // together and sends a unit packet for each.
                            if (type == 0) {
                                // Each config gets the unit with false before its packet is sent
                                // and again with true after, an order repeated in every branch
                                // below.
                                AppStateManager.getConfigByType(type).setPressureUnit(pressureUnit, false);
                                ConnectHelper.getInstance().sendData(address, TireRideNotifier.buildTireUnit(0));
                                AppStateManager.getConfigByType(type).setPressureUnit(pressureUnit, true);
                            } else {
                                AppStateManager.getConfigByType(1).setPressureUnit(pressureUnit, false);
                                AppStateManager.getConfigByType(2).setPressureUnit(pressureUnit, false);
                                ConnectHelper.getInstance().sendData(address, TireRideNotifier.buildTireUnit(1));
                                ConnectHelper.getInstance().sendData(address, TireRideNotifier.buildTireUnit(2));
                                AppStateManager.getConfigByType(1).setPressureUnit(pressureUnit, true);
                                AppStateManager.getConfigByType(2).setPressureUnit(pressureUnit, true);
                            }

                            // Device modes 1 and 2 are both set after any unit change, whichever
                            // type was saved.
                            AppStateManager.setDeviceMode(null, 1);
                            AppStateManager.setDeviceMode(null, 2);

                            if (mPresenter != null) {
                                mPresenter.showError(pressureUnit);
                            }
                            break;
                        case 2: //胎压上限
                            LogWrapper.e("TirePressureMonitorMode", "设置胎压上限成功："+ hiRearPressure);
                            // This branch uses only the rear pair of arguments, both for the
                            // stored maximum and for showFrontData.
                            AppStateManager.getConfigByType(type).setMaxPressure(hiRearPressure, lowRearPressure, false);
                            ConnectHelper.getInstance().sendData(address, TireRideNotifier.buildTireLimit(deviceIndex));
                            AppStateManager.getConfigByType(type).setMaxPressure(hiRearPressure, lowRearPressure, true);
                            if (mPresenter != null) {
                                mPresenter.showFrontData(hiRearPressure, lowRearPressure);
                            }
                            break;
                        case 3: //胎压下限
                            LogWrapper.e("TirePressureMonitorMode", "设置胎压下限成功："+ hiFrontPressure);
                            // This branch uses only the front pair, passing it to setMinPressure
                            // and showRearData.
                            AppStateManager.getConfigByType(type).setMinPressure(hiFrontPressure, lowFrontPressure, false);
                            ConnectHelper.getInstance().sendData(address, TireRideNotifier.buildTireLimit(deviceIndex));
                            AppStateManager.getConfigByType(type).setMinPressure(hiFrontPressure, lowFrontPressure, true);
                            if (mPresenter != null) {
                                mPresenter.showRearData(hiFrontPressure, lowFrontPressure);
                            }
                            break;
                        case 4: //预警温度
                            LogWrapper.e("TirePressureMonitorMode", "设置温度上限成功："+ tempLimit);
                            // This branch uses only tempLimit; a changeType outside 1 to 4 only
                            // clears the flag and changes nothing else.
                            AppStateManager.getConfigByType(type).setMaxTemperature(tempLimit, false);
                            ConnectHelper.getInstance().sendData(address, TireRideNotifier.buildTireLimit(deviceIndex));
                            AppStateManager.getConfigByType(type).setMaxTemperature(tempLimit, true);
                            if (mPresenter != null) {
                                mPresenter.showDefaultStatus(tempLimit);
                            }
                            break;
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        // A network error resets only the flag; no local setting or device packet
                        // changes.
                        requesting = false;
                    }
                });
    }
}
