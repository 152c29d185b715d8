/*
 * Holds an imei, an nfcSn string, an optional maxNumber and a nested ContentData with two key
 * lists, and moves them through an Android Parcel. writeToParcel writes imei, nfcSn, a presence
 * byte with maxNumber, and then the content through writeParcelable; the protected Parcel
 * constructor reads in that same order. ContentData groups PreKeysData entries, each a slot and a
 * three-state used flag, and UserKeysData entries, each a slot and a name. Every nested type
 * carries its own CREATOR so the framework can rebuild it by class name.
 */
package com.velritra.run.intelligence.model.qgj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NFCByQgjBean implements Parcelable {

    public static final Creator<NFCByQgjBean> CREATOR = new Creator<NFCByQgjBean>() {
        @Override
        public NFCByQgjBean createFromParcel(Parcel in) {
            return new NFCByQgjBean(in);
        }

        @Override
        public NFCByQgjBean[] newArray(int size) {
            return new NFCByQgjBean[size];
        }
    };
    /**
     * Null until set. writeParcelable then writes a null marker, and readParcelable returns null
     * for it.
     */
    private ContentData content;
    private String imei;
    private String nfcSn;
    /**
     * Boxed so that no value can be told apart from 0. In the parcel it sits behind a leading flag
     * byte.
     */
    private Integer maxNumber;

    public NFCByQgjBean() {

    }

    protected NFCByQgjBean(Parcel in) {
        imei = in.readString();
        nfcSn = in.readString();
        // Flag byte 0 restores null; otherwise the next int is the value. For example, byte 1 then
        // 20 gives maxNumber = 20.
        if (in.readByte() == 0) {
            maxNumber = null;
        } else {
            maxNumber = in.readInt();
        }
        // The class loader lets readParcelable locate ContentData from the class name written
        // before it.
        content = in.readParcelable(ContentData.class.getClassLoader());
    }

    public static class ContentData implements Parcelable {

        public static final Creator<ContentData> CREATOR = new Creator<ContentData>() {
            @Override
            public ContentData createFromParcel(Parcel in) {
                return new ContentData(in);
            }

            @Override
            public ContentData[] newArray(int size) {
                return new ContentData[size];
            }
        };
        /**
         * Both lists start as empty ArrayLists whenever an instance is created, so the getters
         * return a list rather than null unless a setter stores null.
         */
        private List<PreKeysData> preKeys = new ArrayList<>();
        private List<UserKeysData> userKeys = new ArrayList<>();

        public List<PreKeysData> getPreKeys() {
            return preKeys;
        }

        public List<UserKeysData> getUserKeys() {
            return userKeys;
        }

        /**
         * Stores the given list reference itself, not a copy.
         */
        public void setPreKeys(List<PreKeysData> preKeys) {
            this.preKeys = preKeys;
        }

        public void setUserKeys(List<UserKeysData> userKeys) {
            this.userKeys = userKeys;
        }

        /**
         * One pre-key entry: a nullable slot number and a nullable used flag.
         */
        public static class PreKeysData implements Parcelable {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Presence byte 0 marks a null slot; byte 1 is followed by the slot's int.
                if (slot == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(slot);
                }
                // 0 = null, 1 = true, 2 = false
                if (isUsed == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) (isUsed ? 1 : 2));
                }
            }

            /**
             * The text also includes CREATOR's own string form next to the two fields.
             */
            @Override
            public String toString() {
                return "PreKeysData{" +
                        "slot=" + slot +
                        ", isUsed=" + isUsed +
                        ", CREATOR=" + CREATOR +
                        '}';
            }

            protected PreKeysData(Parcel in) {
                if (in.readByte() == 0) {
                    slot = null;
                } else {
                    slot = in.readInt();
                }
                // Byte 0 gives null, 1 gives true, and any other byte gives false. So a written 2
                // reads back as false, and Boolean.TRUE makes the round trip as byte 1.
                byte tmpIsUsed = in.readByte();
                isUsed = tmpIsUsed == 0 ? null : tmpIsUsed == 1;
            }

            public static final Creator<PreKeysData> CREATOR = new Creator<PreKeysData>() {
                @Override
                public PreKeysData createFromParcel(Parcel in) {
                    return new PreKeysData(in);
                }

                @Override
                public PreKeysData[] newArray(int size) {
                    return new PreKeysData[size];
                }
            };

            private Integer slot;
            private Boolean isUsed;

            public PreKeysData() {

            }

            public Integer getSlot() {
                return slot;
            }

            /**
             * Returns the Boolean as stored, which may be null; unboxing it into a boolean would
             * throw.
             */
            public Boolean getUsed() {
                return isUsed;
            }

            public void setSlot(Integer slot) {
                this.slot = slot;
            }

            public void setUsed(Boolean used) {
                isUsed = used;
            }
        }

        /**
         * One user-key entry: a nullable slot number and a name.
         */
        public static class UserKeysData implements Parcelable {

            public static final Creator<UserKeysData> CREATOR = new Creator<UserKeysData>() {
                @Override
                public UserKeysData createFromParcel(Parcel in) {
                    return new UserKeysData(in);
                }

                @Override
                public UserKeysData[] newArray(int size) {
                    return new UserKeysData[size];
                }
            };
            private Integer slot;
            private String name;

            public UserKeysData() {

            }

            /**
             * Reads the slot flag and value before name, the order writeToParcel uses.
             */
            protected UserKeysData(Parcel in) {
                if (in.readByte() == 0) {
                    slot = null;
                } else {
                    slot = in.readInt();
                }
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (slot == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(slot);
                }
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public String toString() {
                return "UserKeysData{" +
                        "slot=" + slot +
                        ", name='" + name + '\'' +
                        ", CREATOR=" + CREATOR +
                        '}';
            }

            public String getName() {
                return name;
            }

            public Integer getSlot() {
                return slot;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSlot(Integer slot) {
                this.slot = slot;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        protected ContentData(Parcel in) {
        }
    }

    /**
     * Same order as the Parcel constructor: imei, nfcSn, the maxNumber flag and value, then
     * content last. Both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(nfcSn);
        if (maxNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxNumber);
        }
        dest.writeParcelable(content, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ContentData getContent() {
        return content;
    }

    public String getImei() {
        return imei;
    }

    /**
     * May be null, so callers unboxing to an int need a null check.
     */
    public Integer getMaxNumber() {
        return maxNumber;
    }

    public String getNfcSn() {
        return nfcSn;
    }

    public void setContent(ContentData content) {
        this.content = content;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMaxNumber(Integer maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setNfcSn(String nfcSn) {
        this.nfcSn = nfcSn;
    }
}
