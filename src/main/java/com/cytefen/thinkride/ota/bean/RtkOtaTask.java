/*
 * Serializable record of one OTA upgrade task. The constructor takes the td and ini file paths,
 * names, sizes and MD5 values. Start time, image and user-data paths, car update state and the
 * version fields start empty and are filled in later through setters. compareTo orders tasks by
 * type, highest first. getSysVersion joins three of the version fields into one string.
 */
package com.cytefen.thinkride.ota.bean;

import java.io.Serializable;

public class RtkOtaTask implements Serializable, Comparable<RtkOtaTask> {

    /**
     * Stays 0 unless setStartTime is called, because the constructor does not set it.
     */
    private long startTime;
    private int ecologyType;
    /**
     * The only sort key used by compareTo. Two tasks with equal types compare as 0, whatever their
     * other fields hold.
     */
    private int type;
    private String task;
    /**
     * The td file is described by four fields: path, name, size and MD5 text. None of them is
     * checked or derived here.
     */
    private String tdFile;
    private String tdFileName;
    //td size
    private long tdFilesSize;
    //md5
    private String tdMd5;
    /**
     * The ini file mirrors the td group with its own path, name, size and MD5.
     */
    private String iniFile;
    private String iniFileName;
    private long iniFilesSize;
    //ini md5
    private String iniMd5;
    /**
     * This field and the ones below it, down to upgradeVer, start as null or 0 and are set only
     * through setters.
     */
    private String imageFilePath;
    private String userDataFilePath;
    private String carUpdateFile;
    private int carUpdateStatus;

    private String mcuVersion;
    private String btVersion;
    private String compatibleCode;
    private int extractHandler;
    private int upgradeTask;
    private String buildDate;
    private String upgradeVer;

    /**
     * Fills only the td and ini groups plus ecologyType, type and task. Values are stored as
     * given, with no null or range check.
     */
    public RtkOtaTask(int ecologyType, int type, String task, String tdFile, String tdFileName, long tdFilesSize, String tdMd5, String iniFile, String iniFileName, long iniFilesSize, String iniMd5) {
        this.ecologyType = ecologyType;
        this.type = type;
        this.task = task;
        this.tdFile = tdFile;
        this.tdFileName = tdFileName;
        this.tdFilesSize = tdFilesSize;
        this.tdMd5 = tdMd5;
        this.iniFile = iniFile;
        this.iniFileName = iniFileName;
        this.iniFilesSize = iniFilesSize;
        this.iniMd5 = iniMd5;
    }

    /**
     * Joins compatibleCode, buildDate and upgradeVer with underscores, so the values A, 20 and 3
     * give A_20_3. String.format turns a null field into the text null, so an unset buildDate
     * yields A_null_3.
     */
    public String getSysVersion() {
        return String.format("%s_%s_%s", compatibleCode, buildDate, upgradeVer);
    }

    @Override
    public String toString() {
        // Lists every field. String fields are wrapped in single quotes, so a null one prints as
        // 'null'.
        return "RtkOtaTask{" + "startTime=" + startTime + ", ecologyType=" + ecologyType + ", type=" + type + ", task='" + task + '\'' + ", tdFile='" + tdFile + '\'' + ", tdFileName='" + tdFileName + '\'' + ", tdFilesSize=" + tdFilesSize + ", tdMd5='" + tdMd5 + '\'' + ", iniFile='" + iniFile + '\'' + ", iniFileName='" + iniFileName + '\'' + ", iniFilesSize=" + iniFilesSize + ", iniMd5='" + iniMd5 + '\'' + ", imageFilePath='" + imageFilePath + '\'' + ", userDataFilePath='" + userDataFilePath + '\'' + ", carUpdateFile='" + carUpdateFile + '\'' + ", carUpdateStatus=" + carUpdateStatus + ", mcuVersion='" + mcuVersion + '\'' + ", btVersion='" + btVersion + '\'' + ", compatibleCode='" + compatibleCode + '\'' + ", extractHandler=" + extractHandler + ", upgradeTask=" + upgradeTask + ", buildDate='" + buildDate + '\'' + ", upgradeVer='" + upgradeVer + '\'' + '}';
    }

    @Override
    public int compareTo(RtkOtaTask o) {
        // Subtracting this.type from o.type sorts by descending type. With this.type 1 and o.type
        // 3 the result is 2, so this task comes after o. The sign is correct only while the
        // difference fits in an int.
        return o.type - this.type;
    }

    public String getBtVersion() {
        return btVersion;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getCarUpdateFile() {
        return carUpdateFile;
    }

    public int getCarUpdateStatus() {
        return carUpdateStatus;
    }

    public String getCompatibleCode() {
        return compatibleCode;
    }

    public int getEcologyType() {
        return ecologyType;
    }

    public int getExtractHandler() {
        return extractHandler;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public String getIniFile() {
        return iniFile;
    }

    public String getIniFileName() {
        return iniFileName;
    }

    public long getIniFilesSize() {
        return iniFilesSize;
    }

    public String getIniMd5() {
        return iniMd5;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTask() {
        return task;
    }

    public String getTdFile() {
        return tdFile;
    }

    public String getTdFileName() {
        return tdFileName;
    }

    public long getTdFilesSize() {
        return tdFilesSize;
    }

    public String getTdMd5() {
        return tdMd5;
    }

    public int getType() {
        return type;
    }

    public int getUpgradeTask() {
        return upgradeTask;
    }

    public String getUpgradeVer() {
        return upgradeVer;
    }

    public String getUserDataFilePath() {
        return userDataFilePath;
    }

    public void setBtVersion(String btVersion) {
        this.btVersion = btVersion;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public void setCarUpdateFile(String carUpdateFile) {
        this.carUpdateFile = carUpdateFile;
    }

    public void setCarUpdateStatus(int carUpdateStatus) {
        this.carUpdateStatus = carUpdateStatus;
    }

    public void setCompatibleCode(String compatibleCode) {
        this.compatibleCode = compatibleCode;
    }

    public void setEcologyType(int ecologyType) {
        this.ecologyType = ecologyType;
    }

    public void setExtractHandler(int extractHandler) {
        this.extractHandler = extractHandler;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public void setIniFile(String iniFile) {
        this.iniFile = iniFile;
    }

    public void setIniFileName(String iniFileName) {
        this.iniFileName = iniFileName;
    }

    public void setIniFilesSize(long iniFilesSize) {
        this.iniFilesSize = iniFilesSize;
    }

    public void setIniMd5(String iniMd5) {
        this.iniMd5 = iniMd5;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTdFile(String tdFile) {
        this.tdFile = tdFile;
    }

    public void setTdFileName(String tdFileName) {
        this.tdFileName = tdFileName;
    }

    public void setTdFilesSize(long tdFilesSize) {
        this.tdFilesSize = tdFilesSize;
    }

    public void setTdMd5(String tdMd5) {
        this.tdMd5 = tdMd5;
    }

    /**
     * Changing type changes where this task sorts. A sorted collection that already holds the task
     * is not reordered by this call.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUpgradeTask(int upgradeTask) {
        this.upgradeTask = upgradeTask;
    }

    /**
     * Together with setCompatibleCode and setBuildDate, this value feeds getSysVersion.
     */
    public void setUpgradeVer(String upgradeVer) {
        this.upgradeVer = upgradeVer;
    }

    public void setUserDataFilePath(String userDataFilePath) {
        this.userDataFilePath = userDataFilePath;
    }
}
