/*
 * Event holding one integer state, passed in the constructor and kept in value.
 */
package unnamed;

public class SdCardFormatResultEvent {
    public int value;

    public SdCardFormatResultEvent(int state) {
        this.value = state;
    }
}
