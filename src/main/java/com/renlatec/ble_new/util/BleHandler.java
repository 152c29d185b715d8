/*
 * Wraps the Android Bluetooth adapter as a single shared handler. init stores the context, gets
 * the manager and adapter, and checks whether the given IBle also implements IScanCallback and
 * IGattCallback. startScan sends each named LE scan result to IScanCallback as a BleParamBean.
 * connectBluetooth either starts bonding or opens a GATT connection. Reaching the connected state
 * triggers service discovery, and every GATT callback is passed on to IGattCallback.
 * setBluetoothGatt should follow a connection, because it hands the current BluetoothGatt and the
 * write characteristic to IBleCmd. clean stops scanning, closes the GATT and resets the static
 * adapter state.
 */
package com.renlatec.ble_new.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.bean.BlueToothBean;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * 精简封装,实现了开启关闭扫描、设置扫描回调、GATT回调、连接蓝牙
 */
public final class BleHandler {

    /**
     * Static, so the manager, adapter and context are shared by every init call. They are fetched
     * only once until clean resets them.
     */
    private static BluetoothManager mBluetoothManager;
    private static BluetoothAdapter mBluetoothAdapter;
    private static Context mContext;
    private String TAG="BleHandler";
    /**
     * Set only by the four-argument init; without it, ACTION_FOUND results from startDiscovery
     * reach no receiver here.
     */
    private BroadcastReceiver mBluetoothReceiver = null;
    /**
     * Replaced on each connection to a bonded device; it is null before the first connect and
     * again after clean.
     */
    private BluetoothGatt mBluetoothGatt = null;
    private IScanCallback iScanCallback = null;
    private IGattCallback iGattCallback = null;
    private IBle iBle = null;
    private IBleCmd iBleCmd = null;


    private BleHandler() {

    }

    public static BleHandler getInstance() {
        return BleHandlerInner.bleHandler;
    }

    /**
     * Must run before scanning or connecting. Otherwise mBluetoothAdapter is null, and startScan
     * and startDiscovery return silently through their catch blocks.
     */
    public BleHandler init(Context context, IBle iBle, IBleCmd iBleCmd) {
        mContext = context;
        initBluetooth();
        setBleType(iBle);
        this.iBleCmd = iBleCmd;
        return this;
    }


    public BleHandler init(Context context, IBle iBle, IBleCmd iBleCmd, BroadcastReceiver broadcastReceiver) {
        mContext = context;
        mBluetoothReceiver = broadcastReceiver;
        initBluetooth();
        registerBleReceiver();
        setBleType(iBle);
        this.iBleCmd = iBleCmd;
        return this;
    }




    /**
     * Gives this handler back to iBle, then takes on whichever callback roles that same object
     * implements. If a later init passes an object that lacks a role, the earlier callback for
     * that role stays in place. A null iBle throws at getBleHandler.
     */
    private void setBleType(IBle iBle) {
        this.iBle = iBle;
        iBle.getBleHandler(this);
        if (iBle instanceof IScanCallback) {
            iScanCallback = (IScanCallback) iBle;
        }
        if (iBle instanceof IGattCallback) {
            iGattCallback = (IGattCallback) iBle;
        }
    }


    public void setBluetoothGatt(BlueToothBean blueToothBean) {
        // Passes whatever mBluetoothGatt holds at this moment, so calling this before
        // connectBluetooth has opened a connection gives IBleCmd a null GATT.
        iBleCmd.init(mBluetoothGatt, blueToothBean.getmWriteGattCharacteristic());
    }


    private void registerBleReceiver() {
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);  //发现设备
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);  //配对状态改变
        // The adapter state action lets the receiver see Bluetooth being switched on or off,
        // besides device discovery and bonding changes.
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mContext.registerReceiver(mBluetoothReceiver, intentFilter);
    }


    private void unregisterReceiver() {
        mContext.unregisterReceiver(mBluetoothReceiver);
    }


    /**
     * Any failure, such as a null manager making getAdapter throw, is swallowed and leaves the
     * adapter null. Later calls then quietly do nothing.
     */
    private void initBluetooth() {
        try {
            if (mBluetoothManager == null) {
                mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            }
            if (mBluetoothAdapter == null) {
                mBluetoothAdapter = mBluetoothManager.getAdapter();
            }
        } catch (Exception e) {
            return;
        }
    }

    public void startScan() {
        try {
            if (!mBluetoothAdapter.isEnabled()) {
                return;
            }
            // Ends any running classic discovery or LE scan first, so only one scan runs and the
            // same mScanCallback is not registered twice.
            stopScan();
            mBluetoothAdapter.startLeScan( mScanCallback);
        } catch (Exception e) {
            return;
        }
    }

    public void startDiscovery() {
        try {
            if (!mBluetoothAdapter.isEnabled()) {
                return;
            }
            stopScan();
            // Classic discovery results arrive only as ACTION_FOUND broadcasts, not through
            // mScanCallback.
            mBluetoothAdapter.startDiscovery();
        } catch (Exception e) {
            return;
        }
    }


    public void stopScan() {
        try {
            if (mBluetoothAdapter == null) {
                return;
            }
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            // Called even when no LE scan is running, so stopScan can be used as a reset before
            // every new scan.
            mBluetoothAdapter.stopLeScan(mScanCallback);
            LogUtils.d("-----------------停止蓝牙扫描-------------------------------");
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Unlike stopScan, this leaves any LE scan running.
     */
    public void cancelDiscovery() {
        try {
            if (mBluetoothAdapter == null) {
                return;
            }
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            LogUtils.d("-----------------停止蓝牙扫描-------------------------------");
        } catch (Exception e) {
            return;
        }
    }

    public void connectBluetooth(BluetoothDevice device) {
        if (device != null) {
            LogUtils.d(TAG,"连接蓝牙设备----名称----->" + device.getName() + " 绑定状态：" + device.getBondState());
            // The values 10 and 12 are the platform's BOND_NONE and BOND_BONDED. An unbonded
            // device only starts bonding and is not connected here, so the caller must call again
            // once bonding completes. A device that is still bonding (11) matches neither branch
            // and nothing happens.
            if (device.getBondState() == 10) {
                try {
                    device.createBond();  //可以让用户输入配对信息
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (device.getBondState() == 12) {  //已配对, 开始连接设备
                if (mBluetoothGatt != null) {
                    // Closes the previous client before opening a new one, so an old connection
                    // does not stay open alongside the new one.
                    mBluetoothGatt.close();
                }
                // autoConnect is false, so Android makes a single direct connection attempt
                // instead of waiting for the device to come into range.
                mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);

            }
        }
    }

    /**
     * 发现服务
     */
    private void findBleDiscoverServices() {
        // Called from the connection callback. It is skipped if clean has already cleared the
        // GATT.
        if (mBluetoothGatt == null) return;
        mBluetoothGatt.discoverServices();
    }


    /**
     * Looks only among devices that are already bonded and connects the first one whose name
     * matches exactly. A null name skips the search, so the method returns null without
     * connecting.
     */
    public BluetoothDevice getMatchBleDeviceAndConn(String bleName) {
        LogUtils.d(TAG,"bleName---->" + bleName);
        try {
            if (mBluetoothAdapter != null) {
                Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();


                if (bleName != null) {
                    for (BluetoothDevice device : devices) {
                        if (device == null) continue;
                        if (device.getName() == null) continue;
                        if (device.getName().equals(bleName)) {
                            connectBluetooth(device);
                            return device;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }


    public BluetoothDevice getMatchBleDeviceAndConn() {
        // Because it passes null, this always returns null and connects nothing.
        return getMatchBleDeviceAndConn(null);
    }



    public BluetoothDevice removePairDevice() {
        return removePairDevice(null);
    }

    /**
     * 取消配对
     */
    public BluetoothDevice removePairDevice(String bleName) {
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
            if (bleName != null) {
                for (BluetoothDevice device : devices) {
                    if (bleName.equals(device.getName())) {
                        unpairDevice(device);
                    }
                }
            } else {
                for (BluetoothDevice device : devices) {
                    unpairDevice(device);
                }
            }
        }
        return null;
    }


    private void unpairDevice(BluetoothDevice device) {
        try {
            // removeBond is a hidden BluetoothDevice method reached by reflection; any failure is
            // only logged, so the device may remain bonded.
            Method m = device.getClass().getMethod("removeBond");  //removeBond：取消指定蓝牙配对
            m.invoke(device);

        } catch (Exception e) {
            Log.e("TAG", String.valueOf(e.getMessage()));

        }

    }


    /**
     * Disconnects but keeps the GATT object, so connectBluetooth or clean still closes it later.
     */
    public void disconnect() {
        try {
            if (mBluetoothGatt == null) {
                return;
            }
            mBluetoothGatt.disconnect();
        } catch (Exception e) {
            return;
        }
    }


    /**
     * stopScan runs before the adapter is set to null because it needs the adapter. Clearing the
     * static manager and adapter makes the next init fetch them again.
     */
    public void clean() {
        stopScan();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        mBluetoothGatt = null;
        mBluetoothManager = null;
        mBluetoothAdapter = null;
        // Unregisters only a receiver registered through the four-argument init, and then sets it
        // to null so a second clean does not unregister it again.
        if (mBluetoothReceiver != null) {
            unregisterReceiver();
            mBluetoothReceiver = null;
        }
    }


    /**
     * The holder class loads on the first getInstance call, so the single instance is created then
     * without explicit locking.
     */
    private static class BleHandlerInner {
        private static BleHandler bleHandler = new BleHandler();
    }

    private BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        /**
         * 扫描到设备的回调
         */
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            String deviceName = device.getName();
            String deviceAddress = device.getAddress();
            // Results with no name or address are dropped, so unnamed devices never reach
            // IScanCallback.
            if (deviceName == null || deviceAddress == null) return;
            Log.i("velritra_ble_kks","---------------------------------   扫描到: " + deviceName + "    MAC:" + deviceAddress);
            BleParamBean bleParamBean = new BleParamBean(deviceName, deviceAddress, rssi, device);
            if (iScanCallback != null) {
                iScanCallback.scanCallback(bleParamBean);

            }
        }
    };



    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // The listener hears about the state change before service discovery starts. Discovery
            // runs on mBluetoothGatt, not on the gatt argument.
            if (iGattCallback != null) {
                iGattCallback.onConnectionStateChange(gatt, status, newState);
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {  //连接成功后，去发现服务
                findBleDiscoverServices();
            }
        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            LogUtils.d(TAG,"发现服务，在蓝牙连接的时候会调用----onServicesDiscovered---------");

            if (iGattCallback != null) {
                iGattCallback.onServicesDiscovered(gatt, status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (iGattCallback != null) {
                iGattCallback.onCharacteristicRead(gatt, characteristic, status);
            }

            String readResult;
            // The outcome only changes the log message; the listener above already received the
            // raw status.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                readResult = "蓝牙连接----------读取操作成功";
            } else {
                readResult = "蓝牙连接----------读取操作失败";
            }
            LogUtils.d(TAG,readResult);
        }


        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (iGattCallback != null) {
                iGattCallback.onCharacteristicWrite(gatt, characteristic, status);
            }

            String writeResult;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                writeResult = "蓝牙连接----------数据写入成功";
            } else {
                writeResult = "蓝牙连接----------数据写入失败";
            }
            LogUtils.d(TAG,writeResult);

        }


        // 接受到ble返回
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Fires for notifications from the device, which is how replies to written commands
            // come back to IGattCallback.
            super.onCharacteristicChanged(gatt, characteristic);
            LogUtils.d(TAG,"接收到ble硬件返回的数据----------收到设备notify---------------onCharacteristicChanged");
            if (iGattCallback != null) {
                iGattCallback.onCharacteristicChanged(gatt, characteristic);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {//读取信号强度响应
            super.onReadRemoteRssi(gatt, rssi, status);
            if (iGattCallback != null) {
                iGattCallback.onReadRemoteRssi(gatt, rssi, status);
            }
        }


    };


    /**
     * Returns the IBleCmd given to init, or null before init.
     */
    public IBleCmd getCmdInstance() {
        return iBleCmd;
    }

    public IScanCallback getIScanCallback(){
        return iScanCallback;
    }


}
