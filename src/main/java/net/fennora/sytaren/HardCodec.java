package net.fennora.sytaren;

import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.SparseArray;

/**
 * The video encoder of one display: the colour format its frames are given in, and the largest
 * picture the phone's hardware encoders of a type can take.
 */
public class HardCodec {
    /** The frame is RGBA (ARGB_8888 bitmap memory). */
    public static final int COLOR_RGBA = 0;

    private static final SparseArray<HardCodec> sInstances = new SparseArray<>();

    private final int mDisplayId;
    private int mColorIndex = COLOR_RGBA;

    private HardCodec(int displayId) {
        mDisplayId = displayId;
    }

    public static synchronized HardCodec getInstance(int displayId) {
        HardCodec codec = sInstances.get(displayId);
        if (codec == null) {
            codec = new HardCodec(displayId);
            sInstances.put(displayId, codec);
        }
        return codec;
    }

    public int getColorIndex() {
        return mColorIndex;
    }

    /**
     * The largest size any hardware encoder of mime takes; 1920x1080 when none tells.
     */
    public static Point getHardCodecSupportMaxSize(String mime) {
        int maxW = 0;
        int maxH = 0;
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mime)) {
                        MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                        if (caps != null && !isSoftwareOnly(info)) {
                            int w = caps.getSupportedWidths().getUpper();
                            int h = caps.getSupportedHeightsFor(w).getUpper();
                            if ((long) w * h > (long) maxW * maxH) {
                                maxW = w;
                                maxH = h;
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        return maxW > 0 && maxH > 0 ? new Point(maxW, maxH) : new Point(1920, 1080);
    }

    private static boolean isSoftwareOnly(MediaCodecInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return info.isSoftwareOnly();
        }
        String name = info.getName();
        return name.startsWith("OMX.google.") || name.startsWith("c2.android.");
    }
}
