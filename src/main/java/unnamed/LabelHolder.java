/*
 * Mutable holder for a single public string label.
 */
package unnamed;

public class LabelHolder {
    public String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
