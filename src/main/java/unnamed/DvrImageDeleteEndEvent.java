/*
 * Event object holding one name string, set when it is constructed.
 */
package unnamed;

public class DvrImageDeleteEndEvent {
    public String name;

    public DvrImageDeleteEndEvent(String name) {
        this.name = name;
    }
}
