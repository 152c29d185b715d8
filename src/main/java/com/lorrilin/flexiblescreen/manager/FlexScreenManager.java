/*
 * Keeps an in-memory registry of flexible-screen devices keyed by mac and derives screen
 * properties of the currently connected device. A lazily created singleton owns the device list
 * and a lock object; the instance methods that look up, create or remove devices hold that lock,
 * and the static helpers delegate to them. Getters for an unknown mac return a fallback value
 * without creating anything, while setters go through addDevice and so create the device on first
 * write. The screen helpers take the mac of the current device from the data component, ask the
 * page action for its size string, and map it to a ScreenType through getScreenType.
 */
package com.lorrilin.flexiblescreen.manager;

import android.text.TextUtils;

import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.ScreenType;
import com.lorrilin.flexiblescreen.entity.FlexScreenDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 柔性屏设备管理类, 用于管理设备的各种信息
 */
public class FlexScreenManager {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    public volatile static FlexScreenManager instance;
    /**
     * Guards devices; findDeviceByMac, findAssociatedDevice, getOrCreateDevice and
     * removeDeviceByMac all synchronize on it.
     */
    public Object lock = new Object();
    public List<FlexScreenDevice> devices = new ArrayList<>();

    private FlexScreenManager() {
    }

    /**
     * 单例
     */
    public static FlexScreenManager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (FlexScreenManager.class) {
                if (instance == null) {
                    instance = new FlexScreenManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null only for a null or empty mac, because getOrCreateDevice rejects those;
     * otherwise the existing or newly added device.
     */
    public static FlexScreenDevice addDevice(String mac) {
        return FlexScreenManager.getInstance().getOrCreateDevice(mac);
    }

    /**
     * 动画最大页数
     */
    public static int getAnimMax() {
        return getScreenType().getAnimMax();
    }

    /**
     * 根据设备自己的付设备mac获取设备
     *
     * @param subDeviceMac 自己的付设备mac
     */
    public static FlexScreenDevice getAssociatedDevice(String subDeviceMac) {
        return FlexScreenManager.getInstance().findAssociatedDevice(subDeviceMac);
    }

    /**
     * An unknown mac reads as 0 here. getCustomPlayStatus and getLanguage return -1 instead, the
     * device's not-yet-reported value, and getSceneList returns null.
     */
    public static int getBattery(String mac) {
        FlexScreenDevice flexScreenDevice = getDevice(mac);
        if (flexScreenDevice == null) return 0;

        return flexScreenDevice.getBattery();
    }

    /**
     * @return 用于蓝牙连接的mac
     */
    public static String getBleAddress() {
        // 通过业务库中保存的当前连接的设备来获取连接用到的mac
        IDbSqDevice currentDevice = DataComponent.getIDevice().getCurrentDbSqDevice();
        // With no current device the empty string becomes the address used by the size lookups
        // below.
        if (currentDevice == null) return "";

        return currentDevice.getDeviceMac();
    }

    public static int getCustomPlayStatus(String mac) {
        FlexScreenDevice flexScreenDevice = getDevice(mac);
        if (flexScreenDevice == null) return -1;

        return flexScreenDevice.getCustomPlayStatus();
    }

    /**
     * 获取延时
     */
    public static int getDelay() {
        return getScreenType().getDelay();
    }

    public static FlexScreenDevice getDevice(String mac) {
        return FlexScreenManager.getInstance().findDeviceByMac(mac);
    }

    /**
     * 设备类型
     *
     * @return 64x32屏为1, 其余为0
     */
    public static int getDeviceType() {
        // The size string goes through getScreenType, so an unrecognised or missing size counts as
        // 64x64 and also yields 0.
        String screenSize = FlexScreenComponent.getPageAction().getScreenSize(getBleAddress());
        switch (getScreenType(screenSize)) {
            case SCREEN64x32:
                return 1;
        }

        return 0;
    }

    public static List<FlexScreenDevice> getDevices() {
        // Returns the list field itself, so devices added or removed later show up in it.
        return FlexScreenManager.getInstance().devices;
    }

    public static int getFlashVer(){
        return FlexScreenComponent.getPageAction().getFlashVer(getBleAddress());
    }

    public static int getHeight() {
        if (FlexScreenComponent.getPageAction().hasSize(getBleAddress())) {
            return FlexScreenComponent.getPageAction().getScreenHeight(getBleAddress());
        }
        // Without a known size for the current device, height and width both default to 64.
        return 64;
    }

    public static String getImageSize() {
        return FlexScreenComponent.getPageAction().getScreenSize(getBleAddress());
    }

    public static int getLanguage(String mac) {
        FlexScreenDevice flexScreenDevice = getDevice(mac);
        if (flexScreenDevice == null) return -1;

        return flexScreenDevice.getLanguage();
    }

    public static List<Integer> getSceneList(String mac) {
        FlexScreenDevice flexScreenDevice = getDevice(mac);
        if (flexScreenDevice == null) return null;

        return flexScreenDevice.getSceneList();
    }

    public static ScreenType getScreenType() {
        return getScreenType(getImageSize());
    }

    public static int getWidth() {
        if (FlexScreenComponent.getPageAction().hasSize(getBleAddress())) {
            return FlexScreenComponent.getPageAction().getScreenWidth(getBleAddress());
        }
        return 64;
    }

    public static boolean multiColorEnabled() {
        // Compares the raw size strings instead of calling getScreenType, so a size matching none
        // of the three, null included, yields true here even though getScreenType would treat it
        // as 64x64; of the four listed types only the 32x16 size returns true.
        return !Objects.equals(getImageSize(), ScreenType.SCREEN64x64.getSize()) &&
                !Objects.equals(getImageSize(), ScreenType.SCREEN64x32.getSize()) &&
                !Objects.equals(getImageSize(), ScreenType.SCREEN156x32.getSize());
    }

    public static void removeDevice(String mac) {
        FlexScreenManager.getInstance().removeDeviceByMac(mac);
    }

    /**
     * 是否支持发送字体数据
     */
    public static boolean sendFontDataEnabled() {
        // Because an unrecognised size maps to SCREEN64x64, such a screen also returns true here.
        ScreenType screenType = getScreenType();
        switch (screenType) {
            // 这里只有64x64, 64x32的屏幕支持发送字体.
            case SCREEN64x64:
            case SCREEN64x32:
                return true;
        }

        return false;
    }

    public static boolean setBattery(String mac, int battery) {
        // Setters create the device on first use, so they return false only for a null or empty
        // mac.
        FlexScreenDevice flexScreenDevice = addDevice(mac);
        if (flexScreenDevice == null) return false;

        flexScreenDevice.setBattery(battery);
        return true;
    }

    public static boolean setCustomPlayStatus(String mac, int status) {
        FlexScreenDevice flexScreenDevice = addDevice(mac);
        if (flexScreenDevice == null) return false;

        flexScreenDevice.setCustomPlayStatus(status);
        return true;
    }

    /**
     * 记录安装时间
     */
    public static void setInstallTime(String mac, long installTime) {
        FlexScreenDevice device = addDevice(mac);
        if (device == null) return;

        device.setInstallTime(installTime);
    }

    public static boolean setLanguage(String mac, int lang) {
        FlexScreenDevice flexScreenDevice = addDevice(mac);
        if (flexScreenDevice == null) return false;

        flexScreenDevice.setLanguage(lang);
        return true;
    }

    public static boolean setSceneList(String mac, List<Integer> scenes) {
        FlexScreenDevice flexScreenDevice = addDevice(mac);
        if (flexScreenDevice == null) return false;

        flexScreenDevice.setSceneList(scenes);
        return true;
    }

    public static void upgradeDone(String mac) {
        // Creates the device if absent, unlike upgradeEnabled, which returns false for an unknown
        // mac.
        FlexScreenDevice flexScreenDevice = addDevice(mac);
        if (flexScreenDevice == null) return;

        flexScreenDevice.upgradeDone();
    }

    /**
     * 是否需要升级
     */
    public static boolean upgradeEnabled(String mac) {
        FlexScreenDevice device = getDevice(mac);
        if (device == null) return false;
        return device.upgradeEnabled();
    }

    public final FlexScreenDevice findAssociatedDevice(String mac) {
        synchronized (lock) {
            // Returns the first device in list order whose isAssociated accepts the mac; unlike
            // findDeviceByMac there is no empty-mac check before locking.
            for (FlexScreenDevice device : devices) {
                if (device.isAssociated(mac)) return device;
            }

            return null;
        }
    }

    public final FlexScreenDevice findDeviceByMac(String mac) {
        // TextUtils.isEmpty is true for both null and the empty string, so such a mac returns null
        // without taking the lock.
        if (TextUtils.isEmpty(mac)) return null;

        synchronized (lock) {
            for (FlexScreenDevice screenDevice : devices) {
                if (Objects.equals(screenDevice.getMac(), mac)) {
                    return screenDevice;
                }
            }

            return null;
        }
    }

    /**
     * Checks the four known sizes in order; Objects.equals tolerates null, and any size matching
     * none of them, null included, falls back to SCREEN64x64, which getAnimMax and getDelay then
     * use.
     */
    public static ScreenType getScreenType(String size) {
        if (Objects.equals(size, ScreenType.SCREEN64x64.getSize())) {
            return ScreenType.SCREEN64x64;
        } else if (Objects.equals(size, ScreenType.SCREEN32x16.getSize())) {
            return ScreenType.SCREEN32x16;
        } else if (Objects.equals(size, ScreenType.SCREEN156x32.getSize())) {
            return ScreenType.SCREEN156x32;
        } else if (Objects.equals(size, ScreenType.SCREEN64x32.getSize())) {
            return ScreenType.SCREEN64x32;
        }

        return ScreenType.SCREEN64x64;
    }

    public final FlexScreenDevice getOrCreateDevice(String mac) {
        if (TextUtils.isEmpty(mac)) return null;

        synchronized (lock) {
            // The nested getDevice takes the same lock again, which Java monitors allow; holding
            // the lock across lookup and add keeps two threads from adding the same mac twice.
            FlexScreenDevice device = getDevice(mac);
            if (device != null) return device;

            FlexScreenDevice newDevice = new FlexScreenDevice(mac);
            devices.add(newDevice);
            return newDevice;
        }
    }

    public final void removeDeviceByMac(String mac) {
        if (TextUtils.isEmpty(mac)) return;

        synchronized (lock) {
            // Lookup and removal happen under one hold of the lock; an unknown mac leaves the list
            // unchanged.
            FlexScreenDevice flexScreenDevice = getDevice(mac);
            if (flexScreenDevice == null) return;
            devices.remove(flexScreenDevice);
        }
    }
}
