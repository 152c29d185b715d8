package net.fennora.sytaren.config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import net.fennora.sytaren.config.local.EcUiConfig;
import net.fennora.sytaren.utils.L;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * What the host app lets the module do, read from the asset {@link #ASSET_NAME} (JSON). Every
 * value the file leaves out keeps its default: navigation on, no speech engine (-1), no single
 * connection type (-1), AMap only for every channel.
 */
public class EcSdkConfig {
    public static final String ASSET_NAME = "ec_sdk_config.json";
    /** Map bits of a channel: 1 AMap, 2 Baidu. */
    public static final int MAP_AMAP = 1;
    public static final int MAP_BAIDU = 2;

    @SerializedName("supportNavi")
    private boolean supportNavi = true;
    @SerializedName("providerAmapKey")
    private boolean providerAmapKey;
    @SerializedName("showPoiSelectOnNi")
    private boolean showPoiSelectOnNi;
    @SerializedName("broadcastTTSByNav")
    private boolean broadcastTTSByNav;
    @SerializedName("wakeUp")
    private boolean wakeUp;
    @SerializedName("wakeUpViaPhoneMic")
    private boolean wakeUpViaPhoneMic;
    @SerializedName("bluetoothVoice")
    private boolean bluetoothVoice;
    @SerializedName("motoHome")
    private boolean motoHome;
    @SerializedName("disconnection")
    private boolean disconnection = true;
    @SerializedName("speechEngine")
    private int speechEngine = -1;
    @SerializedName("singleConnectType")
    private int singleConnectType = -1;
    @SerializedName("defaultMap")
    private int defaultMap = MAP_AMAP;
    @SerializedName("channelMaps")
    private Map<String, Integer> channelMaps = new HashMap<>();
    @SerializedName("ui")
    private EcUiConfig uiConfig;

    /** Reads the asset, or the defaults when the app has none or it cannot be read. */
    public static EcSdkConfig load(Context context) {
        if (context != null) {
            try (InputStream in = context.getAssets().open(ASSET_NAME)) {
                EcSdkConfig config = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), EcSdkConfig.class);
                if (config != null) {
                    if (config.channelMaps == null) config.channelMaps = new HashMap<>();
                    return config;
                }
            } catch (java.io.IOException | JsonParseException e) {
                L.d("EcSdkConfig", "no sdk config: " + e.getMessage());
            }
        }
        return new EcSdkConfig();
    }

    public boolean supportNavi() {
        return supportNavi;
    }

    /** Whether the host app brings its own AMap key (then licences are not reported to the server). */
    public boolean isProviderAmapKey() {
        return providerAmapKey;
    }

    public boolean isShowPoiSelectOnNi() {
        return showPoiSelectOnNi;
    }

    /** Whether navigation prompts are spoken by the navigation engine's own voice. */
    public boolean supportBroadcastTTSByNav() {
        return broadcastTTSByNav;
    }

    public boolean supportWakeUp() {
        return wakeUp;
    }

    public boolean supportWakeUpViaPhoneMic() {
        return wakeUpViaPhoneMic;
    }

    public boolean supportBluetoothVoice() {
        return bluetoothVoice;
    }

    public boolean supportMotoHome() {
        return motoHome;
    }

    public boolean supportDisconnection() {
        return disconnection;
    }

    public int getSpeechEngine() {
        return speechEngine;
    }

    /** The only connection the home card offers (1 USB, 2 Wi-Fi Direct, 3 QR), or -1 to let the user choose. */
    public int getSingleConnectType() {
        return singleConnectType;
    }

    /** The maps (bits {@link #MAP_AMAP}, {@link #MAP_BAIDU}) the channel may use. */
    public int verifyChannelForMap(String channel) {
        Integer mask = channel == null ? null : channelMaps.get(channel);
        return mask != null ? mask : defaultMap;
    }

    public EcUiConfig getUiConfig() {
        return uiConfig;
    }
}
