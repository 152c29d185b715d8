/*
 * Holds static Bluetooth helpers for an Activity. They check or request that Bluetooth be enabled,
 * find a bonded device that is also connected, and call hidden BluetoothDevice pairing methods
 * through reflection. createBond records the device and a flag in static fields. cancelBond later
 * reads those fields to cancel an unfinished bond, so it only acts after a createBond call in the
 * same process.
 */
package com.renlatec.ble_new.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.renlatec.base.BaseEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public class BleUtil {

    /**
     * Set by createBond and cleared only when cancelBond cancels a bond successfully.
     */
    private static boolean mCreatedBond = false;
    private static BluetoothDevice mBtDevice = null;


    public static boolean checkBluetoothAndOpen(Activity activity) {   //判断蓝牙是否开启, 未开启则请求打开
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        // A missing adapter and a disabled one are treated alike. Both launch the system enable
        // dialog and return false, and the user's answer comes back to the activity's
        // onActivityResult under REQUEST_CODE_OPEN_BLUE_TOOTH_ENABLE.
        if (adapter == null || !adapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, BaseEvent.REQUEST_CODE_OPEN_BLUE_TOOTH_ENABLE);
            return false;
        } else {
            return true;
        }
    }


    /**
     * The same check as above but without prompting the user.
     */
    public static boolean checkBluetoothAndIsOpen(Activity activity) {
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Only the first context is used; with none, the default adapter is used. The method returns
     * the first bonded device whose hidden isConnected method reports true, or null if none does.
     */
    public static BluetoothDevice getConnectedBtDevice(Context... context) {  //获取当前已连接的蓝牙设备
        BluetoothAdapter mAdapter;
        if (context.length > 0) {
            BluetoothManager manager = (BluetoothManager) context[0].getSystemService(Context.BLUETOOTH_SERVICE);//获取手机蓝牙服务
            mAdapter = manager.getAdapter();//获取蓝牙适配器
        } else {
            mAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        Set<BluetoothDevice> bondedDevices = mAdapter.getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {  //已经配对的设备
            for (BluetoothDevice device : bondedDevices) {
                try {
                    @SuppressLint("PrivateApi")
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    isConnectedMethod.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(device);
                    LogUtils.d("lqq", "isConnected：" + isConnected + " getName:" + device.getName());
                    if (isConnected) {  //已配对且已连接的设备
                        return device;
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    // 与设备配对
    public static boolean createBond(Class btClass, BluetoothDevice btDevice) throws Exception {
        Method createBondMethod = btClass.getMethod("createBond");
        // The device is stored before the call, so it stays recorded even if invoke throws. The
        // flag below is set only if the call returns.
        mBtDevice = btDevice;
        Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
        mCreatedBond = true;
        // A null return from the hidden method would throw when unboxed here.
        return returnValue.booleanValue();
    }


    public static void cancelBond(Context mContext) {
        // Acts only after createBond has run. It also needs the top task's activity class name to
        // end in ".BleScanActivity" and the bond to be still incomplete. If all hold, it cancels
        // the bond process and clears the flag.
        if (null != mBtDevice && mCreatedBond) {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) asks only for the topmost task, and its topActivity is what the
            // name check uses.
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            String className = cn.getClassName();
            if (className != null && className.endsWith(".BleScanActivity")) {
                if (mBtDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    try {
                        cancelBondProcess(mBtDevice.getClass(), mBtDevice);
                        mCreatedBond = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    // 设置配对PIN码
    public static boolean setPin(Class<? extends BluetoothDevice> btClass, BluetoothDevice btDevice, String str) throws Exception {
        Boolean returnValue = false;
        try {
            // Looks up the hidden setPin(byte[]) method. The PIN text is turned into bytes with
            // the platform default charset.
            Method removeBondMethod = btClass.getDeclaredMethod("setPin", new Class[]{byte[].class});
            returnValue = (Boolean) removeBondMethod.invoke(btDevice, new Object[]{str.getBytes()});
            Log.e("returnValue", "" + returnValue);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception above leaves returnValue false, and comparing with Boolean.TRUE also gives
        // false if the hidden method returned null.
        return Boolean.TRUE.equals(returnValue);
    }


    // 取消用户输入
    public static boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice device) throws Exception {
        // Throws if the hidden method is missing. Unlike setPin, exceptions are passed on to the
        // caller.
        Method createBondMethod = btClass.getMethod("cancelPairingUserInput");
        Boolean returnValue = (Boolean) createBondMethod.invoke(device);
        return returnValue.booleanValue();
    }


    // 取消配对
    public static boolean cancelBondProcess(Class<?> btClass, BluetoothDevice device) throws Exception {
        // Stops a bond that is still in progress; cancelBond uses it for a device that is not yet
        // bonded.
        Method createBondMethod = btClass.getMethod("cancelBondProcess");
        Boolean returnValue = (Boolean) createBondMethod.invoke(device);
        return returnValue.booleanValue();
    }


    public static void setPairingConfirmation(Class<?> btClass, BluetoothDevice device, boolean isConfirm) throws Exception {
        // isConfirm accepts or rejects the pairing request through the hidden
        // setPairingConfirmation(boolean) method.
        Method setPairingConfirmation = btClass.getDeclaredMethod("setPairingConfirmation", boolean.class);
        setPairingConfirmation.invoke(device, isConfirm);
    }


    public static void main(String[] args) {

    }


}
