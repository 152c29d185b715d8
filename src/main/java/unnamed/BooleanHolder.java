/*
 * Mutable wrapper around one boolean flag that callers read and change in place.
 */
package unnamed;

public class BooleanHolder {
  public boolean enabled;

  public BooleanHolder(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
