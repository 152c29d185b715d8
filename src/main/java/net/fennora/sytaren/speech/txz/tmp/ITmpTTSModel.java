package net.fennora.sytaren.speech.txz.tmp;

/**
 * A voice of the speech engine: built in (local) or downloaded, with its download's state and
 * progress in bytes.
 */
public class ITmpTTSModel {
    private boolean local;
    private ITmpDownloadStatus downloadStatus = ITmpDownloadStatus.UNKNOWN;
    private long contentLength;
    private long downloadLength;

    public boolean getLocal() {
        return local;
    }

    public ITmpDownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }
}
