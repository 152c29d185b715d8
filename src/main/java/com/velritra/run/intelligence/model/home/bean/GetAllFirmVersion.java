/*
 * Holds a firmware-update answer: a nullable flag saying whether an update applies, and a list of
 * candidate packages. Each package is an UpdateListData record of string fields such as download
 * address, version names and file hash. Both classes move between Android components as Parcels.
 * writeToParcel flattens the fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Getters and setters hand out and
 * store the fields directly, with no checks or copies.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetAllFirmVersion implements Parcelable {
    /**
     * Three-state flag: true, false, or null when unknown. The parcel code keeps all three states
     * apart instead of folding null into false.
     */
    private Boolean firmUpdate;
    /**
     * May be null. Elements are parcelled one by one through UpdateListData.CREATOR, so the
     * element type must stay Parcelable.
     */
    private List<UpdateListData> updateList;

    /**
     * Must read exactly what writeToParcel wrote, in the same order: first the flag byte, then the
     * typed list.
     */
    protected GetAllFirmVersion(Parcel in) {
        byte tmpFirmUpdate = in.readByte();
        // Decodes the byte written by writeToParcel: 0 gives null, 1 gives true, and any other
        // value gives false. Example: false is written as 2, which is neither 0 nor 1, so it reads
        // back as false.
        firmUpdate = tmpFirmUpdate == 0 ? null : tmpFirmUpdate == 1;
        updateList = in.createTypedArrayList(UpdateListData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the Boolean as one byte: 0 for null, 1 for true, 2 for false. A single primitive
        // value can carry all three states this way, including the null case.
        dest.writeByte((byte) (firmUpdate == null ? 0 : firmUpdate ? 1 : 2));
        dest.writeTypedList(updateList);
    }

    @Override
    public int describeContents() {
        // None of the parcelled fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling. Renaming it, or making it
     * non-public or non-static, makes reading a GetAllFirmVersion from a Parcel fail.
     */
    public static final Creator<GetAllFirmVersion> CREATOR = new Creator<GetAllFirmVersion>() {
        @Override
        public GetAllFirmVersion createFromParcel(Parcel in) {
            return new GetAllFirmVersion(in);
        }

        @Override
        public GetAllFirmVersion[] newArray(int size) {
            return new GetAllFirmVersion[size];
        }
    };

    /**
     * Returns the boxed flag as is. Using it directly as a condition unboxes it and throws
     * NullPointerException when it is null.
     */
    public Boolean getFirmUpdate() {
        return firmUpdate;
    }

    public List<UpdateListData> getUpdateList() {
        return updateList;
    }

    public void setFirmUpdate(Boolean firmUpdate) {
        this.firmUpdate = firmUpdate;
    }

    public void setUpdateList(List<UpdateListData> updateList) {
        this.updateList = updateList;
    }

    /**
     * One update package entry. It is static, so it can be built and parcelled without an
     * enclosing GetAllFirmVersion.
     */
    public static class UpdateListData implements Parcelable {
        public static final Creator<UpdateListData> CREATOR = new Creator<UpdateListData>() {
            @Override
            public UpdateListData createFromParcel(Parcel in) {
                return new UpdateListData(in);
            }

            @Override
            public UpdateListData[] newArray(int size) {
                return new UpdateListData[size];
            }
        };
        private String id;
        private String platform;
        private String versionName;
        /*更新类型*/
        private String type;
        private String model;
        private String downloadUrl;
        /**
         * The update and force-update indicators are kept as raw strings; this class never turns
         * them into booleans.
         */
        private String isUpdate;
        private String isForceUpdate;
        private String fileName;
        private String versionFullName;
        private String remark;
        /*文件哈希值*/
        private String fileHash;

        /**
         * Reads fields in write order, which differs from declaration order: model and type come
         * before fileName, and versionName comes after remark. A new field must be added at the
         * same position here and in writeToParcel, or every later value shifts into the wrong
         * field.
         */
        protected UpdateListData(Parcel in) {
            id = in.readString();
            platform = in.readString();
            model = in.readString();
            type = in.readString();
            fileName = in.readString();
            isUpdate = in.readString();
            isForceUpdate = in.readString();
            remark = in.readString();
            versionName = in.readString();
            versionFullName = in.readString();
            downloadUrl = in.readString();
            fileHash = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString records a null marker for a null field, so readString returns null again
            // and absent values stay absent after the round trip.
            dest.writeString(id);
            dest.writeString(platform);
            dest.writeString(model);
            dest.writeString(type);
            dest.writeString(fileName);
            dest.writeString(isUpdate);
            dest.writeString(isForceUpdate);
            dest.writeString(remark);
            dest.writeString(versionName);
            dest.writeString(versionFullName);
            dest.writeString(downloadUrl);
            dest.writeString(fileHash);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getFileHash() {
            return fileHash;
        }

        public String getFileName() {
            return fileName;
        }

        public String getId() {
            return id;
        }

        public String getIsForceUpdate() {
            return isForceUpdate;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getModel() {
            return model;
        }

        public String getPlatform() {
            return platform;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public String getVersionFullName() {
            return versionFullName;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setFileHash(String fileHash) {
            this.fileHash = fileHash;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsForceUpdate(String isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersionFullName(String versionFullName) {
            this.versionFullName = versionFullName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
