package unnamed;

/**
 * Pause the download of a DVR file, by name.
 */
public class DvrPauseEvent {
    public String name;

    public DvrPauseEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
