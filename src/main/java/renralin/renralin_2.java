package renralin;

/**
 * Entry to the shared media player manager used by the player's gesture listeners.
 */
public class renralin_2 {

    public static MediaPlayerManager lorrilin_int() {
        return MediaPlayerManager.getInstance();
    }
}
