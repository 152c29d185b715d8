/*
 * Event object carrying one public int, set by the constructor.
 */
package unnamed;

public class SdCardSpaceEvent {
    public SdCardSpaceEvent(int value) {
        this.value = value;
    }

    public int value;
}
