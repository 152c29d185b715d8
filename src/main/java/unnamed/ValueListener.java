/*
 * Callback receiving a single int value whenever that value changes.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(int newValue);
}
