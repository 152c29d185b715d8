package com.velritra.run.intelligence.model.mine_historical_track.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 某一天的骑行记录
 */
public class DeviceTravelBean {
    private String travelDate;
    private String totalMileage;
    private String totalTime;
    private List<Data> deviceTravelDtoList;

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public List<Data> getDeviceTravelDtoList() {
        return deviceTravelDtoList;
    }

    public void setDeviceTravelDtoList(List<Data> deviceTravelDtoList) {
        this.deviceTravelDtoList = deviceTravelDtoList;
    }

    public static class Data implements Parcelable {
        private String deviceTravelId;
        private String startTime;
        private String endTime;
        private String mileage;
        private String averageSpeed;
        private String maxSpeed;
        private String hours;
        private String min;
        private String sec;

        public Data() {
        }

        protected Data(Parcel in) {
            deviceTravelId = in.readString();
            startTime = in.readString();
            endTime = in.readString();
            mileage = in.readString();
            averageSpeed = in.readString();
            maxSpeed = in.readString();
            hours = in.readString();
            min = in.readString();
            sec = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String getDeviceTravelId() {
            return deviceTravelId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getAverageSpeed() {
            return averageSpeed;
        }

        public void setAverageSpeed(String averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        public String getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deviceTravelId);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(mileage);
            dest.writeString(averageSpeed);
            dest.writeString(maxSpeed);
            dest.writeString(hours);
            dest.writeString(min);
            dest.writeString(sec);
        }
    }
}
