package com.cytefen.thinkride.ft.upgrade.download.exception;

/**
 * A download that cannot start or go on.
 */
public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
