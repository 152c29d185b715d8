/*
 * Carries one integer status value, given at construction and exposed publicly.
 */
package unnamed;

public class MirrorStatusEvent {
    /**
     * Public and non-final, so callers can reassign it after construction.
     */
    public int value;

    public MirrorStatusEvent(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }
}
