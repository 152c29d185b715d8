package unnamed;

/**
 * The installed-app scan finished.
 */
public class ScanAppEvent {

    public ScanAppEvent() {
    }
}
