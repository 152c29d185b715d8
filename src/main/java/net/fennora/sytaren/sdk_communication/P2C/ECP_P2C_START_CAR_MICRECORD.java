/*
 * Builds the request that asks the car unit to start microphone recording, and handles the reply.
 * The recording parameters (sample rate, channel mask, audio format) are kept on one shared
 * instance. They can be changed through setDefault before the request is sent, and preRequest
 * serialises them as JSON. onResponse reads the reply's status, microphone count and work mode
 * into fields that the getters expose. It then reports success or an error code of -1 through the
 * PXCService car callback.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import net.fennora.sytaren.sdk_communication.ECAudioFormatType;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>请求车机开始MIC录制 <p/>
 */

public class ECP_P2C_START_CAR_MICRECORD extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_START_CAR_MICRECORD.class.getSimpleName();
    /**
     * {@value}
     */
    public static final int CMD = 131312;
    // 默认采样率
    private int defaultSampleRate;

    // 默认采样通道数
    private int defaultChannel;

    // 默认格式
    private int defaultFormat;

    /**
     * These three values change only when a successful reply is handled. Until then they read 1, 0
     * and 0.
     */
    private int mic_number = 1;
    private int ref_number = 0;
    private int work_mode;

    private static ECP_P2C_START_CAR_MICRECORD sInstance;
    /**
     * The Context passed on the first call is the one the shared instance keeps. Contexts passed
     * on later calls are ignored.
     */
    public static synchronized ECP_P2C_START_CAR_MICRECORD getInstance(Context context){
        if(sInstance == null){
            sInstance = new ECP_P2C_START_CAR_MICRECORD(context);
        }
        return sInstance;
    }


    /**
     * The starting values are 16000 Hz, channel mask 4 and format 2, the same values setDefault
     * falls back to.
     */
    public ECP_P2C_START_CAR_MICRECORD(Context context) {
        super(context);
        defaultSampleRate = 16000;
        defaultChannel = 4;
        defaultFormat = 2;

    }

    /**
     * 设置默认录音参数，非法值使用标准值
     */
    public void setDefault(int sampleRate,int channel,int format){
        // Each parameter is checked on its own, so one bad value does not discard the others. For
        // example, setDefault(0, 12, 5) stores 16000, 12 and 2.
        if (sampleRate > 0) {
            defaultSampleRate = sampleRate;
        } else {
            L.e(TAG, "set sampleRate " + sampleRate + " invalid, use stand sample");
            defaultSampleRate = 16000;
        }
        //AUDIO_CHANNEL_IN_MONO = 0x4, 1
        //AUDIO_CHANNEL_IN_STEREO = 0xc, 2
        if (channel != 4 && channel != 12) {
            L.e(TAG, "set channel " + channel + " invalid,use stand channel");
            defaultChannel = 4;
        } else {
            defaultChannel = channel;
        }
        if(format != 3 && format != 2&& format != 4 ){
            L.e(TAG, "set format " + format + " invalid, use stand format");
            defaultFormat = 2;
        }
        else {
            defaultFormat = format;
        }

    }

    @Override
    protected int preRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put("sampleRate", defaultSampleRate);
            // If the channel conversion throws, channel is written as 1. The sampleRate entry
            // already put in the JSON is kept.
            json.put("channel", ECP_P2C_AUDIO_START.convertToECPChannel(defaultChannel));
        } catch (Exception e) {
            try {
                json.put("channel", 1);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            L.e(TAG, e);
        }
        try {
            // If the stored format cannot be mapped, or the mapping throws, the request falls back
            // to S16_LE.
            ECAudioFormatType formatType = ECAudioFormatType.getFromAudioFormat(defaultFormat);
            json.put("format", formatType.val);
        } catch (Exception e) {
            try {
                json.put("format", ECAudioFormatType.ECP_AUDIO_FORMAT_S16_LE.val);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // The JSON text becomes the byte payload of the outgoing request.
        mCmdBaseReq.setByteData(json.toString().getBytes());
        L.d(TAG,"json:"+json);
        return 0;
    }

    @Override
    public int onResponse() {
        // A missing or zero-length reply is treated the same as a failed status.
        if (mCmdResp.getByteData() != null && mCmdResp.getByteDataLength() > 0) {
            JSONObject jsonObject = null;
            String reslut = new String(mCmdResp.getByteData(), 0, mCmdResp.getByteDataLength(), StandardCharsets.UTF_8);
            try {
                jsonObject = new JSONObject(reslut);
                L.d(TAG,"receive:"+jsonObject);
                String status = jsonObject.optString("status");
                // Status must equal "true", ignoring case. A missing status comes back from
                // optString as "" and counts as failure.
                if(!"true".equalsIgnoreCase(status)){
                    PXCService.getInstance(mContext).getPXCForCar().onStartMicRecordError(-1);
                }else {
                    // When mic_number is present, the reference count is set to the same value, so
                    // "2" gives 2 and 2. When it is absent, the counts reset to 1 and 0.
                    String mic_str = jsonObject.optString("mic_number");
                    if(mic_str != null && !mic_str.isEmpty()){
                        mic_number = Integer.parseInt(mic_str,10);
                        ref_number = mic_number;
                    }else {
                        mic_number = 1;
                        ref_number = 0;
                    }

                    // A missing work_mode resets the mode to 0 rather than keeping the previous
                    // reply's value.
                    String work_str = jsonObject.optString("work_mode");
                    if(work_str != null && !work_str.isEmpty()){
                        work_mode = Integer.parseInt(work_str,10);
                    }else {
                        work_mode = 0;
                    }

                    // The fields are stored before this callback, so code reacting to success can
                    // read the new counts through the getters.
                    PXCService.getInstance(mContext).getPXCForCar().onStartMicRecordSucceed();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            PXCService.getInstance(mContext).getPXCForCar().onStartMicRecordError(-1);
        }
        return 0;
    }

    @Override
    public void onError(Throwable e) {
        // Transport errors are reported with the same -1 code as a failed reply.
        L.e(ECP_P2C_START_CAR_MICRECORD.TAG, e);
        PXCService.getInstance(mContext).getPXCForCar().onStartMicRecordError(-1);
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public int getDefaultChannel() {
        return defaultChannel;
    }

    public int getDefaultSampleRate(){
        return defaultSampleRate;
    }

    public int getMic_number(){
        return mic_number;
    }

    public int getRef_number(){
        return ref_number;
    }

    public int getWork_mode(){
        return work_mode;
    }

}
