/*
 * Mutable event carrying an OTA task refresh result. update overwrites both fields and returns the
 * same instance, so calls can be chained on one reused object.
 */
package unnamed;

public class OtaTaskRefreshEvent {
    public boolean success;
    public String message;

    public OtaTaskRefreshEvent update(boolean success, String message) {
        this.success = success;
        this.message = message;
        return this;
    }
}
