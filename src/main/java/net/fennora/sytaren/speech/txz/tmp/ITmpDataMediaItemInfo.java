/*
 * Describes one media item by notice text, title, album, artist names and keywords, both lists as
 * String arrays. Fields are public and mirrored by getters and setters. The spelling keywrods is
 * used in the field, getter and setter alike, so a rename must cover all three.
 */
package net.fennora.sytaren.speech.txz.tmp;

/**
 * TXZ-Media, 媒体项信息
 */
public class ITmpDataMediaItemInfo {
    public String notice;
    public String title;
    public String[] artist;
    public String album;
    public String[] keywrods;

    /**
     * Arrays are stored by reference; no copy is made.
     */
    public ITmpDataMediaItemInfo(String notice, String title, String[] artist, String album, String[] keywrods) {
        this.notice = notice;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.keywrods = keywrods;
    }

    public ITmpDataMediaItemInfo() {

    }

    public String getAlbum() {
        return album;
    }

    /**
     * Returns the stored array, so writes to it change this item.
     */
    public String[] getArtist() {
        return artist;
    }

    public String[] getKeywrods() {
        return keywrods;
    }

    public String getNotice() {
        return notice;
    }

    public String getTitle() {
        return title;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String[] artist) {
        this.artist = artist;
    }

    public void setKeywrods(String[] keywrods) {
        this.keywrods = keywrods;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
