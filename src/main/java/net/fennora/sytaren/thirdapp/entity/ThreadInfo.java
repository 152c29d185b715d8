/*
 * Holds one record of an id, a url, a start, an end, a progress value and a status, with a
 * toString that lists them all. Nothing here checks that start is at most end or that progress
 * lies between them.
 */
package net.fennora.sytaren.thirdapp.entity;

public class ThreadInfo {
    private int id;
    private String url;
    private long start;
    private long end;
    private long progress;
    private int status;

    public ThreadInfo() {
    }

    @Override
    public String toString() {
        // Lists end first, ahead of id and start.
        return "ThreadInfo{" +
                "end=" + end +
                ", id=" + id +
                ", url='" + url + '\'' +
                ", start=" + start +
                ", progress=" + progress +
                ", status=" + status +
                '}';
    }

    /**
     * Status is not taken here and stays 0 until setStatus is called.
     */
    public ThreadInfo(int id, String url, long start, long end, long progress) {
        this.id = id;
        this.url = url;
        this.start = start;
        this.end = end;
        this.progress = progress;
    }

    public long getEnd() {
        return end;
    }

    public int getId() {
        return id;
    }

    public long getProgress() {
        return progress;
    }

    public long getStart() {
        return start;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
