package unnamed;

/**
 * Posted when a DVR download cannot reach the recorder.
 */
public class DownloadConnectionFailEvent {
}
