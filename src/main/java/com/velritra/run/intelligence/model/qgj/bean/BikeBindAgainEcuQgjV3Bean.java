/*
 * Bundles a carId, a nested password record, mac, uid, bltName, code and an imei so they can move
 * through an Android Parcel. writeToParcel and the protected Parcel constructor visit these seven
 * fields in one fixed order, with imei last. The password goes through writeParcelable, which
 * records its class name so the matching CREATOR can rebuild it. No field is validated, and each
 * may be null.
 */
package com.velritra.run.intelligence.model.qgj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BikeBindAgainEcuQgjV3Bean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static final and named CREATOR so the framework can find it when unparceling this
     * class.
     */
    public static final Creator<BikeBindAgainEcuQgjV3Bean> CREATOR = new Creator<BikeBindAgainEcuQgjV3Bean>() {
        @Override
        public BikeBindAgainEcuQgjV3Bean createFromParcel(Parcel in) {
            return new BikeBindAgainEcuQgjV3Bean(in);
        }

        @Override
        public BikeBindAgainEcuQgjV3Bean[] newArray(int size) {
            return new BikeBindAgainEcuQgjV3Bean[size];
        }
    };

    /**
     * A separate type from BikeBindAgainEcuC39Bean.PasswordInfoData despite the same fields.
     * Because writeParcelable records the class name, a password parcelled from here reads back
     * only as this class.
     */
    public static class PasswordInfoData implements Parcelable {

        public static final Creator<PasswordInfoData> CREATOR = new Creator<PasswordInfoData>() {
            @Override
            public PasswordInfoData createFromParcel(Parcel source) {
                return new PasswordInfoData(source);
            }

            @Override
            public PasswordInfoData[] newArray(int size) {
                return new PasswordInfoData[size];
            }
        };
        private List<String> children;
        private String main;

        /**
         * Reads main, then children, the order writeToParcel below uses. children comes back null
         * when null was written.
         */
        protected PasswordInfoData(Parcel in) {
            main = in.readString();
            children = in.createStringArrayList();
        }

        public PasswordInfoData() {

        }

        public List<String> getChildren() {
            return children;
        }

        public String getMain() {
            return main;
        }

        /**
         * Keeps the caller's list rather than a copy.
         */
        public void setChildren(List<String> children) {
            this.children = children;
        }

        public void setMain(String main) {
            this.main = main;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(main);
            dest.writeStringList(children);
        }

    }

    /**
     * All seven fields may be null: writeString and writeParcelable both encode null, and the
     * matching reads restore it.
     */
    private String carId;
    private PasswordInfoData password;
    private String mac;
    private String uid;
    private String bltName;
    private String code;
    private String imei;

    public BikeBindAgainEcuQgjV3Bean() {

    }

    /**
     * Reads the seven values in write order, with imei read last. A new field must go in the same
     * spot on both sides, or every later read shifts.
     */
    protected BikeBindAgainEcuQgjV3Bean(Parcel in) {
        carId = in.readString();
        // The class loader lets readParcelable find this nested class by the name written with it.
        password = in.readParcelable(PasswordInfoData.class.getClassLoader());
        mac = in.readString();
        uid = in.readString();
        bltName = in.readString();
        code = in.readString();
        imei = in.readString();
    }

    /**
     * i carries the write flags and is passed unchanged to the nested password.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(carId);
        parcel.writeParcelable(password, i);
        parcel.writeString(mac);
        parcel.writeString(uid);
        parcel.writeString(bltName);
        parcel.writeString(code);
        parcel.writeString(imei);
    }

    public String getBltName() {
        return bltName;
    }

    public String getCarId() {
        return carId;
    }

    public String getCode() {
        return code;
    }

    public String getImei() {
        return imei;
    }

    public String getMac() {
        return mac;
    }

    public PasswordInfoData getPassword() {
        return password;
    }

    public String getUid() {
        return uid;
    }

    public void setBltName(String bltName) {
        this.bltName = bltName;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPassword(PasswordInfoData password) {
        this.password = password;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
