package com.lorrilin.tbox.recode;

/**
 * 骑行记录文件下载回调
 */
public interface RideRecodeDownloadListener {

    void onDownloadStart();

    void onDownloading(int progress);

    void onDownloadSuccess(String filePath);

    void onDownloadFailed();

    void onDownloadCanceled();
}
