package net.fennora.sytaren.navi.presenter;

import android.content.Context;

import com.amap.api.navi.model.AMapCarInfo;

import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.navi.state.CarType;
import net.fennora.sytaren.theme.ThemeMode;
import net.fennora.sytaren.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation settings: view (head up, 3D), traffic layers, broadcast mode, map theme, the
 * vehicle in use and its car or motorcycle settings. Values are stored as they change and read
 * back by refresh.
 */
public class NavigationSetting {
    /** Broadcast modes: short prompts, detailed prompts, no prompts. */
    public static final int BROADCAST_SIMPLE = 0;
    public static final int BROADCAST_DETAIL = 1;
    public static final int BROADCAST_MUTE = 2;
    /** Navigation modes the car supports, as bits. */
    public static final int NAVI_MODE_CAR = 1;
    public static final int NAVI_MODE_MOTO = 2;
    public static final int NAVI_MODE_BICYCLE = 4;

    private static final String KEY_HEAD_UP = "navi_head_up";
    private static final String KEY_HEAD_UP_3D = "navi_head_up_3d";
    private static final String KEY_BROADCAST_MODE = "navi_broadcast_mode";
    private static final String KEY_MAP_MODE = "navi_map_mode";
    private static final String KEY_CAR_TYPE = "navi_car_type";

    private final Context context;
    private final CarSettings carSettings;
    private final MotoSettings motoSettings;
    private boolean headUp = true;
    private boolean headUp3d;
    private boolean naviTrafficOpen = true;
    private boolean currentTrafficOpen = true;
    private int broadcastMode = BROADCAST_DETAIL;
    private ThemeMode mapMode = ThemeMode.AUTO;
    private int supportNaviMode = NAVI_MODE_CAR;
    private CarType currentCarType = CarType.CAR;

    public NavigationSetting(Context context) {
        this.context = context;
        this.carSettings = new CarSettings(context);
        this.motoSettings = new MotoSettings(context);
        load();
    }

    private void load() {
        headUp = SpUtil.getBoolean(context, KEY_HEAD_UP, true);
        headUp3d = SpUtil.getBoolean(context, KEY_HEAD_UP_3D, false);
        broadcastMode = SpUtil.getInt(context, KEY_BROADCAST_MODE, BROADCAST_DETAIL);
        mapMode = ThemeMode.convert(SpUtil.getInt(context, KEY_MAP_MODE, ThemeMode.AUTO.value()));
        int type = SpUtil.getInt(context, KEY_CAR_TYPE, CarType.CAR.ordinal());
        currentCarType = type >= 0 && type < CarType.values().length ? CarType.values()[type] : CarType.CAR;
        SettingsDao dao = SettingsDao.getInstance(context);
        currentTrafficOpen = dao.queryCurrentTraffic(context);
        naviTrafficOpen = dao.queryCurrentNaviTraffic(context);
        carSettings.loadSettings();
        motoSettings.loadSettings();
        motoSettings.loadPathStrategy();
    }

    /** Reads every setting back from storage, then runs the callback. */
    public void refresh(Runnable callback) {
        load();
        if (callback != null) callback.run();
    }

    public void reloadCarNumber() {
        carSettings.loadSettings();
        motoSettings.loadSettings();
    }

    public void onDestroy() {
    }

    public CarSettings getCarSettings() {
        return carSettings;
    }

    public MotoSettings getMotoSettings() {
        return motoSettings;
    }

    public PathStrategy pathStrategy() {
        return carSettings.getPathStrategy();
    }

    /** Clears the car route preferences before a spoken one is applied. */
    public void resetStrategy() {
        carSettings.getPathStrategy().reset();
    }

    /** The car route preferences as on/off values: avoid congestion, avoid cost, avoid high speed, prefer high speed. */
    public List<Boolean> getPathStrategyList() {
        PathStrategy strategy = carSettings.getPathStrategy();
        List<Boolean> list = new ArrayList<>();
        list.add(strategy.isAvoidCongestion());
        list.add(strategy.isAvoidCost());
        list.add(strategy.isAvoidHighSpeed());
        list.add(strategy.isPriorityHighSpeed());
        return list;
    }

    public boolean isHeadUp() {
        return headUp;
    }

    public void setHeadUp(boolean headUp) {
        this.headUp = headUp;
        SpUtil.put(context, KEY_HEAD_UP, headUp);
    }

    public boolean isHeadUp_3d() {
        return headUp3d;
    }

    public void setHeadUp_3d(boolean headUp3d) {
        this.headUp3d = headUp3d;
        SpUtil.put(context, KEY_HEAD_UP_3D, headUp3d);
    }

    public boolean isNaviTrafficOpen() {
        return naviTrafficOpen;
    }

    public void setNavTrafficOpen(boolean open) {
        this.naviTrafficOpen = open;
        SettingsDao.getInstance(context).update(context, SettingsDao.KEY_CURRENT_NAVI_TRAFFIC, open);
    }

    public boolean isCurrentTrafficOpen() {
        return currentTrafficOpen;
    }

    public void setCurrentTrafficOpen(boolean open) {
        this.currentTrafficOpen = open;
        SettingsDao.getInstance(context).update(context, SettingsDao.KEY_CURRENT_TRAFFIC, open);
    }

    public int broadcastMode() {
        return broadcastMode;
    }

    public boolean isBroadcastMute() {
        return broadcastMode == BROADCAST_MUTE;
    }

    /** The navigation engine's broadcast mode: 2 detailed, 1 concise (also used while muted). */
    public int getAMapBroadcastMode() {
        return broadcastMode == BROADCAST_DETAIL ? 2 : 1;
    }

    /** Stores the mode (simple, detail or mute; anything else is ignored), then runs the callback. */
    public void setBroadcastMode(int mode, Runnable callback) {
        if (mode >= BROADCAST_SIMPLE && mode <= BROADCAST_MUTE) {
            this.broadcastMode = mode;
            SpUtil.put(context, KEY_BROADCAST_MODE, mode);
        }
        if (callback != null) callback.run();
    }

    public ThemeMode getMapMode() {
        return mapMode;
    }

    public void setMapMode(ThemeMode mapMode) {
        if (mapMode == null) return;
        this.mapMode = mapMode;
        SpUtil.put(context, KEY_MAP_MODE, mapMode.value());
    }

    public void setSupportNaviMode(int supportNaviMode) {
        this.supportNaviMode = supportNaviMode;
    }

    public boolean supportMotoDriver() {
        return (supportNaviMode & NAVI_MODE_MOTO) != 0;
    }

    public CarType getCurrentCarType() {
        return currentCarType;
    }

    public void setCurrentCarType(CarType carType) {
        if (carType == null) return;
        this.currentCarType = carType;
        SpUtil.put(context, KEY_CAR_TYPE, carType.ordinal());
    }

    public boolean isMotoType() {
        return currentCarType == CarType.MOTORCYCLE && supportMotoDriver();
    }

    public boolean isBicycleType() {
        return currentCarType == CarType.BICYCLE && (supportNaviMode & NAVI_MODE_BICYCLE) != 0;
    }

    /** Sets the plate of the vehicle in use: the province character and the rest of the number. */
    public void setCarNumber(String province, String number) {
        if (isMotoType()) {
            motoSettings.setCarNumber(province, number);
        } else {
            carSettings.setCarNumber(province, number);
        }
    }

    /**
     * The vehicle given to route planning: the plate, whether restrictions apply, and for a
     * motorcycle its type ("11") and displacement; a car is type "0".
     */
    public AMapCarInfo getRestrictionsCarInfo() {
        AMapCarInfo info = new AMapCarInfo();
        if (isMotoType()) {
            info.setCarType("11");
            info.setCarNumber(motoSettings.carNumber());
            info.setRestriction(motoSettings.isRestrictions());
            info.setMotorcycleCC(motoSettings.getMotorcycleCC());
        } else {
            info.setCarType("0");
            info.setCarNumber(carSettings.carNumber());
            info.setRestriction(carSettings.isRestrictions());
        }
        return info;
    }
}
