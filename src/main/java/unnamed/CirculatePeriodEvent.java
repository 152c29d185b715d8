package unnamed;

/**
 * Result of setting the recorder's loop-recording period: 0 is success.
 */
public class CirculatePeriodEvent {
    public int result;

    public CirculatePeriodEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
