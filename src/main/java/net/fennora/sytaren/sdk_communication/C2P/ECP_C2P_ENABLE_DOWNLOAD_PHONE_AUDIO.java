/*
 * Handles command 0x10020 by reading the car's audio flags for TTS, voice recognition, calls and
 * music, plus an optional autoChangeToBT flag, from a UTF-8 JSON payload. Those values are then
 * overridden according to the build flavor, the channel and the car's capabilities. Two
 * preferences are saved and the final five flags go to the callback. Any exception, including a
 * missing required key, is logged, kept and returns -2147483647; an empty payload returns 0.
 */
package net.fennora.sytaren.sdk_communication.C2P;

import java.nio.charset.StandardCharsets;

import net.fennora.sytaren.bridge.BuildConfigBridge;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.ChannelUtil;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

import org.json.JSONObject;

/**
 * 设置传输音频
 */
public class ECP_C2P_ENABLE_DOWNLOAD_PHONE_AUDIO extends ReceiveCmdProcessor {

    public static final int CMD = 0x10020;
    public static final String TAG = ECP_C2P_ENABLE_DOWNLOAD_PHONE_AUDIO.class.getSimpleName();

    public ECP_C2P_ENABLE_DOWNLOAD_PHONE_AUDIO(IPxcCallback recv) {
        super(recv);
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    @Override
    public int process() {
        String data = "";
        if (mCmdBaseReqWithData.getByteData() != null && mCmdBaseReqWithData.getByteDataLength() > 0) {
            data = new String(mCmdBaseReqWithData.getByteData(), 0, mCmdBaseReqWithData.getByteDataLength(),
                    StandardCharsets.UTF_8);
        }

        L.d(TAG, "receive:" + data);
        if (data.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // getBoolean throws when a key is missing or not a boolean; the broad catch below
                // turns that into the error return.
                boolean openTTS = jsonObject.getBoolean("tts");
                boolean openReco = jsonObject.getBoolean("vr");
                boolean openCarCall = jsonObject.getBoolean("talkie");
                boolean openMusic = jsonObject.getBoolean("music");
                PXCForCar pxcForCar = PXCService.getInstance(mContext).getPXCForCar();
                // When the car supports media transport via EC, every value the car reported is
                // kept, and this flag is also saved below.
                final boolean openMusicBySystem = pxcForCar.isSupportMediaTransportViaEC();
                // autoChangeToBT defaults to true when the car omits it.
                boolean isEnableBt = jsonObject.optBoolean("autoChangeToBT", true);
                // On a Vivo build, or with EC media transport, all five reported values pass
                // through unchanged.
                if (BuildConfigBridge.getImpl().isVivo() || openMusicBySystem) {
                    // 沿用车机上报的 autoChangeToBT
                } else if (BuildConfigBridge.getImpl().isStand()) {
                    // The stand build turns off all four audio streams but keeps the reported
                    // autoChangeToBT.
                    openTTS = false;
                    openReco = false;
                    openCarCall = false;
                    openMusic = false;
                } else {
                    // With a system virtual display, Bluetooth switching, calls and music are all
                    // turned off; the result of isForceMusicToBluetooth is not used.
                    if (MediaProjectService.getInstance().canUseSystemVirtualDisplay()) {
                        isEnableBt = false;
                        openCarCall = false;
                        openMusic = false;
                        ChannelUtil.isForceMusicToBluetooth(mContext);
                    } else if (ChannelUtil.isAPFUChannel(mContext)) {
                        // 沿用车机上报的 autoChangeToBT
                    } else if (isEnableBt || pxcForCar.isSupportBtMusic()) {
                        openCarCall = false;
                        openMusic = false;
                        isEnableBt = true;
                    } else {
                        openCarCall = false;
                        openMusic = false;
                        isEnableBt = false;
                    }

                    // The TTS override applies only in this default branch, not to Vivo,
                    // EC-transport or stand builds.
                    if (ChannelUtil.isForceTTSToBluetooth(mContext)) {
                        openTTS = false;
                    }
                }
                // Stores the inverse of openMusic, so music left off by the rules above stores
                // true.
                SpUtil.put(mContext, "KEY_QQ_MUSIC_IS_ENABLE_BY_EC", !openMusic);
                SpUtil.put(mContext, "KEY_MUSIC_IS_ENABLE_BY_EC", openMusicBySystem);
                mPxcCallback.onReceiveEnabledDownloadPhoneAudio(openTTS, openReco, openCarCall, openMusic, isEnableBt);
            } catch (Exception e) {
                L.e(TAG, e);
                mProcessException = e;
                return -2147483647;
            }
        }
        return 0;
    }

}
