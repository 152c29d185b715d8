/*
 * Listens for phone call and signal changes and forwards them as messages to connected devices.
 * One instance is kept in the static field: getInstance creates it with the application context,
 * startListening registers it for call state, and release unregisters it and clears the field.
 * Ringing sends the caller's name and number, while off-hook or idle sends a hang-up. Signal
 * updates, when delivered, send a level from 3 to 5 to each eligible address.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.R;

public class PhoneStateMonitor extends PhoneStateListener {

    public static final String TAG = "rc";
    /**
     * Set by getInstance and startListening, and cleared by release.
     */
    public static PhoneStateMonitor instance;
    public final Context context;

    public PhoneStateMonitor(Context context) {
        super();
        LogWrapper.d(TAG, "MyPhoneStateListener: 初始化");
        TraceLog.log("onSignalStrengthsChanged : MyPhoneStateListener: 初始化");
        this.context = context;
    }

    /**
     * Creation is double-checked under the class lock, and the stored context is always the
     * application context. Later calls return the existing instance, whatever context they pass.
     */
    public static PhoneStateMonitor getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (PhoneStateMonitor.class) {
                if (instance == null) {
                    instance = new PhoneStateMonitor(applicationContext);
                }else {
                    TraceLog.log("onSignalStrengthsChanged : myPhoneStateListener == null 2");
                }
            }
        }else {
            TraceLog.log("onSignalStrengthsChanged : myPhoneStateListener == null 1");
        }
        return instance;
    }


    /**
     * LISTEN_NONE stops all callbacks before the instance is dropped. When the application is
     * null, the method returns early and instance stays set.
     */
    public static void release() {
        if (ThinkRideApp.getApplication() == null) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) ThinkRideApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (instance != null) {
                telephonyManager.listen(instance, LISTEN_NONE);
            }
        }
        instance = null;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Call events are ignored while no user is logged in.
        if (!LoginUtil.isLoggedIn()) return;
        LogWrapper.d(TAG, "onCallStateChanged state: " + state + " incomingNumber: " + incomingNumber);
        TraceLog.log("onCallStateChanged state: " + state + " incomingNumber: " + incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                LogWrapper.d(TAG, "onCallStateChanged: ringing of " + incomingNumber);
                notifyIncomingCall(incomingNumber);
                break;
            // Off-hook and idle both send the same hang-up message to the current device.
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_IDLE:
                // 去电/挂断
                ConnectHelper.sendToCurrent(TireRideNotifier.buildHangup());
                break;
        }
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
        LogWrapper.d(TAG, "onServiceStateChanged: " + serviceState);
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength strength) {
        LogWrapper.d(TAG, "onSignalStrengthsChanged : " + strength.toString());
        super.onSignalStrengthsChanged(strength);
        // getLevel gives 0 to 4, and after adding 3 and capping, values 3 to 5 are sent. For
        // example, level 1 becomes 4, and level 3 becomes 6, which is capped to 5.
        int signalLevel = strength.getLevel();
        // 信号等级加3，最大为5
        signalLevel += 3;
        if (signalLevel > 5) {
            signalLevel = 5;
        }
        for (String dataAddress : ConnectHelper.getInstance().getDataAddresses()) {
            // Addresses without a device are skipped, and every address is skipped while the
            // current function has mobile signal turned off.
            if (ConnectHelper.getInstance().getDeviceByMac(dataAddress) == null || !ConnectHelper.getCurrentFunction().getMobileSignal()) {
                continue;
            }
            ConnectHelper.getInstance().sendData(dataAddress, TireRideNotifier.buildSignal(signalLevel));
        }
    }

    /**
     * 开始监听
     */
    public void startListening() {
        if (context == null) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // This registers the static instance, which may not be this object. If none exists,
            // one is built with the application and registered.
            if (instance == null) {
                TraceLog.log("MyPhoneStateListener listener first == null");
                instance = new PhoneStateMonitor(ThinkRideApp.getApplication());
            }
            if (instance != null) {
                telephonyManager.listen(instance, LISTEN_CALL_STATE);
            } else {
                TraceLog.log("MyPhoneStateListener listener == null");
            }
        } else {
            TraceLog.log("onCallStateChanged telephonyManager == null");
        }
    }

    public void notifyIncomingCall(String incomingNumber) {
        // Without a number, the generic incoming-call text is sent through sendData with a null
        // address instead of through sendToCurrent.
        if (TextUtils.isEmpty(incomingNumber)) {
            ConnectHelper.getInstance().sendData(null, TireRideNotifier.buildIncallInfo(LocaleUtils
                    .getLocalizedResources(ThinkRideApp.getApplication()).getString(R.string.incoming_call), incomingNumber));
            return;
        }

        String name = "";
        // Contacts are looked up only when READ_CONTACTS is granted. Otherwise name stays empty
        // and the stranger text is used.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {

            // The filter URI matches the number against stored phone entries, and the first row's
            // display name is taken.
            Uri uri = Uri.parse("content://com.android.contacts/data/phones/filter/" + incomingNumber);
            final String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            };

            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            // The stranger string gets the number as its format argument.
            name = context.getString(R.string.stranger_coming_call_tip,incomingNumber);
        }

        ConnectHelper.sendToCurrent(TireRideNotifier.buildIncallInfo(name, incomingNumber));
    }


    public static void startDeviceService() {
        // The reject runs only when a user is logged in and the application exists, and it is
        // given the application context.
        if (LoginUtil.isLoggedIn() && ThinkRideApp.getApplication() != null) {
            CallRejectUtils.rejectAllCalls(ThinkRideApp.getApplication());
        }
    }

}
