package unnamed;

/**
 * The local video list changed.
 */
public class LocalVideoUpdatedEvent {

    public LocalVideoUpdatedEvent() {
    }
}
