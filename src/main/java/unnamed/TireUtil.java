/*
 * Tire pressure sync helpers, each firing a request on a new thread and handling the result on the
 * Android main thread. fetchTireConfig downloads three threshold groups, stores them in
 * AppStateManager, then calls fetchTireDevices. fetchTireDevices updates the sensor MAC list,
 * starts a BLE scan when any MAC arrives, and dispatches status for known devices.
 * refreshTireValidity sets tireDataValid from whether the server returns any MAC. syncLocalDevices
 * asks each stored device for vehicle info and writes its tire fields back to the database.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.lorrilin.map.common.info.LatLng;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;
import org.reactivestreams.Subscription;

public class TireUtil {

    /**
     * Set when a sync pass starts, so later non-forced calls do nothing; only a forced call runs
     * again.
     */
    public static boolean devicesSynced;

    /**
     * True when the server list is absent, empty or holds only blank MACs, and false when any
     * entry has a MAC. Left unchanged on a non-200 status or a network error.
     */
    public static boolean tireDataValid;

    private TireUtil() {
        // Blocks instantiation, including through reflection.
        throw new RuntimeException("u can't do this");
    }

    /*
     * 获取胎压设备库
     * */
    @SuppressLint("CheckResult")
    public static void fetchTireDevices() {
        ApiClient.getInstance().createDefaultApi().getTirePressureInfo(ThinkRideApp.getToken3()).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TireMacStatusConsumer(new TireMacStatusConsumer.ResultCallback() {

                    @Override
                    public void onResult(ApiResponse result) {
                        // Only a 200 result goes on, and then only if AppStateManager reports
                        // logged in and notifications off.
                        if (result.getStatusCode() != 200) {
                            return;
                        }
                        if (!AppStateManager.isLoggedIn()) {
                            return;
                        }
                        if (AppStateManager.isNotificationOn()) {
                            return;
                        }
                        // 开始扫描
                        List<TireMacInfo> data = result.getData();
                        // f records whether any entry had a non-empty MAC. Type 1 adds that MAC
                        // and type 2 removes it; other types change nothing but still set f.
                        boolean f = false;
                        if (data != null && data.size() > 0) {
                            for (TireMacInfo tireMacInfo : data) {
                                if (!TextUtils.isEmpty(tireMacInfo.getMacAddr())) {
                                    if (tireMacInfo.getType() == 1) {
                                        AppStateManager.addDevice(tireMacInfo.getMacAddr());
                                    } else if (tireMacInfo.getType() == 2) {
                                        AppStateManager.removeDevice(tireMacInfo.getMacAddr());
                                    }
                                    f = true;
                                }
                            }
                            if (f) {
                                LogWrapper.e("TireUtil", "启动蓝牙::" + data);
                                // Scan modes below 3 start a normal BLE scan. Mode 3 and above
                                // tell the tire interceptor, if one is set, to start its tire
                                // scan.
                                if (SQSdk.getSQBleOperator().getSQBleScanMode() < 3) {
                                    SQSdk.getSQBleOperator().startBleScan();
                                } else if (SQSdk.getSQBleOperator().getSQTireInterceptor() != null) {
                                    SQSdk.getSQBleOperator().getSQTireInterceptor().onStartScanTire();
                                }
                            }
                        }
                        // Runs whether or not the list had entries.
                        AppStateManager.setSyncEnabled(true);
                        List<SqDevice> devices = ConnectHelper.getInstance().getValidDeviceList();
                        if (null != devices && devices.size() > 0) {
                            for (SqDevice sqDevice : devices) {
                                // Devices already showing a tire warning are skipped; every other
                                // device with a MAC gets a status dispatch.
                                if (sqDevice != null && !DeviceViewHelper.hasTireWarning(sqDevice) && !TextUtils.isEmpty(sqDevice.getMac())) {
                                    DeviceStatusDispatcher.dispatchStatus(sqDevice.getMac());
                                }
                            }
                        }
                        // Posted after every result that passed the checks above, even when no
                        // device was dispatched.
                        EventBus.getDefault().post(new DeviceStatusEvent(false));
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("TireUtil", "------> network err " + message);
                    }
                });
    }

    /**
     * 刷新tire mac
     */
    @SuppressLint("CheckResult")
    public static void refreshTireValidity() {
        // Privacy consent, login, and not being an SDK or web package are all required; if any
        // fails, no request is sent.
        if (!PreferencesManager.getPrivacyAgreed()) {
            return;
        }
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        if (PackageChecker.isSdkOrWeb()) {
            return;
        }
        ApiClient.getInstance().createDefaultApi().getTirePressureInfo(ThinkRideApp.getToken3()).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TireMacStatusConsumer(new TireMacStatusConsumer.ResultCallback() {

                    @Override
                    public void onResult(ApiResponse result) {
                        if (result.getStatusCode() != 200) {
                            return;
                        }
                        List<TireMacInfo> data = result.getData();
                        boolean f = false;
                        // For example, one blank and one non-blank MAC set f, so tireDataValid
                        // becomes false. All-blank MACs leave f false and fall through to true.
                        if (data != null && data.size() > 0) {
                            for (TireMacInfo tireMacInfo : data) {
                                if (!TextUtils.isEmpty(tireMacInfo.getMacAddr())) {
                                    f = true;
                                }
                            }
                            if (f) {
                                tireDataValid = false;
                                return;
                            }
                        }
                        tireDataValid = true;
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("TireUtil", "------> network err " + message);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void fetchTireConfig() {
        // Goes on only when LoginUtil reports a login and AppStateManager.isLoggedIn returns
        // false; the second condition is checked again when the response arrives.
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        if (AppStateManager.isLoggedIn()) {
            return;
        }
        // The setTirePressure endpoint supplies the list, which CustomBeanConsumer parses into an
        // ItemListAdapter.
        ApiClient.getInstance().createDefaultApi().setTirePressure(ThinkRideApp.getToken3()).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomBeanConsumer<ItemListAdapter>(ItemListAdapter.class, new CustomBeanConsumer.BeanCallback<ItemListAdapter>() {
                    @Override
                    public void onResult(ItemListAdapter r) {
                        if (r.getStatusCode() != 200) {
                            return;
                        }
                        if (AppStateManager.isLoggedIn()) {
                            return;
                        }
                        List<TirePressureInfo> data = r.getItems();
                        if (data == null) {
                            LogWrapper.e("TireUtil", "数据不符合要求");
                        } else {
                            TireParam global = null;
                            TireParam cpk = null;
                            TireParam current = null;
                            // Each item's type picks its group: 0 is global, 1 is cpk and 2 is
                            // current. Other types are ignored, and a later item of the same type
                            // replaces an earlier one.
                            for (TirePressureInfo tirePressureInfo : data) {
                                int group = tirePressureInfo.getType();
                                int mode = tirePressureInfo.getUnit();
                                float p = tirePressureInfo.getPsiPressureUpper();
                                float b = tirePressureInfo.getBarPressureUpper();
                                float lp = tirePressureInfo.getPsiPressureLower();
                                float lb = tirePressureInfo.getBarPressureLower();
                                int wt = tirePressureInfo.getTemperature();
                                if (group == 0) {
                                    global = new TireParam(mode, p, b, lp, lb, wt);
                                } else if (1 == group) {
                                    cpk = new TireParam(mode, p, b, lp, lb, wt);
                                } else if (2 == group) {
                                    current = new TireParam(mode, p, b, lp, lb, wt);
                                }
                            }
                            // All three groups must be present; if any is missing, nothing is
                            // stored and fetchTireDevices is not called.
                            if (null == global || null == cpk || null == current) {
                                LogWrapper.e("TireUtil", "数据不符合要求");
                                return;
                            }
                            // Steps run in this order: global is saved, cpk goes to deleteConfig,
                            // current is set, then pressure is refreshed. The device fetch starts
                            // only after the config is stored.
                            AppStateManager.saveConfig(global);
                            AppStateManager.deleteConfig(cpk);
                            AppStateManager.setCurrentConfig(current);
                            AppStateManager.refreshTirePressure();

                            TireUtil.fetchTireDevices();
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("TireUtil", "------> network err " + message);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void reportLocation(int eventType, String mac, float speed, int siteType) {
        // No report is sent while the location is unknown.
        LatLng currentLocation = ThinkRideApp.getInstance().getCurrentLocation();
        if (currentLocation == null) {
            return;
        }
        // Coordinates are sent as strings, longitude before latitude. A network error is only
        // logged.
        ApiClient.getInstance().createDefaultApi().reportTireAlert(ThinkRideApp.getToken3(), mac,
                String.valueOf(currentLocation.getLongitude()),
                String.valueOf(currentLocation.getLatitude()),
                eventType, speed, siteType).doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(result -> result.getCode()), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("TireUtil", "------> network err " + message);
                    }
                });
    }

    public static void saveDeviceTireDefaults(String mac) {
        // Sends two packets to the same MAC, built with argument 1 and then 2, in that order.
        ConnectHelper.getInstance().sendDataToDevice(mac, TireRideNotifier.buildTireData(1));
        ConnectHelper.getInstance().sendDataToDevice(mac, TireRideNotifier.buildTireData(2));
    }

    /**
     * 同步服务器的胎压配置到本地
     */
    @SuppressLint("CheckResult")
    public static void syncLocalDevices(boolean force) {
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        // force bypasses the once-only guard.
        if (!force && devicesSynced) {
            return;
        }
        // Set before the database is read, so even with no stored devices, later non-forced calls
        // return at once.
        devicesSynced = true;
        // 静默更新设备
        SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
        List<SqDevice> devices;
        // Locks on the DAO instance, the same lock the callback takes, so this code's list query
        // and its per-device updates never interleave.
        synchronized (sqDeviceDao) {
            Query<SqDevice> build = sqDeviceDao.queryBuilder().build();
            devices = build.list();
        }
        if (devices == null || devices.size() == 0) {
            return;
        }
        // The vehicle's car id is matched against device MACs. On a match, type, status, level and
        // group are copied into the tire fields, the row is updated, and false is returned. It
        // returns true when nothing matches or when the query or update throws; unique() throws if
        // several rows match.
        TirePressureCallback callback = new TirePressureCallback() {
            @Override
            public boolean onTirePressureData(VehicleInfo vehicle) {
                SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                synchronized (sqDeviceDao) {
                    try {
                        Query<SqDevice> sqDeviceQuery = sqDeviceDao.queryBuilder().where(SqDeviceDao.Properties.Mac.eq(vehicle.getCarId())).build();
                        SqDevice sqDevice = sqDeviceQuery.unique();
                        if (sqDevice != null) {
                            sqDevice.setTirePressureFunc(vehicle.getCarType());
                            sqDevice.setInternalTirePressure(vehicle.getCarStatus());
                            sqDevice.setExternalTirePressure(vehicle.getCarLevel());
                            sqDevice.setTpConfigType(vehicle.getCarGroup());
                            sqDeviceDao.update(sqDevice);
                            return false;
                        }
                    } catch (Exception e) {
                        return true;
                    }
                }
                return true;
            }
        };
        for (SqDevice sqDevice : devices) {
            // T-Box or control devices are skipped; every other device gets a request tagged
            // "tire" that uses the shared callback.
            if (EcologyUtil.isTBoxOrControl(sqDevice)) {
                continue;
            }
            DeviceInfoRequester.requestDeviceInfo(sqDevice.getMac(), sqDevice.getUc(), sqDevice.getVe(), sqDevice.getMo(), sqDevice.getEcologyType(), callback, "tire");
        }
    }

    /**
     * Returns devicesSynced.
     */
    public static boolean isSynced() {
        return devicesSynced;
    }
}
