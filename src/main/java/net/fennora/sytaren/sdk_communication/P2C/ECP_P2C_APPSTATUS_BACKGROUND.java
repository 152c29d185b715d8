/*
 * Builds the JSON payload of a command that reports the phone display's rotation and size, the two
 * enable flags and an optional overlay rectangle. The constructor measures the default display
 * once, decides whether the longer side is reported as width, and keeps the finished JSONObject.
 * setMode can add a "mode" key afterwards, and preRequest serializes whatever the object holds at
 * send time into the request bytes. A static flag, shared by every instance, remembers the
 * orientation last seen while the screen was on, so a command built while the screen is off or
 * locked can reuse it.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.ScreenBrightnessUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_APPSTATUS_BACKGROUND extends SendCmdProcessor {
    public final static int CMD = 0x20030;

    /**
     * Values meant for setMode; nothing in this class checks that a mode is one of them.
     */
    public static final int ECP_MIRROR_MODE_SAME = 1;
    public static final int ECP_MIRROR_MODE_SPLIT = 2;
    public static final int ECP_MIRROR_MODE_SPLIT_OVERLAY = 3;

    public static final String TAG = ECP_P2C_APPSTATUS_BACKGROUND.class.getSimpleName();

    /**
     * Built in the constructor and only extended afterwards by setMode; preRequest reads it at
     * send time.
     */
    private final JSONObject jsonObject;

    public ECP_P2C_APPSTATUS_BACKGROUND(Context context, boolean enableAccessibility, boolean enableAOAHid, MirrorOverlayPos mirrorOverlayPos) {
        // -1 means no rotation is supplied, so the constructor derives orientation from the live
        // display and the stored flag.
        this(context, enableAccessibility, enableAOAHid, mirrorOverlayPos, -1);
    }

    /**
     * Static, so it outlives each command and is shared by all of them; written only when no
     * rotation is passed in and the screen is on.
     */
    private static boolean isLand = false;

    public ECP_P2C_APPSTATUS_BACKGROUND(Context context, boolean enableAccessibility, boolean enableAOAHid, MirrorOverlayPos mirrorOverlayPos, int displayRotationIn) {
        super(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display phoneDisplay = windowManager.getDefaultDisplay();
        // 用真实尺寸取屏幕宽高
        Point point = new Point();
        phoneDisplay.getRealSize(point);
        int displayRotation = phoneDisplay.getRotation();
        // Normalizes to short side and long side whatever the current rotation, e.g. getRealSize
        // of 2400x1080 or 1080x2400 both give displayWidth 1080 and displayHeight 2400.
        int displayWidth = Math.min(point.x, point.y);
        int displayHeight = Math.max(point.x, point.y);

        boolean width_is_max;
        // True for ROTATION_90 or ROTATION_270, the rotations in which the long side lies
        // horizontally.
        boolean phoneIsPortrait_last = displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270;

        // A caller-supplied rotation takes precedence over both the live display and the stored
        // flag, and it is also the rotation sent.
        if (displayRotationIn != -1) {
            width_is_max = (displayRotationIn == Surface.ROTATION_90 || displayRotationIn == Surface.ROTATION_270);
            displayRotation = displayRotationIn;
        } else {
            if (ScreenBrightnessUtils.isScreenOffOrLocked()) {
                // 锁屏时沿用上次记录的横屏状态
                if(isLand) {
                    displayRotation = Surface.ROTATION_90;
                    width_is_max = true;
                } else {
                    // Otherwise falls back to the display's current rotation; isLand is not
                    // updated while the screen is off or locked.
                    width_is_max = phoneIsPortrait_last;
                }
            } else {
                // 记录当前的横竖屏状态
                isLand = phoneIsPortrait_last;
                width_is_max = phoneIsPortrait_last;
            }
        }

        jsonObject = new JSONObject();
        try {
            jsonObject.put("displayRotation", displayRotation);
            // Example: displayWidth 1080 and displayHeight 2400 with width_is_max true send width
            // 2400 and height 1080; with it false they send 1080 and 2400.
            jsonObject.put("width", width_is_max ? displayHeight : displayWidth);
            jsonObject.put("height", width_is_max ? displayWidth : displayHeight);
            jsonObject.put("enableAccessibility", enableAccessibility);
            jsonObject.put("enableAOAHid", enableAOAHid);
            if (mirrorOverlayPos != null) {
                jsonObject.put("mirrorOverlayPos", mirrorOverlayPos.toJSONObject());
            }
        } catch (JSONException e) {
            L.e(TAG, e);
        }
    }

    /**
     * Takes effect only if called before preRequest runs; a second call overwrites the key.
     */
    public void setMode(int mode) {
        try {
            jsonObject.put("mode", mode);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
    }

    @Override
    protected int preRequest() {
        // Serialized with the platform default charset.
        mCmdBaseReq.setByteData(jsonObject.toString().getBytes());
        return 0;
    }

    @Override
    public String toString() {
        return super.toString() + " " + jsonObject;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    /**
     * Rectangle given as x, y, width and height that serializes to nested JSON; uncoveredArea is
     * itself a MirrorOverlayPos, so each link in the chain adds one more nested level.
     */
    public static class MirrorOverlayPos {
        int x, y;
        int width, height;
        MirrorOverlayPos uncoveredArea;

        public MirrorOverlayPos(int x, int y, int width, int height) {
            this(x, y, width, height, null);
        }

        public MirrorOverlayPos(int x, int y, int width, int height, MirrorOverlayPos uncoveredArea) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.uncoveredArea = uncoveredArea;
        }

        public JSONObject toJSONObject() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("x", x);
                jsonObject.put("y", y);
                jsonObject.put("width", width);
                jsonObject.put("height", height);
                // A missing uncovered area is left out of the JSON entirely rather than written as
                // null.
                if (uncoveredArea != null) {
                    jsonObject.put("uncoveredArea", uncoveredArea.toJSONObject());
                }
            } catch (JSONException e) {
                L.e(TAG, e);
            }
            return jsonObject;
        }

        @Override
        public String toString() {
            return toJSONObject().toString();
        }
    }
}
