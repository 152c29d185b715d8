package net.fennora.sytaren.ec.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

/**
 * One track as the music control reports it: title, singer, the source (player) it plays from and
 * the uri of its cover art.
 */
public class MusicInfo {

    private static final String TAG = "MusicInfo";

    private final String title;
    private final String singer;
    private final String sources;
    private final String coverUri;

    public MusicInfo(String title, String singer, String sources, String coverUri) {
        this.title = title;
        this.singer = singer;
        this.sources = sources;
        this.coverUri = coverUri;
    }

    public String getTitle() {
        return title;
    }

    public String getSinger() {
        return singer;
    }

    public String getSources() {
        return sources;
    }

    /**
     * Decodes the cover from its uri (content or file); null when the track has no cover or it
     * cannot be read.
     */
    public Bitmap getCoverBitmap(Context context) {
        if (coverUri == null || coverUri.length() == 0) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(coverUri))) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.w(TAG, "cover not readable: " + coverUri, e);
            return null;
        }
    }
}
