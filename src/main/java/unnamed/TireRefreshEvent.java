/*
 * Carries a title and an enabled flag, both set at construction, as one event object.
 */
package unnamed;

public class TireRefreshEvent {

    public TireRefreshEvent(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
    }

    public String title;
    public boolean enabled;

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
