package net.fennora.sytaren.music.qq;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.qqmusic.third.api.contract.Data;
import com.tencent.qqmusic.third.api.contract.IQQMusicApi;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.utils.L;

/**
 * The link to the QQ Music app's open API, a service of that app that the phone binds to. Until
 * it is bound (the app is missing or refused) every call answers as failed: nothing plays, lists
 * come back empty with false.
 */
public class QQMusicApi {
    private static final String TAG = "QQMusicApi";
    static final String ACTION_BIND = "com.tencent.qqmusic.third.api.QQMusicApiService";
    static final String ACTION_PLAYING = "isPlaying";
    static final String ACTION_PAUSE = "pauseMusic";
    static final String ACTION_FOLDER_LIST = "getFolderList";
    static final String ACTION_TOTAL_TIME = "getTotalTime";
    static final String ACTION_CURRENT_SONG = "getCurrentSong";
    static final String ACTION_PLAY_LIST = "getPlayList";
    static final String KEY_CODE = "code";
    static final String KEY_DATA = "data";

    private static volatile QQMusicApi sInstance;

    private final Context mContext;
    private volatile IQQMusicApi mApi;
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mApi = IQQMusicApi.Stub.asInterface(service);
            L.d(TAG, "connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mApi = null;
            L.d(TAG, "disconnected");
        }
    };

    public interface AuthListener {
        void onAuthError();

        void onSuccess();
    }

    public interface DataReceiveListener {
        /** ok is false when the call failed; json carries the answer's data. */
        void onReceive(boolean ok, String json);
    }

    private QQMusicApi(Context context) {
        mContext = context.getApplicationContext();
    }

    public static QQMusicApi getInstance(Context context) {
        if (sInstance == null) {
            synchronized (QQMusicApi.class) {
                if (sInstance == null) {
                    sInstance = new QQMusicApi(context);
                }
            }
        }
        return sInstance;
    }

    /** Binds to QQ Music's API service; false when the app can't be bound. */
    public boolean bindService() {
        Intent intent = new Intent(ACTION_BIND).setPackage(QQMusicController.PACKAGE_NAME);
        try {
            return mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            L.e(TAG, e);
            return false;
        }
    }

    public IQQMusicApi getIqqMusicApi() {
        return mApi;
    }

    public boolean isConnected() {
        return mApi != null;
    }

    public boolean isPlaying() {
        Bundle result = execute(ACTION_PLAYING, null);
        return result != null && result.getBoolean(KEY_DATA);
    }

    public void pause(String from) {
        L.d(TAG, "pause from " + from);
        execute(ACTION_PAUSE, null);
    }

    /**
     * The user's lists inside the folder, a page at a time; the answer (a JSON array of folders)
     * goes to the listener off the caller's thread.
     */
    public void getUserList(Data.FolderInfo folder, int page, DataReceiveListener listener, int type) {
        Bundle params = new Bundle();
        params.putString("folderId", folder.getId());
        params.putInt("folderType", folder.getType());
        params.putInt("page", page);
        params.putInt("type", type);
        CBThreadPoolExecutor.runOnSubThread(() -> {
            Bundle result = execute(ACTION_FOLDER_LIST, params);
            boolean ok = result != null && result.getInt(KEY_CODE, -1) == 0;
            listener.onReceive(ok, ok ? result.getString(KEY_DATA) : null);
        });
    }

    /** The length (ms) of the song that plays; 0 when unknown. */
    public int getTotalTime() {
        Bundle result = execute(ACTION_TOTAL_TIME, null);
        return result == null ? 0 : result.getInt(KEY_DATA);
    }

    /** The song that plays, with its lyric (LRC text) under "lyric"; null when unknown. */
    public Bundle getCurrentSong() {
        return execute(ACTION_CURRENT_SONG, null);
    }

    /** The list that plays, as the JSON array of its songs; null when unknown. */
    public String getPlayList() {
        Bundle result = execute(ACTION_PLAY_LIST, null);
        return result == null ? null : result.getString(KEY_DATA);
    }

    private Bundle execute(String action, Bundle params) {
        IQQMusicApi api = mApi;
        if (api == null) {
            return null;
        }
        try {
            return api.execute(action, params);
        } catch (RemoteException | RuntimeException e) {
            L.e(TAG, e);
            return null;
        }
    }
}
