package net.fennora.sytaren.navi.utils;

import android.content.Context;
import android.util.SparseArray;

import com.amap.api.navi.enums.AMapNaviRingType;

import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.utils.L;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The short sounds navigation plays: a chime before turns and reroutes, a warning at cameras and over speed. */
public class NaviRingPlayUtil {
    private static final String TAG = "NaviRingPlayUtil";
    private final SparseArray<RingData> cache = new SparseArray<>();

    /** One sound: its ring type and the bytes of its wave file. */
    public static class RingData {
        public final int type;
        public final byte[] data;

        public RingData(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** The sound for the engine's ring type, or null for a type without one. */
    public synchronized RingData getRingData(Context context, int ringType) {
        int raw;
        switch (ringType) {
            case AMapNaviRingType.RING_REROUTE:
            case AMapNaviRingType.RING_TURN:
                raw = R.raw.warn_tobe;
                break;
            case AMapNaviRingType.RING_CAMERA:
            case AMapNaviRingType.RING_EDOG:
            case AMapNaviRingType.RING_SPEED_OVER:
                raw = R.raw.warn_ttc;
                break;
            default:
                return null;
        }
        RingData cached = cache.get(raw);
        if (cached != null) {
            return new RingData(ringType, cached.data);
        }
        try (InputStream in = context.getResources().openRawResource(raw)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            RingData data = new RingData(ringType, out.toByteArray());
            cache.put(raw, data);
            return data;
        } catch (IOException | RuntimeException e) {
            L.e(TAG, e);
            return null;
        }
    }
}
