package unnamed;

/**
 * The riding timer ticked.
 */
public class RideTimeEvent {

    public RideTimeEvent() {
    }
}
