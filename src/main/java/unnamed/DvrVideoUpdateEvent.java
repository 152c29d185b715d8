/*
 * Event describing a change to one video: either a progress value with a status code, or cancelled
 * and resumed flags.
 */
package unnamed;

public class DvrVideoUpdateEvent {
    public String videoName;
    public int process;
    public int status;
    public boolean cancelled = false;
    public boolean resumed;

    public DvrVideoUpdateEvent(String name, int progress, int showDetial) {
        this.videoName = name;
        this.process = progress;
        this.status = showDetial;
    }

    /**
     * Fields not set here keep their defaults, so process and status stay 0.
     */
    public DvrVideoUpdateEvent(String name, boolean cancelled, boolean resumed) {
        this.videoName = name;
        this.cancelled = cancelled;
        this.resumed = resumed;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getProcess() {
        return process;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isResumed() {
        return resumed;
    }
}
