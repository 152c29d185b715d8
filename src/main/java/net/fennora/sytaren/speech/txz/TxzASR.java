/*
 * Bridges the app's speech-recognition engine interface to the TXZ voice manager through one
 * shared instance. initASR shows the TXZ speech UI and routes recorded audio into recordCallBack,
 * from either the car microphone or RecordManager. startUnderstand stamps startTime, which opens
 * the audio gate, and endASR or release set it back to zero. recordCallBack drops audio recorded
 * before the session started, blanks a short loud burst in the first accepted frame and can dump
 * frames to disk. txzListener receives TXZ events and forwards them to the registered ASRListener,
 * the voice presenter and the TTS path, and runs some of that work later through ShowRunnable and
 * ExitRunnable.
 */
package net.fennora.sytaren.speech.txz;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.RecordCallBack;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.common.voice.record.RecordManager;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.asr.ASRInitListener;
import net.fennora.sytaren.speech.asr.ASRListener;
import net.fennora.sytaren.speech.engine.IEngineASR;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.presenter.VoiceSlaver;
import net.fennora.sytaren.speech.presenter.VoiceStateProxy;
import net.fennora.sytaren.speech.txz.inter.TxzASRListener;
import net.fennora.sytaren.utils.ChannelUtil;
import net.fennora.sytaren.utils.FileStorageManager;
import net.fennora.sytaren.utils.L;

/**
 * TXZ 语音识别引擎实现类
 */
public class TxzASR implements IEngineASR {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile TxzASR instance;
    private ASRListener listener;

    /**
     * Set by setAsrByMww and cleared only by release. While it is true, initASR neither shows the
     * TXZ speech UI nor reports init success, and show may defer its display until the presenter
     * resumes.
     */
    private boolean mvwActive = false;
    /**
     * Wall-clock start of the current recognition session, in milliseconds. Zero means idle: isASR
     * then reports false and recordBuffer ignores all audio.
     */
    private long startTime = 0;
    /**
     * Incremented by each startUnderstand, so writeRawAudio writes every session to a new file.
     */
    private int sessionCount=0;

    /**
     * Follows TXZ's own asrBegin and asrEnd callbacks, not startTime.
     */
    private boolean asrStarted = false;

    private TxzASR() {
    }

    public static TxzASR getInstance() {
        if (instance == null) {
            synchronized (TxzASR.class) {
                if (instance == null) {
                    instance = new TxzASR();
                }
            }
        }
        return instance;
    }

    /**
     * The car microphone takes precedence. When it is supported, recordCallBack is attached to it
     * and detached from RecordManager. Otherwise recordCallBack is added to RecordManager.
     */
    @Override
    public void initASR(final Context context, final ASRInitListener asrInitListener) {
        L.d(TAG, "initASR isAlive = " + VoicePresenter.getPresenter().isAlive());
        // When wake-word activation has set mvwActive, the UI stays hidden and asrInitListener is
        // never called.
        if (!mvwActive){
            TxzVoiceManager.getInstance(context).showSpeech();
            if (asrInitListener != null) {
                asrInitListener.asrInitSuccess();
            }
        }
        PXCForCar pxc = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
        if (pxc.isSupportMic()) {
            pxc.setCarMicRecordCallBack(recordCallBack);
            RecordManager.getManager().removeCallBack(recordCallBack);
        }else{
            RecordManager.getManager().addCallBack(recordCallBack);
        }
    }

    /**
     * Only resets the record callback's first-frame counter; startTime and the listeners are left
     * unchanged.
     */
    public void init(){
        if (recordCallBack != null )
            recordCallBack.recordEnd();
    }




    @Override
    public void onEngineEnd() {
        release();
    }

    /**
     * Full teardown: closes the audio gate, detaches recordCallBack from both audio sources,
     * clears mvwActive and closes the TXZ speech UI. onEngineEnd also ends up here.
     */
    @Override
    public void release() {
        L.e(TAG, "--------release TXZASR------- ");
        startTime = 0;
        if (recordCallBack != null )
            recordCallBack.recordEnd();
        startTime = 0;
        RecordManager.getManager().removeCallBack(recordCallBack);
        PXCForCar pxc = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
        pxc.setCarMicRecordCallBack(null);
        mvwActive = false;
        TxzVoiceManager.getInstance(MainApplication.getInstance()).closeSpeech(true);
    }

    @Override
    public void setASRListenerAndStartASR(boolean isContinuous, ASRListener asrListener) {
        setASRListener(asrListener);
        startUnderstand(isContinuous);
    }


    /**
     * isContinuous is not read. Starting only opens the audio gate for recordBuffer and gives raw
     * dumps a new file name.
     */
    public void startUnderstand(boolean isContinuous) {
        startTime =  System.currentTimeMillis();
        sessionCount++;
    }

    /**
     * Unlike release, this keeps the audio sources attached and the listener registered. It only
     * closes the gate, resets the first-frame counter and notifies the listener.
     */
    @Override
    public void endASR() {
        startTime = 0;
        if (recordCallBack != null )
            recordCallBack.recordEnd();
        L.i(TAG, "--------endASR-------");
        if(null != listener)
            listener.asrEnd();
    }

    @Override
    public boolean isASR() {
        return startTime > 0;
    }

    @Override
    public String mspSearch(String grammarID) {
        return "";
    }

    /**
     * The first listener wins: a later call keeps the existing one until removeASRListener clears
     * it. txzListener is registered with TxzVoiceManager again on every call.
     */
    public void setASRListener(ASRListener asrListener) {
        if (this.listener == null) {
            this.listener = asrListener;
        }
        TxzVoiceManager.getInstance(MainApplication.getInstance()).setAsrListener(txzListener);
    }

    @Override
    public void setMVWBuffer(byte[] buffer, int bufferSize, int bytesRead) {
    }

    @Override
    public boolean canStartContinuousMode() {
        return false;
    }

    @Override
    public void clearSceneSession() {

    }

    @Override
    public void removeASRListener() {
        this.listener = null;
    }

    public boolean isMvw() {
        return mvwActive;
    }

    public void setAsrByMww() {
        this.mvwActive = true;
    }

    public boolean isStartAsr() {
        return this.asrStarted;
    }

    /**
     * Receives audio from whichever source initASR chose. Of the buffer callbacks, only the byte[]
     * overload does any work.
     */
    private RecordCallBack recordCallBack = new RecordCallBack() {


        @Override
        public void recordStart(int sampleRateInHz, int channelCount) {
            // Resetting the counter makes the next accepted frame count as the first one, so its
            // leading loud burst gets blanked.
            asrSiBuffCount = 0;
            boolean isMs002TC = "32501".equalsIgnoreCase(ChannelUtil.getLinkChannel(MainApplication.getInstance()));
        }

        @Override
        public void recordBufferByCar(byte[] buffer, int bufferLength, int sampleRateInHz, int channelCount) {
        }

        @Override
        public boolean isReadShort() {
            return false;
        }

        @Override
        public void recordBuffer(short[] rawData, int bufferLength, int sampleRateInHz, int channelCount) {
        }
        // speechStart and speechEnd are sample offsets, not byte offsets, of the loud run found in
        // the first frame. asrSiBuffCount counts frames accepted since the last start, end or
        // error.
        private int speechStart = 0, speechEnd = 0,asrSiBuffCount = 0;
        @Override
        public void recordBuffer(byte[] rawData, int bufferLength, int sampleRateInHz, int channelCount) {
            if (rawData == null || startTime <= 0) return;

            long curr = System.currentTimeMillis();

            // Frame length in ms, counting two bytes per sample and ignoring channelCount. For
            // example, 3200 bytes at 16000 Hz gives 3200*1000/16000/2 = 100.
            long longTimes = bufferLength*1000L/sampleRateInHz/2;

            // A frame is kept only if it ends at least 30 ms after startTime, which skips audio
            // buffered before the session. With 100 ms frames, a frame arriving 120 ms after start
            // gives 120-100 = 20 < 30 and is dropped; one arriving at 140 ms is kept. Dropped
            // frames do not advance asrSiBuffCount.
            if (curr - startTime - longTimes < 30) {
                L.d(TAG,"drop old audio data " + (curr - startTime)+",frame:" + longTimes+",freq:" + sampleRateInHz+",length:" + bufferLength);
                return;
            }
            if (asrSiBuffCount==0){
                //首帧中第一段短促的声音（按 128 采样点分块求平均幅度）置零
                ByteBuffer bb = ByteBuffer.wrap(rawData,0,bufferLength);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                ShortBuffer sb  = bb.asShortBuffer();
                int len = bufferLength/2;
                int CMS = 128;
                speechStart = -1 ;
                speechEnd = 0;
                int lpBack;
                // Scans whole 128-sample blocks only while lpBack < len-128, so the final block is
                // never checked. A block is loud when its mean absolute amplitude exceeds 1000.
                // The first loud block sets speechStart, and the first quiet block after it sets
                // speechEnd and stops the scan.
                for(lpBack = 0;lpBack<len-CMS;lpBack += CMS){
                    int sum = 0;
                    for(int i=lpBack;i<lpBack + CMS;i++){
                        sum +=Math.abs(sb.get());
                    }
                    if ((sum/CMS)>1000){
                        if (speechStart < 0){
                            speechStart= lpBack;
                        }
                    }else{
                        if (speechStart >= 0){
                            speechEnd = lpBack;
                            break;
                        }
                    }
                }
                int spanLen= speechEnd - speechStart;
                L.d(TAG,"span:"+spanLen+" start:"+speechStart+" end:"+speechEnd+" total:"+len);
                // Zeroes the run only when it closed and spans fewer than 5600 samples. If no
                // block is loud, or the run lasts to the end of the scan (speechEnd stays 0, so
                // the span is negative), nothing changes. Example: loud blocks at 128 and 256 and
                // a quiet one at 384 give start 128 and end 384, so samples 128 to 383 become
                // zero.
                if (speechStart >= 0 && spanLen > 0 && spanLen < 5600){
                    ((Buffer) sb).position(speechStart);
                    for(int i=0;i<spanLen;i++){
                        sb.put((short)0);
                    }
                }
            }
            // The debug dump receives the frame after the blanking step has run.
            if (DebugManager.get().isWriteVoice2File()) {
                writeRawAudio(rawData, bufferLength);
            }

            if (rawData.length != bufferLength) {
                byte [] temp = new byte[bufferLength];
                System.arraycopy(rawData, 0, temp, 0, bufferLength);
            }
            asrSiBuffCount ++;
        }

        @Override
        public void recordEnd() {
            asrSiBuffCount = 0;
        }

        @Override
        public void OnRecordError(int error) {
            asrSiBuffCount = 0;
            L.e(TAG, "OnRecordError:" + error);
        }

        @Override
        public void onVolumeChange(int newVolume) {
        }
    };

    /**
     * Appends to a .raw file in the ASR directory named after the thread id and session count, so
     * one session's frames from one thread collect in one file. Write errors are only logged.
     */
    void writeRawAudio(byte[]buffer,int len) {
        File file = new File(FileStorageManager.getAsrDir(), Thread.currentThread().getId() + "-" + sessionCount + ".raw");
        try (FileOutputStream writer = new FileOutputStream(file,true)) {
            writer.write(buffer, 0, len);
            writer.flush();
        } catch (IOException e) {
            L.e(TAG, e);
        }
    }

    public TxzASRListener getTxzAsrListener() {
        return txzListener;
    }

    private final static String TAG = "TXZASRPresenterImpl";

    /**
     * Registered with TxzVoiceManager by setASRListener. Events go to the outer listener only when
     * one is set.
     */
    private final TxzASRListener txzListener = new TxzASRListener() {

        @Override
        public void asrEnd() {
            asrStarted=false;
        }

        @Override
        public void asrExit() {
            // Exit is handed to the thread pool, and ExitRunnable runs 200 ms later.
            CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(new ExitRunnable(), 200);
        }

        @Override
        public void asrError(int error, String errorStr) {
            if (null != listener) {
                listener.asrError(error, errorStr);
            }
        }

        @Override
        public void asrBegin() {
            if (null != listener) {
                listener.asrBegin();
            }
            asrStarted=true;
        }

        @Override
        public void asrVolume(int volume) {
            if (null != listener) {
                listener.asrVolume(volume);
            }
        }

        @Override
        public void asrRecognize(String voiceResult) {
            if (null != listener) {
                listener.asrRecognize(voiceResult);
            }
            // The recognized text is sent to TTS whether or not a listener is set.
            TxzVoiceManager.getInstance(MainApplication.getInstance()).sendTtsText(voiceResult);
        }

        /**
         * 状态回调
         */
        @Override
        public void callBackVoiceState(int state) {
            // States are ignored while the presenter is not alive. Values 1, 0 and 2 map to
            // Listening, SpeakingTTS and Processing; any other value is dropped.
            if (!VoicePresenter.getPresenter().isAlive()) return;
            switch (state) {
                case 1:
                    VoicePresenter.getPresenter().changeASRStateForTxz(VoicePresenter.ASRStatue.Listening);
                    break;
                case 0:
                    VoicePresenter.getPresenter().changeASRStateForTxz(VoicePresenter.ASRStatue.SpeakingTTS);
                    break;
                case 2:
                    VoicePresenter.getPresenter().changeASRStateForTxz(VoicePresenter.ASRStatue.Processing);
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean process(boolean topWakeUp, TxzShowingObject showingObject, IProcessInterceptor listener) {
            TxzProcessInterceptor txzProcessInterceptor = new TxzProcessInterceptor(showingObject, topWakeUp, listener);

            boolean processResult = TxzVoiceManager.getInstance(MainApplication.getInstance()).process(topWakeUp, showingObject, txzProcessInterceptor);
            L.ps(TAG, "interceptor processResult = " + processResult);
            if (listener != null && !listener.getInterceptState()) {
                if (processResult) {
                    listener.callBackInterceptor("", false, null);
                }
            }
            return processResult;
        }

        @Override
        public void show(TxzShowingObject showingObject) {
            if (null != showingObject) {
                // A showing object that is not a start keeps wake-up active alongside the TTS.
                boolean startMvw = !showingObject.isStart();
                //TTS 跟唤醒挂关
                TxzVoiceManager.getInstance(MainApplication.getInstance()).sendTtsText(showingObject.getText(), startMvw);
                // Captures the listener as it is now, so a later removeASRListener has no effect
                // on a deferred display.
                ShowRunnable runnable = new ShowRunnable(listener, showingObject);
                boolean isAlive = VoicePresenter.getPresenter().isAlive();
                boolean isChat = showingObject.isChat();
                boolean isMvw = TxzASR.getInstance().isMvw();
                L.d(TAG,"isAlive: "+isAlive+" isChat: "+isChat+" isMvm: "+isMvw);
                // The display is deferred to the presenter's resume in only one case: the
                // presenter is not alive, the object is chat and wake-word mode is active.
                // Otherwise it runs immediately on this thread.
                if (isAlive || !isChat || !isMvw) {
                    runnable.run();
                } else {
                    VoicePresenter.getPresenter().addOnResume(runnable);
                }
            }
        }
    };


    /**
     * Passes an empty SRData with an Exit result to the presenter, but only if the presenter is
     * still alive when the delayed task runs.
     */
    private static class ExitRunnable implements Runnable {

        @Override
        public void run() {
            //退出TXZ界面
             DefaultProcessResult processResult = new DefaultProcessResult();
            SRData srData = new SRData();
            if (VoicePresenter.getPresenter().isAlive()) {
                VoicePresenter.getPresenter().asrTools(srData, processResult);
            }
        }
    }

    /**
     * Fixed result with code Exit and no object or TTS.
     */
    private static class DefaultProcessResult extends VoiceSlaver.ProcessResult {

        @Override
        public VoiceSlaver.ProcessResultCode getResult() {
            return VoiceSlaver.ProcessResultCode.Exit;
        }

        @Override
        public Object getObject() {
            return null;
        }

        @Override
        public String getTTS() {
            return null;
        }


        @Override
        public boolean isExit() {
            return true;
        }
    }

    private static class ShowRunnable implements Runnable {

        private ASRListener listener;

        private TxzShowingObject showingObject;

        public ShowRunnable(ASRListener listener, TxzShowingObject showingObject) {
            this.listener = listener;
            this.showingObject = showingObject;
        }

        @Override
        public void run() {
            // The main-thread read action fires only when a listener was captured and the
            // presenter is alive. TxzVoiceManager.show runs in every case.
            if (listener != null) {
                if (VoicePresenter.getPresenter().isAlive()){
                    CBThreadPoolExecutor.runOnMainThread(()-> VoiceStateProxy.get().onlyReadAction(showingObject.getText()));
                }
            }
            TxzVoiceManager.getInstance(MainApplication.getInstance()).show(showingObject);

        }
    }
}
