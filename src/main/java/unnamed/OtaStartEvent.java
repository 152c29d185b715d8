package unnamed;

/**
 * An OTA upgrade started.
 */
public class OtaStartEvent {

    public OtaStartEvent() {
    }
}
