package unnamed;

/**
 * Cancel the download of a DVR file, by name.
 */
public class DvrCancelEvent {
    public String name;

    public DvrCancelEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
