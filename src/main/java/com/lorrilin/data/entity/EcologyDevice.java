package com.lorrilin.data.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorrilin.data.R;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.db.ILinkDevice;

import java.util.List;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class EcologyDevice
    implements Parcelable,
        IDbSqDevice {

    @Id(autoincrement = true)
    private Long   id;

    /**
     * mac地址
     */
    private String mac;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 设备类型
     */
    private int    type;

    /**
     * 设备来源
     */
    private int    source;

    private int correlationId = -1;

    private String correlationMac;

    private String correlationDeviceName;
    
    public EcologyDevice(String mac, 
                         String deviceName, 
                         int type, 
                         int source) {
        super();
        this.mac = mac;
        this.deviceName = deviceName;
        this.type = type;
        this.source = source;
    }

    @Generated(hash = 1881377732)
    public EcologyDevice(Long id,
            String mac,
            String deviceName,
            int type,
            int source,
            int correlationId,
            String correlationMac,
            String correlationDeviceName) {
        this.id = id;
        this.mac = mac;
        this.deviceName = deviceName;
        this.type = type;
        this.source = source;
        this.correlationId = correlationId;
        this.correlationMac = correlationMac;
        this.correlationDeviceName = correlationDeviceName;
    }

    @Generated(hash = 127580536)
    public EcologyDevice() {
    }

    protected EcologyDevice(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        mac = in.readString();
        deviceName = in.readString();
        type = in.readInt();
        source = in.readInt();
        correlationId = in.readInt();
        correlationMac = in.readString();
        correlationDeviceName = in.readString();
    }

    @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(id);
            }
            dest.writeString(mac);
            dest.writeString(deviceName);
            dest.writeInt(type);
            dest.writeInt(source);
            dest.writeInt(correlationId);
            dest.writeString(correlationMac);
            dest.writeString(correlationDeviceName);
        }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EcologyDevice> CREATOR = new Creator<EcologyDevice>() {
        @Override
        public EcologyDevice createFromParcel(Parcel in) {
            return new EcologyDevice(in);
        }

        @Override
        public EcologyDevice[] newArray(int size) {
            return new EcologyDevice[size];
        }
    };

    @Override
    public int getEcologyType() {
        return type;
    }
    
    @Override
    public String getDeviceMac() {
        return mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public void setName(String name){
        this.deviceName = name;
    }
    
    @Override
    public Long getDeviceId() {
        return getId();
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getProductName(Context context) {
        // type 1 is the assisted-driving (ADAS) device
        if (type == 1) {
            return context.getString(R.string.adas_assisted_driving);
        }
        return deviceName;
    }
    
    @Override
    public String toString()
    {
        return "EcologyDevice{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", type=" + type +
                ", source=" + source +
                ", correlationId=" + correlationId +
                ", correlationMac='" + correlationMac + '\'' +
                ", correlationDeviceName='" + correlationDeviceName + '\'' +
                '}';
    }

    @Override
    public boolean getDeviceIsEcological() {
        return true;
    }

    @Override
    public String getDeviceCover() {
        return null;
    }

    @Override
    public void setLinkList(List<? extends ILinkDevice> linkList) {
        
    }

    @Override
    public List<? extends ILinkDevice> getLinkList() {
        return null;
    }

    @Override
    public String getDeviceTuc() {
        return "";
    }

    public String getCorrelationDeviceName() {
        return correlationDeviceName;
    }

    public int getCorrelationId() {
        return correlationId;
    }

    public String getCorrelationMac() {
        return correlationMac;
    }

    public Long getId() {
        return this.id;
    }

    public String getMac() {
        return this.mac;
    }

    public int getSource() {
        return this.source;
    }

    public int getType() {
        return this.type;
    }

    public void setCorrelationDeviceName(String correlationDeviceName) {
        this.correlationDeviceName = correlationDeviceName;
    }

    public void setCorrelationId(int correlationId) {
        this.correlationId = correlationId;
    }

    public void setCorrelationMac(String correlationMac) {
        this.correlationMac = correlationMac;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public String getSize() {
        return "";
    }

    @Override
    public boolean hasSize() {
        return false;
    }

    @Override
    public String getDeviceFunctionKey() {
        return "";
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String getDeviceUc() {
        return null;
    }

    @Override
    public String getSqDeviceFunctionKey() {
        return null;
    }

    @Override
    public String getDeviceModel() {
        return null;
    }

    @Override
    public String getDeviceTBoxSn() {
        return null;
    }

    @Override
    public String getDeviceImei() {
        return null;
    }

    @Override
    public String getDeviceIcCid() {
        return null;
    }

    @Override
    public int getDeviceCorrelationId() {
        return correlationId;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public int getUseScene() {
        return 0;
    }
}
