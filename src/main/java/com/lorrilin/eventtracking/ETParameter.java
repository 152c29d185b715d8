/*
 * Holds the settings for event tracking, handed once to EventTracking.init. filePath becomes the
 * root of the record and upload directories, and uploadUrl is the POST target. build, version,
 * userId, model and systemVersion are copied into the header events of each new record file.
 */
package com.lorrilin.eventtracking;

import android.content.Context;

/**
 * Mutable holder. Setters change the live object that EventTracking keeps, so later header writes
 * pick up new values.
 */
public class ETParameter {
    private Context mContext;
    private String filePath;
    private String uploadUrl;
    private String build;
    private String version;
    /**
     * Replaced through changeUserId. The new id appears only in record files started after that
     * call, because the header is written when a file starts.
     */
    private String userId;
    private String model;
    private String systemVersion;
    private String firmCode;

    /**
     * Stores the references as given, with no checks. A null filePath or uploadUrl only fails
     * later, when the directories are created or a request is built.
     */
    public ETParameter(Context context, String filePath, String uploadUrl, String build,
                       String version, String userId, String model, String systemVersion,
                       String firmCode) {
        this.mContext = context;
        this.filePath = filePath;
        this.uploadUrl = uploadUrl;
        this.build = build;
        this.version = version;
        this.userId = userId;
        this.model = model;
        this.systemVersion = systemVersion;
        this.firmCode = firmCode;
    }


    /**
     * Read by EventTracking.init to keep its own Context reference.
     */
    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getFirmCode() {
        return firmCode;
    }

    public void setFirmCode(String firmCode) {
        this.firmCode = firmCode;
    }
}
