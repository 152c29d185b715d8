/*
 * Keeps process-wide static state for phone-side BLE links to ecology devices: GATT callbacks by
 * mac, macs with a connect in progress, a cached copy of the stored device rows, per-mac direct
 * ADAS flags and macs held back from auto-connect. Database work runs on ExecutorDelegate
 * background tasks, and most of these tasks end by rebuilding the cache with changeList, which
 * accordAutoConnect and getListDevice read. A link goes through connectDevice, which checks
 * accordConnect, opens GATT and marks the mac as connecting; addConnectedDevice then stores the
 * callback, and the connecting mark stays until removeConnectingDevice clears it. init must run
 * once to fill the cache from the database.
 */
package com.cytefen.thinkride.ft.bluetooth.ecology;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.EcologyDevice;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.EcologyDeviceDao;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.BleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AdasDispatcher;
import unnamed.EcologyGattCallback;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

/**
 * 手机蓝牙从设备 连接管理
 */
public class EcologyConnectManager {
    private final static String TAG = "EcologyConnectManager";
    /**
     * Mac to GATT callback for each device taken as connected; sendData, disConnect and
     * isConnectedEcology all look devices up here.
     */
    private static HashMap<String, EcologyGattCallback> connectedMap;
    /**
     * Macs for which connectGatt has been issued; accordConnect refuses them until
     * removeConnectingDevice drops them.
     */
    private static Set<String> connectingSet;
    //已添加的数据集
    private static List<SqDevice> listDevice = new ArrayList<>();
    //已添加的 mac  set集合
    private static HashSet<String> listDeviceSet = new HashSet<>();
    //符合连接条件  不是连接状态
    private static HashSet tempNotAutoConnect = new HashSet<>();
    //adas 直连状态
    private static HashMap<String, Boolean> mDirectlyConnectedAdasStatus = new HashMap<>();

    /**
     * Guards init so the cache load and the pending association run once per process.
     */
    private static boolean mInit = false;

    static {
        connectedMap = new HashMap<>();
        connectingSet = new HashSet<>();
    }


    /**
     * 符合自动连接
     */
    public static boolean accordAutoConnect(String mac) {
        //如果在暂时不连接
        if (tempNotAutoConnect.contains(mac)) {
            return false;
        }
        //需要是adas才能自动连接
        if (listDevice != null && listDevice.size() != 0) {
            // Returns true only for a mac cached with adas source 0. A mac absent from the cache,
            // for example before init's task has run, gives false.
            for (SqDevice device : listDevice) {
                if (TextUtils.equals(mac, device.getMac())) {
                    //判断已有数据中该设备
                    if (device.getAdasSource() == 0) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 符合可连接
     *
     * @param mac
     */
    public static boolean accordConnect(String mac) {
        // A connect already in progress blocks a second one.
        if (getConnectingSet().contains(mac)) {
            return false;
        }
        // An entry whose link BleUtil still reports as up blocks a new connect. A stale entry
        // whose link is gone is dropped so the connect can go ahead.
        if (getConnectedMap().containsKey(mac)) {
            if (BleUtil.isConnected(ThinkRideApp.getApplication(),
                    mac)) {
                return false;
            } else {
                removeConnectedDataSet(mac);
            }
        }
        return true;
    }


    /**
     * 连接中添加
     *
     * @param addr
     */
    public static void addConnectedDevice(String addr, EcologyGattCallback callback, String name) {
        // A known mac only gets its callback swapped. A new mac is also written through addDevice
        // with source 0, which rewrites the stored row's name, type and source if a row exists.
        if (getConnectedMap().containsKey(addr)) {
            getConnectedMap().put(addr, callback);
        } else {
            addDevice(addr, name, 0);
            getConnectedMap().put(addr, callback);
        }
    }

    /**
     * Null clears every connecting mark at once.
     */
    public static void removeConnectingDevice(@Nullable String mac) {
        if (mac == null) {
            getConnectingSet().clear();
        } else {
            getConnectingSet().remove(mac);
        }
    }

    public static void removeConnectedDataSet(String mac) {
        getConnectedMap().remove(mac);
    }

    /**
     * 断开并暂时不再连接
     *
     * @param mac
     */
    public static void disconnectAndNoLongerConnectTemp(String mac) {
        // The mac is added before disconnecting, so accordAutoConnect refuses it until
        // restoreConnectionNoAssociation or checkAdasIsConnection removes it; the set lives only
        // in memory.
        tempNotAutoConnect.add(mac);
        //断开连接
        disConnect(mac);
    }

    public static void restoreConnectionNoAssociation(String mac) {
        if (tempNotAutoConnect.contains(mac)) {
            tempNotAutoConnect.remove(mac);
        }
    }

    /**
     * 添加设备
     */
    public static void addDevice(String mac, String name, int source) {
        // Upserts by mac on a background task, so the caller returns before the write. An existing
        // row keeps its correlation fields, and only name, type 1 and source are overwritten. The
        // cache is then rebuilt from all rows, and ConnectHelper is asked to refresh.
        ExecutorDelegate.perform(() -> {
            EcologyDevice ecologyDevice = ThinkRideApp
                    .getDaoSession()
                    .getEcologyDeviceDao()
                    .queryBuilder()
                    .where(EcologyDeviceDao.Properties.Mac.eq(mac))
                    .unique();
            if (ecologyDevice == null) {
                ecologyDevice = new EcologyDevice();
                ecologyDevice.setMac(mac);
            }
            ecologyDevice.setDeviceName(name);
            ecologyDevice.setType(1);
            ecologyDevice.setSource(source);
            ThinkRideApp.getDaoSession().
                    insertOrReplace(ecologyDevice);

            List<EcologyDevice> list = ThinkRideApp
                    .getDaoSession()
                    .getEcologyDeviceDao()
                    .loadAll();
            //刷新缓存数据
            changeList(list);
            //刷新设备列表底部状态和数量
            ConnectHelper.getInstance().isAvailable();
        });

    }

    /**
     * 添加关联
     */
    public static void addAssociations(String mac, String name, int source, long associatedAdasBox, String correlationMac,
                                       String correlationDeviceName, Runnable runnable) {
        ExecutorDelegate.perform(() -> {
            // The lookups and the write run on the background task; addAssociationsUi does not
            // refresh the cache itself, so the reload that follows is what makes the new source
            // visible.
            addAssociationsUi(mac, name, source, associatedAdasBox, correlationMac, correlationDeviceName);
            //查询数据
            List<EcologyDevice> list = ThinkRideApp.getDaoSession().getEcologyDeviceDao().loadAll();
            //刷新缓存数据
            changeList(list);
        }, runnable);
    }

    /**
     * Works on the caller's thread. Lookups run by correlationMac, then by correlationDeviceName,
     * then by mac. A non-empty name is looked up only when the correlationMac lookup finds nothing.
     * A lookup that throws leaves the earlier result in place.
     */
    public static void addAssociationsUi(String mac, String name, int source, long associatedAdasBox, String correlationMac, String correlationDeviceName) {
        EcologyDevice ecologyDevice = null;
        if (!TextUtils.isEmpty(correlationMac)) {
            try {
                ecologyDevice = ThinkRideApp.getDaoSession().getEcologyDeviceDao()
                        .queryBuilder()
                        .where(EcologyDeviceDao.Properties.CorrelationMac.eq(correlationMac))
                        .unique();
            } catch (Exception e) {
            }
        }

        if (ecologyDevice == null && !TextUtils.isEmpty(correlationDeviceName)) {
            try {
                ecologyDevice = ThinkRideApp.getDaoSession().getEcologyDeviceDao()
                        .queryBuilder()
                        .where(EcologyDeviceDao.Properties.CorrelationDeviceName.eq(correlationDeviceName))
                        .unique();
            } catch (Exception e) {
            }
        }
        // The row that held this correlation belongs to another mac. It is reset to unlinked,
        // loses its direct ADAS status and temp block, and the row stored for mac, if any, is used. This
        // keeps one correlation on one device row.
        if (ecologyDevice != null && !TextUtils.equals(ecologyDevice.getMac(), mac)) {
            ecologyDevice.setSource(0);
            //清空其他adas的
            ecologyDevice.setCorrelationDeviceName(null);
            ecologyDevice.setCorrelationMac(null);
            ecologyDevice.setCorrelationId(0);
            ThinkRideApp.getDaoSession().getEcologyDeviceDao().update(ecologyDevice);
            removeDirectlyConnectedAdasStatus(ecologyDevice.getMac());
            restoreConnectionNoAssociation(ecologyDevice.getMac());
            ecologyDevice = null;
        }
        if (ecologyDevice == null) {
            ecologyDevice = ThinkRideApp
                    .getDaoSession()
                    .getEcologyDeviceDao()
                    .queryBuilder()
                    .where(EcologyDeviceDao.Properties.Mac.eq(mac))
                    .unique();
        }
        if (ecologyDevice == null) {
            ecologyDevice = new EcologyDevice();
        }
        ecologyDevice.setMac(mac);
        // A null name keeps the stored name, which lets loadVersionAdas link a device without
        // knowing its name.
        if (name != null) {
            ecologyDevice.setDeviceName(name);
        }
        ecologyDevice.setType(1);
        ecologyDevice.setSource(source);

        // The long is cast to int, so ids above Integer.MAX_VALUE wrap; for example, 4294967297L
        // is stored as 1.
        ecologyDevice.setCorrelationId((int) associatedAdasBox);
        ecologyDevice.setCorrelationMac(correlationMac);
        ecologyDevice.setCorrelationDeviceName(correlationDeviceName);

        ThinkRideApp.getDaoSession()
                .insertOrReplace(ecologyDevice);

        AdasDispatcher.pauseChannel(mac);
    }

    /**
     * 根据设备名称 关联解除接口
     *
     * @param deviceName
     */
    public static void removeAssociationsByDeviceTask(String deviceMac, String deviceName) {
        // deviceMac and deviceName are matched against the correlation columns, that is, the
        // linked device's identity, not a row's own mac.
        ExecutorDelegate.perform(() -> {
            EcologyDevice ecologyDevice = null;
            if (!TextUtils.isEmpty(deviceMac)) {
                ecologyDevice = ThinkRideApp
                        .getDaoSession()
                        .getEcologyDeviceDao()
                        .queryBuilder()
                        .where(EcologyDeviceDao.Properties.CorrelationMac.eq(deviceMac))
                        .unique();
            }
            if (ecologyDevice == null && !TextUtils.isEmpty(deviceName)) {
                ecologyDevice = ThinkRideApp
                        .getDaoSession()
                        .getEcologyDeviceDao()
                        .queryBuilder()
                        .where(EcologyDeviceDao.Properties.CorrelationDeviceName.eq(deviceName))
                        .unique();
            }
            // Unlinks the row and pauses its channel. checkAdasIsConnection then queues a task
            // that lifts the mac's auto-connect block once the row reads source 0.
            if (ecologyDevice != null) {
                ecologyDevice.setCorrelationId(0);
                ecologyDevice.setCorrelationMac(null);
                ecologyDevice.setCorrelationDeviceName(null);
                ecologyDevice.setSource(0);
                ThinkRideApp.getDaoSession().update(ecologyDevice);
                AdasDispatcher.pauseChannel(ecologyDevice.getMac());
                checkAdasIsConnection(ecologyDevice.getMac());
            }
            // The cache is reloaded only when a row was changed.
            if (ecologyDevice != null) {
                //查询数据
                List<EcologyDevice> list = ThinkRideApp.getDaoSession().getEcologyDeviceDao().loadAll();
                //刷新缓存数据
                changeList(list);
            }
        });
    }

    /**
     * 关联解除 （adas同步）
     */
    public static EcologyDevice removeAssociationsByAdasSync(String adasMac) {
        // Same unlinking as removeAssociationsByDeviceTask, but it runs on the caller's thread and
        // matches only the correlation mac. It neither refreshes the cache nor lifts the temp
        // block, and returns the changed row, or null when none matched.
        EcologyDevice ecologyDevice = ThinkRideApp
                .getDaoSession()
                .getEcologyDeviceDao()
                .queryBuilder()
                .where(EcologyDeviceDao.Properties.CorrelationMac.eq(adasMac))
                .unique();
        if (ecologyDevice != null) {
            ecologyDevice.setCorrelationId(0);
            ecologyDevice.setCorrelationMac(null);
            ecologyDevice.setCorrelationDeviceName(null);
            ecologyDevice.setSource(0);
            ThinkRideApp.getDaoSession().update(ecologyDevice);
            AdasDispatcher.pauseChannel(ecologyDevice.getMac());
        }
        return ecologyDevice;
    }

    public static void checkAdasIsConnection(String mac) {
        // Reads the row on a background task after a 1 ms sleep. An unlinked row with source 0
        // lifts the mac's auto-connect block, while a missing row or a linked row leaves the block
        // in place.
        ExecutorDelegate.perform(() -> {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            EcologyDevice device = ThinkRideApp.getDaoSession().getEcologyDeviceDao().queryBuilder()
                    .where(EcologyDeviceDao.Properties.Mac.eq(mac))
                    .unique();
            if (device != null && device.getSource() == 0) {
                tempNotAutoConnect.remove(mac);
            }
        });
    }

    public static void removeDevice(String mac, Runnable runnable) {
        // The disconnect happens at once on the caller's thread; deleting the row and refreshing
        // the cache follow on a background task.
        disConnect(mac);
        //移除数据
        ExecutorDelegate.perform(() -> {
            //先从数据库移除
            EcologyDevice ecologyDevice = ThinkRideApp
                    .getDaoSession()
                    .getEcologyDeviceDao()
                    .queryBuilder()
                    .where(EcologyDeviceDao.Properties.Mac.eq(mac))
                    .unique();
            if (ecologyDevice != null) {
                ThinkRideApp.getDaoSession()
                        .getEcologyDeviceDao()
                        .delete(ecologyDevice);
            }
            // Needed because changeList only adds macs to listDeviceSet; this is the only place in
            // this class that takes a mac out.
            listDeviceSet.remove(mac);
            List<EcologyDevice> list = ThinkRideApp.getDaoSession().getEcologyDeviceDao().loadAll();
            //刷新缓存数据
            changeList(list);
        }, runnable);
    }

    public static void queryByMac(String mac, TaskResult<EcologyDevice> taskResult) {
        // taskResult receives the row, or null when no row has this mac.
        ExecutorDelegate.performTask(() -> {
            //查询数据
            EcologyDevice ecologyDevices = ThinkRideApp
                    .getDaoSession()
                    .getEcologyDeviceDao()
                    .queryBuilder()
                    .where(EcologyDeviceDao.Properties.Mac.eq(mac))
                    .unique();
            return ecologyDevices;
        }, taskResult);
    }

    /**
     * 查询所有数据
     *
     * @param taskResult
     */
    public static void queryAll(TaskResult<List<EcologyDevice>> taskResult) {
        // Besides returning every row, this also rebuilds the cache.
        ExecutorDelegate.performTask(() -> {
            //查询数据
            List<EcologyDevice> list = ThinkRideApp
                    .getDaoSession()
                    .getEcologyDeviceDao()
                    .loadAll();
            //刷新缓存数据
            changeList(list);
            return list;
        }, taskResult);
    }

    /**
     * 刷新缓存数据
     *
     * @param list
     */
    private static void changeList(List<EcologyDevice> list) {
        // listDevice is rebuilt from scratch each time, while listDeviceSet only grows. Each
        // cached entry copies the row's mac and source, and has ecology type 1.
        listDevice.clear();
        if (list != null && list.size() != 0) {
            for (EcologyDevice deivce : list) {
                SqDevice sqDevice = new SqDevice(deivce.getMac());
                sqDevice.setAdasSource(deivce.getSource());
                sqDevice.setEcologyType(1);
                listDevice.add(sqDevice);
                listDeviceSet.add(deivce.getMac());
            }
        }
    }

    /**
     * 连接设备
     *
     * @param addr
     * @param callback
     */
    public static void connectDevice(String addr, EcologyGattCallback callback) {
        // accordConnect may also drop a stale connected entry before the attempt.
        if (!accordConnect(addr)) {
            return;
        }
        LogWrapper.i(TAG, "发起连接设备：" + addr);
        // On Android 12 (API 31) and later, a missing BLUETOOTH_CONNECT permission returns
        // silently, with no connecting mark set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                ThinkRideApp.getApplication(),
                Manifest.permission.BLUETOOTH_CONNECT)!= PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // autoConnect false asks for a direct connection attempt to this address.
        BluetoothAdapter.getDefaultAdapter().
                getRemoteDevice(addr).
                connectGatt(ThinkRideApp.getApplication(),
                        false, callback);
        // The connecting mark is set only after connectGatt has been issued.
        getConnectingSet().add(addr);
    }

    /**
     * 发送数据
     */
    public static void sendData(String mac, byte[] datas) {
        EcologyGattCallback mEcologyGattCallback = null;
        // Data is dropped silently when there is no callback or its link is down.
        if (getConnectedMap().containsKey(mac)) {
            mEcologyGattCallback = getConnectedMap().get(mac);
        }
        if (mEcologyGattCallback != null && mEcologyGattCallback.isConnected()) {
            mEcologyGattCallback.sendBytes(datas);
        }
    }


    /**
     * 断开连接
     */
    public static void disConnect(String mac) {
        //断开连接
        EcologyGattCallback mEcologyGattCallback = getConnectedMap().remove(mac);
        // The entry leaves the map before disconnect is called, so later lookups no longer find
        // it; the connecting mark is left as it is.
        if (mEcologyGattCallback != null) {
            mEcologyGattCallback.disconnect();
        }
    }

    /**
     * 是否连接ecology
     *
     * @param mac
     * @return
     */
    public static boolean isConnectedEcology(String mac, int ecologyType) {
        // For type 1, mac is matched against each valid device's ADAS mac. The result is true only
        // if that device's BLE link is up and its direct-status flag is set. The loop stops at the
        // first match even when the result is false.
        if (ecologyType == 1) {
            boolean flag = false;
            List<SqDevice> deviceList = ConnectHelper.getInstance().getValidDeviceList();
            for (SqDevice sqDevice : deviceList) {
                if (TextUtils.equals(sqDevice.getAdasMac(), mac)) {
                    if (ConnectHelper.getInstance().isBleConnected(sqDevice.getMac())
                            && isDirectlyConnectedAdasStatus(sqDevice.getMac())) {
                        flag = true;
                    }
                    break;
                }
            }
            return flag;
        }

        // For other types, the answer comes only from the stored callback's own connection state.
        if (!getConnectedMap().containsKey(mac)) {
            return false;
        } else {
            EcologyGattCallback ecologyGattCallback = getConnectedMap().get(mac);
            if (ecologyGattCallback == null) {
                return false;
            }
            return ecologyGattCallback.isConnected();
        }

    }

    /**
     * 是否正在连接
     */
    public static boolean isConnecting(String mac) {
        return getConnectingSet().contains(mac);
    }


    /**
     * 获取数量
     */
    public static int getListDeviceSize() {
        return getListDevice() == null ? 0 : getListDevice().size();
    }

    /**
     * 判断是否已经添加过
     */
    public static boolean doesItAlreadyExist(String mac) {
        // Reads listDeviceSet, which keeps a mac until removeDevice deletes it, even after the
        // cache is rebuilt.
        return listDeviceSet.contains(mac);
    }


    private static HashMap<String, EcologyGattCallback> getConnectedMap() {
        if (connectedMap == null) {
            connectedMap = new HashMap<>();
        }
        return connectedMap;
    }


    private static Set<String> getConnectingSet() {
        if (connectingSet == null) {
            connectingSet = new HashSet<>();
        }
        return connectingSet;
    }

    public static List<SqDevice> getListDevice() {
        return listDevice;
    }

    public static void saveDirectlyConnectedAdasStatus(String mac, boolean status) {
        mDirectlyConnectedAdasStatus.put(mac, status);
    }

    public static boolean isDirectlyConnectedAdasStatus(String mac) {
        // A missing key counts as false; checking containsKey first avoids unboxing a null.
        return mDirectlyConnectedAdasStatus.containsKey(mac) && mDirectlyConnectedAdasStatus.get(mac);
    }

    public static void removeDirectlyConnectedAdasStatus(String mac) {
        if (!mDirectlyConnectedAdasStatus.containsKey(mac)) {
            return;
        }
        mDirectlyConnectedAdasStatus.remove(mac);
    }

    public static void init() {
        if (mInit) {
            return;
        }
        mInit = true;
        // Fills the cache on its own background task before linking, so stored devices are seen.
        ExecutorDelegate.perform(() -> {
            changeList(ThinkRideApp.getDaoSession().getEcologyDeviceDao().loadAll());
            // This runs in the same task after changeList, so it sees the cached rows.
            loadVersionAdas();
        });
    }

    /**
     * 加载宝贝短 adas关联
     */
    private static void loadVersionAdas() {

        // A saved id of zero or less means no association is pending.
        long deviceId = PreferencesManager.getLastAddDeviceId();
        if (deviceId <= 0) {
            return;
        }

        // The id is cleared before linking, so it is used at most once and is dropped if no cached
        // device has source 0.
        PreferencesManager.saveLastAddDeviceId(0);

        // The first cached device with source 0 gets the id as its correlation id. With a saved id
        // of 57, that row stores correlation id 57, a null correlation mac and name, and its own
        // name unchanged.
        if (listDevice != null && listDevice.size() != 0) {
            for (SqDevice device : listDevice) {
                //判断已有数据中该设备
                if (device.getAdasSource() == 0) {
                    //不做其他操作 直接关联
                    addAssociations(device.getMac(), null, 0, deviceId, null, null, null);
                    break;
                }
            }
        }
    }

}
