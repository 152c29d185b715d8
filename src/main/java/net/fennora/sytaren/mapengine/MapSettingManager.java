/*
 * Reads, clears and validates then stores plate data (province, number and, for motorcycles,
 * motorcycleCC) for whichever navigation backend NaviBridge enables. With enableNavi on,
 * NavigationSetting's car and moto settings are the store. Otherwise only MOTO plates are handled,
 * read through BdMapSettingManager and written through DataInputManager. Each method checks
 * enableNavi first, so that store wins when both backends are enabled. The object holds no state;
 * it is a lazily created singleton.
 */
package net.fennora.sytaren.mapengine;

import android.text.TextUtils;

import java.util.regex.Matcher;

import net.sytaren.baidumap.communication.DataInputManager;
import net.sytaren.baidumap.model.CarInfo;
import net.sytaren.baidumap.utils.BdMapSettingManager;
import net.fennora.sytaren.bridge.NaviBridge;
import net.fennora.sytaren.common.entity.CarNumInfo;
import net.fennora.sytaren.navi.layer.NavigationLineSettingLayer;
import net.fennora.sytaren.navi.presenter.CarSettings;
import net.fennora.sytaren.navi.presenter.MotoSettings;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.presenter.NavigationSetting;
import net.fennora.sytaren.utils.L;

public class MapSettingManager {

    /**
     * Holder idiom: the instance is created on the first get() call, and JVM class initialization
     * makes that construction one-time and thread-safe.
     */
    private static class MapSettingManagerHolder {
        private static final MapSettingManager instance = new MapSettingManager();
    }

    public static MapSettingManager get() {
        return MapSettingManagerHolder.instance;
    }

    /**
     * 获取车牌
     *
     * @param carNumType 车牌类型
     * @return 车牌数据类型
     */
    public CarNumInfo getCarNum(CarNumInfo.CarNumType carNumType) {
        // Every path builds a CarNumInfo, using "" province and number when no store applies, so
        // the result is never null.
        CarNumInfo carNumInfo;
        String number;
        String province;
        int motorcycleCC;
        if (NaviBridge.getImpl().enableNavi()) {
            NavigationSetting naviSetting = NaviDataManager.get().getNavigationSetting();
            // MOTO also reads motorcycleCC; every other type is read from car settings without it.
            if (carNumType == CarNumInfo.CarNumType.MOTO) {
                MotoSettings motoSettings = naviSetting.getMotoSettings();
                province = motoSettings.getProvince();
                number = motoSettings.getNumber();
                motorcycleCC = motoSettings.getMotorcycleCC();
                carNumInfo = new CarNumInfo.Builder().currentCarType(carNumType).province(province).number(number).motorcycleCC(motorcycleCC).build();
            } else {
                CarSettings carSettings = naviSetting.getCarSettings();
                province = carSettings.getProvince();
                number = carSettings.getNumber();
                carNumInfo = new CarNumInfo.Builder().currentCarType(carNumType).province(province).number(number).build();
            }
        } else if (NaviBridge.getImpl().enableBaidu() && carNumType == CarNumInfo.CarNumType.MOTO) {
            // With enableNavi off, only MOTO is read here; a null CarInfo yields an empty plate.
            CarInfo carInfo = BdMapSettingManager.getInstance().getCarInfo();
            if (carInfo == null) {
                carNumInfo = new CarNumInfo.Builder().currentCarType(carNumType).province("").number("").build();
            } else {
                // The number comes from getOlayNum and the province from its own getter, kept as
                // separate fields.
                number = carInfo.getOlayNum();
                province = carInfo.getProvince();
                motorcycleCC = carInfo.motorcycleCC;
                carNumInfo = new CarNumInfo.Builder().currentCarType(carNumType).province(province).number(number).motorcycleCC(motorcycleCC).build();
            }
        } else {
            // Reached for non-MOTO types when only the BD backend is on, or when neither backend
            // is enabled.
            carNumInfo = new CarNumInfo.Builder().currentCarType(carNumType).province("").number("").build();
        }
        return carNumInfo;
    }

    /**
     * 删除车牌信息
     *
     * @param carNumType 车牌类型
     * @return boolean
     */
    public boolean removeCarNum(CarNumInfo.CarNumType carNumType) {
        // True only when a store was cleared: CAR or MOTO with enableNavi, or MOTO with the BD
        // backend; every other combination returns false.
        boolean result = false;
        if (NaviBridge.getImpl().enableNavi()) {
            NavigationSetting naviSetting = NaviDataManager.get().getNavigationSetting();
            if (carNumType == CarNumInfo.CarNumType.CAR) {
                naviSetting.getCarSettings().setCarNumber("", "");
                result = true;
            } else if (carNumType == CarNumInfo.CarNumType.MOTO) {
                naviSetting.getMotoSettings().setCarNumber("", "", 0);
                result = true;
            }
        } else if (NaviBridge.getImpl().enableBaidu() && carNumType == CarNumInfo.CarNumType.MOTO) {
            // Clearing is done by sending an empty plate string with 0 cc.
            DataInputManager.get().onCarNumCallBack("", 0);
            result = true;
        }
        return result;
    }

    /**
     * 设置车牌信息
     *
     * @return true: 设置成功; 反之设置失败
     */
    public boolean setCarNum(CarNumInfo carNumInfo) {
        boolean result = false;
        CarNumInfo.CarNumType carNumType = carNumInfo.currentCarType;
        // Province must be exactly one character and number non-empty; a two-character province
        // fails here before any length check.
        if (!TextUtils.isEmpty(carNumInfo.province) && carNumInfo.province.length() == 1 && !TextUtils.isEmpty(carNumInfo.number)) {
            String license = carNumInfo.province + carNumInfo.number;
            // With a one-character province the number must be 5 to 7 characters. Example: 1 + 7
            // gives 8 (a new-energy plate) and passes, while 1 + 8 gives 9 and fails.
            if (!TextUtils.isEmpty(license) && (license.length() >= 6 && license.length() <= 8)) {
                if (carNumType == CarNumInfo.CarNumType.CAR) {
                    // CAR plates must fully match NavigationLineSettingLayer.pattern on the joined
                    // province and number.
                    Matcher matcher = NavigationLineSettingLayer.pattern.matcher(license);
                    if (matcher.matches()) {
                        result = true;
                    } else {
                        L.e("MapSettingManager", "setCarNum license rule is error->" + carNumInfo);
                    }
                } else if (carNumType == CarNumInfo.CarNumType.MOTO) {
                    int motorcycleCC = carNumInfo.motorcycleCC;
                    // Engine size must be 1 to 10000 inclusive; 0 or 10001 fails.
                    if (motorcycleCC > 0 && motorcycleCC <= 10000) {
                        result = true;
                    } else {
                        L.e("MapSettingManager", "setCarNum motorcycleCC is error->" + carNumInfo);
                    }
                } else {
                    // Any other type passes validation with no further rule.
                    result = true;
                }
                // Storage follows the same backend order as getCarNum; the BD backend receives
                // province and number joined into one string.
                if (result) {
                    if (NaviBridge.getImpl().enableNavi()) {
                        NavigationSetting naviSetting = NaviDataManager.get().getNavigationSetting();
                        if (carNumType == CarNumInfo.CarNumType.CAR) {
                            naviSetting.getCarSettings().setCarNumber(carNumInfo.province, carNumInfo.number);
                        } else if (carNumType == CarNumInfo.CarNumType.MOTO) {
                            naviSetting.getMotoSettings().setCarNumber(carNumInfo.province, carNumInfo.number, carNumInfo.motorcycleCC);
                        }
                    } else if (NaviBridge.getImpl().enableBaidu() && carNumType == CarNumInfo.CarNumType.MOTO) {
                        DataInputManager.get().onCarNumCallBack(carNumInfo.province + carNumInfo.number, carNumInfo.motorcycleCC);
                    } else {
                        // A valid plate with no store to take it, such as CAR with only the BD
                        // backend enabled, is reported as failure.
                        result = false;
                        L.e("MapSettingManager", "setCarNum is fail");
                    }
                    if (result) {
                        L.w("MapSettingManager", "setCarNum is success->" + carNumInfo);
                    }
                }
            } else {
                L.e("MapSettingManager", "setCarNum license length is not 6 to 8->" + carNumInfo);
            }
        } else {
            L.e("MapSettingManager", "setCarNum province or number is error->" + carNumInfo);
        }
        return result;
    }
}
