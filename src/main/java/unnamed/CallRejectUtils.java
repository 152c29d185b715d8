/*
 * Reads a coarse cellular signal level and ends ongoing calls. getSignalLevel turns the platform's
 * cell signal readings into a 0 to 5 value, forced to 0 without fine-location permission or in
 * airplane mode. rejectAllCalls uses TelecomManager.endCall on API 28 and up. On older systems it
 * reaches the telephony binder through reflection and asks it to end the call on each of twenty
 * slots. Both methods are static and keep no state.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.pelnorex.thinkride.util.LogWrapper;

import java.lang.reflect.Method;
import java.util.List;

public class CallRejectUtils {
    public static final String TAG = "zl";

    /**
     * Starts from 0 and changes the value only when the TelephonyManager exists, location
     * permission is granted and getAllCellInfo returns a list; a null list gives 0.
     */
    public static int getSignalLevel(Context context) {
        int signalStrength = 0;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //没有定位权限,则默认没信号
                return 0;
            }
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            if (cellInfos != null) {
                // On API 29 and up, the first NR cell wins and stops the scan. LTE cells keep
                // overwriting each other, so with no NR cell the last LTE cell's level is kept.
                // Other cell types are ignored.
                for (CellInfo cellInfo : cellInfos) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (cellInfo instanceof CellInfoNr) {
                            CellInfoNr nr = (CellInfoNr) cellInfo;
                            CellSignalStrength cssNr = nr.getCellSignalStrength();
                            signalStrength = cssNr.getLevel();
                            break;
                        } else if (cellInfo instanceof CellInfoLte) {
                            CellInfoLte lte = (CellInfoLte) cellInfo;
                            CellSignalStrengthLte csslte = lte.getCellSignalStrength();
                            signalStrength = csslte.getLevel();
                        }
                    } else {
                        if (cellInfo instanceof CellInfoLte) {
                            CellInfoLte lte = (CellInfoLte) cellInfo;
                            CellSignalStrengthLte csslte = lte.getCellSignalStrength();
                            signalStrength = csslte.getLevel();
                        }
                    }
                }
                // Platform levels run 0 to 4, so this shift maps them to 3 to 5: level 1 gives 4,
                // and level 3 gives 6, capped to 5. A list with no NR or LTE cell still yields 3.
                signalStrength = signalStrength + 3;
                if (signalStrength > 5) {
                    signalStrength = 5;
                }
                // Checked after the cap, so an enabled airplane-mode flag overrides any cell
                // reading.
                int airPlane = Settings.System.getInt(context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON, 0);
                if (airPlane != 0) {
                    signalStrength = 0;
                }
            }
        }
        return signalStrength;
    }

    public static void rejectAllCalls(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            LogWrapper.e(TAG, "rejectCallAll: 28");
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // Without ANSWER_PHONE_CALLS the method returns without ending the call, leaving only
            // the log line above.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            telecomManager.endCall();
        } else {
            LogWrapper.e(TAG, "rejectCallAll: <28");
            try {
                @SuppressLint("PrivateApi")
                Class serviceManagerClass = Class.forName("android.os.ServiceManager");
                @SuppressLint("BlockedPrivateApi")
                Method getService = serviceManagerClass.getMethod("getService", String.class);
                // 调用ServiceManager的getService方法获得IBinder对象
                IBinder ibinder = (IBinder) getService.invoke(null, Context.TELEPHONY_SERVICE);
                // 把IBinder对象转换成Telephony对象
                Telephony itelephony = Telephony.TelephonyStub.asInterface(ibinder);
                // Tries slots 0 through 19 however many exist and logs success or failure for
                // each; a false result does not stop the loop.
                for (int i = 0; i < 20; i++) {
                    if (itelephony.endCallForSlot(i)) {
                        LogWrapper.d(TAG, "挂断卡:" + i + "成功");
                    } else {
                        LogWrapper.d(TAG, "挂断卡:" + i + "失败");
                    }
                }
            } catch (Exception e1) {
                // Any reflection or binder failure is caught here, so callers never see an
                // exception; once one slot throws, the remaining slots are skipped.
                e1.printStackTrace();
                LogWrapper.d(TAG, "挂断卡x出错" + e1.getMessage());
            }
        }
    }

}
