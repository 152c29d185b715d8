/*
 * Wraps one RidingPage reference in a public, mutable field.
 */
package unnamed;

public class RadarConfigHolder {
    public RidingPage config;

    public RadarConfigHolder(RidingPage config) {
        this.config = config;
    }
}
