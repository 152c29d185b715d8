package net.fennora.sytaren.speech.txz.tmp;

public interface ITmpDownloadListener {

    void onCallback(ITmpDownloadStatus status, ITmpDownloadError error, long currentSize, long fileSize, float progress);
}
