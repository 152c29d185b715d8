/*
 * Decides whether the device should encode in hardware or software mode. A mode saved through
 * setHardCoded takes precedence. Otherwise isHardCoded picks soft mode when the device's brand and
 * model appear in the server list or the bundled list, and hard mode when they do not. init loads
 * the bundled list and, unless told to use local config only, the cached server list, then starts
 * a request that replaces and persists it. All state lives in static fields shared by every
 * caller.
 */
package net.fennora.sytaren.utils;

import android.content.Context;
import android.os.Build;

import net.fennora.sytaren.common.httpapi.HttpApiBase;
import net.fennora.sytaren.common.httpapi.HttpSoftCode;
import net.fennora.sytaren.common.httpapi.model.SoftCodeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecTypeUtil {
    private static final String HARD_CODE_PHONES = "";
    private static final String HARD_FIX_BITRATE_PHONES = "";

    private static String localSoftCodeJsonText = null;
    private static String softCodeJsonText = null;
    private static final String PHONE_BRAND = Build.BRAND;
    private static final String PHONE_MODEL = Build.MODEL;

    private static final String TAG = "CodecTypeUtil";

    public static final int CODEC_MODE_DEFAULT = -1;
    public static final int CODEC_MODE_HARD = 1;
    public static final int CODEC_MODE_SOFT = 2;

    /**
     * In-memory copy of the stored mode; while it stays -1, getCodecMode rereads preferences on
     * each call.
     */
    private static int mCodecMode = CODEC_MODE_DEFAULT;

    public static boolean isHardCoded(Context context) {
        int mode = getCodecMode(context);
        if (mode == CODEC_MODE_DEFAULT) {
            // The server list is checked before the bundled one, and a match in either gives soft
            // mode. Before init runs both texts are null, containsPhone returns false, and the
            // result is hard.
            if (containsPhone(softCodeJsonText)) {
                L.d(TAG, "soft mode by server");
                return false;
            } else if (containsPhone(localSoftCodeJsonText)) {
                L.d(TAG, "soft mode by local");
                return false;
            }
            return true;
        } else if (mode == CODEC_MODE_HARD) {
            return true;
        }
        return false;
    }

    public static void setHardCoded(Context context, boolean hard) {
        int mode = hard ? CODEC_MODE_HARD : CODEC_MODE_SOFT;
        // The in-memory copy is updated with the stored preference so getCodecMode does not read
        // the old value back.
        CodecTypeUtil.mCodecMode = mode;
        SpUtil.put(context, "CODED_MODE", mode);
    }

    public static int getCodecMode(Context context) {
        if (mCodecMode == CODEC_MODE_DEFAULT) {
            mCodecMode = SpUtil.getInt(context, "CODED_MODE", CODEC_MODE_DEFAULT);
        }
        return mCodecMode;
    }

    public static boolean useFixBitrate() {
        return containsPhone(Base64Encoder.decode(HARD_FIX_BITRATE_PHONES));
    }

    /**
     * Expects a JSON array of objects, each with a "brand" string and a "model" array, both
     * compared case-insensitively with Build values. For example, [{"brand":"X","model":["Y"]}]
     * matches only a device whose BRAND is x and MODEL is y in any case. Malformed JSON is logged
     * and counts as no match.
     */
    private static boolean containsPhone(String text) {
        if (text != null && text.length() > 0) {
            try {
                JSONArray data = new JSONArray(text);
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    if (item != null) {
                        String brand = item.optString("brand");
                        if (PHONE_BRAND.equalsIgnoreCase(brand)) {
                            JSONArray models = item.optJSONArray("model");
                            if (models != null && models.length() > 0) {
                                for (int j = 0; j < models.length(); j++) {
                                    String model = models.optString(j);
                                    if (PHONE_MODEL.equalsIgnoreCase(model)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                L.e(TAG, e);
            }
        }
        return false;
    }

    public static void init(final Context context, boolean brandLocksFirst) {
        localSoftCodeJsonText = Base64Encoder.decode(HARD_CODE_PHONES);
        L.e(TAG, "brand: " + PHONE_BRAND + ", model: " + PHONE_MODEL + ", useLocalConfig: " + brandLocksFirst);

        // With local config only, the server text is neither loaded from preferences nor fetched.
        if (brandLocksFirst) {
            return;
        }

        // The copy from the last successful fetch serves isHardCoded until the response arrives.
        softCodeJsonText = SpUtil.getString(context, "sp_key_soft_code", null);

        HttpApiBase<Object, SoftCodeModel> httpApiBase = new HttpSoftCode();
        httpApiBase.setOnJsonHttpResponseListener(new HttpApiBase.JsonHttpResponseListener<SoftCodeModel>() {
            @Override
            public void onFailure(Throwable e, String alternate) {}

            @Override
            public void onSuccess(SoftCodeModel model, String json) {
                // Only the "device_list" array is kept, and its toString form is what
                // containsPhone later parses. On a failure or a missing array, the cached list
                // stays in use.
                if (json != null) {
                    try {
                        JSONArray data = new JSONObject(json).optJSONArray("device_list");
                        if (data != null) {
                            softCodeJsonText = data.toString();
                            SpUtil.put(context, "sp_key_soft_code", softCodeJsonText);
                        } else {
                            L.e(TAG, "get device_list error");
                        }
                    } catch (Exception e) {
                        L.e(TAG, e);
                    }
                }
            }
        });
        httpApiBase.post();
    }
}
