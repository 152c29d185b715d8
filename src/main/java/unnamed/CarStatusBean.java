package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Data of several backend replies: the status with its server data (ADAS settings), an RTK
 * upgrade task with its two files, and the purchase flags of an order.
 */
public class CarStatusBean {
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("data")
    public ServerData data;
    @SerializedName("task")
    public String task;
    @SerializedName("type")
    public int type;
    @SerializedName("td_file")
    public String tdFile;
    @SerializedName("td_file_name")
    public String tdFileName;
    @SerializedName("td_filesize")
    public long tdFilesize;
    @SerializedName("td_md5")
    public String tdMd5;
    @SerializedName("ini_file")
    public String iniFile;
    @SerializedName("ini_file_name")
    public String iniFileName;
    @SerializedName("ini_filesize")
    public long iniFilesize;
    @SerializedName("ini_md5")
    public String iniMd5;
    @SerializedName("has_buy")
    public int hasBuy;
    @SerializedName("is_dr")
    public int isDr;

    public int getStatusCode() {
        return statusCode;
    }

    public ServerData getData() {
        return data;
    }

    public String getTask() {
        return task;
    }

    public int getType() {
        return type;
    }

    public String getTdFile() {
        return tdFile;
    }

    public String getTdFileName() {
        return tdFileName;
    }

    public long getTdFilesize() {
        return tdFilesize;
    }

    public String getTdMd5() {
        return tdMd5;
    }

    public String getIniFile() {
        return iniFile;
    }

    public String getIniFileName() {
        return iniFileName;
    }

    public long getIniFilesize() {
        return iniFilesize;
    }

    public String getIniMd5() {
        return iniMd5;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public int getIsDr() {
        return isDr;
    }
}
