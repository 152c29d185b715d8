package unnamed;

/**
 * All pending downloads finished.
 */
public class DownloadFinishedEvent {

    public DownloadFinishedEvent() {
    }
}
