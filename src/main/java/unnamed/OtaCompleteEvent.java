package unnamed;

/**
 * An OTA upgrade finished.
 */
public class OtaCompleteEvent {

    public OtaCompleteEvent() {
    }
}
