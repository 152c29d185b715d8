/*
 * Describes one firmware version record as fifteen string fields, covering identity codes, car
 * type, file name, path, download address, status flags and timestamps. Values are kept exactly as
 * given and are never parsed here. The record crosses Android components as a Parcel:
 * writeToParcel writes the fields in declaration order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QgjFirmVersionBean implements Parcelable {
    private String id;
    private String firmVersionName;
    private String companyCode;
    private String firmCode;
    private String formCode;
    private String carType;
    private String fileName;
    /**
     * This flag-like value, like status and isDel, is a plain string; any comparison against
     * expected values happens outside this class.
     */
    private String isForcedUpd;
    private String filePath;
    private String downloadUrl;
    private String status;
    private String remark;
    private String isDel;
    /**
     * Times are kept as text, so sorting or arithmetic on them needs parsing first.
     */
    private String createTime;
    private String updateTime;

    /**
     * Each readString must line up with the writeString at the same position. A field added to
     * only one side shifts every following value by one slot; for example, a new field written
     * after id would be read into firmVersionName.
     */
    protected QgjFirmVersionBean(Parcel in) {
        id = in.readString();
        firmVersionName = in.readString();
        companyCode = in.readString();
        firmCode = in.readString();
        formCode = in.readString();
        carType = in.readString();
        fileName = in.readString();
        isForcedUpd = in.readString();
        filePath = in.readString();
        downloadUrl = in.readString();
        status = in.readString();
        remark = in.readString();
        isDel = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firmVersionName);
        dest.writeString(companyCode);
        dest.writeString(firmCode);
        dest.writeString(formCode);
        dest.writeString(carType);
        dest.writeString(fileName);
        dest.writeString(isForcedUpd);
        dest.writeString(filePath);
        dest.writeString(downloadUrl);
        dest.writeString(status);
        dest.writeString(remark);
        dest.writeString(isDel);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name during unparcelling, so it must stay public static final and be named
     * CREATOR.
     */
    public static final Creator<QgjFirmVersionBean> CREATOR = new Creator<QgjFirmVersionBean>() {
        @Override
        public QgjFirmVersionBean createFromParcel(Parcel in) {
            return new QgjFirmVersionBean(in);
        }

        @Override
        public QgjFirmVersionBean[] newArray(int size) {
            return new QgjFirmVersionBean[size];
        }
    };

    /**
     * Getters return the stored reference, which is null for any field never set or parcelled as
     * null.
     */
    public String getCarType() {
        return carType;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFirmCode() {
        return firmCode;
    }

    public String getFirmVersionName() {
        return firmVersionName;
    }

    public String getFormCode() {
        return formCode;
    }

    public String getId() {
        return id;
    }

    public String getIsDel() {
        return isDel;
    }

    public String getIsForcedUpd() {
        return isForcedUpd;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters store values without validation, so empty or null input is kept as given.
     */
    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFirmCode(String firmCode) {
        this.firmCode = firmCode;
    }

    public void setFirmVersionName(String firmVersionName) {
        this.firmVersionName = firmVersionName;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public void setIsForcedUpd(String isForcedUpd) {
        this.isForcedUpd = isForcedUpd;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
