/*
 * Keeps process-wide QQ Music album state and provides static helpers that bind to, detect and
 * launch the QQ Music app through QQMusicApi and QQMusicController. The album list is static, and
 * the only instance comes from get().
 */
package net.fennora.sytaren.music.data.source.local;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.data.model.Pagination;
import net.fennora.sytaren.music.qq.QQMusicApi;
import net.fennora.sytaren.music.qq.QQMusicController;
import net.fennora.sytaren.utils.L;

public class QPlayController {
    static String TAG = "QPlayController";

    /**
     * Static, so the value set through setAlbumList is visible to every caller in the process.
     */
    private static List<AudioAlbum> albumList;
    private Map<String, Pagination> pageCache = new HashMap<>();
    private int mNextPage = 1;

    public List<AudioAlbum> getAlbumList() {
        return albumList;
    }

    private static Map<String, List<AudioInfo>> pageListCache = new HashMap<>();

    public void init(Context context) {

    }

    public void setAlbumList(List<AudioAlbum> albumList) {
        QPlayController.albumList = albumList;
    }

    /**
     * Binds using the application instance; the passed context is not used.
     */
    public static void discoverQQMusic(Context context) {
        QQMusicApi qqMusicApi = QQMusicApi.getInstance(MainApplication.getInstance());
        qqMusicApi.bindService();
    }

    public static boolean isQQMusicInstalled(Context context) {
        boolean installed = QQMusicController.isAppInstalled();
        return installed;
    }

    public static void downloadQQMusic(Context context) {

    }


    public static void startQQMusic(Context context) {
        try {
            // A null launch intent is logged as a failure and nothing is started.
            Intent intent = QQMusicController.getQQMusicLaunchIntent();
            if (intent != null) {
                // NEW_TASK lets a non-Activity context start the app. setFlags replaces any flags
                // the launch intent already carried.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                L.d(TAG, "start:" + intent);
            } else {
                L.e(TAG, "start fail!");
            }
        } catch (Exception e) {
            // Launch exceptions are logged here, not thrown to the caller.
            L.e(TAG, e);
        }
    }

    public void setPage(int mNextPage) {
        this.mNextPage = mNextPage;
    }

    private static QPlayController controller;

    /**
     * Lazily creates the single instance under the class lock.
     */
    public static synchronized QPlayController get() {
        if (controller == null) {
            controller = new QPlayController();
        }
        return controller;
    }

    private QPlayController() {

    }

}
