package com.lorrilin.tbox.ft.tbox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * TBox 骑行记录的一条，时间为秒，里程为公里
 */
public class RideTBoxData implements Serializable {
    private long id;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("start_address")
    private String startAddress;
    @SerializedName("end_address")
    private String endAddress;
    @SerializedName("start_loc")
    private String startLoc;
    @SerializedName("end_loc")
    private String endLoc;
    @SerializedName("ride_month")
    private String rideMonth;
    @SerializedName("ride_month_total_mile")
    private String rideMonthTotalMile;
    @SerializedName("total_mile")
    private String totalMile;
    @SerializedName("avg_speed")
    private String avgSpeed;
    @SerializedName("max_speed")
    private String maxSpeed;
    @SerializedName("ride_time")
    private String rideTime;
    private String trail;
    @SerializedName("is_merge")
    private int isMerge;
    @SerializedName("merge_data")
    private String mergeData;
    @SerializedName("collect_id")
    private int collectId;

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getStartLoc() {
        return startLoc;
    }

    public String getEndLoc() {
        return endLoc;
    }

    public String getRideMonth() {
        return rideMonth;
    }

    public String getRideMonthTotalMile() {
        return rideMonthTotalMile;
    }

    public String getTotalMile() {
        return totalMile;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getRideTime() {
        return rideTime;
    }

    public String getTrail() {
        return trail;
    }

    public int getIsMerge() {
        return isMerge;
    }

    public String getMergeData() {
        return mergeData;
    }

    public int getCollectId() {
        return collectId;
    }
}
