/*
 * Routes all playback requests to a single MusicService and returns neutral defaults when the
 * service is gone. play and resume only go ahead when checkCanPlay passes, which requires the
 * player status manager to allow playback and no voice recognition, TTS speech or phone call to be
 * active. Local tracks also need the storage permission. A refused request from a user-facing
 * source shows a toast, using the mirror UI in split-screen mode and the normal UI otherwise.
 * bindService initialises the playing manager and both controllers with a context. unBindService
 * destroys the service and drops the singleton so the next get() builds a new one.
 */
package net.fennora.sytaren.music.manager;

import android.content.Context;
import android.text.TextUtils;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.base.mirror.MirrorLoadingUtils;
import net.fennora.sytaren.common.utils.CToast;
import net.fennora.sytaren.common.utils.SytarenDialogUtil;
import net.fennora.sytaren.common.utils.PhoneListenerUtils;
import net.fennora.sytaren.music.MusicPlayerStatusManager;
import net.fennora.sytaren.music.MusicService;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.data.source.local.LocalMusicController;
import net.fennora.sytaren.music.data.source.local.QPlayController;
import net.fennora.sytaren.music.player.PlayerEvents;
import net.fennora.sytaren.music.qq.QQMusicApi;
import net.fennora.sytaren.music.qq.QQMusicController;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.tts.IMVoicePlayer;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.PermissionCheck;

public class MusicServiceManager {
    public static final String TAG = "MusicServiceManager";
    private static volatile MusicServiceManager controller;

    private MusicService musicService;
    private final MusicPlayerStatusManager musicPlayerStatusManager;
    private long time = 0;
    private final IMVoicePlayer imVoicePlayer;
    private final VoicePresenter voicePresenter;


    /**
     * The service is created directly here, so it exists before bindService is ever called.
     */
    private MusicServiceManager() {
        musicPlayerStatusManager = MusicPlayerStatusManager.getInstance(MainApplication.getInstance());
        imVoicePlayer = IMVoicePlayer.getInstance(MainApplication.getInstance());
        voicePresenter = VoicePresenter.getPresenter();
        musicService = new MusicService();
    }

    public static MusicServiceManager get() {
        if (controller == null) {
            synchronized (MusicServiceManager.class) {
                if (controller == null) {
                    controller = new MusicServiceManager();
                }
            }
        }
        return controller;
    }

    /**
     * Must run before LocalMusicController's context-less getters are used, because it supplies
     * their context.
     */
    public void bindService(Context context) {
        L.d(TAG, "bindService");
        MusicPlayingManager.get().init(context);
        LocalMusicController.get().init(context);
        QPlayController.get().init(context);
    }

    public void play(AudioInfo audioInfo, String from) {
        if ("local".equalsIgnoreCase(audioInfo.type)) {
            // Only tracks of type "local" (case-insensitive) need the permission set that
            // PermissionCheck returns for 16; when it is missing, the user is told and play stops.
            if (!PermissionCheck.checkPermissionGrant(PermissionCheck.getRequestPermissions(16))) {
              if (MediaProjectService.getInstance().isSplitScreenMode()) {
                  MToast.show(R.string.please_grant_read_external_storage_permission);
                  MirrorLoadingUtils.dismiss();
              }else {
                  CToast.show(R.string.please_grant_read_external_storage_permission);
                  SytarenDialogUtil.dismiss();
              }
                return;
            }
        }

        // When the status manager is locked, this gate is skipped and play goes ahead. Otherwise,
        // a refusal records that the original source is not playing and shows a toast only for
        // button, ECP or Bluetooth message sources.
        if (!MusicPlayerStatusManager.isLocked() && !checkCanPlay()) {
            L.d(TAG, "skip play when status not locked and can't play.");
            MusicPlayerStatusManager.setOriginalPlaying(false, from);
            if ("BTN_CLICK".equalsIgnoreCase(from) || "ECP_EVENT".equalsIgnoreCase(from) || "BT_MESG".equalsIgnoreCase(from)) {
                if (MediaProjectService.getInstance().isSplitScreenMode()) {
                    MToast.show(R.string.music_error_play_toast);
                    MirrorLoadingUtils.dismiss();
                }else {
                    CToast.show(R.string.music_error_play_toast);
                    SytarenDialogUtil.dismiss();
                }
            }
            return;
        }
        if (musicService != null) {
            L.d(TAG, "play() audioInfo: " + audioInfo);
            // checkCanPlay is evaluated again, so in the locked case the service may receive false
            // while still being asked to play.
            musicService.play(audioInfo, from, checkCanPlay());
        } else {
            L.e(TAG, "musicService == null");
        }
    }

    public boolean resume(AudioInfo audioInfo, String from, String audioType) {
        // Unlike play, there is no lock bypass: any failed check returns false. The toast is shown
        // for the same three sources, but the loading UI is not dismissed.
        if (musicService != null && checkCanPlay()) {
            L.d(TAG, "resume() -> from: " + from + " type: " + audioType);
            return musicService.resume(audioInfo, from, audioType);
        }
        if ("BTN_CLICK".equalsIgnoreCase(from) || "ECP_EVENT".equalsIgnoreCase(from) || "BT_MESG".equalsIgnoreCase(from)) {
            if (MediaProjectService.getInstance().isSplitScreenMode()) {
                MToast.show(R.string.music_error_play_toast);
            }else {
                CToast.show(R.string.music_error_play_toast);
            }
        }
        return false;
    }

    public void pause(String from) {
        if (musicService != null) {
            L.d(TAG, "pause() -> from: " + from);
            musicService.pause(from);
        }
    }

    public void stop(String from) {
        if (musicService != null) {
            musicService.stop(from);
        }
    }

    public AudioInfo getCurrentAudioInfo(String type) {
        if (musicService != null) {
            return musicService.getCurrentAudioInfo(type);
        }
        return null;
    }

    public boolean isReadyChangeItem() {
        if (musicService != null) {
            return musicService.isReadyChangeItem();
        }
        return false;
    }

    public void setPlayEvents(PlayerEvents playEvents) {
        L.i(TAG, "---------setPlayEvents----------" + playEvents.toString());

        if (musicService != null) {
            musicService.setEventsListener(playEvents);
        }
    }

    public synchronized void unBindService() {
        // Clearing controller means the next get() builds a new manager with a new MusicService.
        // Callers holding the old reference get only defaults from then on.
        if (musicService != null) {
            musicService.onDestroy();
            musicService = null;
            controller = null;
        }
    }

    public long getCurrentPosition() {
        if (musicService != null) {
            return musicService.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (musicService != null) {
            return musicService.getDuration();
        }
        return 0;
    }

    public void seek(int progress) {
        if (musicService != null) {
            musicService.seek(progress);
        }
    }

    // 已确定播放状态
    public boolean isPlaying() {
        // A playing QQ Music session counts first. Buffering also counts as playing, and state
        // logging is throttled by printState.
        boolean qqPlay = QQMusicController.getInstance(MainApplication.getInstance()).isPlaying();
        if(qqPlay)
            return true;
        printState();
        if (musicService == null || musicService.getStates() == null) {
            return false;
        }
        return musicService.getStates().isPlaying() || musicService.getStates().isBuffering();
    }

    // 已确定播放状态，扨除缓存
    public boolean isPlayingWithoutBuffing() {
        // Same order as isPlaying(), but buffering does not count and nothing is logged.
        boolean qPlay = QQMusicController.getInstance(MainApplication.getInstance()).isPlaying();
        if(qPlay)
            return true;
        if (musicService == null || musicService.getStates() == null) {
            return false;
        }
        return musicService.getStates().isPlaying();
    }


    public boolean checkCanPlay() {
        // Checks run in a fixed order, and only the first failing reason is logged.
        if (!musicPlayerStatusManager.canPlay()) {
            L.e(TAG, "cannot play ！");
            return false;
        }
        if (voicePresenter != null && voicePresenter.isAlive()) {
            L.e(TAG, "cannot play when VRing！");
            return false;
        }
        if (imVoicePlayer != null && imVoicePlayer.isSpeaking()) {
            L.e(TAG, "cannot play when im speaking!");
            return false;
        }
        PhoneListenerUtils phoneListenerUtils = PhoneListenerUtils.getInstance(MainApplication.getInstance());
        boolean incoming = phoneListenerUtils.isIncoming();
        boolean outcoming = phoneListenerUtils.isOutcoming();
        if (incoming || outcoming) {
            L.e(TAG, "cannot play when phoning incoming: " + incoming + " outcoming: " + outcoming);
            return false;
        }
        return true;
    }

    private void printState() {
        long cur = System.currentTimeMillis();
        // Logs at most once per 2000 ms. Example: after a log at 10000 ms, a call at 11500 is
        // skipped and one at 12100 logs. Because time starts at 0, the first call always logs.
        if ((cur - time) <= 2000)
            return;
        if (musicService == null || musicService.getStates() == null) {
            L.e(TAG, "music service null origin palying = " + MusicPlayerStatusManager.isOriginalPlaying());
        } else {
            L.d(TAG, "play state = " + musicService.getStates());
        }

        time = System.currentTimeMillis();
    }

    public void seekTo(long progress) {
        if (musicService != null) {
            musicService.seekTo(progress);
        }
    }

    public boolean isContainInfo(String type) {
        return musicService != null && musicService.getCurrentAudioInfo(type) != null;
    }

    public void setVolume(float volume) {
        if (musicService != null) {
            musicService.setVolume(volume);
        }
    }

    public float getVolumeChangeRate() {
        if (musicService != null) {
            return musicService.getVolumeChangeRate();
        }
        // With no service, 1.0 is returned as a neutral rate.
        return 1.0f;
    }

    public void setVolumeChangeRate(float rate) {
        if (musicService != null) {
            musicService.setVolumeChangeRate(rate);
        }
    }

    //某一类型是否在播放并且正在播放的音乐的当前type就是所查询的音频类型
    public boolean isPlaying(String audioType) {
        // "qplay" is answered by QQMusicApi. Any other type counts only when it matches
        // MusicPlaying's current music type and the service is playing or buffering.
        if (TextUtils.equals(audioType, "qplay")) {
            return QQMusicApi.getInstance(MainApplication.getInstance()).isPlaying();
        } else {
            if (musicService == null || musicService.getStates() == null) {
                return false;
            }
            MusicPlaying musicPlaying = MusicPlayingManager.get().getMusicPlaying();
            return musicPlaying != null && TextUtils.equals(audioType, musicPlaying.getCurrentMusicType()) && (musicService.getStates().isPlaying() || musicService.getStates().isBuffering());
        }

    }
}
