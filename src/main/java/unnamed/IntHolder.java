/*
 * Mutable holder for one int, so callers can share and update it by reference.
 */
package unnamed;

public class IntHolder {
  public int intValue;

  public IntHolder(int intValue) {
    this.intValue = intValue;
  }
}
