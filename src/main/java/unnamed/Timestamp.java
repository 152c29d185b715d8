/*
 * Wraps one millisecond count in a mutable holder with a getter.
 */
package unnamed;

public class Timestamp {

    public long millis;

    public Timestamp(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
