/*
 * Keeps the map settings in a holder-class singleton. The traffic and plate-restriction switches
 * are read once from shared preferences and then cached in memory. The vehicle plate is stored
 * split across three preference keys and rebuilt on each read. Changes go through the Setting
 * object from getSetting, which persists a value and notifies MapSettingChangeListener instances
 * only when it differs. The direction mode is only broadcast and never stored.
 */
package net.sytaren.baidumap.utils;

import net.fennora.sytaren.utils.SpUtil;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

import net.sytaren.baidumap.event.IListener;
import net.sytaren.baidumap.event.ListenerImp;
import net.sytaren.baidumap.model.CarInfo;
import net.fennora.sytaren.common.base.MainApplication;

public class BdMapSettingManager implements IListener<BdMapSettingManager.MapSettingChangeListener> {
    public static final String KEY_CAR_NUMBER = "KEY_CAR_NUMBER";
    public static final String KEY_CAR_NUMBER_PROVINCE = "KEY_CAR_NUMBER_PROVINCE";
    public static final String KEY_MOTO_NUMBER = "KEY_MOTO_NUMBER";
    public static final String KEY_MOTO_NUMBER_PROVINCE = "KEY_MOTO_NUMBER_PROVINCE";
    public static final String KEY_MOTO_MOTORCYCLE_CC = "KEY_MOTO_MOTORCYCLE_CC";

    /**
     * The switches are stored as int 1 or 0, not as booleans.
     */
    private final String TRAFFIC_KEY = "bd_traffic_enabled";
    private final String LIMIT_SWITCH_KEY = "bd_limit_switch";

    private final Setting mMapSetting;
    private final ListenerImp<MapSettingChangeListener> changeListenerImp = new ListenerImp<>();

    /**
     * A null Boolean field means the value has not been read from preferences yet.
     */
    private final SettingData settingData = new SettingData();

    private BdMapSettingManager() {
        mMapSetting = new Setting() {
            @Override
            public void setTrafficEnabled(boolean isTrafficEnabled) {
                //  是否打开实时路况
                if (settingData.isTrafficEnabled == null || settingData.isTrafficEnabled != isTrafficEnabled) {
                    settingData.isTrafficEnabled = isTrafficEnabled;
                    SpUtil.put(getContext(), TRAFFIC_KEY, settingData.isTrafficEnabled != null && settingData.isTrafficEnabled ? 1 : 0);
                    changeListenerImp.notifyAll(mapSettingChangeListener -> mapSettingChangeListener.onChangeTrafficEnabled(settingData.isTrafficEnabled));
                }
            }

            @Override
            public void setCarNum(CarInfo carInfo) {
                //车牌号
                CarInfo cacheCarInfo = getCarInfo();
                //如果没有变化，就不用通知了
                if (cacheCarInfo != null && cacheCarInfo.equals(carInfo)) {
                    return;
                }
                // The first character is stored as the province prefix and the rest as the number,
                // so "A12345" becomes "A" and "12345". A one-character plate stores an empty
                // number, which getCarInfo treats as no plate.
                if (carInfo != null && !TextUtils.isEmpty(carInfo.carNum)) {
                    SpUtil.put(getContext(), KEY_MOTO_NUMBER_PROVINCE, carInfo.carNum.substring(0, 1));
                    SpUtil.put(getContext(), KEY_MOTO_NUMBER, carInfo.carNum.substring(1));
                    SpUtil.put(getContext(), KEY_MOTO_MOTORCYCLE_CC, carInfo.motorcycleCC);
                } else {
                    SpUtil.remove(getContext(), KEY_MOTO_NUMBER_PROVINCE);
                    SpUtil.remove(getContext(), KEY_MOTO_NUMBER);
                    SpUtil.remove(getContext(), KEY_MOTO_MOTORCYCLE_CC);
                }
                changeListenerImp.notifyAll(mapSettingChangeListener -> mapSettingChangeListener.onChangeCarNum(carInfo));
            }

            @Override
            public void setLimitSwitch(boolean isLimitSwitch) {
                //  是否打开车牌限行
                if (settingData.isLimitSwitch == null || settingData.isLimitSwitch != isLimitSwitch) {
                    settingData.isLimitSwitch = isLimitSwitch;
                    SpUtil.put(getContext(), LIMIT_SWITCH_KEY, settingData.isLimitSwitch != null && settingData.isLimitSwitch ? 1 : 0);
                    changeListenerImp.notifyAll(mapSettingChangeListener -> mapSettingChangeListener.onChangeLimitSwitch(settingData.isLimitSwitch));
                }
            }
        };
    }

    @Override
    public void addListener(MapSettingChangeListener listener) {
        changeListenerImp.addListener(listener);
    }

    @Override
    public void removeListener(MapSettingChangeListener listener) {
        changeListenerImp.removeListener(listener);
    }

    /**
     * The holder class is initialized on the first call, and JVM class initialization makes that
     * single construction thread-safe.
     */
    public static BdMapSettingManager getInstance() {
        return InstanceHolder.BD_MAP_SETTING_MANAGER;
    }

    public boolean isTrafficEnabled() {
        if (settingData.isTrafficEnabled == null) {
            // Defaults to 1 when the key was never written, so traffic starts enabled, while
            // isLimitSwitch defaults to 0 and starts disabled.
            settingData.isTrafficEnabled = SpUtil.getInt(getContext(), TRAFFIC_KEY, 1) == 1;
        }
        return settingData.isTrafficEnabled;
    }

    public boolean isLimitSwitch() {
        if (settingData.isLimitSwitch == null) {
            settingData.isLimitSwitch = SpUtil.getInt(getContext(), LIMIT_SWITCH_KEY, 0) == 1;
        }
        return settingData.isLimitSwitch;
    }

    /**
     * Queries the navigation SDK on every call; nothing is cached here.
     */
    public boolean isTTSMute() {
        return BaiduNaviManagerFactory.getProfessionalNaviSettingManager().
                getVoiceMode(2) == 2;
    }

    /**
     * Reads preferences on every call and returns null unless both the prefix and the number are
     * non-empty; the engine size defaults to 0.
     */
    public CarInfo getCarInfo() {
        String provincePrefix = SpUtil.getString(getContext(), KEY_MOTO_NUMBER_PROVINCE, "");
        String carNo = SpUtil.getString(getContext(), KEY_MOTO_NUMBER, "");
        int motorcycleCC = SpUtil.getInt(getContext(), KEY_MOTO_MOTORCYCLE_CC, 0);
        if (!TextUtils.isEmpty(provincePrefix) && !TextUtils.isEmpty(carNo)) {
            CarInfo carInfo = new CarInfo(provincePrefix + carNo);
            carInfo.setMotorcycleCC(motorcycleCC);
            return carInfo;
        }
        return null;
    }

    private Context getContext() {
        return MainApplication.getInstance().getApplicationContext();
    }

    /**
     * Only forwards the value to listeners; nothing is stored, so a listener added later does not
     * see earlier modes.
     */
    public void setMapDirectionMode(int mapDirectionMode) {
        changeListenerImp.notifyAll(mapSettingChangeListener -> mapSettingChangeListener.onMapDirectionModeChange(mapDirectionMode));
    }

    private static final class InstanceHolder {
        static final BdMapSettingManager BD_MAP_SETTING_MANAGER = new BdMapSettingManager();
    }

    public Setting getSetting() {
        return mMapSetting;
    }

    private static class SettingData {
        private Boolean isTrafficEnabled;
        private Boolean isLimitSwitch;
    }

    /**
     * Every method has an empty default, so a listener overrides only the changes it needs.
     */
    public interface MapSettingChangeListener {
        default void onChangeTrafficEnabled(boolean enabled) {
        }

        default void onChangeCarNum(CarInfo carNum) {
        }

        default void onChangeLimitSwitch(boolean enabled) {
        }

        default void onMapDirectionModeChange(int mapDirectionMode) {
        }
    }

    public interface Setting {
        void setTrafficEnabled(boolean isTrafficEnabled);

        void setCarNum(CarInfo carNum);

        void setLimitSwitch(boolean isLimitSwitch);
    }

}
