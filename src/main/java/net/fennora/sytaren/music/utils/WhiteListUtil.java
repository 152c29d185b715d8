package net.fennora.sytaren.music.utils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fennora.sytaren.music.data.model.AudioAlbum;

/**
 * The local music folders the player lists.
 */
public class WhiteListUtil {
    private static final WhiteListUtil sInstance = new WhiteListUtil();

    public static WhiteListUtil getInstance() {
        return sInstance;
    }

    /** The names of the local folders among albums, in their order; empty for none. */
    public Set<String> getInstalledNameSet(List<AudioAlbum> albums) {
        Set<String> names = new LinkedHashSet<>();
        if (albums != null) {
            for (AudioAlbum album : albums) {
                if (album != null && album.getName() != null && "local".equals(album.getSource())) {
                    names.add(album.getName());
                }
            }
        }
        return names;
    }
}
