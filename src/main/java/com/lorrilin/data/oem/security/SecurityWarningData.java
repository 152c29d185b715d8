/*
 * One page of security warnings from the server: total count, page count, server time and the
 * warnings. The warnings come in one of two shapes, "list" as SecurityWarning objects or "lists"
 * as SecurityWarningTBox records. getData returns the first shape when it is present. Otherwise it
 * converts the second shape into SecurityWarning objects and caches the result in the same field.
 */
package com.lorrilin.data.oem.security;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SecurityWarningData {
    @SerializedName("count")
    @Expose
    private int totalCount;
    @SerializedName("list")
    @Expose
    private List<SecurityWarning> data;
    @SerializedName("lists")
    @Expose
    private List<SecurityWarningTBox> list;
    @SerializedName("pages")
    @Expose
    private int pages;
    @SerializedName("server_time")
    @Expose
    private long serverTime;


    public SecurityWarningData() {
    }

    public SecurityWarningData(int totalCount, List<SecurityWarning> data) {
        this.totalCount = totalCount;
        this.data = data;
    }

    public List<SecurityWarning> getData() {
        if (data == null) {
            return parseData();
        } else {
            return data;
        }
    }

    /**
     * Copies the id, coordinates, address, prev and read flags and datetime string from each TBox
     * record. Coordinates go through Double.parseDouble, so a non-numeric string throws
     * NumberFormatException. The result is stored in data so later calls skip the conversion. With
     * no TBox records, the cached list is empty rather than null.
     */
    private List<SecurityWarning> parseData() {
        List<SecurityWarning> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (SecurityWarningTBox securityWarningTBox : list) {
                SecurityWarning warning = new SecurityWarning();
                warning.setId(securityWarningTBox.getId());
                warning.setLongitude(Double.parseDouble(securityWarningTBox.getLongitude()));
                warning.setLatitude(Double.parseDouble(securityWarningTBox.getLatitude()));
                warning.setAddress(securityWarningTBox.getAddress());
                warning.setIsPrev(securityWarningTBox.getIsPrev());
                // 是否阅读
                warning.setRead(securityWarningTBox.getIsRead());
                warning.setDatetimeStr(securityWarningTBox.getDatetime());
                result.add(warning);
            }
        }
        data = result;
        return data;
    }

    public List<SecurityWarningTBox> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setData(List<SecurityWarning> data) {
        this.data = data;
    }

    public void setList(List<SecurityWarningTBox> list) {
        this.list = list;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
