package net.fennora.sytaren.sdk_communication.C2P;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks for the phone's position; the answer frame carries the last known fix {"valid", "lat", "lng", "speed", "bearing", "time"}, or {"valid": false} without one.
 */
public class ECP_C2P_QUERY_GPS extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_QUERY_GPS.class.getSimpleName();
    public static final int CMD = 0x10140;

    public ECP_C2P_QUERY_GPS(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            JSONObject answer = new JSONObject();
            Location location = lastLocation();
            answer.put("valid", location != null);
            if (location != null) {
                answer.put("lat", location.getLatitude());
                answer.put("lng", location.getLongitude());
                answer.put("speed", location.getSpeed());
                answer.put("bearing", location.getBearing());
                answer.put("time", location.getTime());
            }
            setResponseJson(answer);
        } catch (Exception e) {
            L.e(TAG, e);
            mProcessException = e;
            return -2147483647;
        }
        return 0;
    }

    @SuppressLint("MissingPermission")
    private Location lastLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                L.w(TAG, "no location permission");
            }
        }
        return best;
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
