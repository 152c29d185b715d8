/*
 * Stand-in for the AliyunPlayer SDK's com.aliyun.player.bean.InfoCode (not served by any registry).
 */
package com.aliyun.player.bean;

public enum InfoCode {
    BufferedPosition,
    CurrentPosition,
    CurrentDownloadSpeed
}
