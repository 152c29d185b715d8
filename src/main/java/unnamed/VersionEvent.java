package unnamed;

/**
 * The device reported its firmware version.
 */
public class VersionEvent {
    public String version;

    public VersionEvent(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
