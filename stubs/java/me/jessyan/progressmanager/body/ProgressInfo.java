/*
 * Stand-in for ProgressManager's ProgressInfo (me.jessyan:progressmanager, not served): the
 * progress of one download, with the members the app reads and the setters its downloader uses.
 */
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private long currentBytes;
    private long contentLength;
    private long intervalTime;
    private long eachBytes;
    private boolean finish;

    public void setCurrentbytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /**
     * 0 to 100; -1 while the length is unknown
     */
    public int getPercent() {
        if (contentLength <= 0) {
            return -1;
        }
        return (int) (currentBytes * 100 / contentLength);
    }

    /**
     * bytes per second over the last interval
     */
    public long getSpeed() {
        if (intervalTime <= 0) {
            return 0;
        }
        return eachBytes * 1000 / intervalTime;
    }
}
