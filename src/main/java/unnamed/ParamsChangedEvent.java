package unnamed;

/**
 * The device configuration string changed.
 */
public class ParamsChangedEvent {

    public ParamsChangedEvent() {
    }
}
