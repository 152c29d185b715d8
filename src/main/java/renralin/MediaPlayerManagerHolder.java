package renralin;

/**
 * Entry to the shared media player manager used by the player's gesture listeners.
 */
public class MediaPlayerManagerHolder {

    public static MediaPlayerManager getManager() {
        return MediaPlayerManager.getInstance();
    }
}
