/*
 * Buffers incoming AMR voice data for the IM player. appendData splits each payload into 32-byte
 * frames, decodes each one through a native AmrDecoder handle into a pooled PCM frame, and queues
 * it; the play loop drains the queue with readOneVoiceFrame. A status value coordinates the two
 * sides. startPlay sets START and wakes the player. endPlay or clearCache queue the shared
 * EndFrame marker and block further appends. onPlayingEnd2, called by the loop when it reaches
 * that marker, returns the status to DEFAULT. release frees the decoder handle and wakes the loop
 * so it can exit.
 */
package net.fennora.sytaren.speech.tts;

import io.kvh.media.amr.AmrDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.fennora.sytaren.speech.presenter.TTSPlayEntry;
import net.fennora.sytaren.utils.L;

class IMVoiceEntry extends TTSPlayEntry {
    private static final String TAG = "IMVoiceEntry";
    static IMVoiceFrameCache frameCache = new IMVoiceFrameCache();
    private final LinkedBlockingQueue<IMVoiceFrameCache.VoiceFrame> frameQueue = new LinkedBlockingQueue<>();
    private static final int STATUS_DEFAULT = -1;//default status.
    private static final int STATUS_START = 1;//start play
    private static final int STATUS_END = 2;//end play
    private static final int STATUS_CLEAR = 3;//clear the queue (just stop all the speech)
    /**
     * stopped starts true, so the play loop skips its prebuffer wait until startPlay runs; endPlay
     * uses it to act only once per startPlay.
     */
    private boolean released, stopped = true;
    /**
     * Scratch buffer holding the 32-byte AMR frame currently being decoded, reused for every
     * frame.
     */
    byte[] amr_frame;
    IMVoicePlayer player;
    long amr_handle;
    /**
     * Guards release so the decoder handle is passed to AmrDecoder.exit only once.
     */
    volatile boolean amr_flag;

    private volatile boolean queueFull = false;
    private final AtomicInteger status = new AtomicInteger(STATUS_DEFAULT);

    IMVoiceEntry(IMVoicePlayer player) {
        this.player = player;
        released = false;
        amr_frame = new byte[32];
        amr_handle = AmrDecoder.init();
        amr_flag = true;
    }

    @Override
    public TTS_SPEAK_LEVEL playLevel() {
        return TTS_SPEAK_LEVEL.IM;
    }

    /**
     * Called by the play loop after it consumes EndFrame; resetting to DEFAULT lets appendData
     * accept data again after END or CLEAR.
     */
    void onPlayingEnd2() {
        L.d(TAG, "onPlayingEnd() mStatus:"+statusName(status.get()));
        status.set(STATUS_DEFAULT);
    }

    public void appendData(String userId, byte[] data, int frequency, int channel) {
        int status = this.status.get();
        L.v(TAG, "appendData() status:"+statusName(status));
        // After endPlay or clearCache, late data is rejected so nothing lands behind the EndFrame
        // already queued.
        if(status == STATUS_END || status == STATUS_CLEAR) {
            L.w(TAG, "appendData() return because offer EndFrame");
            return;
        }
        // Only whole 32-byte frames are accepted; an empty array passes this check and queues
        // nothing.
        if(data == null || data.length % 32 != 0) {
            L.e(TAG, "receive wrong size data:"+(data != null ? data.length : 0));
            return;
        }
        if(frequency == 0){
            frequency = 8000;
        }
        //计算缓存帧数基准
        int maxLen = (int) (frequency * 1.0 * 100 / 8000);
        if(queueFull && frameQueue.size() <= maxLen) {
            queueFull = false;
        }
        // Data arriving while the player is paused is discarded rather than queued.
        boolean pause = player.isPause();
        if(pause || queueFull) {
            L.e(TAG," drop data because pause:!"+ pause+" or queue too long:"+frameQueue.size());
            return;
        }
        for (int i = 0; i < data.length / 32; i++) {
            System.arraycopy(data, i * 32, amr_frame, 0, amr_frame.length);
            IMVoiceFrameCache.VoiceFrame frame = frameCache.getOne();
            frame.setUserId(userId);
            frame.setFrequency(frequency);
            frame.setChannel(channel);
            // Each frame gets its own pooled PCM buffer from the shared cache, and the decoder
            // writes straight into it.
            AmrDecoder.decode(amr_handle, amr_frame, frame.getFrame());
            frameQueue.offer(frame);
        }
        if(frameQueue.size() > maxLen * 3){
            queueFull = true;
            L.v(TAG,"queue has too many items:"+frameQueue.size());
        }
    }

    public void clearCache() {
        int current = frameQueue.size();
        if (current <= 0) {
            L.e(TAG,"clearCache() break");
            return;
        }
        int status = this.status.get();
        L.d(TAG, "clearCache() mQueueSize:" + current + " mStatus:" + statusName(status));
        // The queue is non-empty here. In START or END its contents are replaced by a lone
        // EndFrame so the loop stops at once; in other states the queue is left as is, but the
        // status still becomes CLEAR.
        if(status == STATUS_START) {
            frameQueue.clear();
            frameQueue.offer(IMVoiceFrameCache.EndFrame);
            L.d(TAG, "offer EndFrame");
        }else if(status == STATUS_END){
            frameQueue.clear();
            frameQueue.offer(IMVoiceFrameCache.EndFrame);
            L.d(TAG, "offer EndFrame");
        }
        this.status.set(STATUS_CLEAR);
    }

    public int getFirstFrameFrequency(){
        IMVoiceFrameCache.VoiceFrame voiceFrame = frameQueue.peek();
        // Used by the play loop to size its prebuffer; an empty queue falls back to 8000 Hz.
        int frequency =  voiceFrame != null ? voiceFrame.getFrequency() : 8000;
        return frequency;
    }

    @Override
    public IMVoiceFrameCache.VoiceFrame readOneVoiceFrame(int timeout) {
        try {
            // Returns null both on timeout and on interrupt; the loop counts each null as a missed
            // read.
            return frameQueue.poll(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }
        return null;
    }

    /**
     * Synchronized with endPlay so the stopped flag and the EndFrame offer stay consistent;
     * notifyPlay wakes the loop if it is waiting for data.
     */
    public synchronized void startPlay() {
        stopped = false;
        L.d(TAG, "startPlay() mStatus:" + statusName(status.get()));
        status.set(STATUS_START);
        player.notifyPlay();
    }

    public synchronized void endPlay() {
        if(stopped) {
            return;
        }
        stopped = true;
        int status = this.status.get();
        L.d(TAG, "endPlay() mStatus:" + statusName(status));
        // EndFrame is queued only when the status is START; from CLEAR or DEFAULT only the status
        // changes.
        if (status == STATUS_START) {
            frameQueue.offer(IMVoiceFrameCache.EndFrame);
            L.d(TAG, "offer EndFrame");
        }
        this.status.set(STATUS_END);
    }

    public int getQueueSize() {
        return frameQueue.size();
    }

    /**
     * notifyPlay wakes the loop so it sees released and exits instead of sitting out its
     * one-second wait.
     */
    public void release() {
        released = true;
        if (amr_flag) {
            amr_flag = false;
            AmrDecoder.exit(amr_handle);
        }
        player.notifyPlay();
    }

    private static String statusName(int status){
        switch (status){
            case STATUS_CLEAR:
                return "STATUS_CLEAR";
            case STATUS_END:
                return "STATUS_END";
            case STATUS_START:
                return "STATUS_START";
            case STATUS_DEFAULT:
            default:
                return "STATUS_DEFAULT";
        }
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isStop() {
        return stopped;
    }

    @Override
    public String ttsContentHead() {
        return null;
    }
}
