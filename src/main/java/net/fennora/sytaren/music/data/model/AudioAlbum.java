package net.fennora.sytaren.music.data.model;

/**
 * A list of audios that play together: a local folder, a QQ Music list, a radio or an album.
 * source names where it comes from ("local", "qplay", "xmly", "radio").
 */
public class AudioAlbum {
    public String id;
    public String name;
    public String source;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
