package unnamed;

import android.content.Context;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public class SignalHelper {
    /**
     * The phone's mobile signal as 0 (none) to 4 (full) bars; 0 while no SIM network is known.
     */
    public static int getSignalLevel(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return 0;
        }
        SignalStrength strength = manager.getSignalStrength();
        if (strength == null) {
            return 0;
        }
        return strength.getLevel();
    }
}
