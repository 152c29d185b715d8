/*
 * Supplies the local-music album list and each album's tracks, with the album list cached in
 * memory for 30 seconds. Album names come from the persisted JSON under "sp_local_directory_list",
 * or else from a scan that CBMusicUtils.getLocalDirectory writes into globalMap. A scan stores
 * each non-empty album's tracks as JSON in SpMusicUtil, keyed by the album name, and the track
 * lookup later reads that key. The getters that take no context use the one stored by init, so
 * init must run first.
 */
package net.fennora.sytaren.music.data.source.local;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fennora.sytaren.common.utils.SpMusicUtil;
import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.utils.CBMusicUtils;
import net.fennora.sytaren.music.utils.WhiteListUtil;
import net.fennora.sytaren.utils.GsonUtils;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

public class LocalMusicController {

    private final static String TAG = "LocalMusicController";
    /**
     * Static album list shared by every caller, valid for 30000 ms after mTimestamp; only
     * getLocalAudioAlbumList fills it.
     */
    private static List<AudioAlbum> mAudioAlbumList;
    /**
     * Album name to tracks from the latest scan. Its insertion order sets the order of the album
     * lists, and it is the last fallback when no stored tracks exist.
     */
    private Map<String, List<AudioInfo>> globalMap = new LinkedHashMap<>();
    private static long mTimestamp;
    private static LocalMusicController localMusicController;

    private Context context;

    private LocalMusicController() {

    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * mAudioAlbumList and the per-album track JSON are left as they are, so getAudioAlbumList can
     * still return the old list for up to 30 seconds.
     */
    public void clearLocal(){
        globalMap.clear();
        SpUtil.remove(context, "sp_local_directory_list");
    }

    public List<AudioAlbum> getAudioAlbumList() {
         return getLocalAudioAlbumList(context);
    }

    public List<AudioInfo> getAudioInfoList(String albumName) {
            return getLocalAudioInfosByAlbum(context, albumName);
    }

    public List<AudioInfo> loadMore(Context context, String source, String albumName, boolean isLoadMore, Handler handler) {
        return null;
    }

    /**
     * Forces a rescan that skips both the 30-second cache and the persisted list, but does not
     * refresh mAudioAlbumList. It returns an empty list, not null, when nothing is found.
     */
    public synchronized List<AudioAlbum> againGetAudioAlbumList() {
        long start = System.currentTimeMillis();
        List<AudioAlbum> list = new ArrayList<>();
        globalMap.clear();
        CBMusicUtils.getLocalDirectory(context, globalMap);
        if (globalMap.size() != 0) {
            Set<Map.Entry<String, List<AudioInfo>>> entrySet = globalMap.entrySet();
            Iterator<Map.Entry<String, List<AudioInfo>>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<AudioInfo>> entry = iterator.next();
                AudioAlbum audioAlbum = new AudioAlbum();
                audioAlbum.setName(entry.getKey());
                audioAlbum.setSource("local");
                // Albums with null or empty track lists are neither listed nor persisted.
                if (entry.getValue() == null || entry.getValue().size() == 0) {
                    continue;
                }
                list.add(audioAlbum);
                SpMusicUtil.put(context, entry.getKey(), GsonUtils.toJson(entry.getValue()));
            }
            // The stored album list is only overwritten when the scan found at least one album, so
            // an empty scan keeps the previous one.
            if (list.size() > 0) {
                SpUtil.put(context, "sp_local_directory_list", GsonUtils.toJson(list));

            }

        }

        long cost = System.currentTimeMillis() - start;
        L.d(TAG, "againGetAudioAlbumList  cost = " + cost);
        return list;
    }

    /**
     * The artist parameter is the album key that the scans stored; "play_all" reads the
     * whole-library list instead. A parse exception is swallowed and leaves the list null, so that
     * source counts as missing. Whichever branch runs, an empty result becomes null.
     */
    private List<AudioInfo> getLocalAudioInfosByAlbum(Context context, String artist) {
        L.d(TAG, "path = " + artist);
        List<AudioInfo> audioInfos = null;
        if ("play_all".equalsIgnoreCase(artist)) {
            try {
                String globalSongs = SpMusicUtil.getString(context, "SP_LOCAL_INFO_LIST", "");
                if (!TextUtils.isEmpty(globalSongs)) {
                    audioInfos = GsonUtils.parseArray(globalSongs, AudioInfo.class);
                }
            } catch (Exception e) {
            }
            //老版本读出来的数据新版本清理
            if (audioInfos == null) {
                // Data found only in SpUtil is copied into SpMusicUtil and removed from SpUtil, so
                // later calls read the new store directly. In this branch only null, not an empty
                // list, triggers the copy.
                try {
                    audioInfos = GsonUtils.parseArray(SpUtil.getString(context, "SP_LOCAL_INFO_LIST", ""), AudioInfo.class);
                } catch (Exception e) {
                }
                if (audioInfos != null) {
                    SpMusicUtil.put(context, "SP_LOCAL_INFO_LIST", GsonUtils.toJson(audioInfos));
                    SpUtil.remove(context, "SP_LOCAL_INFO_LIST");
                    L.d(TAG, "audioInfos size = " + audioInfos.size());
                }
            }

            if (audioInfos == null) {
                L.d(TAG, "audioInfos == null");
                return null;
            }
        } else {
            try {
                audioInfos = GsonUtils.parseArray(SpMusicUtil.getString(context, artist, ""), AudioInfo.class);
            } catch (Exception e) {
            }
            // Unlike the play_all branch, an empty list here also triggers the SpUtil lookup.
            if (audioInfos == null || audioInfos.isEmpty()) {
                //老版本读出来的数据新版本清理
                try {
                    audioInfos = GsonUtils.parseArray(SpUtil.getString(context, artist, ""), AudioInfo.class);
                } catch (Exception e) {
                }
                if (audioInfos != null && !audioInfos.isEmpty()) {
                    SpMusicUtil.put(context, artist, GsonUtils.toJson(audioInfos));
                    SpUtil.remove(context, artist);
                }
            }
            // globalMap is only filled after a scan in this process, so on a cold start with no
            // stored tracks this returns null.
            if (audioInfos == null || audioInfos.size() == 0) {
                if (globalMap.size() == 0) {
                    return null;
                }
                List<AudioInfo> innerAudioInfos = globalMap.get(artist);
                if (innerAudioInfos == null || innerAudioInfos.size() == 0) {
                    return null;
                }
                return globalMap.get(artist);
            }
        }

        if (audioInfos != null && audioInfos.size() != 0) {
            return audioInfos;
        }
        return null;
    }

    /**
     * Example: if the list was saved at t=100000 ms, a call at 125000 ms (25000 ≤ 30000) returns
     * it, while a call at 131000 ms rebuilds it.
     */
    private synchronized List<AudioAlbum> getLocalAudioAlbumList(Context context) {
        long curr = System.currentTimeMillis();
        if (mAudioAlbumList != null && curr - mTimestamp <= 30000L) {
            //30秒直接取之前保存的列表
            L.d(TAG, "return last saved data list");
            return mAudioAlbumList;
        }
        List<AudioAlbum> audioAlbums = null;
        try {
            String local_directory_list = SpUtil.getString(context, "sp_local_directory_list", "");
            if (!TextUtils.isEmpty(local_directory_list)) {
                audioAlbums = GsonUtils.parseArray(local_directory_list, AudioAlbum.class);
            }
            WhiteListUtil.getInstance().getInstalledNameSet(audioAlbums);
        } catch (Exception e) {
        }
        // A scan only happens when nothing usable was persisted, so a persisted list stays in use
        // until clearLocal or againGetAudioAlbumList replaces it.
        if (audioAlbums == null || audioAlbums.size() == 0) {
            //获取本地缓存的音乐列表
            CBMusicUtils.getLocalDirectory(context, globalMap);
            if (globalMap.size() != 0) {
                Set<Map.Entry<String, List<AudioInfo>>> entrySet = globalMap.entrySet();
                Iterator<Map.Entry<String, List<AudioInfo>>> iterator = entrySet.iterator();
                if (audioAlbums == null || audioAlbums.size() == 0) {
                    audioAlbums = new ArrayList<>();
                } else {
                    audioAlbums.clear();
                }
                while (iterator.hasNext()) {
                    Map.Entry<String, List<AudioInfo>> entry = iterator.next();
                    AudioAlbum audioAlbum = new AudioAlbum();
                    audioAlbum.setName(entry.getKey());
                    audioAlbum.setSource("local");
                    if (entry.getValue() == null || entry.getValue().size() == 0) {
                        continue;
                    }
                    audioAlbums.add(audioAlbum);
                    SpMusicUtil.put(context, entry.getKey(), GsonUtils.toJson(entry.getValue()));
                }
            }
            if (audioAlbums != null && audioAlbums.size() > 0) {
                SpUtil.put(context, "sp_local_directory_list", GsonUtils.toJson(audioAlbums));
            }
        }
        long cost = System.currentTimeMillis() - curr;
        L.d(TAG, "getLocalAudioAlbumList cost: " + cost);
        // A null result is not cached, so the next call retries at once. An empty list is cached
        // for 30 seconds.
        if (audioAlbums != null) {
            long timeStamp = System.currentTimeMillis();
            L.d(TAG, "save AudioAlbumList: " + timeStamp);
            mAudioAlbumList = audioAlbums;
            mTimestamp = timeStamp;
        }
        return audioAlbums;
    }

    /**
     * Lazily creates the single instance under the class lock; init must still be called on it.
     */
    public static synchronized LocalMusicController get() {
        if (localMusicController == null) {
            localMusicController = new LocalMusicController();
        }
        return localMusicController;
    }


}
