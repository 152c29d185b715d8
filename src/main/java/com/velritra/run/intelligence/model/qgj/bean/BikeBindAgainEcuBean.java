/*
 * Carries the data used to bind a bike again: an identifier, a MAC string, a name, a uid and a
 * nested password record, all passed between components as Parcelable. PasswordInfoData parcels a
 * main string and a list of child strings. The outer bean writes its nested record through
 * writeParcelable and reads it back with that class's class loader. In both classes, the read
 * order in the Parcel constructor mirrors writeToParcel.
 */
package com.velritra.run.intelligence.model.qgj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BikeBindAgainEcuBean implements Parcelable {


    private String carId;
    private PasswordInfoData password;
    private String mac;
    private String bltName;
    private String uid;


    /**
     * A nested Parcelable holding one main string and a list of further strings. It is written and
     * read in the order main, then children.
     */
    public static class PasswordInfoData implements Parcelable{
        private String main;
        private List<String> children;

        public PasswordInfoData() {
        }

        protected PasswordInfoData(Parcel in) {
            main = in.readString();
            // Reads back the list written by writeStringList in writeToParcel. This produces a new
            // ArrayList rather than the sender's instance.
            children = in.createStringArrayList();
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

        public String getMain() {
            return main;
        }

        public List<String> getChildren() {
            return children;
        }

        public void setMain(String main) {
            this.main = main;
        }

        public void setChildren(List<String> children) {
            this.children = children;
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


    public BikeBindAgainEcuBean() {
    }

    /**
     * The parcel order is carId, password, mac, uid, bltName, which differs from the field
     * declaration order; only writeToParcel's order counts here.
     */
    protected BikeBindAgainEcuBean(Parcel in) {
        carId = in.readString();
        // Passes PasswordInfoData's class loader so readParcelable can resolve the class that
        // writeParcelable recorded for the nested object.
        password = in.readParcelable(PasswordInfoData.class.getClassLoader());
        mac = in.readString();
        uid = in.readString();
        bltName = in.readString();
    }

    public static final Creator<BikeBindAgainEcuBean> CREATOR = new Creator<BikeBindAgainEcuBean>() {
        @Override
        public BikeBindAgainEcuBean createFromParcel(Parcel in) {
            return new BikeBindAgainEcuBean(in);
        }

        @Override
        public BikeBindAgainEcuBean[] newArray(int size) {
            return new BikeBindAgainEcuBean[size];
        }
    };

    public String getBltName() {
        return bltName;
    }

    public String getCarId() {
        return carId;
    }

    public String getMac() {
        return mac;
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

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public PasswordInfoData getPassword() {
        return password;
    }

    public void setPassword(PasswordInfoData password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        // Writes the nested record with its class information so the readParcelable call above can
        // rebuild it. The flags are passed through to the nested object.
        dest.writeParcelable(password, flags);
        dest.writeString(mac);
        dest.writeString(uid);
        dest.writeString(bltName);
    }
}
