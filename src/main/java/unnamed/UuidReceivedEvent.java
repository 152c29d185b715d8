package unnamed;

/**
 * The device sent its UUID.
 */
public class UuidReceivedEvent {

    public UuidReceivedEvent() {
    }
}
