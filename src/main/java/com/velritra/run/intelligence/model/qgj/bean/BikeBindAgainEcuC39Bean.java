/*
 * Bundles a carId, a nested password record, mac, uid, bltName and code so they can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel and the protected Parcel constructor
 * visit the six fields in one fixed order. The nested PasswordInfoData, one main string plus a
 * list of child strings, travels through writeParcelable with its own CREATOR. Getters and setters
 * store and return references with no checks, so every field may be null.
 */
package com.velritra.run.intelligence.model.qgj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BikeBindAgainEcuC39Bean implements Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: carId, password, mac, uid, bltName, code. A
     * read added or moved on one side only shifts every later field onto the wrong value.
     */
    protected BikeBindAgainEcuC39Bean(Parcel in) {
        carId = in.readString();
        // readParcelable uses this class loader to find the class whose name was written with the
        // object. A null password written by writeParcelable reads back as null.
        password = in.readParcelable(PasswordInfoData.class.getClassLoader());
        mac = in.readString();
        uid = in.readString();
        bltName = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        dest.writeParcelable(password, flags);
        dest.writeString(mac);
        dest.writeString(uid);
        dest.writeString(bltName);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents.
        return 0;
    }

    /**
     * The framework looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<BikeBindAgainEcuC39Bean> CREATOR = new Creator<BikeBindAgainEcuC39Bean>() {
        @Override
        public BikeBindAgainEcuC39Bean createFromParcel(Parcel in) {
            return new BikeBindAgainEcuC39Bean(in);
        }

        @Override
        public BikeBindAgainEcuC39Bean[] newArray(int size) {
            return new BikeBindAgainEcuC39Bean[size];
        }
    };

    private String carId;
    private PasswordInfoData password;
    private String mac;
    private String uid;
    private String bltName;
    private String code;

    /**
     * Leaves all six fields null until the setters fill them.
     */
    public BikeBindAgainEcuC39Bean() {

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

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPassword(PasswordInfoData password) {
        this.password = password;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Password record parcelled as one string followed by a string list, in the order its
     * constructor reads them back.
     */
    public static class PasswordInfoData implements Parcelable {
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(main);
            dest.writeStringList(children);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PasswordInfoData> CREATOR = new Creator<PasswordInfoData>() {
            @Override
            public PasswordInfoData createFromParcel(Parcel in) {
                return new PasswordInfoData(in);
            }

            @Override
            public PasswordInfoData[] newArray(int size) {
                return new PasswordInfoData[size];
            }
        };

        private String main;
        private List<String> children;

        protected PasswordInfoData(Parcel in) {
            main = in.readString();
            // createStringArrayList builds a new list, or returns null when null was written, so
            // children may be null after a round trip.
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
         * Stores the caller's list itself, so later changes to that list show through getChildren.
         */
        public void setChildren(List<String> children) {
            this.children = children;
        }

        public void setMain(String main) {
            this.main = main;
        }
    }
}
