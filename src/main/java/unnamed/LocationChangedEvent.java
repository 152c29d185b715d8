package unnamed;

/**
 * The phone location changed.
 */
public class LocationChangedEvent {

    public LocationChangedEvent() {
    }
}
