/*
 * Plays decoded IM voice in one of two ways: on the phone through an AudioTrack, or, when the car
 * link routes IM audio to the car, by sending the PCM to the car as start, data and stop commands.
 * Producers call imStartPlay, imSpeaking and imEndPlay, which feed the single IMVoiceEntry queue.
 * One background thread from startPlayThread runs playLoop, which waits for data, prebuffers, and
 * plays frames until the EndFrame marker. It then restores music, global MVW state and audio
 * focus, and it rebuilds the AudioTrack whenever the sample rate or channel count changes. The
 * loop reads paused, volume and the listener on each frame.
 */
package net.fennora.sytaren.speech.tts;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import net.fennora.sytaren.common.base.inter.OnImPlayingListener;
import net.fennora.sytaren.music.MusicPlayerStatusManager;
import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_START;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_STOP;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_TALKIE_DATA;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.controller.VoiceController;
import net.fennora.sytaren.speech.inter.IMVWPresenter;
import net.fennora.sytaren.speech.presenter.MVWPresenter;
import net.fennora.sytaren.utils.L;

/*
 * @brief 用于播放IM语音
 * */
public class IMVoicePlayer {
    private  static final String TAG = "IMVoicePlayer";
    private IMVoiceEntry entry;//音频数据缓存与播放工具
    /**
     * Little-endian short view over pcmBuffer: samples put here land in pcmBuffer as 16-bit
     * little-endian PCM, which is sent to the car as bytes.
     */
    private ShortBuffer shortBuffer;
    private Context context;
    private ECP_P2C_AUDIO_START audioStartCmd;//第一次发送到车机播放语音的数据
    /**
     * 6400 bytes, i.e. 3200 samples; the loop sends a data command each time it fills.
     */
    private byte[] pcmBuffer;
    /**
     * Tracks whether the car was sent a start command for the current stream; while it is false,
     * the next car-bound frame sends one first.
     */
    private boolean audioStartSent;
    private float volume = 1;
    private boolean paused = false;
    private AudioTrack audioTrack = null;
    private static IMVoicePlayer instance;
    private Thread playThread;
    private final Object lock = new Object();
    private boolean playing;
    private String speakingUserId;
    private OnImPlayingListener playingListener;
    /**
     * Also true while VoiceController reports recording, not only during playback.
     */
    public boolean isSpeaking(){
        return playing || VoiceController.getController().isRecording();
    }
    private IMVoicePlayer(Context context) {
        pcmBuffer = new byte[6400];
        this.context = context;
        service = PXCService.getInstance(context);
        audioStartCmd = new ECP_P2C_AUDIO_START(this.context);
        audioStartSent = false;
        audioStartCmd.setAudioType(ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_IM);
        audioStartCmd.setSampleRateInHz(8000);
        ByteBuffer byteBuffer = ByteBuffer.wrap(pcmBuffer);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);//use the little endian
        shortBuffer = byteBuffer.asShortBuffer();
        entry = new IMVoiceEntry(this);
    }

    /**
     * Runs on the player thread until the entry is released. Each pass of the outer loop plays one
     * utterance, and leaving the inner loop needs an EndFrame in the queue, which endPlay or
     * clearCache supplies.
     */
    static void playLoop(IMVoicePlayer player, IMVoiceEntry entry) {
        // Track format last used; a frame with a different rate or channel count forces a new
        // AudioTrack.
        int currentRate = 8000;
        int currentChannel = 1;
        final double FILLING_MAX_RATIO = 0.15;
        while (!entry.isReleased()) {
            // Waits in one-second slices so released is rechecked even without a notifyPlay.
            while (entry.getQueueSize() == 0 && !entry.isReleased()) {
                try {
                    synchronized (player.lock) {
                        player.lock.wait(1000);
                    }
                } catch (InterruptedException e) {}
            }
            if (entry.isReleased()) {
                break;
            }
            MVWPresenter.getInstance().pauseGlobalMVW(IMVWPresenter.PauseType.PAUSE_TYPE_BROADCAST_IM);
            int audioFocusRequestCode = 0;
            // Focus is requested only for phone playback with more than one queued frame. In that
            // case audioFocusRequestCode records 2, and the same code is handed to
            // abandonAudioFocusBySelf at the end.
            if (!player.service.getPXCForCar().isPhoneIMAudioDownload2Car() && entry.getQueueSize() > 1){//request audio focus only when played on the phone and the queue holds more than 1 frame
                MusicPlayerStatusManager.getInstance(player.context).requestAudioFocusBySelf(AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, "IMPlay");
                audioFocusRequestCode =  2;
            }
            // Prebuffer target in frames, taken from the first queued frame's rate: 8000 Hz gives
            // 100 and 16000 Hz gives 200. The wait ends early once the entry is stopped, and
            // stopped stays true until startPlay runs.
            int bufferFilling = (int) ((entry.getFirstFrameFrequency() * 100 * 1.0) / 8000);
            L.d(TAG, "caching.....wait for:" + bufferFilling + ", queueSize:" + entry.getQueueSize());
            while (!entry.isStop()) {
                if (entry.getQueueSize() >= bufferFilling) {
                    break;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
            }
            long writeBytes = 0;
            int retryTime = 0;
            float currentVolume = 0;
            while (true) {
                IMVoiceFrameCache.VoiceFrame frame;
                // Each 20 ms poll that returns nothing counts as a miss; misses accumulate until a
                // frame arrives.
                if ((frame = entry.readOneVoiceFrame(20)) == null) {
                    retryTime++;
                    continue;
                }
                // After a long gap the queue is refilled before playing. At 8000 Hz bufferFilling
                // is 100, so 15 or more misses (about 300 ms of polling) trigger a wait for 50
                // frames or for the entry to stop. The frame already read is held and played
                // afterwards.
                if (retryTime >= bufferFilling * FILLING_MAX_RATIO) {
                    L.d(TAG, "cache again .....");
                    while (!entry.isStop()) {
                        if (entry.getQueueSize() >= bufferFilling / 2) {
                            break;
                        }
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                        }
                    }
                } else if (retryTime > 0) {
                    L.e(TAG, "IM VoiceQueue empty! " + retryTime);
                }
                retryTime = 0;
                // Order on end: any partial PCM block, then the stop command (only if a start was
                // sent), then the state reset and the local track teardown.
                if (frame == IMVoiceFrameCache.EndFrame) {//receive the end data, stop and release the audiotrack
                    L.d(TAG, "receive EndFrame");
                    if(player.service.getPXCForCar().isPhoneIMAudioDownload2Car()){
                        if (player.shortBuffer.position() > 0) {//the remain data
                            ECP_P2C_AUDIO_TALKIE_DATA audioDataCmd = new ECP_P2C_AUDIO_TALKIE_DATA(player.context);
                            // position() counts shorts, so the byte length is twice it; rewind
                            // restarts filling at the front of pcmBuffer.
                            audioDataCmd.addAudioData(player.pcmBuffer, player.shortBuffer.position()*2);
                            player.service.getPXCForCar().addSendCmdIfConnected(audioDataCmd);
                            player.shortBuffer.rewind();
                        }
                        if(player.audioStartSent){
                            ECP_P2C_AUDIO_STOP audioStopCmd = new ECP_P2C_AUDIO_STOP(player.context);
                            audioStopCmd.setAudioType(ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_IM);
                            player.service.getPXCForCar().addSendCmdIfConnected(audioStopCmd);
                        }
                    }
                    // Returns the entry to DEFAULT so appendData accepts the next utterance.
                    player.entry.onPlayingEnd2();
                    player.speakingUserId = null;
                    if(player.playingListener != null){
                        player.playingListener.onPlayImEnd();
                    }
                    if (player.audioTrack != null) {
                        L.d(TAG, "play end..... writeBytes:" + writeBytes);
                        player.audioTrack.stop();
                        player.audioTrack.release();
                        // Nulled under the player monitor, the same lock setVolume holds while it
                        // reads audioTrack.
                        synchronized (player) {
                            player.audioTrack = null;
                        }
                        player.audioStartSent = false;
                    }
                    player.playing = false;
                    MusicPlayerStatusManager.getInstance(player.context).resumePlayByIM();
                    MVWPresenter.getInstance().resumeGlobalMVW(IMVWPresenter.PauseType.PAUSE_TYPE_BROADCAST_IM);
                    // Receives 0 when no focus was requested in this pass.
                    MusicPlayerStatusManager.getInstance(player.context).abandonAudioFocusBySelf(audioFocusRequestCode, "IMPlay");
                    break;
                }
                // While paused, frames are consumed and dropped, and the listener gets
                // onPlayImPause once per frame, so the queue still drains toward its EndFrame.
                if (!player.paused) {
                    int sampleRate = frame.getFrequency();
                    int channel = frame.getChannel();
                    if (currentRate != sampleRate || currentChannel != channel || player.audioTrack == null) {//create the appropriate audiotrack
                        L.d(TAG, "Create audio currentRate: " + sampleRate + ", channel:" + channel);
                        currentRate = sampleRate;
                        currentChannel = channel;
                        int javaChannel = (channel == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                        // getMinBufferSize returns a negative error code for unsupported
                        // parameters; that, or a size not divisible by 4, falls back to 1024
                        // bytes.
                        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, javaChannel, AudioFormat.ENCODING_PCM_16BIT);
                        if (minBufferSize < 1 || minBufferSize % 4 != 0) {
                            minBufferSize = 1024;
                        }
                        // For the car, the old stream is closed before the format changes. Pending
                        // PCM is sent and a stop command queued, and audioStartSent is cleared so
                        // a start with the new rate follows.
                        if (player.service.getPXCForCar().isPhoneIMAudioDownload2Car()){
                            if (player.shortBuffer.position() > 0){
                                ECP_P2C_AUDIO_TALKIE_DATA audioDataCmd = new ECP_P2C_AUDIO_TALKIE_DATA(player.context);
                                audioDataCmd.addAudioData(player.pcmBuffer, player.shortBuffer.position()*2);
                                player.service.getPXCForCar().addSendCmdIfConnected(audioDataCmd);
                                player.shortBuffer.rewind();
                            }
                            ECP_P2C_AUDIO_STOP audioStopCmd = new ECP_P2C_AUDIO_STOP(player.context);
                            audioStopCmd.setAudioType(ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_IM);
                            player.service.getPXCForCar().addSendCmdIfConnected(audioStopCmd);
                            player.audioStartSent = false;
                        }

                        if(player.audioTrack != null){
                            player.audioTrack.flush();
                            player.audioTrack.stop();
                            player.audioTrack.release();
                        }
                        player.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,javaChannel,AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
                        currentVolume = -1;
                        // On init failure the triggering frame is dropped and audioTrack left
                        // null, so the next frame retries creation.
                        if (player.audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                            L.e(TAG, "Error: Can't init AudioRecord! Retry later.");
                            try {
                                Thread.sleep(20);
                            } catch (InterruptedException e) {
                            }
                            frame.release();
                            player.audioTrack.release();
                            synchronized (player) {
                                player.audioTrack = null;
                            }
                            continue;
                        }

                        {// check to acquire bt a2dp if need.
                            PXCForCar pxcForCar = player.service.getPXCForCar();
                            if (pxcForCar.isConnecting() && !pxcForCar.isPhoneIMAudioDownload2Car()) {
                                pxcForCar.sendAcquireBtA2dpCommand("im speaking.", MusicPlayerStatusManager.isOriginalPlaying());
                            }
                        }
                        // Playback of the utterance is announced here, on track creation, with the
                        // user id of the frame that triggered it.
                        MusicPlayerStatusManager.getInstance(player.context).pausePlayByIM();
                        player.playing = true;
                        player.speakingUserId = frame.getUserId();
                        if(player.playingListener != null){
                            player.playingListener.onPlayImStart(player.speakingUserId);
                        }
                        player.audioStartCmd.setSampleRateInHz(sampleRate);
                        player.audioStartCmd.setChannelCnt(javaChannel);
                        player.audioStartCmd.setAudioFormat(AudioFormat.ENCODING_PCM_16BIT);
                        if(player.service.getPXCForCar().isPhoneIMAudioDownload2Car()){
                            if(!player.audioStartSent){
                                player.audioStartCmd.setBufferSize(3200);
                                player.service.getPXCForCar().addSendCmdIfConnected(player.audioStartCmd);
                                player.audioStartSent = true;
                            }
                        }else {
                            player.audioStartSent = false;
                        }
                        try {
                            // If play() throws, the frame is dropped and the track discarded, so
                            // the next frame builds a new one.
                            player.audioTrack.play();
                        } catch (Throwable t) {
                            L.e(TAG, t);
                            frame.release();
                            player.audioTrack.release();
                            synchronized (player) {
                                player.audioTrack = null;
                            }
                            continue;
                        }
                    }
                    // This is the frame's pooled row, so it must be consumed before
                    // frame.release() below.
                    short[] buf = frame.getFrame();
                    writeBytes += buf.length;
                    // In car mode the AudioTrack is created and started but nothing is written to
                    // it; samples go only to the car.
                    if(player.service.getPXCForCar().isPhoneIMAudioDownload2Car()){
                        // Resends the start command after pausePlay cleared audioStartSent.
                        if(!player.audioStartSent){
                            player.service.getPXCForCar().addSendCmdIfConnected(player.audioStartCmd);
                            player.audioStartSent = true;
                        }
                        // pcmBuffer holds 3200 samples, exactly 20 frames of 160, so it fills to
                        // 3200 and is flushed every 20 frames; at 8000 Hz mono that is 400 ms per
                        // data command.
                        if(player.shortBuffer.remaining()  >= buf.length){
                            player.shortBuffer.put(buf, 0, buf.length);
                        }
                        if(player.shortBuffer.position() >= 3200){
                            ECP_P2C_AUDIO_TALKIE_DATA audioDataCmd = new ECP_P2C_AUDIO_TALKIE_DATA(player.context);
                            audioDataCmd.addAudioData(player.pcmBuffer, player.shortBuffer.position()*2);//因为是存的shortBuffer，所以应该size应该乘以2
                            player.service.getPXCForCar().addSendCmdIfConnected(audioDataCmd);
                            player.shortBuffer.rewind();
                        }
                    }else {
                        float expectVolume = player.volume;
                        // currentVolume is reset whenever a track is created, so the first frame
                        // on each track always applies the volume.
                        if (currentVolume != expectVolume) {
                            player.audioTrack.setVolume(expectVolume);
                            currentVolume = expectVolume;
                        }
                        player.audioStartSent = false;
                        // Blocking write in stream mode, which paces the loop to the playback
                        // rate.
                        player.audioTrack.write(buf, 0, buf.length);
                    }
                    frame.release();
                } else {
                    frame.release();
                    if(player.playingListener != null){
                        player.playingListener.onPlayImPause();
                    }
                }
                retryTime = 0;
            }
        }
        L.d(TAG, "exit im voice player!");
    }

    /**
     * The application context is stored, so the singleton holds no shorter-lived context.
     */
    public static synchronized IMVoicePlayer getInstance(Context context) {
        if(instance == null){
            instance = new IMVoicePlayer(context.getApplicationContext());
        }
        return instance;
    }

    public void imEndPlay() {
        if(entry != null){
            entry.endPlay();
        }
    }

    public void imReleaseCache() {
        if(entry != null){
            entry.clearCache();
        }
    }

    public void imSpeaking(String userId, byte[] buffer, int sampleRate, int channel) {
        if(entry != null){
            entry.appendData(userId, buffer, sampleRate, channel);
        }
     }

    public void imStartPlay() {
        if(entry != null){
            entry.startPlay();
        }
    }

    /**
     * Wakes playLoop from its wait for data.
     */
    public void notifyPlay() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public void release() {
        if(entry != null){
            entry.release();
        }
    }

    /**
     * Starts the loop thread at most once per instance; the thread exits when the entry is
     * released.
     */
    public synchronized void startPlayThread() {
        if(playThread == null){
            playThread = new Thread("IMVoicePlayer"){
                @Override
                public void run() {
                    playLoop(IMVoicePlayer.this, entry);
                }
            };
            playThread.start();
        }
    }

    /**
     * Stored for the loop to apply before the next phone-path write, and applied to the current
     * track at once when it is initialized; errors from setVolume are ignored.
     */
    public synchronized void setVolume(float volume){
        this.volume = volume;
        if(audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED){
            try {
                L.v(TAG, "setVolume() current:"+volume);
                audioTrack.setVolume(volume);
            } catch (Throwable ignored) {

            }
        }
    }

    public String getSpeakingUserId(){
        return speakingUserId;
    }

    public boolean isPause() {
        return paused;
    }

    /**
     * Clearing audioStartSent makes the loop resend the start command before the next car-bound
     * frame after resume.
     */
    public void pausePlay(){
        paused = true;
        audioStartSent = false;
    }

    public void resume(){
        paused = false;
    }

    public void setOnPlayingListener(OnImPlayingListener listener){
        this.playingListener = listener;
    }

    private PXCService service;
}
