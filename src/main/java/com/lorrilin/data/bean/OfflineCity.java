/*
 * Offline map city entry filled in one of three ways: by Gson from the serialized names, by parse
 * from a semicolon-separated list inside a JSON string, or by defaultList with fixed sample rows.
 * toJSONObject writes it back out under partly different keys, and getStorageSize formats size for
 * display.
 */
package com.lorrilin.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineCity {
    //城市名称
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    //行政区划码
    @SerializedName("adcode")
    @Expose
    private String adcode;
    //下载文件大小
    @SerializedName("size")
    @Expose
    private long size;
    //版本号
    @SerializedName("version")
    @Expose
    private String version;
    //升级版本号
    @SerializedName("update_version")
    @Expose
    private String updateVersion;
    //离线包url
    @SerializedName("url")
    @Expose
    private String url;
    //拼音
    @SerializedName("pinyin")
    @Expose
    private String pinyin;
    //简化后的拼音
    @SerializedName("jianpin")
    @Expose
    private String jianpin;
    private long localSize;
    private int status;
    private String extra;

    public OfflineCity() {

    }

    /**
     * Does not set pinyin, jianpin, localSize or extra, which stay null or zero.
     */
    public OfflineCity(String name, String code, String adcode, long size, String version, String updateVersion, String url, int status) {
        this.name = name;
        this.code = code;
        this.adcode = adcode;
        this.size = size;
        this.version = version;
        this.updateVersion = updateVersion;
        this.url = url;
        this.status = status;
    }

    /**
     * Builds nine fixed entries with empty code, adcode, update version and URL; each call returns
     * a new list.
     */
    public static List<OfflineCity> defaultList() {
        List<OfflineCity> data = new ArrayList<>();
        data.add(new OfflineCity("武汉市", "", "", 35476578, "3_18_01_08_00", "", "", 5));
        data.add(new OfflineCity("成都市", "", "", 35676578, "3_18_01_08_00", "", "", 1));
        data.add(new OfflineCity("深圳市", "", "", 35676578, "3_18_01_08_00", "", "", 2));
        data.add(new OfflineCity("重庆市", "", "", 35416578, "3_18_01_08_00", "", "", 3));
        data.add(new OfflineCity("上海市", "", "", 39416578, "3_18_01_07_00", "", "", 3));
        data.add(new OfflineCity("西安市", "", "", 39416578, "3_18_01_07_00", "", "", 0));
        data.add(new OfflineCity("天津市", "", "", 38456578, "3_18_01_08_00", "", "", 4));
        data.add(new OfflineCity("北京市", "", "", 38456578, "3_18_01_08_00", "", "", 5));
        data.add(new OfflineCity("广州市", "", "", 38456578, "3_18_01_08_00", "", "", 7));
        return data;
    }

    /**
     * Expects a JSON object whose "cityList" is an array of strings shaped
     * "name;version;state;size". For example, "A;v1;2;1024" gives name A, version v1, status 2,
     * and 1024 for both size and localSize.
     */
    public static List<OfflineCity> parse(String response) {
        List<OfflineCity> data = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns "" when the key is missing, and new JSONArray("") then throws, so
            // the result is an empty list.
            String cityListStr = jsonObject.optString("cityList");
            JSONArray jsonArray = new JSONArray(cityListStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                String cityInfo = jsonArray.getString(i);
                // split drops trailing empty parts, so "A;v1;2;" yields three parts and is skipped
                // like any entry without exactly four.
                String[] array = cityInfo.split(";");
                if (array.length != 4) {
                    continue;
                }
                String cityName = array[0];
                String version = array[1];
                // A non-numeric state or size throws out of the loop; the catch keeps the entries
                // already added and drops the rest.
                int downloadState = Integer.parseInt(array[2]);
                long localSize = Long.parseLong(array[3]);
                OfflineCity city = new OfflineCity(cityName, "", "", localSize, version, "", "", downloadState);
                city.setLocalSize(localSize);
                data.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Treats size as bytes and divides by 1024 twice, so 35476578 gives "33.83MB". String.format
     * uses the default locale, so the decimal separator may be a comma.
     */
    public String getStorageSize() {
        return String.format("%.2fMB", this.size / 1024f / 1024f);
    }

    /**
     * Uses the keys "city" and "state" where Gson uses "name" and "status", and leaves out
     * updateVersion, localSize and extra. Android's put removes the key for a null value, so null
     * fields are absent rather than null.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("city", name);
            jsonObject.put("code", code);
            jsonObject.put("adcode", adcode);
            jsonObject.put("size", size);
            jsonObject.put("version", version);
            jsonObject.put("url", url);
            jsonObject.put("state", status);
            jsonObject.put("pinyin", pinyin);
            jsonObject.put("jianpin", jianpin);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "OfflineCity{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", adcode='" + adcode + '\'' +
                ", size=" + size +
                ", version='" + version + '\'' +
                ", update_version='" + updateVersion + '\'' +
                ", url='" + url + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", jianpin='" + jianpin + '\'' +
                ", status=" + status +
                ", extra=" + extra +
                '}';
    }

    public String getAdcode() {
        return adcode;
    }

    public String getCode() {
        return code;
    }

    public String getExtra() {
        return extra;
    }

    public String getJianpin() {
        return jianpin;
    }

    public long getLocalSize() {
        return localSize;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public void setLocalSize(long localSize) {
        this.localSize = localSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
