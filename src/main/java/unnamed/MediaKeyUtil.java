/*
 * Static helpers that control and query media playback on the phone by injecting play, pause,
 * previous and next key presses through AudioManager. handleMediaCommand maps a numeric command to
 * one of those key senders. It checks isPlaybackActive first, so play and pause only fire when
 * they would change the state. For track skips it also sends a music status back to the given
 * address over ConnectHelper. isPlaybackActive prefers the states of active MediaSessions, which
 * needs the notification listener service, and falls back to AudioManager.isMusicActive otherwise.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.view.KeyEvent;

import com.cytefen.thinkride.ft.notification.MyNotificationListenerService;
import com.cytefen.thinkride.util.AppUtil;

import java.util.List;

public class MediaKeyUtil {
    /**
     * Throws so the class can't be instantiated, even through reflection; every member is static.
     */
    private MediaKeyUtil() {
        throw new RuntimeException("u can't do this !!!");
    }

    //发送媒体键
    public static void sendMediaKey(int flag) {
        Context context = ThinkRideApp.getApplication();
        if (context == null) {
            return;
        }
        // A full key press is a DOWN event followed by an UP event with the same key code, and
        // both are dispatched in that order below.
        KeyEvent downEvent;
        KeyEvent upEvent;
        // When the AppUtil device check is true, an explicit pause (flag 0) or play (any other
        // flag) is sent instead of the toggle key, so the requested direction is kept; e.g. flag 1
        // sends KEYCODE_MEDIA_PLAY down and up. Elsewhere the flag is ignored and PLAY_PAUSE
        // toggles whatever the current state is.
        if (AppUtil.isVivo()) {
            int playpause = (flag == 0) ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY;
            int playpause2 = (flag == 0) ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY;
            downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, playpause);
            upEvent = new KeyEvent(KeyEvent.ACTION_UP, playpause2);
        } else {
            downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        }
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(downEvent);
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(upEvent);
    }

    //通过AudioManager判断音乐是否在播放
    public static boolean isMusicActive2() {
        Context context = ThinkRideApp.getApplication();
        if (context == null) {
            return false;
        }
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
    }

    //发送前一个
    public static void sendPreviousKey() {
        Context context = ThinkRideApp.getApplication();
        if (context == null) {
            return;
        }
        // The system routes this key pair to the media session that currently handles media
        // buttons.
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(downEvent);
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(upEvent);
    }

    //下一个
    public static void sendNextKey() {
        Context context = ThinkRideApp.getApplication();
        if (context == null) {
            return;
        }
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_NEXT);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_MEDIA_NEXT);
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(downEvent);
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(upEvent);
    }

    /**
     * 处理媒体控制命令
     */
    public static void handleMediaCommand(String address, int commandCode) {
        // Codes outside 0..3 match no case and do nothing.
        switch (commandCode) {
            case 0: //暂停
                // Pause is sent only while something is playing, because where the toggle key is
                // used an unconditional press would start playback instead.
                if (isPlaybackActive()) { //如果正在播放
                    MediaKeyUtil.sendMediaKey(0);
                }
                break;
            case 1: //播放
                if (!isPlaybackActive()) {
                    MediaKeyUtil.sendMediaKey(1);
                }
                break;
            case 2: //上一个
                MediaKeyUtil.sendPreviousKey();
                // After a skip, buildMusicStatus(1) is sent to the peer at address; the play and
                // pause cases send no status here.
                ConnectHelper.getInstance().sendData(address, TireRideNotifier.buildMusicStatus(1));
                break;
            case 3: //下一个
                MediaKeyUtil.sendNextKey();
                ConnectHelper.getInstance().sendData(address, TireRideNotifier.buildMusicStatus(1));
                break;
        }
    }

    /**
     * 是否正在播放
     */
    public static boolean isPlaybackActive() {
        Context context = ThinkRideApp.getApplication();
        // MediaSessionManager only hands active sessions to an enabled notification listener
        // component, so without the service this falls back to the coarser AudioManager check.
        if (!AppUtil.isServiceRunning(context, MyNotificationListenerService.class)) {
            return isMusicActive2();
        }
        MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> controllers = mediaSessionManager.getActiveSessions((new ComponentName(context, MyNotificationListenerService.class)));
        // Returns true as soon as any session reports STATE_PLAYING; sessions without a
        // PlaybackState are skipped, and an empty list gives false.
        for (MediaController mc : controllers) {
            PlaybackState ps = mc.getPlaybackState();
            if (ps == null) {
                continue;
            } else if (ps.getState() == PlaybackState.STATE_PLAYING) {
                return true;
            }
        }
        return false;
    }
}
