/*
 * Tracks Bluetooth LE device links and a cached copy of the greenDAO SqDevice table through a
 * single shared ConnectHelper. Each link is a BleConnectWrapper keyed by MAC address, held in one
 * of three stage maps (connecting, connected, data). The put methods remove the address from the
 * other two maps before adding it, and canConnectMore caps the total across all three maps at 5.
 * Database changes mostly run on new threads that lock on deviceDao, write the row, then query the
 * table again into deviceList and post EventBus events. Starting the BLE service is split in two:
 * startBleScan keeps a callback, and setBleService runs it once the service registers itself.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.OtaUpgradeCondition;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.manager.send.DefaultSendManager;
import com.lorrilin.flexiblescreen.manager.send.FlexSendManager;
import com.lorrilin.flexiblescreen.manager.send.ISendManager;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.lorrilin.tbox.ft.tbox.bean.TBoxOtaHasTaskBean;
import com.cytefen.thinkride.ft.bluetooth.service.BleService;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.link.ScanBean;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.projection.service.ProjectionService;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.BleUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * isAvailable and close are overrides that only post a ConnectChangeEvent. onDeviceStatus receives
 * device status changes once initList has registered this object with DataComponent.
 */
public class ConnectHelper implements PlaybackControl, OnDeviceStatusListener {
    /**
     * Set only through setBleService and null until the service hands itself in. Most
     * service-related methods return early or do nothing while it is null. Nothing in this class
     * sets it back to null when the service stops.
     */
    public BleService bleService;
    /**
     * The auto-connect scan thread started by startScanIfNeeded. stopScan releases it and sets it
     * to null; startScanIfNeeded starts a new one only when this is null or not running.
     */
    public AutoConnectBleThread scanThread;
    /**
     * Must be set with setDeviceDao before initList or any background writer runs, because they
     * synchronize on it and synchronizing on null throws NullPointerException. It is also the lock
     * that serializes all database writers started by this class.
     */
    public SqDeviceDao deviceDao;
    /**
     * A callback waiting for the BLE service. startBleScan stores it. It runs once, either at once
     * when a service already exists or later in setBleService, and is cleared to null after either
     * path.
     */
    public Runnable pendingCallback;

    /**
     * Fallback returned by getCurrentDevice, and by getDeviceByTucOrDefault when its tuc matches,
     * if no cached row matches.
     */
    public SqDevice defaultDevice;
    /**
     * The selected device address. setAddress normalizes null to an empty string, while
     * deleteDevice sets it to null. Both reload methods post the close event whenever it is empty.
     */
    public String dataAddress;
    /**
     * Set together with dataAddress, but setAddress stores the raw argument here, so it can be
     * null while dataAddress is empty. getCurrentFunction and isDwCombo read this field, not
     * dataAddress.
     */
    public String bleAddress;
    /**
     * Row count from the last reload, 0 when the query returned null. Rows that getValidDeviceList
     * or deleteDevice later remove from the list are not reflected until the next reload.
     */
    public int deviceListSize;
    /**
     * Recomputed by updateSelfTBoxFlag from the cached rows' DeviceFunction entries.
     */
    public boolean hasSelfTBox;

    /**
     * Links still being set up. connectDevice registers a wrapper here before starting the
     * connection, so the address already counts toward the cap of 5.
     */
    public Map<String, BleConnectWrapper> connectingDevices = new HashMap<>();
    /**
     * Links that putConnectedDevice has moved out of the connecting or data stage.
     */
    public Map<String, BleConnectWrapper> connectedDevices = new HashMap<>();
    /**
     * Links ready for data. Every send, file and command path looks up its wrapper here and does
     * nothing when the address is missing.
     */
    public Map<String, BleConnectWrapper> dataDevices = new HashMap<>();

    /**
     * In-memory copy of the SqDevice table, replaced with a new query result on each reload.
     * getValidDeviceList and deleteDevice also remove entries from it directly.
     */
    public List<SqDevice> deviceList = new ArrayList<>();
    /**
     * Addresses marked with addDevice. An automatic connectDevice attempt on an unbonded device
     * stops when its address is in this set. removeDevice, removeDeviceByMacTuc and unmarkPending
     * clear entries.
     */
    public HashSet pendingAddresses = new HashSet<>();
    /**
     * volatile, so a true value written by updateDevice on a worker thread is seen by
     * getValidDeviceList on another thread. It starts true so that the first call filters the
     * list.
     */
    public volatile boolean deviceListDirty = true;

    /**
     * Holder idiom: INSTANCE is built when the holder class is first initialized, which the JVM
     * does lazily and once, on the first getInstance call.
     */
    public static class ConnectHelperHolder {
        public static final ConnectHelper INSTANCE = new ConnectHelper();

        private ConnectHelperHolder() {
        }

        public static ConnectHelper getInstance() {
            return INSTANCE;
        }
    }

    public BleService getBleService() {
        return bleService;
    }

    public String getDataAddress() {
        return dataAddress;
    }

    public int getDeviceListSize() {
        return deviceListSize;
    }

    public SqDevice getDefaultDevice() {
        return defaultDevice;
    }

    public void setDefaultDevice(SqDevice defaultDevice) {
        this.defaultDevice = defaultDevice;
    }

    public boolean hasSelfTBox() {
        return hasSelfTBox;
    }

    public static ConnectHelper getInstance() {
        return ConnectHelperHolder.getInstance();
    }

    // 检查是否可以继续连接设备（最多5个）
    public boolean canConnectMore() {
        // Entries in all three stage maps count. For example, 2 connecting, 1 connected and 2 data
        // links total 5, so a sixth connectDevice is refused.
        if (getConnectionCount() >= 5) {
            LogWrapper.d("设备数量", "已连接或正在进行连接的设备已经达到上限");
            return false;
        }
        return true;
    }

    /**
     * Registers for status callbacks, then loads and prunes the device table on a new thread, so
     * deviceList and the flags are filled in only after this method returns.
     */
    public void initList() {
        if (SQSdk.isDebug()) {
            SQSdk.log(AppUtil.getCurrentProcessName() + "ConnectHelper  initList ");
        }
        // Registration happens before the loader thread starts, so onDeviceStatus can run while
        // deviceList is still the initial empty list.
        DataComponent.addDeviceStatusListener(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    // This snapshot is taken before deleteInvalidDevices. The function cache
                    // therefore also covers rows deleted on the next line.
                    List<SqDevice> all = deviceDao.queryBuilder().build().list();
                    // Rows failing the certification or tuc checks are deleted first. The quiet
                    // reload then gives deviceList a list without them before the selection logic
                    // below reads it.
                    deleteInvalidDevices();
                    reloadDevicesQuiet();
                    // Stays -1 when no row qualifies. In that case the pruning loop below deletes
                    // every non-ecological row in the snapshot, because no real id matches -1.
                    long latestId = -1L;
                    for (SqDevice device : all) {
                        DeviceInfoRequester.parseAndCacheFunction(device.getFunction(), device.getUc(), device.getVe(), device.getMo());
                        // A row is a candidate only when it is non-ecological, its IsItCertified
                        // is not -1 and its tuc is not "F". For example, ids 3 (ecological), 5 and
                        // 8 (both plain) give latestId 8.
                        if (!device.getIsEcological() && device.getIsItCertified() != -1
                                && !"F".equals(device.getTuc()) && device.getId() > latestId) {
                            latestId = device.getId();
                        }
                    }
                    // 只保留id最大的非生态化设备
                    if (all.size() > 1 && !SqSdkImpl.getSdkConfig().isSupportMoreDevice()) {
                        for (SqDevice device : all) {
                            if (device.getId().longValue() != latestId && !device.getIsEcological()) {
                                deviceDao.delete(device);
                            }
                        }
                        reloadDevicesQuiet();
                    }
                    // These steps run after the last reload: restoreLastSelected maps a saved tuc
                    // through deviceList, so it needs the pruned list in place.
                    updateSelfTBoxFlag();
                    isAvailable();
                    restoreLastSelected();
                }
            }
        }).start();
    }

    /**
     * Unlike reloadDevicesQuiet, this also recomputes hasSelfTBox and posts ConnectChangeEvent
     * code 1 through isAvailable. It does not reset deviceListDirty.
     */
    public void reloadDevices() {
        deviceList = deviceDao.queryBuilder().build().list();
        deviceListSize = deviceList == null ? 0 : deviceList.size();
        DebugLog.log("queryAll deviceList size:" + deviceListSize);

        updateSelfTBoxFlag();
        isAvailable();

        // An empty selection makes every reload post the close event (code 3), not only the first
        // one.
        if (TextUtils.isEmpty(dataAddress)) {
            close();
        }
    }

    /**
     * Replaces the cache without recomputing hasSelfTBox and without the code 1 event. Callers
     * that need those, such as initList and deleteDevice, call them afterwards.
     */
    public void reloadDevicesQuiet() {
        List<SqDevice> newList = deviceDao.queryBuilder().build().list();
        deviceList = newList;
        deviceListSize = newList == null ? 0 : newList.size();
        DebugLog.log("无通知查询设备列表::" + android.os.Process.myTid() + " - " + deviceListSize
                + " - " + newList);

        if (TextUtils.isEmpty(dataAddress)) {
            close();
        }
    }

    public final void deleteInvalidDevices() {
        // Selects rows with IsItCertified -1 or with tuc "F". addEcologyDevice stores new rows
        // with tuc "F", so those rows also match this query.
        List<SqDevice> rows = deviceDao.queryBuilder()
                .whereOr(SqDeviceDao.Properties.IsItCertified.eq(-1),
                        SqDeviceDao.Properties.Tuc.eq("F"))
                .list();
        if (rows == null || rows.size() == 0) {
            return;
        }
        // One transaction for all matched rows. The early return above skips the database call
        // when nothing matches.
        deviceDao.deleteInTx(rows);
    }

    /**
     * getInstance never returns null because the holder creates the instance eagerly. The real
     * guard is getBleConnection returning null when no service is set or the manager lookup
     * throws.
     */
    public static void releaseBle() {
        if (getInstance() == null) return;

        if (getInstance().getBleConnection() == null) return;

        getInstance().getBleConnection().shutdown();
    }

    /**
     * The scan thread is stopped unconditionally. The service is stopped only if one registered
     * itself, and bleService keeps its reference.
     */
    public void stopBleService() {
        AppUtil.stopScanThread();
        if (bleService != null) {
            AppUtil.stopService(ThinkRideApp.getApplication(), BleService.class);
        }
    }

    /**
     * All three checks must pass. A value without ':' (the existing note marks it as a tuc) is
     * rejected. For example, a MAC that the system reports connected but that is still only in
     * connectingDevices gives false.
     */
    public boolean isBleConnected(String ble) {
        if (TextUtils.isEmpty(ble)) return false;
        if (!ble.contains(":")) return false; // tuc
        if (!BleUtil.isConnected(ThinkRideApp.getApplication(), ble)) return false;
        return dataDevices.containsKey(ble);
    }

    /**
     * Returns the first cached row whose MAC equals dataAddress. When dataAddress is null or
     * empty, or nothing matches, it falls back to defaultDevice, which may itself be null.
     */
    public SqDevice getCurrentDevice() {
        if (deviceList == null) return null;

        SqDevice device;

        for (SqDevice tempItem : deviceList) {
            if (tempItem.getMac().equals(getDataAddress())) {
                device = tempItem;
                return device;
            }
        }

        if (defaultDevice != null) {
            device = defaultDevice;
            return device;
        }

        return null;
    }

    /**
     * Reads the device row from the database on each call, keyed by bleAddress rather than
     * dataAddress.
     */
    public static DeviceFunction getCurrentFunction() {
        return getInstance().getDeviceFunctionByTuc(getInstance().bleAddress);
    }

    public static DeviceFunction getDeviceFunction(String mac) {
        return getInstance().getDeviceFunctionByTuc(mac);
    }

    /**
     * Despite the name, the lookup is by MAC in the database. An empty value or an unknown MAC
     * returns DeviceFunction.defaultFunction() instead of null.
     */
    public DeviceFunction getDeviceFunctionByTuc(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return DeviceFunction.defaultFunction();
        }
        SqDevice device = getDeviceFromDbByMac(mac);
        if (device == null) {
            return DeviceFunction.defaultFunction();
        }
        return DeviceFunctionManager.get(device.getDeviceFunctionKey());
    }

    /**
     * The condition of the cached device with this tuc, or the shared default when none matches.
     */
    public OtaUpgradeCondition getThemeUpgradeCondition(String tuc) {
        // Uses the cached list, not the database, so rows not yet reloaded into deviceList fall
        // back to the shared default.
        SqDevice device = getDeviceByTucInList(tuc);
        if (device == null) {
            return OtaUpgradeCondition.INSTANCE;
        }
        return DeviceFunctionManager.get(device.getDeviceFunctionKey()).getUpgradeCondition();
    }

    /**
     * Only the length is checked. Any 16-character string passes, while 15 or 17 characters, or an
     * empty value, fail.
     */
    public static boolean isValidTuc(String tuc) {
        if (TextUtils.isEmpty(tuc)) {
            return false;
        }
        if (tuc.length() != 16) {
            return false;
        }
        return true;
    }

    /**
     * With an empty address, every data link is sent the same JSON except addresses for which
     * hasExTireById is true. With an address, that one device is skipped when it has the flag.
     */
    public void sendDataToDevice(String bleAddress, JSONObject data) {
        if (TextUtils.isEmpty(bleAddress)) {
            Set<String> keys = dataDevices.keySet();
            if (keys == null) {
                return;
            }
            for (String address : keys) {
                if (TextUtils.isEmpty(address)) {
                    continue;
                }
                if (DeviceViewHelper.hasExTireById(address)) {
                    continue;
                }
                sendData(address, data);
            }
        } else {
            if (DeviceViewHelper.hasExTireById(bleAddress)) {
                return;
            }
            // getInstance() is this same singleton, so this is a plain sendData call on this
            // object.
            getInstance().sendData(bleAddress, data);
        }
    }

    /**
     * Unlike sendDataToDevice, the broadcast branch has no ex-tire filter. A single address that
     * has no data link is dropped silently.
     */
    public void sendData(String bleAddress, JSONObject data) {
        if (TextUtils.isEmpty(bleAddress)) {
            Set<String> keys = dataDevices.keySet();
            if (keys == null) {
                return;
            }
            for (String address : keys) {
                if (TextUtils.isEmpty(address)) {
                    continue;
                }
                // 发送JSON数据到当前连接的所有数据设备
                sendData(address, data);
            }
        } else {
            if (isDataConnected(bleAddress)) {
                BleConnectWrapper wrapper = dataDevices.get(bleAddress);
                wrapper.sendBytesJson(data);
            }
        }
    }

    /**
     * Resolves the cached row by tuc and sends to that row's MAC. Nothing is sent when the tuc is
     * unknown, the row has no MAC, or the MAC has no data link.
     */
    public void sendDataByTuc(String tuc, JSONObject data) {
        if (TextUtils.isEmpty(tuc)) {
            return;
        }
        SqDevice device = getDeviceByTucInList(tuc);
        if (device == null) {
            return;
        }

        String bleAddress = device.getMac();
        if (TextUtils.isEmpty(bleAddress)) {
            return;
        }

        if (isDataConnected(bleAddress)) {
            BleConnectWrapper wrapper = dataDevices.get(bleAddress);
            wrapper.sendBytesJson(data);
        }
    }

    public static void sendToCurrent(JSONObject data) {
        // When nothing is selected, dataAddress is empty, isDataConnected returns false, and
        // nothing is sent. There is no broadcast fallback here.
        getInstance().sendDataInternal(getInstance().getDataAddress(), data);
    }

    public static void sendToDataDevice(String bleAddress, JSONObject data) {
        getInstance().sendDataInternal(bleAddress, data);
    }

    /**
     * Shared by sendToCurrent and sendToDataDevice: sends only when the address has a data link
     * and does nothing otherwise.
     */
    public final void sendDataInternal(String bleAddress, JSONObject data) {
        if (isDataConnected(bleAddress)) {
            BleConnectWrapper wrapper = dataDevices.get(bleAddress);
            wrapper.sendBytesJson(data);
        }
    }

    /**
     * Passes the array to the data link's setFileData. It is dropped when the MAC is empty or has
     * no data link.
     */
    public void sendArray(String mac, JSONArray array) {
        BleConnectWrapper dataDevice = getDataDevice(mac);
        if (dataDevice == null) {
            return;
        }
        dataDevice.setFileData(array);
    }

    /**
     * Returns the data link of the selected device, or null when nothing is selected or the
     * selection has no data link.
     */
    public BleConnectWrapper getCurrentDataDevice() {
        if (TextUtils.isEmpty(dataAddress)) {
            return null;
        }
        if (!isDataConnected(dataAddress)) {
            return null;
        }
        return dataDevices.get(dataAddress);
    }

    /**
     * getDataDevice is the guarded lookup that the send, file and reset methods use, so all of
     * them treat a missing data link as a silent no-op.
     */
    public BleConnectWrapper getDataDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        if (!isDataConnected(mac)) {
            return null;
        }
        BleConnectWrapper wrapper = dataDevices.get(mac);
        return wrapper;
    }

    /**
     * Used by canConnectMore. The put methods remove an address from the other two maps, so each
     * address is normally counted once.
     */
    public int getConnectionCount() {
        return connectingDevices.size() + connectedDevices.size()
                + dataDevices.size();
    }

    /**
     * This and the two checks below compare the map value with null. Because the put methods
     * reject null wrappers, this matches containsKey.
     */
    public boolean isConnecting(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        boolean contains = connectingDevices.get(mac) != null;
        return contains;
    }

    public boolean isConnectedDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        boolean contains = connectedDevices.get(mac) != null;
        return contains;
    }

    public boolean isDataConnected(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        boolean contains = dataDevices.get(mac) != null;
        return contains;
    }

    /**
     * Returns the live key view of dataDevices. It reflects later puts and removes, and removing a
     * key through it also removes the link from the map.
     */
    public Set<String> getDataAddresses() {
        return dataDevices.keySet();
    }

    /**
     * Searches the cached list and skips null entries. getDeviceFromDbByMac below queries the
     * table instead, so the two can differ until the next reload.
     */
    public SqDevice getDeviceByMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        if (deviceList == null) {
            return null;
        }
        for (SqDevice tempItem : deviceList) {
            if (tempItem == null || !TextUtils.equals(mac, tempItem.getMac())) {
                continue;
            }
            return tempItem;
        }
        return null;
    }

    public SqDevice getDeviceFromDbByMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        // greenDAO unique() returns null for no match and throws if more than one row has this
        // MAC.
        return deviceDao.queryBuilder()
                .where(SqDeviceDao.Properties.Mac.eq(mac)).build().unique();
    }

    /**
     * Searches the cache only; a null list or an empty IMEI returns null.
     */
    public SqDevice getDeviceInListByImei(String imei) {
        if (deviceList == null) {
            return null;
        }
        if (TextUtils.isEmpty(imei)) {
            return null;
        }
        for (SqDevice deviceItem : deviceList) {
            if (TextUtils.equals(imei, deviceItem.getImei())) {
                return deviceItem;
            }
        }
        return null;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null tuc returns the first cached row whose
     * tuc is null.
     */
    public SqDevice getDeviceByTucInList(String tuc) {
        if (deviceList == null) {
            return null;
        }
        for (SqDevice tempItem : deviceList) {
            if (TextUtils.equals(tempItem.getTuc(), tuc)) {
                return tempItem;
            }
        }
        return null;
    }

    /**
     * Same search as getDeviceByTucInList, using Objects.equals. It then falls back to
     * defaultDevice only when that device's tuc also equals the argument.
     */
    public SqDevice getDeviceByTucOrDefault(String tuc) {
        if (deviceList == null) {
            return null;
        }
        for (SqDevice tempItem : deviceList) {
            if (Objects.equals(tuc, tempItem.getTuc())) {
                return tempItem;
            }
        }
        if (defaultDevice != null && Objects.equals(tuc, defaultDevice.getTuc())) {
            return defaultDevice;
        }
        return null;
    }

    public SqDevice getDeviceByTuc(String tuc) {
        // Values that fail the 16-character check return null without a query. The query itself
        // can throw if several rows share the tuc, because it uses unique().
        if (!isValidTuc(tuc)) {
            return null;
        }
        SqDevice device = deviceDao.queryBuilder()
                .where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
        return device;
    }

    /**
     * Linear search of the cache by primary key; rows that are only in the database are not found.
     */
    public SqDevice getDeviceById(long id) {
        if (deviceList == null) {
            return null;
        }
        for (SqDevice tempItem : deviceList) {
            if (tempItem.getId() != id) {
                continue;
            }
            return tempItem;
        }
        return null;
    }

    /**
     * No empty-value check, so an empty or null IMEI is passed straight to the query.
     */
    public SqDevice getDeviceByImei(String imei) {
        SqDevice device = deviceDao.queryBuilder()
                .where(SqDeviceDao.Properties.Imei.eq(imei)).build().unique();
        return device;
    }

    /**
     * Returns the first cached row whose DeviceFunction reports a self TBox. updateSelfTBoxFlag
     * applies the same test to set hasSelfTBox.
     */
    public SqDevice getSelfTBoxDevice() {
        for (SqDevice sqd : deviceList) {
            DeviceFunction function = DeviceFunctionManager.get(sqd.getDeviceFunctionKey());
            if (function.isSelfTBox()) {
                return sqd;
            }
        }
        return null;
    }

    /**
     * Nothing about a live connection is checked here: the result is true when any usable cached
     * row has ecology type 4. The call can also prune deviceList through getValidDeviceList.
     */
    public boolean isEcologyConnected() {
        for (SqDevice tempItem : getInstance().getValidDeviceList()) {
            if (tempItem.getEcologyType() == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flushes the data link's write thread; does nothing when the MAC has no data link.
     */
    public void resetDataDevice(String mac) {
        BleConnectWrapper connection = getDataDevice(mac);
        if (connection == null) {
            return;
        }
        connection.flushWriteThread();
    }

    /**
     * Rules: tuc "F" is rejected, a non-empty tuc needs activation status 1, and ecology type 0
     * with IsItCertified -1 is rejected. For example, a 16-character tuc with activation 0 gives
     * false, while an empty tuc with ecology type 2 and IsItCertified -1 gives true.
     */
    public boolean isDeviceUsable(SqDevice deviceItem) {
        if (deviceItem == null) {
            return false;
        }
        String tuc = deviceItem.getTuc();
        if ("F".equals(tuc) || (!TextUtils.isEmpty(tuc)
                && deviceItem.getActivationStatus() != 1)) {
            return false;
        }
        if (deviceItem.getEcologyType() == 0 && deviceItem.getIsItCertified() == -1) {
            return false;
        }
        return true;
    }

    /**
     * Starts from getValidDeviceList, so it can prune the cache first. It keeps rows that are
     * non-ecological and have ecology type 0.
     */
    public List<SqDevice> getNormalDevices() {
        List<SqDevice> list = new ArrayList<>();
        for (SqDevice deviceItem : getValidDeviceList()) {
            if (deviceItem != null && (!deviceItem.getIsEcological() && deviceItem.getEcologyType() == 0)) {
                list.add(deviceItem);
            }
        }
        return list;
    }

    /**
     * Walks deviceList from the last index down to 0, so the result is in reverse order. For
     * example, usable rows [A, B, C] give [C, B, A]. Unlike getValidDeviceList, it leaves
     * deviceList and the dirty flag unchanged.
     */
    public List<IDbSqDevice> getActiveDevices() {
        int end;
        if (deviceList == null) {
            end = -1;
        } else {
            end = deviceList.size() - 1;
        }
        List<IDbSqDevice> list = new ArrayList<>();
        if (deviceList != null) {
            while (end >= 0) {
                IDbSqDevice device = deviceList.get(end);
                if (isDeviceUsable(deviceList.get(end))) {
                    list.add(device);
                }
                end--;
            }
        }
        return list;
    }

    public void setAddress(String bleAddress, boolean reloadDevices) {
        // The failure cache is cleared whenever nothing was selected or the address changes. For
        // example, with "X" selected, setAddress("X") keeps the failures and setAddress("Y")
        // clears them.
        if (TextUtils.isEmpty(dataAddress) || !dataAddress.equals(bleAddress)) {
            DeviceStateCache.clearFailures();
        }
        String log = "old: " + this.bleAddress + " new:" + bleAddress;
        SQSdk.log(log);

        this.bleAddress = bleAddress;
        // bleAddress keeps the raw argument, possibly null, while dataAddress is never null after
        // this line.
        this.dataAddress = TextUtils.isEmpty(bleAddress) ? "" : bleAddress;

        ((DeviceStateTracker) SQSdk.getSQDataOperator()).notifyDeviceChanged();

        // Despite the parameter name, no query is run: true only posts the code 1 event through
        // isAvailable.
        if (reloadDevices) {
            isAvailable();
        }
    }

    /**
     * Any exception from getBleManager is turned into null, so callers cannot tell a missing
     * service from a failing one.
     */
    public BleScanManager getBleConnection() {
        try {
            if (bleService == null) {
                return null;
            }
            return bleService.getBleManager();
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Always returns false after posting ConnectChangeEvent code 1. Callers in this class use it
     * only for the event.
     */
    @Override
    public boolean isAvailable() {
        EventBus.getDefault().post(new ConnectChangeEvent(1));
        return false;
    }

    /**
     * Calls disconnect on the wrapper in each stage map that holds the MAC. The map entries
     * themselves are not removed here.
     */
    public void disconnectDevice(String mac) {
        if (isDataConnected(mac)) {
            BleConnectWrapper wrapper = getDataDevice(mac);
            wrapper.disconnect();
            String log = "disConnectDevice 1: ";
            SQSdk.log(log);
        }

        if (isConnectedDevice(mac)) {
            BleConnectWrapper wrapper = getConnectedDevice(mac);
            wrapper.disconnect();
            String log = "disConnectDevice 2: ";
            SQSdk.log(log);
        }

        if (isConnecting(mac)) {
            BleConnectWrapper wrapper = getConnectingDevice(mac);
            wrapper.disconnect();
            String log = "disConnectDevice 3: ";
            SQSdk.log(log);
        }
    }

    /**
     * Writes the row and marks the cache dirty so the next getValidDeviceList re-filters. It does
     * not re-query deviceList, so callers that need fresh rows reload afterwards.
     */
    public void updateDevice(SqDevice sqDevice) {
        deviceDao.update(sqDevice);
        deviceListDirty = true;
    }

    public void setDeviceDao(SqDeviceDao deviceDao) {
        this.deviceDao = deviceDao;
    }

    /**
     * Filtering removes unusable rows from the shared deviceList itself, not from a copy.
     * Afterwards getDeviceByMac and the other cache lookups no longer see those rows. Without a
     * pending dirty flag the list is returned unchanged, and a null list returns null.
     */
    public List<SqDevice> getValidDeviceList() {
        int size = deviceList == null ? 0 : deviceList.size();
        LogWrapper.d("ConnectHelper", "deviceList::" + android.os.Process.myTid() + " - " + size + " - " + deviceList);
        if (deviceList == null) return null;
        if (deviceListDirty) {
            // The flag is cleared before filtering, so an updateDevice on another thread during
            // the loop sets it again and the next call re-filters.
            deviceListDirty = false;
            Iterator<SqDevice> iterator = deviceList.iterator();
            while (iterator.hasNext()) {
                SqDevice device = iterator.next();
                String log = "sqdevice---->>> " + device.getTuc() + " - " + device.getActivationStatus();
                LogWrapper.d("ConnectHelper", log);
                if (!isDeviceUsable(device)) {
                    iterator.remove();
                }
            }
            return deviceList;
        }
        return deviceList;
    }

    @Override
    public void close() {
        EventBus.getDefault().post(new ConnectChangeEvent(3));
    }

    @Override
    public void onDeviceStatus(String mac, int status, int deviceType) {
        AutoConnectThread.allDevicesConnected();
        if (!SQSdk.isInit()) {
            stopBleService();
        } else if (status == 2) {
            if (AutoConnectThread.allDevicesConnected() && bleService != null) {
                stopBleService();
            }
        } else {
            if (bleService == null || getBleConnection() == null) {
                startBle(false, null);
            }
        }
    }

    /**
     * The wrapper's own MAC must equal the key. The address is removed from connecting and data
     * first, so it ends up in only the connected stage.
     */
    public void putConnectedDevice(String mac, BleConnectWrapper wrapper) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        if (wrapper == null) {
            return;
        }
        if (!mac.equals(wrapper.getMacAddress())) {
            return;
        }
        removeConnectingDevice(mac);
        // Removing a data link here also posts the code 1 event through removeDataDevice.
        removeDataDevice(mac);

        // An existing connected wrapper is kept and the new one is ignored, even though the other
        // two stages were already cleared above.
        if (isConnectedDevice(mac)) {
            return;
        }
        String log = "device---";
        SQSdk.log(log, "connectedDevices put:" + mac);
        connectedDevices.put(mac, wrapper);
    }

    /**
     * Only the SDK's own BLE links are held here; any other BleDevice (the screens' wrapper) is
     * not stored.
     */
    public void putConnectedDevice(String mac, BleDevice device) {
        if (device instanceof BleConnectWrapper) {
            putConnectedDevice(mac, (BleConnectWrapper) device);
        }
    }

    /**
     * Unlike the other two put methods, this does not require the wrapper's MAC to equal the key,
     * only that it is non-empty.
     */
    public void putConnectingDevice(String mac, BleConnectWrapper wrapper) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        if (wrapper == null || TextUtils.isEmpty(wrapper.getMacAddress())) {
            return;
        }

        // Any wrapper already connecting for this MAC is disconnected and then overwritten by the
        // put below.
        BleConnectWrapper existingWrapper = getConnectingDevice(mac);
        if (existingWrapper != null) {
            existingWrapper.disconnect();
        }

        removeConnectedDevice(mac);
        removeDataDevice(mac);

        String log = "device---";
        SQSdk.log(log, "connectingDevices put:" + mac);
        connectingDevices.put(mac, wrapper);
    }

    /**
     * Returns true only when the link is newly stored. Empty address, null wrapper, a MAC
     * mismatch, or an existing data link all return false; the last still clears the other two
     * stages.
     */
    public boolean putDataDevice(String address, BleConnectWrapper connection) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        if (connection == null) {
            return false;
        }
        if (!address.equals(connection.getMacAddress())) {
            return false;
        }
        removeConnectingDevice(address);
        removeConnectedDevice(address);

        if (isDataConnected(address)) {
            return false;
        }
        String log = "device---";
        SQSdk.log(log, "dataDevices put:" + address);
        dataDevices.put(address, connection);
        return true;
    }

    /**
     * As putConnectedDevice: a BleDevice other than the SDK's own link is not stored, and false is
     * returned.
     */
    public boolean putDataDevice(String address, BleDevice device) {
        return device instanceof BleConnectWrapper && putDataDevice(address, (BleConnectWrapper) device);
    }

    /**
     * Returns null for an empty MAC or one not in the connecting stage; getConnectedDevice below
     * does the same for the connected stage.
     */
    public BleConnectWrapper getConnectingDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        if (!isConnecting(mac)) {
            return null;
        }
        return connectingDevices.get(mac);
    }

    public BleConnectWrapper getConnectedDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        if (!isConnectedDevice(mac)) {
            return null;
        }
        return connectedDevices.get(mac);
    }

    /**
     * Each remove method returns quietly when the MAC is empty or not in its stage.
     */
    public void removeConnectingDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        if (!isConnecting(mac)) {
            return;
        }
        String log = "device---";
        SQSdk.log(log, "connectingDevices:" + mac);
        connectingDevices.remove(mac);
    }

    public void removeConnectedDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        if (!isConnectedDevice(mac)) {
            return;
        }
        if (connectedDevices != null) {
            String log = "device---";
            SQSdk.log(log, "removeConnectedDevice:" + mac);
            connectedDevices.remove(mac);
        }
    }

    /**
     * Only an actual removal posts the code 1 event; removing an absent MAC posts nothing.
     */
    public void removeDataDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        if (!isDataConnected(mac)) {
            return;
        }
        if (dataDevices != null) {
            String log = "device---";
            SQSdk.log(log, "dataDevices:" + mac);
            dataDevices.remove(mac);
        }
        isAvailable();
    }

    /**
     * True only when the selected address passes every isBleConnected check, including having a
     * data link.
     */
    public boolean isDataAddressConnected() {
        if (TextUtils.isEmpty(dataAddress)) {
            return false;
        }
        if (isBleConnected(dataAddress)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the current function has the 8762 DW combo flag and the data link for
     * bleAddress reports combo disabled. Any exception, including no data link for that address,
     * yields false.
     */
    public boolean isDwCombo() {
        try {
            if (ConnectHelper.getCurrentFunction().is8762DWCombo()) {
                BleConnectWrapper wrapper = getDataDevice(bleAddress);
                return !wrapper.isComboEnabled();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Cached rows with this MAC are updated at once, which can prune deviceList through
     * getValidDeviceList. The database row is then fetched again and written on the executor.
     */
    public void setTBoxSn(String mac, String sn) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        for (SqDevice tempItem : getValidDeviceList()) {
            if (TextUtils.equals(tempItem.getMac(), mac)) {
                tempItem.setTBoxSn(sn);
            }
        }
        ExecutorDelegate.perform(() -> {
            SqDevice device = getDeviceFromDbByMac(mac);
            device.setTBoxSn(sn);
            updateDevice(device);
        });
    }

    /**
     * Passes the parameters to the data link's setFileInfo; does nothing without a data link.
     */
    public void sendDeviceCommand(String mac, String api, int debug, String filter, int times) {
        BleConnectWrapper wrapper = getDataDevice(mac);
        if (wrapper == null) {
            return;
        }
        wrapper.setFileInfo(api, debug, filter, times);
    }

    /**
     * Needs both a data link and a send manager for this MAC that is not a DefaultSendManager. The
     * manager gets the address and listener before the transfer starts, so progress callbacks
     * reach this listener.
     */
    public void sendFile(String mac, FlexFile flexFile, OnSendListener sendListener) {
        BleConnectWrapper wrapper = getDataDevice(mac);
        if (wrapper == null) {
            return;
        }
        ISendManager sendManager = FlexSendManager.get(mac);
        if (sendManager == null || sendManager instanceof DefaultSendManager) return;
        sendManager.setBleAddress(mac);
        sendManager.setSendListener(sendListener);
        LogWrapper.e("ConnectHelper", "send file::" + flexFile);
        wrapper.startFileSend(sendManager, flexFile);
    }

    /**
     * Type 1 goes through AdasConnectHelper.reconnect. For type 5 a failed createBond is logged
     * and the connection still proceeds.
     */
    public void connectScanBean(ScanBean scanBean, boolean manualConnection) {
        if (scanBean.getDeviceType() == 1) {
            AdasConnectHelper.reconnect(scanBean.getDevice().getAddress());
            return;
        }
        if (scanBean.getDeviceType() == 5) {
            try {
                scanBean.getDevice().createBond();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        connectDevice(scanBean.getDevice(), scanBean.getDeviceType(), manualConnection, scanBean.isHasPairInfo(), false);
    }

    /**
     * Membership test on the set filled by addDevice; see the bond check in connectDevice.
     */
    public boolean isPending(String bleAddress) {
        return pendingAddresses.contains(bleAddress);
    }

    /**
     * Checks run in this order. Without SDK init, the call returns. An address already connecting
     * returns silently. If navigation is not allowed, the call returns. An address already
     * connected or with a data link gets BleRefusedEvent code 1. A full cap records a failure and
     * gets code 2.
     */
    public void connectDevice(BluetoothDevice device, int type, boolean manualConnection,
                              boolean matched, boolean startHeartThread) {
        String sb = "connectDevice" + " init " + SQSdk.isInit() +
                " type " + type +
                " manualConnection " + manualConnection +
                " hasPairInfo " + matched +
                " isMacDirectlyConnected " + startHeartThread;
        TraceLog.log(sb);
        if (!SQSdk.isInit()) {
            return;
        }
        String address = device.getAddress();
        if (isConnecting(address)) {
            return;
        }
        if (!ThinkRideApp.getInstance().isNavigationAllowed()) {
            return;
        }
        if (isConnectedDevice(address) || isDataConnected(address)) {
            EventBus.getDefault().post(new BleRefusedEvent(address, 1));
            return;
        }
        if (!canConnectMore()) {
            DeviceStateCache.recordFailure(device.getAddress());
            EventBus.getDefault().post(new BleRefusedEvent(address, 2));
            return;
        }
        // Applies only to automatic attempts on a device whose bond state is BOND_NONE. These
        // continue only while the OTA link is connected and the address is not pending. For
        // example, automatic, unbonded and OTA disconnected returns with no event.
        if (!manualConnection) {
            String address2 = device.getAddress();
            // The device is fetched again from the default adapter so that the bond state is
            // current, not the one in the passed object.
            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address2);
            int bondState = remoteDevice.getBondState();
            if (bondState == BluetoothDevice.BOND_NONE) {
                if (!DeviceWrapper.INSTANCE.isOtaConnected() || isPending(address2)) {
                    return;
                }
            }
        }
        BleConnectWrapper connection = new BleConnectWrapper(ThinkRideApp.getApplication(), type, device, this, matched);
        // The startHeartThread argument, logged above as isMacDirectlyConnected, becomes the
        // wrapper's auto-reconnect setting.
        connection.setAutoReconnect(startHeartThread);
        // The wrapper is registered as connecting before startBleConnect starts. A repeated call
        // for the same address then returns at the isConnecting check, and the slot counts toward
        // the cap.
        putConnectingDevice(device.getAddress(), connection);
        connection.startBleConnect(manualConnection);
        // Posted after startBleConnect returns, so listeners see the new connecting entry.
        EventBus.getDefault().post(new ConnectChangeEvent(1));
    }

    /**
     * Defaults isConnectNow to true, so an autoConnect value of 2 also disconnects the device.
     */
    public void connectAsync(String address, int autoConnect) {
        connectAsync(address, autoConnect, true);
    }

    /**
     * Runs setAutoConnect on a new thread. Unlike most background writers here, it does not lock
     * on deviceDao.
     */
    public void connectAsync(String address, int autoConnect, boolean isConnectNow) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setAutoConnect(address, autoConnect, isConnectNow);
            }
        }).start();
    }

    /**
     * Stores the value and does a full reload. The value 2 together with isConnectNow then
     * disconnects every stage of this MAC. Unknown MACs are ignored.
     */
    public void setAutoConnect(String ble, int autoConnect, boolean isConnectNow) {
        SqDevice sqDevice = getDeviceFromDbByMac(ble);
        if (sqDevice == null) {
            return;
        }
        sqDevice.setAutoConnect(autoConnect);
        updateDevice(sqDevice);
        reloadDevices();
        if (autoConnect == 2 && isConnectNow) {
            disconnectDevice(ble);
        }
    }

    /**
     * Shorthand for startBleService with isWaitingProjection false.
     */
    public void startBle(boolean bluetooth, Runnable runnable) {
        startBleService(bluetooth, runnable, false);
    }

    // 启动BleService
    public void startBleService(boolean bluetooth, Runnable runnable, boolean isWaitingProjection) {
        // Three gates apply: privacy agreement, Bluetooth enabled, and SDK init. Failing any one
        // of them drops the runnable without running or storing it.
        if (!PreferencesManager.getPrivacyAgreed()) {
            return;
        }
        if (!BleUtil.isBluetoothEnabled()) {
            return;
        }
        if (!SQSdk.isInit()) {
            SQSdk.log("sdk 未初始化");
            return;
        }
        String log = "ScanData startBleService : " + SQSdk.getSQBleOperator().getSQBleScanMode() + "  " + isWaitingProjection;
        SQSdk.log(log);
        // With scan mode above 1 and no projection waiting, only the scan thread is ensured. The
        // runnable is neither stored nor run on this path.
        if (SQSdk.getSQBleOperator().getSQBleScanMode() > 1 && !isWaitingProjection) {
            startScanIfNeeded();
            return;
        }
        startBleScan(bluetooth, runnable);

    }

    public void startScanIfNeeded() {
        if (!SQSdk.isInit()) {
            return;
        }
        // A new AutoConnectBleThread starts only when no BLE scan is active, not all devices are
        // connected, and no previous thread is still running.
        if (!AppUtil.isBleScanning() && !AutoConnectThread.allDevicesConnected()) {
            if (scanThread == null || !scanThread.isRunning()) {
                (scanThread = new AutoConnectBleThread()).start();
            }
        }
    }

    public void clearCallback() {
        pendingCallback = null;
    }

    public void startBleScan(boolean bluetooth, Runnable runnable) {
        // Any earlier pending callback is replaced here, so only the latest one survives.
        pendingCallback = runnable;
        if (bleService == null) {
            // Without a service, the service is started when bluetooth is true or some device is
            // still unconnected. If neither holds, nothing starts and the callback waits for a
            // later setBleService or clearCallback.
            if (bluetooth) {
                LogWrapper.e("ConnectHelper", "启动蓝牙11");
                BleService.start(ThinkRideApp.getApplication());
            } else if (!AutoConnectThread.allDevicesConnected()) {
                LogWrapper.e("ConnectHelper", "启动蓝牙22");
                BleService.start(ThinkRideApp.getApplication());
            }
        } else {
            // With a service present, a temporary scan starts if none is active, and the callback
            // runs at once on the calling thread.
            if (!AppUtil.isBleScanning()) {
                AppUtil.startTempScanThread();
            }
            if (pendingCallback != null) {
                pendingCallback.run();
            }
            pendingCallback = null;
        }
    }

    public void stopScan(String checkStack) {
        // release receives checkStack as its label. The field is set to null even when the thread
        // was not running.
        if (scanThread != null && scanThread.isRunning()) {
            scanThread.release(checkStack);
        }
        scanThread = null;
    }

    /**
     * Each of these four methods passes the callback to a different BleService queue method, as
     * written, and does nothing while no service is set.
     */
    public void removeBleListener(LeScanCallback leScanCallback) {
        if (bleService == null) return;
        bleService.enqueueNotify(leScanCallback);
    }

    public void addBleListener(LeScanCallback leScanCallback) {
        if (bleService == null) return;
        bleService.enqueueCommand(leScanCallback);
    }

    public void addBleCallback(LeScanCallback leScanCallback) {
        if (bleService == null) return;
        bleService.enqueueWrite(leScanCallback);
    }

    public void removeBleCallback(LeScanCallback leScanCallback) {
        if (bleService == null) return;
        bleService.enqueueRead(leScanCallback);
    }

    /**
     * A non-null service runs the pending callback on the calling thread. The callback is cleared
     * in every case, so passing null discards a waiting callback.
     */
    public void setBleService(BleService bleService) {
        this.bleService = bleService;
        if (bleService != null && pendingCallback != null) {
            pendingCallback.run();
        }
        pendingCallback = null;
    }

    /**
     * Only marks the address in pendingAddresses; no row is written.
     */
    public void addDevice(String bleAddress) {
        pendingAddresses.add(bleAddress);
    }

    public void unmarkPending(String bleAddress) {
        pendingAddresses.remove(bleAddress);
    }

    /**
     * If the device being removed is DeviceWrapper's current device, matched by non-empty tuc or
     * else by MAC, wifiRemoveBound runs before the row is deleted.
     */
    public final void removeDevice(SqDevice sqDevice) {
        // 取消投屏
        SqDevice currentDevice = DeviceWrapper.INSTANCE.getCurrentDevice();
        if (currentDevice != null) {
            if (!TextUtils.isEmpty(sqDevice.getTuc())
                    && TextUtils.equals(currentDevice.getTuc(), sqDevice.getTuc())) {
                AppUtil.wifiRemoveBound();
            } else if (TextUtils.equals(currentDevice.getMac(), sqDevice.getMac())) {
                AppUtil.wifiRemoveBound();
            }
        }
        deleteDevice(sqDevice.getMac(), sqDevice.getTuc());
        // Unmarks the MAC after deletion so a later automatic attempt is not blocked by the
        // pending check.
        pendingAddresses.remove(sqDevice.getMac());
    }

    public final void deleteDevice(String mac, String tuc) {
        // The row is found by MAC first and by tuc only when that fails and the tuc is non-empty.
        SqDevice device = getDeviceFromDbByMac(mac);
        String log = "delete device 1: ";
        SQSdk.log(log + (device == null ? " null " : device.toString()));

        if (device == null && !TextUtils.isEmpty(tuc)) {
            device = getDeviceByTuc(tuc);
            log = "delete device 2: ";
            SQSdk.log(log + (device == null ? " null " : device.toString()));
        }

        if (deviceList != null) {
            for (SqDevice tempItem : deviceList) {
                // Without a database row, the cached entry is matched by MAC; otherwise it is
                // matched by the row's id. Only the first match is removed.
                if (device == null) {
                    if (!TextUtils.isEmpty(tempItem.getMac())
                            && TextUtils.equals(tempItem.getMac(), mac)) {
                        deviceList.remove(tempItem);
                        // Breaking right after remove is required: continuing a for-each over a
                        // list such as ArrayList after removing from it throws
                        // ConcurrentModificationException.
                        break;
                    }
                } else if (tempItem.getId() == device.getId()) {
                    deviceList.remove(tempItem);
                    break;
                }
            }
        }

        // Links are disconnected even when no row was found, so an unknown MAC still drops any
        // live link.
        disconnectDevice(mac);
        if (device != null) {
            deviceDao.deleteInTx(device);
        }

        SQSdk.log("delete device dataAddress: " + dataAddress + " mac: " + mac);
        // Objects.equals also matches when both values are null. Clearing the selection also
        // empties the saved last selection, so restoreLastSelected will not bring it back.
        if (Objects.equals(dataAddress, mac)) {
            dataAddress = null;
            bleAddress = null;
            PreferencesManager.setLastSelected("");
        }

        reloadDevicesQuiet();

        // Code 4 is posted before code 1, and hasSelfTBox is recomputed only after the quiet
        // reload so that it reflects the deleted row.
        EventBus.getDefault().post(new ConnectChangeEvent(4));
        EventBus.getDefault().post(new ConnectChangeEvent(1));
        updateSelfTBoxFlag();
    }

    /**
     * If another database row already has this MAC, a different id and a different tuc, that row
     * is deleted. A row with the same tuc is kept. The MAC is set only on the given object, so the
     * caller must persist it.
     */
    public final void setMacForDevice(SqDevice sqDevice, String mac) {
        if (sqDevice == null) {
            return;
        }
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        SqDevice device = getDeviceFromDbByMac(mac);
        if (device != null && sqDevice.getId() != device.getId()) {
            if (!TextUtils.equals(sqDevice.getTuc(), device.getTuc())) {
                deviceDao.delete(device);
            }
        }
        sqDevice.setMac(mac);
    }

    /**
     * False for a null or empty cache; otherwise true as soon as one row's DeviceFunction reports
     * a self TBox.
     */
    public final void updateSelfTBoxFlag() {
        if (deviceList == null || deviceList.size() == 0) {
            hasSelfTBox = false;
            return;
        }
        for (SqDevice sqDevice : deviceList) {
            DeviceFunction function = DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey());
            if (function.isSelfTBox()) {
                hasSelfTBox = true;
                return;
            }
        }
        hasSelfTBox = false;
    }

    /**
     * The passed object is updated first. Then the first usable cached row matching it is updated:
     * ecology type 0 with the same MAC, or, for a TBox or control device, the same IMEI. The loop
     * stops at that row.
     */
    public void setModeEffectType(SqDevice device, int type) {
        device.setModeEffectType(type);
        for (SqDevice tempItem : getInstance().getValidDeviceList()) {
            if (tempItem.getEcologyType() == 0 && TextUtils.equals(device.getMac(), tempItem.getMac())) {
                tempItem.setModeEffectType(type);
                break;
            }
            if (EcologyUtil.isTBoxOrControl(device) && TextUtils.equals(device.getImei(), tempItem.getImei())) {
                tempItem.setModeEffectType(type);
                break;
            }
        }
        // The executor task looks the row up again in the cache, by IMEI or by MAC as above, and
        // persists the value through updateDevice.
        ExecutorDelegate.perform(() -> {
            SqDevice stored;
            if (EcologyUtil.isTBoxOrControl(device)) {
                stored = getInstance().getDeviceInListByImei(device.getImei());
            } else {
                stored = getInstance().getDeviceByMac(device.getMac());
            }
            if (stored != null) {
                stored.setModeEffectType(type);
                updateDevice(stored);
            }
        });
    }

    /**
     * Saves with connectType 0, changing only address, ecology type and name and keeping flashVer
     * (-1). The nulls passed for uc, cv, ve, mo, pl, da, xv, tv, sv and ov are still written over
     * those fields. Because version and activation are also null, the activation status is left
     * unchanged.
     */
    public void updateDeviceAndRun(String bleAddress, int ecologyType, String deviceName, Runnable runnable) {
        saveDevice(0, ecologyType, null, bleAddress,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, deviceName, null, -1, runnable);
    }

    public void saveDevice(int connectType, int ecologyType, final String version,
                           final String ble, final String uc, final String ve, final String mo,
                           final String pl, final String da, final String xv, final String tv,
                           final String sv, final String ov, final String tuc, final String sysVersion,
                           final String fasysVersion, final String mcuVersion, final String insideNaviVersion,
                           final String fainsideNaviVersion, final String btVersion, final String themeVersion,
                           final Integer activation, final String cv, final String deviceName, final Boolean matched, final int flashVer, final Runnable runnable) {
        // Runs on its own thread under the deviceDao lock. It finds or creates the row, applies
        // the fields, writes it, posts events, and for a new single-mode device removes the other
        // devices.
        Runnable saveTask = new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    boolean add = false;  // 是否是新设备
                    String log;
                    SqDevice sqDevice = null;
                    
                    // Lookup order: an invalid tuc uses the MAC only, and an empty MAC then ends
                    // the task. A valid tuc is tried first, then the MAC when non-empty. Returning
                    // early also skips the runnable.
                    if (!isValidTuc(tuc)) {
                        if (TextUtils.isEmpty(ble)) return;
                        sqDevice = getDeviceFromDbByMac(ble);
                        log = "唯一码因为刷机发生变变化";
                        LogWrapper.e(log, "设备存在mac");
                    } else {
                        sqDevice = getDeviceByTuc(tuc);
                        if (sqDevice == null) {
                            log = "唯一码因为刷机发生变变化";
                            LogWrapper.e(log, tuc);
                            if (!TextUtils.isEmpty(ble)) {
                                sqDevice = getDeviceFromDbByMac(ble);
                            }
                        } else {
                            log = "唯一码因为刷机发生变变化";
                            LogWrapper.e(log, "设备存在tuc");
                        }
                    }
                    if (sqDevice == null) {
                        // A new row needs a non-empty MAC or tuc; with both empty the task ends
                        // without running the runnable.
                        if (TextUtils.isEmpty(ble) && TextUtils.isEmpty(tuc)) return;
                        sqDevice = new SqDevice(ble);
                        add = true;
                    } else {
                        sqDevice.parseSize();
                    }

                    // 版本信息中包含字符串_TUC=，不激活
                    if (activation != null) {
                        // An explicit activation value wins. Otherwise a version without "_TUC="
                        // sets 1, and a null version leaves the status unchanged.
                        sqDevice.setActivationStatus(activation);
                    } else if (version != null && !version.contains("_TUC=")) {
                        sqDevice.setActivationStatus(1);
                    }

                    // When HomeHelper reports the flag for this tuc, the row's updating state is
                    // cleared and hasUpdate is set to 0.
                    if (HomeHelper.getBoolFlag(tuc)) {
                        sqDevice.setUpdating(false);
                        sqDevice.setHasUpdate(0);
                    }

                    sqDevice.setEcologyType(ecologyType);
                    sqDevice.setVersion(version);

                    // The old MAC is read before setMacForDevice changes it, so the change test
                    // below can compare the old value with the new one.
                    String oldMac = sqDevice.getMac();
                    setMacForDevice(sqDevice, ble);

                    // When the MAC changed on a connectType 0 save and this row is DeviceWrapper's
                    // OTA device with a live OTA link, DeviceWrapper is given the new MAC.
                    if (!TextUtils.equals(oldMac, ble) && connectType == 0) {
                        long deviceId = sqDevice.getId();
                        if (deviceId == DeviceWrapper.INSTANCE.getDeviceId()
                                && DeviceWrapper.INSTANCE.isOtaConnected()) {
                            DeviceWrapper.INSTANCE.setDeviceMac(ble);
                        }
                    }

                    // Unlike the version fields below, these values are written even when null or
                    // empty, so callers must pass current values to keep them.
                    sqDevice.setUc(uc);
                    sqDevice.setCv(cv);
                    sqDevice.setVe(ve);
                    sqDevice.setMo(mo);
                    sqDevice.setPl(pl);
                    sqDevice.setDa(da);
                    sqDevice.setXv(xv);
                    sqDevice.setTv(tv);
                    sqDevice.setSv(sv);
                    sqDevice.setOv(ov);
                    // Every save resets the OTA error code to 0.
                    sqDevice.setOtaErrorCode(0);

                    // taskFresh is cleared when OtaManager has a status message and is either not
                    // ready or holds a message other than this tuc.
                    if (!TextUtils.isEmpty(OtaManager.getInstance().getStatusMessage())) {
                        if (!OtaManager.getInstance().isReady()
                                || !OtaManager.getInstance().getStatusMessage().equals(tuc)) {
                            LogWrapper.e("设置", "需要刷新ota功能");
                            sqDevice.setTaskFresh(false);
                        }
                    }
                    // Only a valid tuc is stored, so a short or empty value never replaces an
                    // existing one.
                    if (isValidTuc(tuc)) {
                        sqDevice.setTuc(tuc);
                    }

                    // The version fields, name, pairing flag and flash version below change only
                    // when a value is given. A null or empty string, or -1 for flashVer, keeps the
                    // stored value.
                    if (!TextUtils.isEmpty(sysVersion)) {
                        sqDevice.setSysVersion(sysVersion);
                    }
                    if (!TextUtils.isEmpty(fasysVersion)) {
                        sqDevice.setFasysVersion(fasysVersion);
                    }
                    if (!TextUtils.isEmpty(mcuVersion)) {
                        sqDevice.setMcuVersion(mcuVersion);
                    }
                    if (!TextUtils.isEmpty(insideNaviVersion)) {
                        sqDevice.setInsidenaviversion(insideNaviVersion);
                    }
                    if (!TextUtils.isEmpty(fainsideNaviVersion)) {
                        sqDevice.setFainsidenaviversion(fainsideNaviVersion);
                    }
                    if (!TextUtils.isEmpty(btVersion)) {
                        sqDevice.setBtversion(btVersion);
                    }
                    if (!TextUtils.isEmpty(themeVersion)) {
                        sqDevice.setThemeversion(themeVersion);
                    }

                    if (deviceName != null) {
                        sqDevice.setDeviceName(deviceName);
                    }
                    if (matched != null) {
                        sqDevice.setHasPairInfo(matched);
                    }
                    if (flashVer != -1) {
                        sqDevice.setFlashVer(flashVer);
                    }

                    sqDevice.setConnectType(connectType);
                    // The connect time is stamped before the write below so that it is saved
                    // together with the other fields.
                    updateConnectTimeOf(connectType, sqDevice);
                    if (!add) {
                        // An existing row is updated, the cache reloaded, and DeviceHolder and
                        // ConnectEvent posted.
                        updateDevice(sqDevice);
                        reloadDevicesQuiet();

                        EventBus.getDefault().post(new DeviceHolder(sqDevice, connectType));
                        EventBus.getDefault().post(new ConnectEvent(1, ble, tuc));
                    } else {
                        // A new row arriving with connectType 1 while 5 usable devices are cached
                        // is not inserted, and MessageEvent 106 is posted instead.
                        // initDeviceAndPush runs for every new row, whether it was inserted or
                        // not.
                        if (connectType == 1
                                && getValidDeviceList().size() >= 5) { // 有效设备已达5个
                            EventBus.getDefault().post(new MessageEvent(106));
                        } else {
                            deviceDao.insert(sqDevice);
                            reloadDevicesQuiet();
                            EventBus.getDefault().post(new DeviceHolder(1, sqDevice, connectType));
                            EventBus.getDefault().post(new ConnectEvent(1, ble, tuc));
                        }
                        ThinkRideApp.getInstance().initDeviceAndPush();
                    }

                    // connectType 1 makes this row DeviceWrapper's current device id.
                    if (connectType == 1) {
                        DeviceWrapper.INSTANCE.setDeviceId(sqDevice.getId());
                    }

                    // Runs only for a new non-ecological row when the SDK config disallows several
                    // devices. It removes the other plain devices through removeDevice, which
                    // disconnects and deletes each one.
                    if (!sqDevice.getIsEcological() && add && !SqSdkImpl.getSdkConfig().isSupportMoreDevice()) {
                        // 新增设备后移除其他非生态化设备
                        List<SqDevice> all = deviceDao.queryBuilder().build().list();
                        if (all != null) {
                            for (SqDevice tSqDevice : all) {
                                if (tSqDevice.getIsEcological()) continue;
                                // A row with an empty tuc, or when the new tuc is empty, or with
                                // the same tuc is removed if its MAC differs, or if the MAC
                                // matches but a differing name was given. A row with a different
                                // non-empty tuc is always removed. For example, the new row itself
                                // (same tuc, MAC and name) is kept.
                                if (TextUtils.isEmpty(tSqDevice.getTuc())
                                        || TextUtils.isEmpty(tuc)
                                        || TextUtils.equals(tuc, tSqDevice.getTuc())) {
                                    if (!TextUtils.equals(ble, tSqDevice.getMac())) {
                                        removeDevice(tSqDevice);
                                    } else if (!TextUtils.isEmpty(deviceName)
                                            && !TextUtils.equals(tSqDevice.getDeviceName(), deviceName)) {
                                        removeDevice(tSqDevice);
                                    }
                                } else {
                                    removeDevice(tSqDevice);
                                }
                            }
                        }

                        // The new device becomes the selection, using the given MAC or, when
                        // empty, the row's MAC. It is saved as last selected, and a full reload
                        // follows.
                        String result = TextUtils.isEmpty(ble) ? sqDevice.getMac() : ble;
                        ConnectHelper.getInstance().setAddress(TextUtils.isEmpty(ble) ? sqDevice.getMac() : ble, true);
                        PreferencesManager.setLastSelected(result);
                        reloadDevices();
                    }
                    // The callback runs on this worker thread while the deviceDao lock is still
                    // held, after the writes and events above.
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }
        };
        // Each call starts its own thread; concurrent saves run one at a time because of the
        // deviceDao lock.
        new Thread(saveTask).start();
    }

    /**
     * connectType 0 checks DeviceWrapper's link and type 1 checks the BLE data link. The time is
     * stamped only when that link is not already up, so a save during a live connection keeps the
     * earlier time. Other types never stamp.
     */
    public final void updateConnectTimeOf(int connectType, SqDevice sqDevice) {
        if (connectType == 0) {
            if (!DeviceWrapper.INSTANCE.isDeviceConnect(sqDevice.getMac())) {
                sqDevice.setDatetime(System.currentTimeMillis());
            }
        } else if (connectType == 1) {
            if (!isBleConnected(sqDevice.getMac())) {
                sqDevice.setDatetime(System.currentTimeMillis());
            }
        }
    }

    // 异步
    public void updateFunctionAsync(final String ble, final String vendorName, final int ecologyType, final String vendorCover, final String vendorIcon) {
        // After the row is written, pendingWifiProjection is set, IntValueHolder 9 is posted and
        // the cache is fully reloaded. vendorCover is stored as the car cover and vendorIcon as
        // the vendor cover.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice device = getDeviceFromDbByMac(ble);
                    if (device == null) {
                        isAvailable();
                        return;
                    }
                    device.setFunction(vendorName);
                    device.setEcologyType(ecologyType);
                    device.setCarCover(vendorCover);
                    device.setVendorCover(vendorIcon);
                    updateDevice(device);
                    ProjectionService.pendingWifiProjection = true;

                    EventBus.getDefault().post(new IntValueHolder(9));
                    reloadDevices();
                }
            }
        }).start();
    }

    // 含":"按mac查询，否则按imei查询
    public void updateFunctionAsyncByMacOrImei(final String key, final String vendorName, final int ecologyType, final String vendorCover, final String vendorIcon) {
        // Same update as updateFunctionAsync; only the lookup differs, as the note above
        // describes. An unknown key posts the code 1 event and stops.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice device;
                    if (key.contains(":")) {
                        device = getDeviceFromDbByMac(key);
                    } else {
                        device = getDeviceByImei(key);
                    }
                    if (device == null) {
                        isAvailable();
                        return;
                    }
                    device.setFunction(vendorName);
                    device.setEcologyType(ecologyType);
                    device.setCarCover(vendorCover);
                    device.setVendorCover(vendorIcon);
                    updateDevice(device);
                    ProjectionService.pendingWifiProjection = true;

                    EventBus.getDefault().post(new IntValueHolder(9));
                    reloadDevices();
                }
            }
        }).start();
    }

    /**
     * Looks the row up in the cache, by tuc when valid and otherwise by MAC, so the cached object
     * gets the size at once. The database write then runs on the calling thread under the lock.
     */
    public void setSize(final String ble, final String tuc, final String Size) {
        SqDevice sqDevice;
        if (isValidTuc(tuc)) {
            sqDevice = getDeviceByTucInList(tuc);
        } else {
            sqDevice = getDeviceByMac(ble);
        }

        LogWrapper.e("ConnectHelper", "缓存设备尺寸信息--->>>" + ble + " - " + tuc + " - " + Size + "\n" +sqDevice);
        if (sqDevice == null) {
            return;
        }
        sqDevice.setSize(Size);
        synchronized (deviceDao) {
            updateDevice(sqDevice);
        }
    }

    /**
     * Runs on a new thread: sets the ADAS MAC on the database row, writes it and reloads. An
     * unknown MAC is ignored without an event.
     */
    public void setAdasMac(final String ble, final String adasMac) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice device = getDeviceFromDbByMac(ble);
                    if (device == null) {
                        return;
                    }
                    device.setAdasMac(adasMac);
                    updateDevice(device);
                    reloadDevices();
                }
            }
        }).start();
    }

    /**
     * Looks the row up by IMEI in the database and writes it back even when carData is null, in
     * which case no field is changed.
     */
    public void updateCarData(String key, ImeiInfo.CarData carData) {
        SqDevice device = getInstance().getDeviceByImei(key);
        if (carData != null) {
            device.setTuc(carData.getUuid());
            device.setIccid(carData.getIccid());
            device.setActivationStatus(carData.getStatus());
        }
        updateDevice(device);
    }

    public void updateOtaTask(String mac, TBoxOtaHasTaskBean hasTaskBean) {
        // The value passed as mac is used as a tuc in the cache lookup. A match gets type 0,
        // hasUpdate 1 and the task's message, warning, timeout and target version.
        SqDevice device = getInstance().getDeviceByTucInList(mac);
        if (device != null) {
            device.setType(0);
            device.setHasUpdate(1);
            device.setUpdateMessage(hasTaskBean.getMessage());
            device.setUpdateImportantNotice(hasTaskBean.getWarn());
            device.setUpdateEstimatedTime(hasTaskBean.getTimeout());
            device.setEndVersion(hasTaskBean.getEndVersion());
            device.setEndVersionFileSize(hasTaskBean.getEndVersionFileSize());
            updateDevice(device);
        }
    }

    /**
     * Requires a non-empty MAC even when the tuc is valid. A valid tuc is tried first, then the
     * MAC; an unknown device only posts the code 1 event.
     */
    public void setActivationStatusAsync(final String ble, final String tuc, final int activate) {
        if (TextUtils.isEmpty(ble)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice device = null;
                    if (isValidTuc(tuc)) {
                        device = getDeviceByTuc(tuc);
                    }
                    if (device == null) {
                        device = getDeviceFromDbByMac(ble);
                    }
                    if (device == null) {
                        isAvailable();
                        return;
                    }
                    device.setActivationStatus(activate);
                    updateDevice(device);
                    reloadDevices();
                }
            }
        }).start();
    }

    /**
     * Looks the row up by tuc without the length check. setMacForDevice may delete another row
     * holding this MAC before the row is written and becomes DeviceWrapper's current device.
     */
    public void setActivationAsync(final String tuc, final String ble, final Integer activate) {
        if (TextUtils.isEmpty(ble)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice device = deviceDao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                    if (device == null) {
                        return;
                    }
                    setMacForDevice(device, ble);
                    if (activate != null) {
                        device.setActivationStatus(activate);
                    }
                    updateDevice(device);
                    reloadDevices();

                    DeviceWrapper.INSTANCE.setDeviceId(device.getId());
                    EventBus.getDefault().post(new ConnectEvent(1, ble, tuc));
                }
            }
        }).start();
    }

    /**
     * Defaults to a tuc lookup in the cache.
     */
    public void setHasUpdate(String id, int status) {
        setHasUpdate(id, status, true);
    }

    /**
     * byTuc false looks the cached device up by mac instead of tuc.
     */
    public void setHasUpdate(String id, int status, boolean byTuc) {
        SqDevice device = byTuc ? getInstance().getDeviceByTucInList(id) : getInstance().getDeviceByMac(id);
        if (device != null) {
            device.setHasUpdate(status);
            updateDevice(device);
        }


    }

    /**
     * Changes the cached row's upgrade status; the task is replaced only with a non-empty value.
     */
    public void setUpgradeStatus(String tuc, String task, int upgradeStatus) {
        SqDevice device = getInstance().getDeviceByTucInList(tuc);
        if (device != null) {
            LogWrapper.e("ConnectHelper", "更新升级任务状态::" + tuc + " - " + task + " - " + upgradeStatus);
            device.setUpgradeStatus(upgradeStatus);
            if(!TextUtils.isEmpty(task)) {
                device.setTask(task);
            }
            updateDevice(device);
        }
    }

    public void bindTuc(final String ble, final String tuc, final String version) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    // Both lookups run against the database. When neither row exists, only the
                    // code 1 event is posted.
                    SqDevice tucSqDevice = getDeviceByTuc(tuc);
                    SqDevice macSqDevice = getDeviceFromDbByMac(ble);
                    if (tucSqDevice == null && macSqDevice == null) {
                        isAvailable();
                        return;
                    }
                    if (tucSqDevice != null) {
                        if (macSqDevice != null) {
                            // A separate row already holding this MAC is deleted, so the tuc row
                            // can take the MAC. For example, tuc row with MAC A and MAC row B
                            // bound to B: row B is deleted and the tuc row gets MAC B.
                            if (!TextUtils.equals(tucSqDevice.getMac(), macSqDevice.getMac())) {
                                deviceDao.delete(macSqDevice);
                            }
                        }
                        tucSqDevice.setMac(ble);
                        tucSqDevice.setVersion(version);
                        tucSqDevice.setActivationStatus(1);
                        updateDevice(tucSqDevice);
                    } else {
                        macSqDevice.setTuc(tuc);
                        macSqDevice.setVersion(version);
                        macSqDevice.setActivationStatus(1);
                        updateDevice(macSqDevice);
                    }

                    reloadDevices();
                    EventBus.getDefault().post(new ConnectEvent(1, ble, tuc));
                }
            }
        }).start();
    }

    /**
     * Runs on the calling thread under the lock: looks in the cache by tuc when valid, otherwise
     * by MAC, and writes the unit.
     */
    public void setUnit(String mac, String tuc, final int unit) {

        synchronized (deviceDao) {
            SqDevice sqDevice;
            if (isValidTuc(tuc)) {
                sqDevice = getDeviceByTucInList(tuc);
            } else {
                sqDevice = getDeviceByMac(mac);
            }
            if (sqDevice == null) {
                return;
            }
            LogWrapper.e("ConnectHelper", "unit = " + unit);
            sqDevice.setUnit(unit);
            updateDevice(sqDevice);
        }
    }

    /**
     * The id is used as a MAC in the database lookup. A full reload runs even when no row matched.
     */
    public void setIsItCertified(String id, int is) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        SqDevice sqDevice = getDeviceFromDbByMac(id);
        if (sqDevice != null) {
            sqDevice.setIsItCertified(is);
            updateDevice(sqDevice);
        }
        reloadDevices();
    }

    public void setIccid(final String id, final String iccid) {
        // The subscribe body does the work on a new thread. It never emits, so the doOnNext
        // consumer and the observer receive no items. The id is used as a tuc.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                synchronized (deviceDao) {
                    SqDevice sqDevice = getDeviceByTuc(id);
                    if (sqDevice == null) {
                        return;
                    }
                    sqDevice.setIccid(iccid);
                    updateDevice(sqDevice);
                    reloadDevices();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                    }
                }).subscribe(new NoOpObserver());
    }

    /**
     * Cache lookup by MAC; the connect type is written only when a row is found.
     */
    public void setConnectMode(String mac, int mode) {
        SqDevice device = getDeviceByMac(mac);
        if (device != null) {
            device.setConnectType(mode);
            updateDevice(device);
        }
    }

    public void setTaskOf(final String ble, final String task) {
        // The value passed as ble is used as a tuc in the cache lookup.
        SqDevice device = getInstance().getDeviceByTucInList(ble);
        if (device != null) {
            device.setTask(task);
            updateDevice(device);
        }
    }

    /**
     * True when the tuc or the MAC matches DeviceWrapper's current device. Otherwise it needs both
     * a data link and a system-level BLE connection for the MAC.
     */
    public static boolean isDeviceActive(SqDevice sqDevice) {
        if (sqDevice == null) {
            return false;
        }
        String tuc = sqDevice.getTuc();
        if (!TextUtils.isEmpty(tuc) && Objects.equals(tuc, DeviceWrapper.INSTANCE.getTuc())) {
            return true;
        }
        String mac = sqDevice.getMac();
        if (!TextUtils.isEmpty(mac) && Objects.equals(mac, DeviceWrapper.INSTANCE.getDeviceMac())) {
            return true;
        }
        return getInstance().isDataConnected(mac)
                && BleUtil.isConnected(ThinkRideApp.getApplication(), mac);
    }

    public void setFormAsync(final String ble, final String tuc, final int form) {
        // Looks up by tuc when valid, then by MAC. Non-empty MAC and tuc values overwrite the
        // stored ones; the tuc is written even if it fails the 16-character check.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                synchronized (deviceDao) {
                    SqDevice sqDevice = null;
                    if (isValidTuc(tuc)) {
                        sqDevice = getDeviceByTuc(tuc);
                    }
                    if (sqDevice == null) {
                        sqDevice = getDeviceFromDbByMac(ble);
                    }
                    if (sqDevice == null) {
                        isAvailable();
                        return;
                    }
                    sqDevice.setForm(form);
                    if (!TextUtils.isEmpty(ble)) {
                        sqDevice.setMac(ble);
                    }
                    if (!TextUtils.isEmpty(tuc)) {
                        sqDevice.setTuc(tuc);
                    }
                    updateDevice(sqDevice);
                    reloadDevices();
                    EventBus.getDefault().post(new ConnectEvent(1, ble, tuc));
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                    }
                }).subscribe();
    }

    /**
     * After the write and reload, a tire match query is sent to this MAC only when the row has
     * tire pressure function 1 and the new value is 1.
     */
    public void setExTire(final String mac, final int is) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice device = getDeviceFromDbByMac(mac);
                    if (device == null) {
                        return;
                    }
                    device.setEx_tire(is);
                    updateDevice(device);
                    reloadDevices();
                    if (device.getTirePressureFunc() == 1 && is == 1) {
                        sendData(mac, TireRideNotifier.buildTireMatchQuery());
                    }
                }
            }
        }).start();
    }

    /**
     * Despite the name, runs on the calling thread under the lock. The scene number changes only
     * when above 0 and the key only when non-empty.
     */
    public void setUseSceneAsync(String ble, String tuc, int num, String useSceneKey){
        synchronized (deviceDao) {
            SqDevice sqDevice;
            if (isValidTuc(tuc)) {
                sqDevice = getDeviceByTucInList(tuc);
            } else {
                sqDevice = getDeviceByMac(ble);
            }
            LogWrapper.e("ConnectHelper", "缓存场景信息--->>>" + ble + " - " + tuc + " - " + num + " - " + useSceneKey + "\n" +sqDevice);
            if (sqDevice == null) {
                return;
            }
            if(num > 0) {
                sqDevice.setUseScene(num);
            }
            if(!TextUtils.isEmpty(useSceneKey)) {
                sqDevice.setUseSceneKey(useSceneKey);
            }
            updateDevice(sqDevice);
        }
    }

    /**
     * Inserts a row keyed by this IMEI with connect type -1, tuc "F" and autoConnect 0, and
     * returns true. An existing IMEI returns false. No reload runs, so deviceList does not see the
     * row yet. With tuc "F", isDeviceUsable rejects it.
     */
    public boolean addEcologyDevice(String imei, int type) {
        SqDevice sqDevice = getDeviceByImei(imei);
        if (sqDevice == null) {
            sqDevice = new SqDevice(imei);
            sqDevice.setConnectType(-1);
            sqDevice.setImei(imei);
            sqDevice.setTuc("F");
            sqDevice.setAutoConnect(0);
            sqDevice.setEcologyType(type);
            deviceDao.insert(sqDevice);
            return true;
        }
        return false;
    }

    /**
     * Runs on a new thread: sets the direct-connection flag on the row found by MAC, writes it and
     * reloads. An unknown MAC is ignored without an event.
     */
    public void setDirectConnection(final String mac, final boolean is) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice device = getDeviceFromDbByMac(mac);
                    if (device == null) {
                        return;
                    }
                    device.setDirectConnection(is);
                    updateDevice(device);
                    reloadDevices();
                }
            }
        };
        new Thread(run).start();
    }

    /**
     * Runs on a new thread: looks the row up by tuc in the database and writes the updating flag.
     * No reload follows; an unknown tuc posts the code 1 event.
     */
    public void setUpdating(final String tuc, final boolean updating) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice device = getDeviceByTuc(tuc);
                    if (device == null) {
                        isAvailable();
                        return;
                    }
                    device.setUpdating(updating);
                    updateDevice(device);
                }
            }
        };
        new Thread(run).start();
    }

    /**
     * The value passed as mac is used as an IMEI for the database lookup. Car data, when present,
     * sets tuc, ICCID and activation status. A TBoxInfo whose function key is empty is filled and
     * saved.
     */
    public SqDevice addDeviceFromImei(String mac, ImeiInfo imeiInfo, BleDeviceStatus bleDeviceStatus) {
        SqDevice sqDevice = getInstance().getDeviceByImei(mac);

        ImeiInfo.CarData carData = imeiInfo.getCarData();
        if (carData != null) {
            if (!TextUtils.isEmpty(carData.getUuid())) {
                sqDevice.setTuc(carData.getUuid());

                TBoxInfo tBoxInfo = HomeHelper.getTboxInfo(carData.getUuid());
                if (TextUtils.isEmpty(tBoxInfo.getFunctionKey())) {
                    tBoxInfo.setFunctionKey(imeiInfo.getCode());
                    tBoxInfo.setDataTuc(carData.getUuid());

                    HomeHelper.putTboxInfo(tBoxInfo);
                }
            }
            sqDevice.setIccid(carData.getIccid());
            sqDevice.setActivationStatus(carData.getStatus());
        }

        sqDevice.setMac(imeiInfo.getBluetoothMac());
        sqDevice.setName(imeiInfo.getName());
        sqDevice.setNameEn(imeiInfo.getNameEn());
        sqDevice.setModel(imeiInfo.getModel());
        sqDevice.setCover(imeiInfo.getCover());
        sqDevice.setPositionCover("" + imeiInfo.getPositionCover());

        DeviceFunction function = DeviceFunctionManager.get(imeiInfo.getCode());
        sqDevice.setTirePressureFunc(function.getIsTirePressure());
        sqDevice.setInternalTirePressure(function.getIsBuildinTirePressure());
        sqDevice.setExternalTirePressure(function.getIsExternalTirePressure());
        sqDevice.setTpConfigType(function.getTpConfigType());
        sqDevice.setMotorcycleType(function.getMotorcycleType());
        sqDevice.setForm(imeiInfo.getFormCode());
        sqDevice.getIsItCertified();
        // Only IsItCertified 0 is promoted to 1; other values such as -1 stay as they are.
        if (sqDevice.getIsItCertified() == 0) {
            sqDevice.setIsItCertified(1);
        }

        // The version and code come from imeiInfo, and the remaining values from the BLE status
        // object, all written unconditionally.
        sqDevice.setSysVersion(imeiInfo.getVersion());
        sqDevice.setUc(imeiInfo.getCode());
        sqDevice.setCv(bleDeviceStatus.getCvValue());
        sqDevice.setVe(bleDeviceStatus.getVeValue());
        sqDevice.setMo(bleDeviceStatus.getMoValue());
        sqDevice.setPl(bleDeviceStatus.getPlValue());
        sqDevice.setDa(bleDeviceStatus.getDaValue());
        sqDevice.setXv(bleDeviceStatus.getXvValue());
        sqDevice.setTv(bleDeviceStatus.getTvValue());
        sqDevice.setSv(bleDeviceStatus.getSvValue());
        sqDevice.setOv(bleDeviceStatus.getOvValue());

        updateDevice(sqDevice);
        return sqDevice;
    }

    public void updateVehicleInfo(final String ble, final String tuc, final String name, final String model, final String model_desc, final String model_desc_model, final int formCode, final int isTirePressure, final int isBuildinTirePressure, final int isExternalTirePressure, final int tpConfigType, final int eventType, final int motorcycleType, final int pType, int ecologyType, String nameEn) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice sqDevice = null;
                    // A valid tuc is tried first, then a non-empty MAC. An unknown device logs,
                    // posts the code 1 event and stops.
                    if (isValidTuc(tuc)) {
                        sqDevice = getDeviceByTuc(tuc);
                    }
                    if (sqDevice == null && !TextUtils.isEmpty(ble)) {
                        sqDevice = getDeviceFromDbByMac(ble);
                    }
                    if (sqDevice == null) {
                        String shine = "更新车辆信息";
                        LogWrapper.e(shine, ble);
                        isAvailable();
                        return;
                    }
                    if (!TextUtils.isEmpty(ble)) {
                        sqDevice.setMac(ble);
                    }
                    if (!TextUtils.isEmpty(tuc)) {
                        sqDevice.setTuc(tuc);
                    }
                    sqDevice.setName(name);
                    sqDevice.setNameEn(nameEn);
                    sqDevice.setModel(model);
                    sqDevice.setCover(model_desc);
                    sqDevice.setPositionCover(model_desc_model);
                    sqDevice.setTirePressureFunc(isTirePressure);
                    sqDevice.setInternalTirePressure(isBuildinTirePressure);
                    sqDevice.setExternalTirePressure(isExternalTirePressure);
                    sqDevice.setTpConfigType(tpConfigType);
                    sqDevice.setMotorcycleType(motorcycleType);
                    sqDevice.setEcologyType(ecologyType);
                    if (pType != -1) {
                        sqDevice.setpType(pType);
                    }
                    if (formCode > 0) {
                        sqDevice.setForm(formCode);
                    }

                    // Captured before the promotion below. The DeviceHolder and ConnectEvent are
                    // posted only when the row was not already certified. For example, 0 becomes 1
                    // and the events fire; 1 fires nothing.
                    boolean isItCertified = sqDevice.getIsItCertified() == 1;
                    if (sqDevice.getIsItCertified() == 0) {
                        sqDevice.setIsItCertified(1);
                    }
                    updateDevice(sqDevice);
                    LogWrapper.e("更新车辆信息", "" + sqDevice.getId());
                    reloadDevices();
                    if (!isItCertified) {
                        EventBus.getDefault().post(new DeviceHolder(1, sqDevice, eventType));
                        EventBus.getDefault().post(new ConnectEvent(1, ble, tuc));
                    }

                    // With tire pressure on, config type 1 sends one limit message (0), and other
                    // types send two (1 and 2). An empty MAC makes sendData broadcast to every
                    // data link.
                    if (isTirePressure == 1) {
                        if (tpConfigType == 1) {
                            sendData(ble, TireRideNotifier.buildTireLimit(0));
                        } else {
                            sendData(ble, TireRideNotifier.buildTireLimit(1));
                            sendData(ble, TireRideNotifier.buildTireLimit(2));
                        }

                        // When built-in or external tire pressure is reported, or a sensor was
                        // added by hand, the pairing state is queried. Otherwise tire state is
                        // reset and defaults are stored.
                        if (isBuildinTirePressure == 1 || isExternalTirePressure == 1 || sqDevice.getEx_tire() == 1) {
                            // 是内置和外置胎压，或手动添加传感器，获取配对状态
                            sendData(ble, TireRideNotifier.buildTireMatchQuery());
                        } else {
                            // 新增设备胎压复位
                            DeviceStatusDispatcher.dispatchStatus(ble);
                            // 胎压默认值缓存
                            TireUtil.saveDeviceTireDefaults(ble);
                        }
                    }
                }
            }
        };
        new Thread(run).start();
    }

    /**
     * Runs on a new thread: writes all eight capability values to the row found by MAC and
     * reloads. An unknown MAC posts the code 1 event.
     */
    public void setDeviceInfo(final String mac, final int screen_info, final int ota, final int bt_set, final int bt_set_lang, final int bt_set_unit, final int transmission, final int dvr, final int form) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (deviceDao) {
                    SqDevice device = getDeviceFromDbByMac(mac);
                    if (device == null) {
                        isAvailable();
                        return;
                    }
                    device.setScreen_info(screen_info);
                    device.setOta(ota);
                    device.setBt_set(bt_set);
                    device.setBt_set_lang(bt_set_lang);
                    device.setBt_set_uint(bt_set_unit);
                    device.setTransmission(transmission);
                    device.setDvr(dvr);
                    device.setForm(form);
                    updateDevice(device);
                    reloadDevices();
                }
            }
        };
        new Thread(run).start();
    }

    /**
     * Same deletion as removeDevice, without the screen-projection unbind step.
     */
    public void removeDeviceByMacTuc(String mac, String tuc) {
        deleteDevice(mac, tuc);
        pendingAddresses.remove(mac);
    }

    public final void restoreLastSelected() {
        SQSdk.log("getCacheLastSelected");
        // Runs only in the main process and only when nothing is selected yet, so an address set
        // earlier is never overridden.
        if (!AppUtil.isMainProcess(ThinkRideApp.getApplication()) || !TextUtils.isEmpty(bleAddress)) {
            return;
        }
        String mark = PreferencesManager.getLastSelected();
        SQSdk.log("mark: " + mark);
        if (!TextUtils.isEmpty(mark)) {
            // A saved value containing ':' is used as the MAC. Anything else is treated as a tuc
            // and mapped through the cache; if it is not found, bleAddress stays unset and
            // dataAddress copies that value.
            if (mark.contains(":")) { // mac地址
                bleAddress = mark;
            } else {
                SqDevice sqDevice = getDeviceByTucInList(mark);
                if (sqDevice != null) {
                    bleAddress = sqDevice.getMac();
                }
            }
            dataAddress = bleAddress;
            SQSdk.log("getCacheLastSelected bleAddress: " + bleAddress + "  dataAddress: " + dataAddress);
        }
    }

    /**
     * Disconnects every link in one stage: 1 is data, 2 connected, 3 connecting. Other values, or
     * an empty stage, do nothing. Any exception is printed and swallowed.
     */
    public void notifyDevices(int type) {
        try {
            List<BleConnectWrapper> list = new ArrayList<>();
            Collection<BleConnectWrapper> values = null;
            switch (type) {
                case 1:
                    values = dataDevices.values();
                    break;
                case 2:
                    values = connectedDevices.values();
                    break;
                case 3:
                    values = connectingDevices.values();
                    break;
            }
            if (values == null || values.size() == 0) {
                return;
            }
            // The wrappers are copied into a new list first so that map changes made during
            // disconnect cannot disturb the loop.
            list.addAll(values);
            for (BleConnectWrapper device : list) {
                if (device == null) {
                    continue;
                }
                device.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnects all three stages, then empties the maps, so no entry remains whatever the
     * wrappers do on disconnect.
     */
    public void clearAllDevices() {
        notifyDevices(1);
        notifyDevices(2);
        notifyDevices(3);

        if (connectingDevices != null) {
            connectingDevices.clear();
        }
        if (connectedDevices != null) {
            connectedDevices.clear();
        }
        if (dataDevices != null) {
            dataDevices.clear();
        }
    }

    /**
     * Connects only when the system already reports this MAC connected. It uses type 5, an
     * automatic attempt, matched true and no auto-reconnect. Being automatic, the bond-state check
     * in connectDevice applies.
     */
    public void connectIfConnected(Context context, String mac) {
        boolean connected = BleUtil.isConnected(context, mac);
        if (!connected) {
            return;
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        connectDevice(device, 5, false, true, false);
    }

    /**
     * Teardown order: stop the scan thread, unregister the status listener, shut down the scan
     * manager, drop all links, then stop the service through the given context. The bleService
     * field keeps its reference.
     */
    public void releaseConnectHelper(Context context) {
        stopScan("connect helper release");
        DataComponent.removeDeviceStatusListener(this);
        BleScanManager bleScanManager = getBleConnection();
        if (bleScanManager != null) {
            bleScanManager.shutdown();
        }

        clearAllDevices();
        if (bleService != null) {
            try {
                Intent stopServiceIntent = new Intent(context,
                        BleService.class);
                context.stopService(stopServiceIntent);
                LogWrapper.e("关闭app", "BleService");
            } catch (Exception e) {
                LogWrapper.e("关闭app", "BleService" + e.getMessage());
            }
        }
    }

}
