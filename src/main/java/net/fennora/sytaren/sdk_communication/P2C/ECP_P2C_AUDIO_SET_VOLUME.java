/*
 * Sends the volume for one audio type to the peer as a JSON pair of type and volume. setVolume
 * stores the float scaled by 100 and truncated to an int. For the music type only, preRequest
 * further scales that value by the phone's current music stream level. sendCurrentVolume reads the
 * stored navigation volume setting, maps it through a logarithmic curve and passes one TTS command
 * and one VR command to the car pairing through addSendCmdIfConnected.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;
import net.fennora.sytaren.sdk_communication.PXCBasePair;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_AUDIO_SET_VOLUME extends SendCmdProcessor {
    public static final int CMD = 0x000200A0;
    public static final String TAG = ECP_P2C_AUDIO_SET_VOLUME.class.getSimpleName();
    private ECP_AUDIO_TYPE mAudioType;
    /**
     * Holds the volume passed to setVolume times 100, truncated to an int.
     */
    private int mVolume;
    public static final int ECP_CHANNEL_MONO = 1; // 通道
    private AudioManager mAudioManager;

    public ECP_P2C_AUDIO_SET_VOLUME(Context context) {
        super(context);
        this.mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            int volume = mVolume;
            // Only the music type is rescaled. Example: mVolume 80 with stream level 5 of max 15
            // gives 80*5/15, which truncates to 26. A max of 0 skips the scaling and avoids
            // dividing by zero.
            if (mAudioManager != null && mAudioType == ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_MUSIC) {
                int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (streamMaxVolume != 0) {
                    // 翻译后的音量要小于等于原始音量
                    volume = (int) ((double) volume * streamVolume / streamMaxVolume);
                }
            }
            // mAudioType must be set before sending; preRequest calls val() on it without a null
            // check.
            object.put("type", mAudioType.val());
            object.put("volume", volume);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        mCmdBaseReq.setByteData(object.toString().getBytes());
        return 0;
    }

    public void setAudioType(ECP_AUDIO_TYPE audioType) {
        mAudioType = audioType;
    }

    public void setVolume(float volume){
        // Example: 0.5f becomes 50, and anything below 0.01f becomes 0.
        mVolume = (int)(volume * 100);
    }

    @Override
    public int getCMD() {
        return CMD;
    }


    public static void sendCurrentVolume(Context context) {
        PXCBasePair pxcForCar = PXCService.getInstance(context).getPXCForCar();
        //获取设置的导航音量
        int settedNaviVolume = SpUtil.getInt(context, "tts_setting_volume", 100);
        // Stored values outside 0..100 fall back to 100.
        if (settedNaviVolume < 0 || settedNaviVolume > 100) {
            settedNaviVolume = 100;
        }

        // 指数曲线取值
        float volume = AudioTrack.getMaxVolume() * (float)(1 - Math.log(101 - settedNaviVolume) / Math.log(101));

        // The volume computed above is 1 - ln(101 - v)/ln(101) times AudioTrack.getMaxVolume()
        // (1.0): setting 100 gives 1.0, setting 0 gives 0, and setting 50 gives 1 - ln51/ln101 ≈
        // 0.148, which setVolume turns into 14.
        ECP_P2C_AUDIO_SET_VOLUME cmd = new ECP_P2C_AUDIO_SET_VOLUME(MainApplication.getInstance());
        cmd.setVolume(volume);
        cmd.setAudioType(ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_TTS);
        pxcForCar.addSendCmdIfConnected(cmd);

        ECP_P2C_AUDIO_SET_VOLUME cmdVR = new ECP_P2C_AUDIO_SET_VOLUME(MainApplication.getInstance());
        cmdVR.setVolume(volume);
        L.d(TAG, "setVolume to car :" + volume);
        // TTS and VR get the same value, and since neither is the music type, preRequest sends it
        // without stream scaling.
        cmdVR.setAudioType(ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_VR);
        pxcForCar.addSendCmdIfConnected(cmdVR);
    }
}
