package unnamed;

/**
 * The photo selection changed.
 */
public class PhotoSelectEvent {

    public PhotoSelectEvent() {
    }
}
