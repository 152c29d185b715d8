/*
 * Keeps one shared Bluetooth LE GATT connection to a device, enables its notifications, writes
 * command frames to it and passes what comes back to the rest of the app as broadcasts limited to
 * this package. connect() opens the link with mGattCallback. Once connected, the callback starts
 * service discovery, enables notifications on the fee5 service and, 500 ms later on a new thread,
 * writes an AES-encrypted login frame; it disconnects instead if notifications could not be
 * enabled. Later calls such as writeAuthen, openOTAMethod, startOTA and the sendMessage methods
 * all go through mBluetoothGatt, which the disconnect callback closes and clears, so after that
 * they return false.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.ota;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.velritra_ble.utils.VelritraUtils;

import java.util.UUID;

/**
 * Holds a single GATT client in mBluetoothGatt and its last connection state in state, both
 * written from the Bluetooth callbacks and read by every send and read method.
 */
public class BaseOtaActivity {
    private static final String TAG = "BaseActivity";
    Context context;
    /**
     * Public, so other code can read the shared object directly; it is set only by the first
     * getInstance call.
     */
    public static BaseOtaActivity instance;

    /**
     * Lazy singleton guarded by the class lock. Only the context passed on the first call is
     * stored and used for all broadcasts; contexts passed on later calls are ignored.
     */
    public static synchronized BaseOtaActivity getInstance(Context context){
        if (instance == null) {
            instance = new BaseOtaActivity(context);
        }
        return instance;
    }

    private BaseOtaActivity(Context c){
        context = c;
    }

    public static final String CLASS_NAME = BaseOtaActivity.class.getName();
    public static final String ACTION_SPORT_STATE = CLASS_NAME + ".ACTION_SPORT_STATE";
    public static final String ACTION_DATA_NOTIFY = CLASS_NAME + ".ACTION_DATA_NOTIFY";
    public static final String ACTION_DATA_READ = CLASS_NAME + ".ACTION_DATA_READ";
    public static final String ACTION_DATA_TOKEN = CLASS_NAME + ".ACTION_DATA_TOKEN";

    /**
     * Service 2600 and its characteristics serve read, notify, sendMessage and sendMessagetow.
     * CHARACTERISTIC_WRITEABLE and CHARACTERISTIC_NOTIFY hold the same UUID, so commands sent by
     * sendMessage and the notifications enabled by startOTA use one characteristic.
     */
    public static String GATT_SERVICE_PRIMARY = "00002600-0000-1000-8000-00805f9b34fb";
    public static String CHARACTERISTIC_WRITEABLE = "00007000-0000-1000-8000-00805f9b34fb";
    public static String CHARACTERISTIC_WRITEABLE_OTA = "00007001-0000-1000-8000-00805f9b34fb";
    public static String CHARACTERISTIC_NOTIFY = "00007000-0000-1000-8000-00805f9b34fb";
    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002901-0000-1000-8000-00805f9b34fb";
    public static String CHARACTERISTIC_READABLE = "00001003-0000-1000-8000-00805f9b34fb";

    int version1;
    String firstText = "";
    String secondText = "";
    String thirdText = "";
    String fourthText = "";
    public BluetoothGatt mBluetoothGatt;
    /**
     * Key passed to AESUtils.getAESEncode for every frame written to WRITE_CHAR by writeLogin,
     * writeAuthen and openOTAMethod.
     */
    private String AES_KEY_BB = "YOUR_AES_KEY";

    /**
     * Mutable int holder that lets ReadUint8 hand back the next read offset through a parameter.
     * It is a non-static inner class, so it can only be created from a BaseOtaActivity object, for
     * example instance.new StackInteger(0).
     */
    public class StackInteger {
        private int mValue;

        public StackInteger(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public void setValue(int value) {
            mValue = value;
        }
    }

    public void receStateData(int state) {
    }

    /**
     * Service fee5 carries the login, authentication and OTA-open handshake: frames are written to
     * WRITE_CHAR (feb5) and replies arrive as notifications on NOTIFY_CHAR (feb6).
     */
    public final static UUID SERVICE_UUID = UUID.fromString("0000fee5-0000-1000-8000-00805f9b34fb");

    public final static UUID WRITE_CHAR = UUID.fromString("0000feb5-0000-1000-8000-00805f9b34fb");

    public final static UUID NOTIFY_CHAR = UUID.fromString("0000feb6-0000-1000-8000-00805f9b34fb");

    // Implements callback methods for GATT events that the app cares about.  For example,
    // connection change and services discovered.
    private int state = 0;
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Stores the raw BluetoothProfile state constant; isConnect compares it with 2, the
            // value of STATE_CONNECTED.
            state = newState;
            Log.d("MainActivity","连接状态:"+newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // discoverServices() runs as part of building this log message, so deleting the
                // log line would also stop service discovery and the login that follows it.
                Log.i("MainActivity", "Attempting to start service discovery:" +
                        gatt.discoverServices());

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.i("MainActivity","Disconnected from GATT server.");
                Log.d("MainActivity","连接失败");
                // After close() this client cannot be reused. The field is cleared only when it
                // still refers to this client, so a newer connection made by a later connect() is
                // not wiped out.
                gatt.close();
                if (mBluetoothGatt == gatt) {
                    mBluetoothGatt = null;
                }
                // SPORT_STATE 3 tells receivers the link is gone. setPackage keeps the broadcast
                // inside this app.
                Intent intent = new Intent();
                intent.putExtra("SPORT_STATE", 3);
                intent.setAction(ACTION_SPORT_STATE);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            Log.d("MainActivity","onReadRemoteRssi  rssi"+rssi);
        }
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On a failed discovery only a log line is written; the link stays open with no
            // notifications and no login.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.w("MainActivity", "onServicesDiscovered received: " + status);

                boolean isNotify = false;
                isNotify = notifyFEB6(gatt);
                Log.i("BaseActivity", "Enable notify: " + isNotify);
                if (isNotify) {
                    Log.i("BaseActivity", "isNotify:" + "STATE_IS_CONNECTED");
                    // The fixed 500 ms delay gives the descriptor write started by notifyFEB6 time
                    // to finish, because Android's GATT client runs one request at a time and
                    // rejects a write issued while another is pending. The Boolean returned by
                    // writeLogin is ignored.
                    new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            writeLogin();
                        }
                    }.start();
                }
                else{
                    // Only requests the disconnect; cleanup and the SPORT_STATE 3 broadcast happen
                    // when the callback later reports STATE_DISCONNECTED.
                    disconnect();
                }
            } else {
                Log.w("MainActivity", "onServicesDiscovered received: " + status);
            }
        }
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            String uuid = characteristic.getUuid().toString();
            byte[] value = characteristic.getValue();
            // Failed reads are dropped without a broadcast. A successful read sends the raw bytes
            // under the extra "data_read".
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("MainActivity", "onCharacteristicRead  " + byteArrayToHex(value));
                Intent intent = new Intent();
                intent.putExtra("data_read", value);
                intent.setAction(ACTION_DATA_READ);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {

            Log.d("MainActivity", "onCharacteristicWrite");
            // getValue here returns the frame that was set before the write, so this logs what was
            // sent, not a reply.
            byte[] lastData = characteristic.getValue();
            Log.d("MainActivity", "1001 "+ byteArrayToHex(lastData));

        }
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

                }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.d("MainActivity", "onDescriptorRead "+byteArrayToHex(descriptor.getValue()));

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Routes by characteristic: 7000 (CHARACTERISTIC_NOTIFY) goes out as
            // ACTION_DATA_NOTIFY, feb6 (NOTIFY_CHAR) as ACTION_DATA_TOKEN, and anything else is
            // dropped. UUID.toString() gives lowercase text, so these literals must stay lowercase
            // to match.
            String uuid = characteristic.getUuid().toString();
            byte[] value = characteristic.getValue();
            System.out.println("1002"+"onCharacteristicChanged "+byteArrayToHex(value));
            if (uuid.equals("00007000-0000-1000-8000-00805f9b34fb")) {
                Intent intent = new Intent();
                intent.putExtra("data", value);
                intent.setAction(ACTION_DATA_NOTIFY);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
            else if (uuid.equals("0000feb6-0000-1000-8000-00805f9b34fb")) {
                Intent intent = new Intent();
                intent.putExtra("data", value);
                intent.setAction(ACTION_DATA_TOKEN);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // The MTU agreed after setMtu is only logged and not stored.
            super.onMtuChanged(gatt, mtu, status);
            Log.i("onMtuChanged ", String.valueOf(mtu));
        }

    };
    Context mContext;
    /**
     * Starts an asynchronous read of the 7001 characteristic. The return value only says whether
     * the request was accepted; the data arrives later as an ACTION_DATA_READ broadcast.
     */
    public boolean read() {
        if (mBluetoothGatt == null) {
            Log.e(TAG, "notify gatt == null");
            return false;
        }

        BluetoothGattService mGattService = mBluetoothGatt.getService(UUID.fromString(GATT_SERVICE_PRIMARY));

        if (mGattService == null) {
            Log.e(TAG, "notify service == null");
            return false;
        }

        BluetoothGattCharacteristic mGattCharacter = mGattService
                .getCharacteristic(UUID.fromString(CHARACTERISTIC_WRITEABLE_OTA));
        return mBluetoothGatt.readCharacteristic(mGattCharacter);
    }

    /**
     * Enables notifications on characteristic 7000 of service 2600 for the given client. startOTA
     * calls it, and afterwards device data arrives as ACTION_DATA_NOTIFY broadcasts.
     */
    public boolean notify(BluetoothGatt gatt) {
        if (gatt == null) {
            Log.e(TAG, "notify gatt == null");
            return false;
        }
        BluetoothGattService mGattService = gatt.getService(UUID.fromString(GATT_SERVICE_PRIMARY));
        if (mGattService == null) {
            Log.e(TAG, "notify service == null");
            return false;
        }
        BluetoothGattCharacteristic mGattCharacter = mGattService
                .getCharacteristic(UUID.fromString(CHARACTERISTIC_NOTIFY));
        return enableNotification(gatt, mGattCharacter);
    }


    /**
     * Writes a command to characteristic 7000 with an acknowledged write, so onCharacteristicWrite
     * fires after the device responds. Returns false for a null client, a null or empty message, a
     * missing service or characteristic, or an exception; otherwise it returns whether the stack
     * accepted the write.
     */
    public boolean sendMessage(byte[] message, boolean isSplitPacket) {
        if (mBluetoothGatt == null || message == null || message.length == 0) {
            Log.e(TAG, "sendMessage mBluetoothGatt == null");
            return false;
        }

        BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(GATT_SERVICE_PRIMARY));
        if (service == null) {
            Log.e(TAG, "sendMessage service == null");
            return false;
        }
        BluetoothGattCharacteristic characteristic = service
                .getCharacteristic(UUID.fromString(CHARACTERISTIC_WRITEABLE));
        if (characteristic == null) {
            Log.e(TAG, "sendMessage characteristic == null");
            return false;
        }
        try {
            characteristic.setValue(message);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            // Checked again because the disconnect callback, running on another thread, may have
            // cleared the field since the first check.
            if (mBluetoothGatt != null) {
                return mBluetoothGatt.writeCharacteristic(characteristic);
            }
            else {
                Log.e(TAG, "sendMessage mBluetoothGatt == null");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
    /**
     * Same checks as sendMessage, but writes to the 7001 characteristic with
     * WRITE_TYPE_NO_RESPONSE, so the device sends no acknowledgement for each packet.
     */
    public boolean sendMessagetow(byte[] message, boolean isSplitPacket) {
        if (mBluetoothGatt == null || message == null || message.length == 0) {
            Log.e(TAG, "sendMessage mBluetoothGatt == null");
            return false;
        }
        BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(GATT_SERVICE_PRIMARY));
        if (service == null) {
            Log.e(TAG, "sendMessage service == null");
            return false;
        }
        BluetoothGattCharacteristic characteristic = service
                .getCharacteristic(UUID.fromString(CHARACTERISTIC_WRITEABLE_OTA));
        if (characteristic == null) {
            Log.e(TAG, "sendMessage characteristic == null");
            return false;
        }
        try {
            characteristic.setValue(message);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                return mBluetoothGatt.writeCharacteristic(characteristic);
            }
            else {
                Log.e(TAG, "sendMessage mBluetoothGatt == null");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
    /**
     * Returns quietly when there is no device or Bluetooth is off. autoConnect is false, so this
     * makes one direct connection attempt; the outcome arrives through mGattCallback.
     */
    public void connect(BluetoothDevice mDevice, BluetoothAdapter mAdapter) {
        if (mDevice == null || !mAdapter.isEnabled()) {
            return;
        }
        Log.d("MainActivity", "开始连接:");
        mBluetoothGatt = mDevice.connectGatt(mContext,false,mGattCallback);
    }

    /**
     * Does nothing when there is no client.
     */
    public void disconnect() {
        if (mBluetoothGatt == null)
            return;
        mBluetoothGatt.disconnect();
    }

    /**
     * Enables notifications on feb6 of service fee5, where handshake replies arrive;
     * onServicesDiscovered needs this before it sends the login frame.
     */
    public boolean notifyFEB6(BluetoothGatt gatt) {

        if (gatt == null) {
            Log.e(TAG, "notify gatt == null");
            return false;
        }
        BluetoothGattService mGattService = gatt.getService(SERVICE_UUID);
        if (mGattService == null) {
            Log.e(TAG, "notify service == null");
            return false;
        }

        BluetoothGattCharacteristic mGattCharacter = mGattService
                .getCharacteristic(NOTIFY_CHAR);
        return enableNotification(gatt, mGattCharacter);
    }

    /**
     * Two steps are needed. setCharacteristicNotification makes the local stack pass notifications
     * to the callback, and writing ENABLE_NOTIFICATION_VALUE to descriptor 0x2902 asks the device
     * to send them. If the descriptor is missing, the result of the local step alone is returned.
     * If writeDescriptor is rejected, the result is false and onServicesDiscovered disconnects.
     */
    private boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        boolean ok = gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (ok && descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            ok = gatt.writeDescriptor(descriptor);
        }
        return ok;
    }

    /**
     * Sends the fixed login frame, AES-encoded with AES_KEY_BB, to WRITE_CHAR without response. It
     * is called only from the delayed thread started in onServicesDiscovered.
     */
    private Boolean writeLogin() {
        if (mBluetoothGatt == null) {
            Log.e(TAG, "sendMessage mBluetoothGatt == null");
            return false;
        }
        BluetoothGattService service = mBluetoothGatt.getService(SERVICE_UUID);
        if (service == null) {
            Log.e(TAG, "sendMessage service == null");
            return false;
        }
        BluetoothGattCharacteristic characteristic = service
                .getCharacteristic(WRITE_CHAR);
        if (characteristic == null) {
            Log.e(TAG, "sendMessage characteristic == null");
            return false;
        }
        try {
            String version = "850000002EC97FA3518DBFE04A6F5B12";
            characteristic.setValue(AESUtils.getAESEncode(AES_KEY_BB,version));
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                return mBluetoothGatt.writeCharacteristic(characteristic);
            }
            else {
                Log.e(TAG, "sendMessage mBluetoothGatt == null");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the frame "850A4A11" + password + uid + str, encrypts it and writes it to WRITE_CHAR.
     * Any parse or lookup failure is caught and returns false.
     */
    public Boolean writeAuthen(String str) {
        if (mBluetoothGatt == null) {
            Log.e(TAG, "sendMessage mBluetoothGatt == null");
            return false;
        }
        BluetoothGattService service = mBluetoothGatt.getService(SERVICE_UUID);
        if (service == null) {
            Log.e(TAG, "sendMessage service == null");
            return false;
        }
        BluetoothGattCharacteristic characteristic = service
                .getCharacteristic(WRITE_CHAR);
        if (characteristic == null) {
            Log.e(TAG, "sendMessage characteristic == null");
            return false;
        }
        try {
            // Takes the first child of the stored password info. An empty list throws, which the
            // catch turns into false.
            String password = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren().get(0);
            // The decimal text becomes 8 uppercase hex digits. For example "1234" → 1234 →
            // "000004d2" → "000004D2", and a uid of "42" becomes "0000002A". Non-numeric text or
            // values beyond int range throw NumberFormatException, and negative values print in
            // two's complement, so -1 gives "FFFFFFFF".
            password = String.format("%08x", Integer.parseInt(password)).toUpperCase();
            String uid = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
            String authen = "850A4A11" + password+ uid + str;
            characteristic.setValue(AESUtils.getAESEncode(AES_KEY_BB,authen));
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                return mBluetoothGatt.writeCharacteristic(characteristic);
            }
            else {
                Log.e(TAG, "sendMessage mBluetoothGatt == null");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a frame from a fixed prefix, mVer passed through VelritraUtils.zeroPad with width 6,
     * and mOldVer appended as given, then writes it encrypted to WRITE_CHAR without response.
     */
    public Boolean openOTAMethod(String mVer ,String mOldVer) {
        if (mBluetoothGatt == null) {
            Log.e(TAG, "sendMessage mBluetoothGatt == null");
            return false;
        }
        BluetoothGattService service = mBluetoothGatt.getService(SERVICE_UUID);
        if (service == null) {
            Log.e(TAG, "sendMessage service == null");
            return false;
        }
        BluetoothGattCharacteristic characteristic = service
                .getCharacteristic(WRITE_CHAR);
        if (characteristic == null) {
            Log.e(TAG, "sendMessage characteristic == null");
            return false;
        }
        try {
            String authen = "850A4A504F54410000" + VelritraUtils.zeroPad(mVer, 6) +mOldVer;
            characteristic.setValue(AESUtils.getAESEncode(AES_KEY_BB,authen));
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                return mBluetoothGatt.writeCharacteristic(characteristic);
            }
            else {
                Log.e(TAG, "sendMessage mBluetoothGatt == null");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Enables notifications on service 2600 of the current client. On success, after 500 ms on a
     * new thread, it broadcasts SPORT_STATE 2. On failure, including a null client, nothing is
     * broadcast and the link is left as it is.
     */
    public void startOTA() {
        boolean isNotify = false;

        isNotify = notify(mBluetoothGatt);
        Log.i("BaseActivity", "Enable notify: " + isNotify);
        if (isNotify) {
            Log.i("BaseActivity", "isNotify:" + "STATE_IS_CONNECTED");
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    System.out.println("连接成功");
                    Intent intent = new Intent();
                    intent.putExtra("SPORT_STATE", 2);
                    intent.setAction(ACTION_SPORT_STATE);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            }.start();
        }
    }

    /**
     * Returns the byte at offset as an unsigned value from 0 to 255 and stores offset + 1 in
     * offsetReceive. For example, byte 0xF0 is -16, which becomes 0xFFF0 as a short and then 240
     * after the mask. An offset outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static short ReadUint8(byte[] bytes, int offset, StackInteger offsetReceive) {
        short result = (short) bytes[offset];
        result &= 0x00FF;
        offsetReceive.setValue ( offset + 1);

        return (short) (result & 0x00FF);
    }

    /**
     * byte数组的转16进制字符串
     *
     * @param byteArray
     * @return
     */
    public static String byteArrayToHex(byte[] byteArray) {
        // Returns "" for null or empty input. For example {0x0A, (byte) 0xFF} gives "0A FF", with
        // single spaces only between bytes.
        if (byteArray == null || byteArray.length == 0)
            return "";
        StringBuilder stringBuilder = new StringBuilder(byteArray.length);
        for (int i = 0; i < byteArray.length; i++) {
            // Formatter prints a negative Byte as its unsigned value with %X, so (byte) 0xFF gives
            // "FF" with no sign.
            stringBuilder.append (String.format("%02X", byteArray[i]));
            if (i < byteArray.length -1)
                stringBuilder.append (' ');
        }
        return stringBuilder.toString();
    }
    /**
     * The result of requestMtu is discarded and the agreed size only reaches onMtuChanged.
     * Exceptions, such as a null client, are caught and logged.
     */
    public void setMtu(int mtu){
        try {
            mBluetoothGatt.requestMtu(mtu);
            LogUtil.e("ljhMTUsuddd");
        } catch (Exception e) {
            LogUtil.e("ljhMTU"+e.getMessage());
        }
    }

    /**
     * True only while the last reported state was STATE_CONNECTED; it starts at 0, so it is false
     * before any connection. Service discovery and login may still be in progress.
     */
    public boolean isConnect(){
        return state == 2;
    }
}
