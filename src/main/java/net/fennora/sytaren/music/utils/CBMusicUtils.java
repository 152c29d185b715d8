package net.fennora.sytaren.music.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import net.fennora.sytaren.common.utils.SpMusicUtil;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The phone's own music: its audio files found through the media store, grouped by folder, and
 * their album art.
 */
public class CBMusicUtils {
    private static final String TAG = "CBMusicUtils";
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * A copy of the list without its null entries.
     */
    public static <T> List<T> removeNullObject(List<T> list) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T t : list) {
            if (t != null) {
                result.add(t);
            }
        }
        return result;
    }

    /**
     * Fills the map with the phone's music files, one entry per folder name in the order found.
     * Files the player could not play before, and files gone from the disk, are left out.
     */
    public static void getLocalDirectory(Context context, Map<String, List<AudioInfo>> map) {
        Set<String> unsupported = new HashSet<>(context.getApplicationContext()
                .getSharedPreferences("ec_music", Context.MODE_PRIVATE)
                .getStringSet(SpMusicUtil.KEY_UNSUPPORTED_FILES, new HashSet<>()));
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                MediaStore.Audio.Media.TITLE)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(4);
                if (path == null || unsupported.contains(path) || !new File(path).exists()) {
                    continue;
                }
                AudioInfo info = new AudioInfo();
                info.id = String.valueOf(cursor.getLong(0));
                info.title = cursor.getString(1);
                info.artist = cursor.getString(2);
                info.albumId = String.valueOf(cursor.getLong(3));
                info.play_url = path;
                info.duration = cursor.getLong(5);
                info.type = "local";
                File folder = new File(path).getParentFile();
                String key = folder == null ? "" : folder.getName();
                List<AudioInfo> list = map.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(key, list);
                }
                list.add(info);
            }
        } catch (SecurityException e) {
            L.e(TAG, e);
        }
    }

    /**
     * The album art of a song, read from its album, or null when it has none.
     */
    public static Bitmap getArtworkBitmap(Context context, int songId, int albumId) {
        Uri uri = albumId > 0 ? ContentUris.withAppendedId(ALBUM_ART_URI, albumId)
                : Uri.parse("content://media/external/audio/media/" + songId + "/albumart");
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return pfd == null ? null : BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
        } catch (Exception e) {
            return null;
        }
    }
}
