package unnamed;

/**
 * The pending downloads were cancelled.
 */
public class DownloadCancelEvent {

    public DownloadCancelEvent() {
    }
}
