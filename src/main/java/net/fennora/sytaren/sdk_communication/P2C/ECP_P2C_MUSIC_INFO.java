/*
 * Sends now-playing track metadata and playback state under command 0x202B0. Callers fill the
 * title, artist, album, album artist, length, page and status through the setters. preRequest
 * turns these into a JSON payload, and toString renders the same fields without touching the
 * request.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import androidx.annotation.IntDef;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * music info 传递
 */
public class ECP_P2C_MUSIC_INFO extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_MUSIC_INFO.class.getSimpleName();
    public static final int CMD = 0x202B0;
    public static final int ECP_MUSIC_STATUS_PLAYING = 1;
    public static final int ECP_MUSIC_STATUS_PAUSED = 2;
    public static final int ECP_MUSIC_STATUS_STOPPED = 3;
    public static final int ECP_MUSIC_STATUS_PENDING = 4;
    public static final int ECP_MUSIC_STATUS_PLAYING_BY_SPEECH = 5;

    private String title;
    private String artist;
    private String album;
    private String album_artist;
    private int page;
    private long length;
    /**
     * @ECP Music.Status
     */
    private int mPlayStatus;

    public ECP_P2C_MUSIC_INFO(Context context) {
        super(context);
    }

    /**
     * JSON errors are not caught here; they propagate to the caller through throws Exception.
     */
    @Override
    protected int preRequest() throws Exception {
        JSONObject data = new JSONObject();
        // Null strings are skipped, and length is written only when positive, so a zero or
        // negative length drops that key. Status and page are always written, and the status is 0
        // if setPlayStats was never called. For example, title "A", length 0, status 1 and page 0
        // give only the keys title, status and page.
        if (title != null) data.put("title", title);
        if (artist != null) data.put("artist", artist);
        if (album != null) data.put("album", album);
        if (album_artist != null) data.put("albumArtist", album_artist);
        if (length > 0) data.put("length", length);
        data.put("status", mPlayStatus);
        data.put("page", page);
        mCmdBaseReq.setByteData(data.toString().getBytes());
        return 0;
    }

    @Override
    public String toString() {
        // This builds a separate JSON object that includes every key, including length when it is
        // 0. Null strings still disappear, because putting null removes the key.
        JSONObject data = new JSONObject();
        try {
            data.put("title", title);
            data.put("artist", artist);
            data.put("album", album);
            data.put("albumArtist", album_artist);
            data.put("length", length);
            data.put("status", mPlayStatus);
            data.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString() + " " + data;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbum_artist(String album_artist) {
        this.album_artist = album_artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setPlayStats(@STATUS int playStats) {
        mPlayStatus = playStats;
    }

    public String getTitle() {
        return title;
    }

    public int getPlayStatus() {
        return mPlayStatus;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public long getLength() {
        return length;
    }

    public String getAlbum_artist() {
        return album_artist;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    @IntDef({ECP_MUSIC_STATUS_PLAYING, ECP_MUSIC_STATUS_PAUSED, ECP_MUSIC_STATUS_STOPPED,
            ECP_MUSIC_STATUS_PENDING, ECP_MUSIC_STATUS_PLAYING_BY_SPEECH})
    public @interface STATUS {
    }
}
