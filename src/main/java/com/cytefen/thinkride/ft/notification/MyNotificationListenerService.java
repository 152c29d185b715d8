/*
 * Listens for posted notifications and active media sessions and turns both into JSON payloads for
 * `ConnectHelper`. Each posted notification goes through `handleNotification`. It drops the
 * notification when the user is logged out, when its time matches the previous one, or when it is
 * the SMS app's running notice. It then strips bidi marks and builds either a messaging payload or
 * a generic one that carries the app name and icon. `onCreate` registers an active-sessions
 * listener. Each session change stores the new controllers in `activeControllers` and attaches one
 * shared `mediaCallback` to each of them, which forwards play state and changed metadata. The
 * static `sendMusicData` can also be called without a service instance, and `onDestroy` detaches
 * the listener and the callback.
 */
package com.cytefen.thinkride.ft.notification;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;

import java.util.List;

import org.json.JSONObject;

import unnamed.LoginUtil;
import unnamed.TireRideNotifier;
import unnamed.MediaKeyUtil;
import unnamed.ConnectHelper;
import unnamed.TraceLog;
import unnamed.ThinkRideApp;

/**
 * 通知监听服务
 */
public class MyNotificationListenerService extends NotificationListenerService {
    public static final String  TAG             = MyNotificationListenerService.class.getSimpleName();
    /**
     * Time of the last forwarded notification, -1 until the first. Only the immediately preceding
     * time is kept, so consecutive posts with the same time collapse into one.
     */
    public long                 lastNotifyTime  = -1;
    /**
     * Replaced wholesale by `updateControllers` on every session change. `onDestroy` reads it to
     * unregister `mediaCallback`.
     */
    public List<MediaController> activeControllers;
    /**
     * Created lazily by `registerMediaCallbacks` and shared by every controller, so its `lastHash`
     * dedup spans all sessions.
     */
    public MediaController.Callback  mediaCallback;
    /**
     * Kept so `onDestroy` can remove the same listener instance; set to null once removed.
     */
    private MediaSessionManager.OnActiveSessionsChangedListener sessionsListener;

    @Override
    public void onCreate() {
        try {
            super.onCreate();
        } catch (Exception e) {
        }
        LogWrapper.e(TAG, "启动服务::通知监听");
        // Failures are swallowed so the service still starts. For example, `getActiveSessions`
        // throws `SecurityException` while this listener is not enabled.
        try {
            registerMediaSessionManager(getApplicationContext());
        } catch (Exception e) {
        }
        TraceLog.log(TAG+" onCreate");
    }

    @Override
    public void onDestroy() {
        LogWrapper.e(TAG, "onDestroy!!!");
        if (sessionsListener != null) {
            MediaSessionManager msm = (MediaSessionManager) getApplicationContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
            msm.removeOnActiveSessionsChangedListener(sessionsListener);
            sessionsListener = null;
        }
        // Only controllers in the most recently stored list are detached here.
        if (activeControllers != null && mediaCallback != null) {
            for (MediaController controller : activeControllers) {
                controller.unregisterCallback(mediaCallback);
            }
        }
        try {
            super.onDestroy();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        LogWrapper.d(TAG, "onListenerConnected: ");
        TraceLog.log(TAG+" onListenerConnected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Both `onNotificationPosted` overloads route here and swallow any exception, so one
        // malformed notification does not escape into the listener framework.
        try {
            handleNotification(sbn);
        }catch (Exception e) {
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationRemoved(sbn, rankingMap);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogWrapper.d(TAG, "onStartCommand: ");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        try{
            handleNotification(sbn);
        }catch (Exception e) {
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        super.onNotificationRemoved(sbn, rankingMap, reason);
    }

    /**
     * Runs once per posted notification and ends in at most one `sendToCurrent` call. Every early
     * return simply drops the notification.
     */
    public final void handleNotification(StatusBarNotification sbn) {
        if (!LoginUtil.isLoggedIn()) return;

        Notification notification = sbn.getNotification();
        if (notification == null) return;

        Bundle extras = notification.extras;
        String pkg = sbn.getPackageName();
        // A missing title or text defaults to "", so the `toString` and `trim` calls never see
        // null.
        String title = extras.getCharSequence(Notification.EXTRA_TITLE, "").toString().trim();
        String text = extras.getCharSequence(Notification.EXTRA_TEXT, "").toString().trim();
        TraceLog.log(TAG+" getNotifyData  " + pkg+" | "+title+" | "+text);
        long notifyTime = TimeUtil.parseNotificationTime(notification);
        // 确保与上一条通知时间不一致，并且不是系统短信运行中的通知
        if (lastNotifyTime != notifyTime && !isSmsRunningNotification(notification, pkg, title, text)) {
            // Updated before the later `running` check, so a notification dropped there still
            // blocks a repeat with the same time.
            lastNotifyTime = notifyTime;

            // Messaging apps often wrap names in direction marks. Removing them keeps the
            // forwarded strings plain.
            title = stripBidiControls(title);
            text = stripBidiControls(text);

            LogWrapper.d(TAG, " ----------------------------------------");
            LogWrapper.d(TAG, "【包名】" + pkg);
            LogWrapper.d(TAG, "【标题】" + title);
            LogWrapper.d(TAG, "【内容】" + text);
            LogWrapper.d(TAG, "【时间】" + notifyTime);

            // Messaging packages get the MMS-shaped payload and skip the icon and app-name lookups
            // entirely.
            if (TireRideNotifier.isMessagingPackage(pkg)) {
                JSONObject object = TireRideNotifier.buildMmsNotification(title, text, notifyTime);
                ConnectHelper.sendToCurrent(object);
                return;
            }

            // The test checks whether the text is contained in the resource string. An empty text
            // is contained in any string, so notifications with no body are dropped here.
            if(getString(R.string.running).contains(text)) return;
            Bitmap icon = AppUtil.getAppIcon(getApplicationContext(), pkg);
            String app = AppUtil.getApplicationNameByPackageName(getApplicationContext(), pkg);
            JSONObject object = TireRideNotifier.buildNotification(pkg, app, title, text, icon, notifyTime);
            ConnectHelper.sendToCurrent(object);
        }
    }

    /**
     * Attaches the shared callback to each stored controller. Unregistering before registering
     * prevents a double registration on a controller that appears in successive lists. An empty
     * list creates no callback at all.
     */
    public final void registerMediaCallbacks() {
        for (final MediaController controller : activeControllers) {
            if (mediaCallback == null) {
                mediaCallback = new MediaController.Callback() {
                    // Hash of the last metadata JSON sent, reset to -1 when no payload could be
                    // built.
                    public int lastHash = -1;
                    /**
                     * Override to handle changes to playback state.
                     *
                     * @param state The new playback state of the session
                     */
                    @Override
                    public void onPlaybackStateChanged(PlaybackState state) {
                        if (state != null) {
                            // Only `STATE_PLAYING` counts as playing. Paused, buffering and
                            // stopped all send status 0.
                            boolean isPlaying = state.getState() == PlaybackState.STATE_PLAYING;
                            LogWrapper.d(TAG, "MediaController.Callback onPlaybackStateChanged isPlaying: " + isPlaying);

                            ConnectHelper.getInstance().sendToCurrent(TireRideNotifier.buildMusicStatus(isPlaying ? 1 : 0));
                            //如果开始播放音乐，马上更新音乐信息
                            if(isPlaying) sendMusicData(null);
                        }
                    }

                    @Override
                    public void onMetadataChanged(MediaMetadata metadata) {
                        if (metadata != null) {
                            String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                            String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                            String artist2 = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
                            String album = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
                            String author = metadata.getString(MediaMetadata.METADATA_KEY_AUTHOR);

                            // The author is preferred over the artist. For example, author "" and
                            // artist "A" give artist "A".
                            JSONObject object = TireRideNotifier.buildMusicInfo(title, TextUtils.isEmpty(author) ? artist : author, album, "");
                            if (object == null) {
                                lastHash = -1;
                                return;
                            }
                            int hash = object.toString().hashCode();
                            // Repeated metadata callbacks with identical content produce only one
                            // send.
                            if (hash == lastHash) return;
                            lastHash = hash;
                            ConnectHelper.sendToCurrent(object);
                        }
                    }
                };
            }

            if (mediaCallback != null) {
                controller.unregisterCallback(mediaCallback);
            }
            controller.registerCallback(mediaCallback);
        }
    }

    /**
     * Returns false below API 26 because channel ids only exist from Android O. A match requires
     * all four conditions: a messaging package, the exact title, one of the two exact texts, and
     * the channel id.
     */
    public final boolean isSmsRunningNotification(Notification notification, String pkg, String title, String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
        return TireRideNotifier.isMessagingPackage(pkg)
                && TextUtils.equals(title, "“短信”正在运行")
                && (TextUtils.equals(text, "点按即可了解详情或停止应用。")
                || TextUtils.equals(text, "可能导致系统卡顿，降低待机时间，点按关闭"))
                && TextUtils.equals(notification.getChannelId(), "Mms_Default");
    }

    public final String stripBidiControls(String value) {
        String[] controls = {"\u2066", "\u2067", "\u2068", "\u2069", "\u202A", "\u202B", "\u202C", "\u202D", "\u202E"};
        for (String c : controls) {
            value = value.replace(c, "");
        }
        return value;
    }

    // 音乐极端情况处理
    public static String lastMusicJson;
    /**
     * These static fields are shared by every call to `sendMusicData`, including calls made
     * outside any service instance.
     */
    public static long lastMusicTime;
    /**
     * Duplicate window in milliseconds.
     */
    public static long minMusicInterval = 1000;
    /**
     * Sends the first active session that is playing and has metadata, then stops. It does nothing
     * when the app context is missing or `MediaKeyUtil` reports no playback. `deviceId` is passed
     * straight to `sendData`, and the callback passes null.
     */
    public static void sendMusicData(String deviceId) {
        Context c = ThinkRideApp.getApplication();
        if (c == null) return;
        if(!MediaKeyUtil.isPlaybackActive()){
            LogWrapper.e(TAG,"未播放");
            return;
        }
        MediaSessionManager mediaSessionManager = (MediaSessionManager) c.getSystemService(MEDIA_SESSION_SERVICE);

        // 获取通知监听服务的ComponentName
        ComponentName componentName = new ComponentName(c, MyNotificationListenerService.class);

        // 获取当前媒体会话
        List<MediaController> mediaControllers = mediaSessionManager.getActiveSessions(componentName);
        for (MediaController mediaController : mediaControllers) {
            LogWrapper.e(TAG, "mediaController.getPackageName() = " + mediaController.getPackageName());

            PlaybackState playbackState = mediaController.getPlaybackState();
            if (playbackState == null || playbackState.getState() != PlaybackState.STATE_PLAYING) {
                continue;
            }
            MediaMetadata mediaMetadata = mediaController.getMetadata();
            if (mediaMetadata == null) {
                continue;
            }

            String title = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            String artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            String artist2 = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
            String album = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
            String author = mediaMetadata.getString(MediaMetadata.METADATA_KEY_AUTHOR);
            StringBuilder builder = new StringBuilder();
            builder.append("\n---------------------------------")
                    .append("\n| title: ").append(title)
                    .append(" \n| artist: ").append(artist)
                    .append(" \n| albumArtist: ").append(artist2)
                    .append(" \n| album: ").append(album)
                    .append(" \n| author: ").append(author)
                    .append(" \n---------------------------------");
            LogWrapper.e(TAG, builder.toString());

            JSONObject object = TireRideNotifier.buildMusicInfo(title, TextUtils.isEmpty(author) ? artist : author, album, "");
            if (object == null) continue;
            String json = object.toString();
            long now = System.currentTimeMillis();
            // Identical JSON within `minMusicInterval` is skipped, and the skip also refreshes the
            // timestamp. For example, sends at t=0 followed by identical calls at 600 and 1200 ms
            // are both skipped, because each gap is measured from the previous call. Changed JSON
            // is sent immediately.
            if (TextUtils.equals(lastMusicJson, json) && now - lastMusicTime < minMusicInterval) {
                lastMusicTime = now;
                // After a skip the loop moves on, so another playing session may still be sent in
                // this call.
                continue;
            }
            lastMusicJson = json;
            lastMusicTime = now;
            LogWrapper.e(TAG, "发送音乐数据---->>> " + lastMusicTime + " - " + object);
            ConnectHelper.getInstance().sendData(deviceId, object);
            break;
        }
    }

    /**
     * Stores the raw list on the service and returns the same reference.
     */
    public static List updateControllers(MyNotificationListenerService service, List controllers) {
        service.activeControllers = controllers;
        return controllers;
    }

    public static void notifyControllersChanged(MyNotificationListenerService service) {
        service.registerMediaCallbacks();
    }

    /**
     * Registers for future session changes and then reads the current sessions immediately.
     * Without that initial read, sessions that are already active would get no callback until
     * something changes.
     */
    public void registerMediaSessionManager(Context context) {
        LogWrapper.d(TAG, "registerMediaSessionManager");
        MediaSessionManager mediaSessionManager = (MediaSessionManager)context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        ComponentName component = new ComponentName(context, MyNotificationListenerService.class);
        sessionsListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
            @Override
            public void onActiveSessionsChanged(List<MediaController> controllers) {
                synchronized (this) {
                    updateControllers(MyNotificationListenerService.this, controllers);
                    notifyControllersChanged(MyNotificationListenerService.this);
                }
            }
        };
        mediaSessionManager.addOnActiveSessionsChangedListener(sessionsListener, component);
        synchronized (this) {
            // Read while holding the service monitor, so this initial assignment and the
            // registration that follows happen together.
            activeControllers = mediaSessionManager.getActiveSessions(component);
            this.registerMediaCallbacks();
        }
    }

    public static String getTag() {
        return TAG;
    }

}
