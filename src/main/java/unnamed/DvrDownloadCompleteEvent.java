/*
 * Event object carrying one text value, set at construction.
 */
package unnamed;

public class DvrDownloadCompleteEvent {
    public String text;

    public DvrDownloadCompleteEvent(String text) {
        this.text = text;
    }
}
