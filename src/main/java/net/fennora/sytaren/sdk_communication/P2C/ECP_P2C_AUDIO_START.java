/*
 * Describes an audio stream to the peer as JSON: type, sample rate, channel count, encoding,
 * maximum data size and cache time. The defaults are 16000 Hz, mono, 16-bit PCM, a cache time of
 * 500 and a buffer size of 0, and the setters override them before sending. When a music stream is
 * prepared, preRequest keeps a copy of the command, with its request and response heads, in a
 * static field that getLastMusicStartConfig returns. The two static converters translate between
 * Android channel masks and the channel counts 1 and 2 used in the payload.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;
import android.media.AudioFormat;

import net.fennora.sytaren.sdk_communication.CmdBaseHead;
import net.fennora.sytaren.sdk_communication.ECAudioFormatType;
import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;
import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONObject;

public class ECP_P2C_AUDIO_START extends SendCmdProcessor {
    public static final int CMD = 0x00020090;

    public static final String TAG = ECP_P2C_AUDIO_START.class.getSimpleName();
    public static final int ECP_CHANNEL_MONO = 1; // 通道
    public static final int SampleRateInHz = 16000; // 采样率
    /**
     * Static and shared across instances; null until the first music-type preRequest, then
     * overwritten by each later one.
     */
    private static ECP_P2C_AUDIO_START sLastMusicStartConfig;

    private int mSampleRateInHz = SampleRateInHz;
    private int mChannelCnt = AudioFormat.CHANNEL_OUT_MONO;
    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Stays 0 unless setBufferSize is called.
     */
    private int mBufferSize;
    private int mCacheTime = 500;
    private ECP_AUDIO_TYPE mAudioType;

    public ECP_P2C_AUDIO_START(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() throws Exception {
        JSONObject object = new JSONObject();
        object.put("type", mAudioType.val());
        object.put("sampleRate", mSampleRateInHz);
        object.put("channel", convertToECPChannel(mChannelCnt));
        object.put("format", ECAudioFormatType.getFromAudioFormat(mAudioFormat).val);
        object.put("maxDataSize", mBufferSize);
        object.put("cacheTime", mCacheTime);

        L.d(TAG, "send:" + object);
        mCmdBaseReq.setByteData(object.toString().getBytes());
        //保存最近的音乐流配置
        if (mAudioType == ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_MUSIC) {
            // The snapshot is taken after setByteData, so the copy also carries the serialized
            // payload; later setter calls on this command do not change the saved copy's fields.
            sLastMusicStartConfig = deepClone();
        }
        return 0;
    }

    /**
     * Copies the plain settings and gives the copy its own new CmdBaseHead objects filled by
     * cloneTo, so it does not share head instances with this command.
     */
    private ECP_P2C_AUDIO_START deepClone() {
        ECP_P2C_AUDIO_START clone = new ECP_P2C_AUDIO_START(mContext);
        clone.mAudioType = mAudioType;
        clone.mAudioFormat = mAudioFormat;
        clone.mBufferSize = mBufferSize;
        clone.mCacheTime = mCacheTime;
        clone.mChannelCnt = mChannelCnt;
        clone.mSampleRateInHz = mSampleRateInHz;
        if (mCmdBaseReq != null) {
            clone.mCmdBaseReq = new CmdBaseHead();
            mCmdBaseReq.cloneTo(clone.mCmdBaseReq);
        }
        if (mCmdResp != null) {
            clone.mCmdResp = new CmdBaseHead();
            mCmdResp.cloneTo(clone.mCmdResp);
        }
        return clone;
    }

    /**
     * Inverse of convertToECPChannel: 1 gives CHANNEL_OUT_MONO and 2 gives CHANNEL_OUT_STEREO; any
     * other count throws.
     */
    public static int convertFromECPChannel(int ecpChannel) throws Exception {
        //通道
        int channel;
        switch (ecpChannel) {
            case 1:
                channel = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 2:
                channel = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            default:
                throw new Exception("unsupport channel count:" + ecpChannel);
        }
        return channel;
    }

    /**
     * Only the mono and stereo masks are accepted; e.g. CHANNEL_OUT_STEREO yields ECP_CHANNEL_MONO
     * + 1, which is 2.
     */
    public static int convertToECPChannel(int audioChannel) throws Exception {
        int ecpChannel;
        switch (audioChannel) {
            case AudioFormat.CHANNEL_OUT_MONO:
                ecpChannel = ECP_CHANNEL_MONO;
                break;
            case AudioFormat.CHANNEL_OUT_STEREO:
                ecpChannel = ECP_CHANNEL_MONO + 1;
                break;
            default:
                throw new Exception("unsupport channel config:" + audioChannel);
        }
        return ecpChannel;
    }

    public void setAudioType(ECP_AUDIO_TYPE audioType) {
        mAudioType = audioType;
    }

    public void setSampleRateInHz(int sampleRateInHz) {
        mSampleRateInHz = sampleRateInHz;
    }

    /**
     * Takes an AudioFormat channel mask such as CHANNEL_OUT_MONO; preRequest converts it to a
     * count and throws for any other mask.
     */
    public void setChannelCnt(int channelCnt) {
        mChannelCnt = channelCnt;
    }

    public void setCacheTime(int cacheTime) {
        mCacheTime = cacheTime;
    }

    public void setBufferSize(int bufferSize) {
        mBufferSize = bufferSize;
    }

    /**
     * An AudioFormat encoding constant; preRequest maps it through ECAudioFormatType before
     * sending.
     */
    public void setAudioFormat(int audioFormat) {
        mAudioFormat = audioFormat;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    @Override
    public String toString() {
        return super.toString() + "send " + mAudioType;
    }

    public static ECP_P2C_AUDIO_START getLastMusicStartConfig() {
        return sLastMusicStartConfig;
    }
}
