package net.fennora.sytaren.music.data.model;

import android.text.TextUtils;

/**
 * One playable audio: a local file, a QQ Music song or a radio or album track. type names its
 * source ("local", "qplay", "xmly", "radio"); times are in milliseconds.
 */
public class AudioInfo {
    public String id;
    public String type;
    public String title;
    public String artist;
    public String albumId;
    public String cover;
    public String albumCover;
    public String play_url;
    public long duration;
    public long played_mills;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getCover() {
        return cover;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    /**
     * The same audio: same source and id, or with no id the same address.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioInfo)) {
            return false;
        }
        AudioInfo other = (AudioInfo) o;
        if (!TextUtils.equals(type, other.type)) {
            return false;
        }
        return id != null ? id.equals(other.id) : other.id == null && TextUtils.equals(play_url, other.play_url);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : (play_url != null ? play_url.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AudioInfo{id=" + id + ", type=" + type + ", title=" + title + ", play_url=" + play_url
                + ", duration=" + duration + "}";
    }
}
