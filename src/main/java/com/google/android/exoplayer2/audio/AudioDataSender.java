/*
 * Keeps one shared instance that tracks two flags for music audio sent to the car: whether the
 * music configuration has been sent and whether playback is active. sendMusicStop removes queued
 * music data and any earlier stop command from the send queue, then sends a stop after a delay
 * only if playback has not resumed. The car's response to that stop clears the config-sent flag.
 */
package com.google.android.exoplayer2.audio;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_MUSIC_DATA;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_STOP;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

public class AudioDataSender {
    private static final String TAG = "AudioDataSender";
    private static AudioDataSender mInstance = null;
    private boolean mIsMusicConfigSend = false;
    /**
     * Volatile because the delayed task in sendMusicStop reads it on a pool thread while
     * setIsPlaying writes it from other threads.
     */
    private volatile boolean isPlaying;

    private AudioDataSender() {
    }

    public void sendMusicStop() {
        final PXCForCar pxcForCar = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
        final ECP_P2C_AUDIO_STOP ecp_p2c_audio_stop = new ECP_P2C_AUDIO_STOP(MainApplication.getInstance()) {
            @Override
            public int onResponse() {
                L.d("ECP_P2C_AUDIO_STOP", "sendMusicStop onResponse");
                // Once the stop is acknowledged, ismIsMusicConfigSend reports false until
                // setIsMusicConfigSend(true) is called again.
                mIsMusicConfigSend = false;
                return super.onResponse();
            }
        };
        ecp_p2c_audio_stop.setAudioType(ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_MUSIC);
        pxcForCar.removeNotSendFromQueue(ECP_P2C_AUDIO_MUSIC_DATA.class);
        pxcForCar.removeNotSendFromQueue(ecp_p2c_audio_stop);
        // If setIsPlaying(true) is called within the 200 ms, playback counts as resumed and no
        // stop is sent.
        CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(() -> {
            if (!isPlaying) {
                pxcForCar.addSendCmdIfConnected(ecp_p2c_audio_stop);
            }
        }, 200);
    }

    public static AudioDataSender getInstance() {
        // The check inside the lock keeps two racing first callers from both creating an instance.
        if (null == mInstance) {
            synchronized (AudioDataSender.class) {
                if (null == mInstance) {
                    mInstance = new AudioDataSender();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置音频配置是否发送
     *
     * @param isMusicConfigSend
     */
    public void setIsMusicConfigSend(boolean isMusicConfigSend) {
        mIsMusicConfigSend = isMusicConfigSend;
        L.d(TAG, "mIsMusicConfigSend = " + isMusicConfigSend);
    }

    /**
     * 设置是否正在播放
     *
     * @param isPlaying
     */
    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
        L.d(TAG, "setIsPlaying = " + isPlaying);
    }

    public boolean ismIsMusicConfigSend() {
        return mIsMusicConfigSend;
    }
}
