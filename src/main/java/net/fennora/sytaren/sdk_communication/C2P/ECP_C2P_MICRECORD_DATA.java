/*
 * Handles microphone audio chunks received from the car. Each payload either goes to an
 * echo-cancel processor or, when none is usable or the car client reports its own speech engine
 * support, is copied and forwarded directly to the SDK service and up to three record callbacks.
 * onEchoResult feeds processed output to the main and MVM callbacks; the system callback is not
 * called on that path. Audio given to the MVM callback is also appended to a static ring cache
 * under a static lock. A debug flag dumps each raw chunk to a file.
 */
package net.fennora.sytaren.sdk_communication.C2P;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.fennora.sytaren.RingByteCache;
import net.fennora.sytaren.common.RecordCallBack;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.sdk.ECSDKService;
import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.FileStorageManager;
import net.fennora.sytaren.utils.L;

public class ECP_C2P_MICRECORD_DATA extends ReceiveCmdProcessor {
    public static final int CMD = 0x10060;//cmd_code
    public static final int DEFAULT_SAMPLE_RATE = 16000;
    public static final int SAMPLE_RATE_8000 = 8000;
    /**
     * Sample rate passed to every callback; starts at DEFAULT_SAMPLE_RATE (16000) and changes only
     * through setRate.
     */
    private int                      rate;
    public final static String       TAG             = ECP_C2P_MICRECORD_DATA.class.getSimpleName();
    public static final  Object              mOneShotLock    = new Object();
    /**
     * Static, so shared by all instances; the capacity argument is 1024 * 1024 / 2 = 524288. Every
     * add in this class holds mOneShotLock.
     */
    public static        RingByteCache       mRingByteCache  = new RingByteCache(1024 * 1024 / 2);
    private              RecordCallBack      mCallBack;
    private              RecordCallBack      mSystemCallBack;
    private              RecordCallBack      mMVMCallBack;
    private              IEchoCancelProcesser mEchoCancelProcesser;

    public ECP_C2P_MICRECORD_DATA(IPxcCallback pxCallback) {
        super(pxCallback);
        rate = DEFAULT_SAMPLE_RATE;
    }


    @Override
    protected int process() {
        byte[] audioData = mCmdBaseReqWithData.getByteData();
        if (audioData != null) {
            // The debug dump runs before any routing decision, so it records the full payload even
            // for chunks later dropped.
            if (DebugManager.get().isWriteVoice2File())
                append2File(audioData, mCmdBaseReqWithData.getByteDataLength(), "car_mic_record");

            // Stays false when client info is absent; only a getSupportSpeechEngine() value of
            // exactly 1 sets it, which forces the direct path below.
            boolean supportPhoneSpeech = false;
            PXCService pxcService = PXCService.getInstance(MainApplication.getInstance());
            ECP_C2P_CLIENT_INFO clientInfo = pxcService.getPXCForCar().getClientInfo();
            if (clientInfo != null) {
                int support = clientInfo.getSupportSpeechEngine();
                supportPhoneSpeech = (support == 1);
            }

            if (mEchoCancelProcesser != null && mEchoCancelProcesser.initSucceed() && !supportPhoneSpeech) {
                // When getCnt() exceeds 30 (for example 31), this chunk is discarded and the
                // processor is cleared instead of being pushed.
                if (mEchoCancelProcesser.getCnt() > 30) {//buffer already busy ,drop this data
                    L.e(TAG, "Drop audio data by busy");
                    mEchoCancelProcesser.clear();
                } else {
                    // Copies only the first getByteDataLength() bytes, so the processor gets an
                    // array sized to the payload.
                    byte[] realData = new byte[mCmdBaseReqWithData.getByteDataLength()];
                    System.arraycopy(audioData, 0, realData, 0, mCmdBaseReqWithData.getByteDataLength());
                    mEchoCancelProcesser.push(realData, mCmdBaseReqWithData.getByteDataLength());
                }
            } else {
                // The SDK service gets the copy even for a zero-length chunk; the callbacks below
                // skip empty chunks.
                byte[] realData = new byte[mCmdBaseReqWithData.getByteDataLength()];
                System.arraycopy(audioData, 0, realData, 0, mCmdBaseReqWithData.getByteDataLength());
                ECSDKService.getInstance().sendAudioData(realData);
                if (mCallBack != null && mCmdBaseReqWithData.getByteDataLength() > 0) {
                    mCallBack.recordBufferByCar(realData, mCmdBaseReqWithData.getByteDataLength(), rate, 1);
                }
                if (mSystemCallBack != null && mCmdBaseReqWithData.getByteDataLength() > 0) {
                    mSystemCallBack.recordBufferByCar(realData, mCmdBaseReqWithData.getByteDataLength(), rate, 1);
                }
                if (mMVMCallBack != null && mCmdBaseReqWithData.getByteDataLength() > 0) {
                    // The cache write happens before the MVM callback and only while holding
                    // mOneShotLock.
                    synchronized (mOneShotLock) {
                        mRingByteCache.add(realData, mCmdBaseReqWithData.getByteDataLength());
                    }
                    mMVMCallBack.recordBufferByCar(realData, mCmdBaseReqWithData.getByteDataLength(), rate, 1);
                }
            }
        }
        return 0;
    }

    public void onEchoResult(byte[] output, int size) {
        PXCService pxcService = PXCService.getInstance(mContext);
        ECP_C2P_MICRECORD_DATA recordDataInstance = pxcService.getPXCForCar().getMicRecordDataInstance();
        if (recordDataInstance.mCallBack != null) {
            // Output and size are passed through unchanged, at the current rate.
            mCallBack.recordBufferByCar(output, size, rate, 1);
        }
        if (mMVMCallBack != null) {
            synchronized (mOneShotLock) {
                mRingByteCache.add(output, size);
            }
            mMVMCallBack.recordBufferByCar(output, size, rate, 1);
        }
    }

    @Override
    public String toString() {
        return TAG + "-> length:" + mCmdBaseReqWithData.getByteDataLength();
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setRecordCallBack(RecordCallBack callback) {
        this.mCallBack = callback;
    }

    public void setRecordCallBackOfSystem(RecordCallBack mSystemCallBack) {
        this.mSystemCallBack = mSystemCallBack;
    }

    public void setRecordMVMCallBack(RecordCallBack mMVMCallBack) {
        this.mMVMCallBack = mMVMCallBack;
    }

    public RecordCallBack getRecordCallBack() {
        return mCallBack;
    }

    /**
     * Converts samples to little-endian bytes, two per sample (160 samples give 320 bytes), then
     * appends them through the byte overload.
     */
    public static void append2File(short[] samples, String fileName) {
        int len = samples.length * 2;
        byte[] audioData = new byte[len];
        ByteBuffer.wrap(audioData)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer()
                .put(samples);
        append2File(audioData, len, fileName);
    }

    /**
     * Appends size bytes to name plus ".raw" in the record directory, creating the file if absent.
     * Null data is ignored and IO errors are only logged, so callers never see a failure.
     */
    public static void append2File(byte[] data, int size, String name) {
        if (data == null)
            return;
        File file = new File(FileStorageManager.getRecordDir(), name + ".raw");
        try (FileOutputStream os = new FileOutputStream(file, true)) {
            os.write(data, 0, size);
            os.flush();
        } catch (IOException e) {
            L.e(TAG, e);
        }
    }

    public void setEchoCancelProcesser(IEchoCancelProcesser echoCancelProcesser) {
        this.mEchoCancelProcesser = echoCancelProcesser;
    }

    /**
     * Releases and forgets the processor, so later chunks take the direct path in process().
     */
    public void release() {
        if (mEchoCancelProcesser != null) {
            mEchoCancelProcesser.release();
            mEchoCancelProcesser = null;
        }
    }

    /**
     * process() uses initSucceed() to decide whether to use the processor, calls clear() when
     * getCnt() is above 30, and otherwise passes a payload-sized copy to push().
     */
    public interface IEchoCancelProcesser {
        void onEngineEnd();

        void push(byte[] data, int size);

        void clear();

        long getCnt();

        boolean initSucceed();

        void release();
    }
}
