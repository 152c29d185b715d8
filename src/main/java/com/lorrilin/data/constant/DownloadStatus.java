package com.lorrilin.data.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only. Codes 0 to 8 run in sequence, but STATUS_HAS_UPDATE jumps to 101, so a
 * 0..8 range check leaves it out.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadStatus {
    /**
     * 显示下载的状态
     * 共有以下几种
     */

    int STATUS_NONE = 0;//当做待更新
    //下载中
    int STATUS_DOWNLOADING = 1;
    //解压中
    int STATUS_UNZIP_PROCESSING = 2;
    //已下载或正常状态
    int STATUS_NORMAL = 3;// 旧版本也当正常
    //下载失败
    int STATUS_DOWNLOAD_FAILED = 4;

    //待下载
    int STATUS_DOWNLOAD_WAITING = 5;
    //删除待重新
    int STATUS_DELETE_WAITING = 6;
    //存储异常
    int STATUS_DOWNLOAD_STORAGE_ERROR = 7;
    //验证失败
    int STATUS_VERIFICATION_FAILED = 8;
    //新版本，即有更新
    int STATUS_HAS_UPDATE = 101;


}
