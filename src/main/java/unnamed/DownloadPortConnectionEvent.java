/*
 * Carries one boolean, readable as the public field or through getEnabled.
 */
package unnamed;

public class DownloadPortConnectionEvent {
    public boolean enabled;

    public DownloadPortConnectionEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
