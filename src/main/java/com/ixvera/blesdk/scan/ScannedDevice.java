/*
 * Wraps a Bluetooth LE device seen in scans. It keeps the latest scan result, the advertised name
 * and signal readings, plus a map of decoded properties. Each update call refreshes the readings.
 * It then uses the advertisement's manufacturer and service data to classify the device and to
 * decode boot mode, vendor codes, manufacturer id and identity MAC into that map. The typed
 * getters read the map back, with zero or false defaults. The object crosses process boundaries as
 * a Parcelable with the map carried in a Bundle, and clone gives the copy its own map.
 */
package com.ixvera.blesdk.scan;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.util.SparseArray;

import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.utils.BleUtils;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;
import com.ixvera.ecu.EcuManager;
import com.ixvera.ecu.GpsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class ScannedDevice implements Parcelable, Cloneable {
    /**
     * Service data under this UUID marks an ECU advertisement as Harmony in update, which also
     * changes how getIdentityMac derives a MAC from the address.
     */
    public static final ParcelUuid SERVICE_UUID=ParcelUuid.fromString("0000fdee-0000-1000-8000-00805f9b34fb");

    /**
     * Boot mode codes decoded in update as (ctrl >> 5) & 0x03; ScannedDeviceFilters selects
     * devices by these values.
     */
    public static final int BOOT_MODE_NORMAL=0;
    public static final int BOOT_MODE_BINDING=1;
    public static final int BOOT_MODE_OTA=2;

    /**
     * Rebuilds an instance through the Parcel constructor, whose reads follow the order
     * writeToParcel writes in.
     */
    public static final Creator<ScannedDevice> CREATOR = new Creator<ScannedDevice>() {
        @Override
        public ScannedDevice createFromParcel(Parcel in) {
            return new ScannedDevice(in);
        }

        @Override
        public ScannedDevice[] newArray(int size) {
            return new ScannedDevice[size];
        }
    };

    /**
     * Device family; update upgrades GPSV1 to GPSV1_1 when its manufacturer payload is 8 bytes or
     * more.
     */
    static public enum Type {
        UNKNOWN,
        ECUV1,
        ECUV1_OTA,
        GPSV1,
        ECUV2,
        GPSV1_1,
    }

    /**
     * Keys of the props map; for the keys set here the values are Type, Integer, Boolean or
     * String, and the getters cast them to those types.
     */
    public static enum Prop {
        TYPE,
        BOOT_MODE,
        IDENTITY_MAC,
        BONDED,
        MANUFACTURE_ID,
        IS_HARMONY,
        IS_LEGACY_V2,
        LTE_VENDOR,
        BLE_VENDOR,
    }

    public final BluetoothDevice device;
    public ScanResult scanResult;
    /**
     * Epoch seconds of the latest update, 0 until the first one.
     */
    public long lastUpdate=0;
    public int rssi;
    public int previousRssi;
    /**
     * Starts at -128 so the first stronger reading replaces it; it is only ever raised.
     */
    public int highestRssi=-128;
    /**
     * Advertised name from the latest scan record, or null when the record had none.
     */
    public String name;
    /**
     * Must not be null: the Parcel constructor rejects a missing map.
     */
    public HashMap<Prop,Object> props=new HashMap<>();

    /**
     * Decodes the result at once, so type and props are filled whenever the advertisement is
     * recognised.
     */
    public ScannedDevice(ScanResult result){
        this.device=result.getDevice();;
        update(result);
    }

    /**
     * Starts with no props, so getType reports UNKNOWN until a type is set; the name comes from
     * the system device, not an advertisement.
     */
    public ScannedDevice(BluetoothDevice device){
        this.device=device;
        this.name=device.getName();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Bundle without "props" raises
     * NullPointerException.
     */
    public ScannedDevice(Parcel in) {
        this.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.scanResult = in.readParcelable(ScanResult.class.getClassLoader());
        this.name = in.readString();
        this.rssi = in.readInt();
        this.previousRssi = in.readInt();
        this.highestRssi = in.readInt();
        this.lastUpdate = in.readLong();
        this.props = (HashMap<Prop,Object>)in.readBundle().getSerializable("props");
        if(this.props == null){
            throw new NullPointerException("device prop should not be null");
        }
    }

    @Deprecated
    public ScannedDevice(BluetoothDevice dev,Type type){
        this(dev);
        setProp(Prop.TYPE,type);
    }

    /**
     * Builds an entry with no BluetoothDevice, known only by identity MAC and type; getAddress and
     * the other methods that dereference device need a real one.
     */
    public ScannedDevice(String mac,Type type){
        this.device =null;
        setProp(Prop.IDENTITY_MAC,mac);
        setProp(Prop.TYPE,type);
    }

    /**
     * Returns the wrapper only when BleUtils.parseBondedDevice accepts it, otherwise null.
     */
    public static ScannedDevice createByBondedDevice(BluetoothDevice device){
        ScannedDevice dev=new ScannedDevice(device);
        if(BleUtils.parseBondedDevice(dev)){
            return dev;
        }
        return null;
    }

    /**
     * Compares by Bluetooth address, the same key equals uses.
     */
    public boolean matches(ScanResult scanResult){
        return this.device.getAddress().equals(scanResult.getDevice().getAddress());
    }

    @Override
    public boolean equals(Object dev){
        if(dev instanceof ScannedDevice){
            return this.device.getAddress().equals(((ScannedDevice) dev).device.getAddress());
        }
        return super.equals(dev);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    public String toString(){
        return this.device.toString();
    }

    /**
     * Refreshes the readings first. previousRssi takes the old rssi before the new one is stored.
     * It then classifies the advertisement and decodes it into props.
     */
    public void update(ScanResult result) {
        ScanRecord scanRecord=result.getScanRecord();
        scanResult=result;
        name=scanRecord!=null?scanRecord.getDeviceName():null;
        previousRssi=this.rssi;
        this.rssi=result.getRssi();
        if(highestRssi<rssi){
            highestRssi=rssi;
        }
        lastUpdate=System.currentTimeMillis()/1000;

        ScanRecord record=result.getScanRecord();
        // Without a scan record the readings above are kept but props stay unchanged.
        if(record==null){
            LogUtils.e("ScannedDevice","scan records should not be null");
            return;
        }

        // Detection runs only while the type is UNKNOWN, so an earlier type is kept; the ECU v1,
        // ECU v2 and GPS filters are tried in that order and the first match wins.
        Type type=getType();
        if(type==Type.UNKNOWN) {
            if (EcuManager.ecuScanFilter().matches(result)) {
                type = Type.ECUV1;
            } else if(com.ixvera.codec.EcuManager.buildScanFilter().matches(result)) {
                type = Type.ECUV2;
            } else if(GpsManager.createScanFilter().matches(result)) {
                type = Type.GPSV1;
            }else {
                // No family filter matched, so the advertised name is checked against the two
                // names that mark ECUV1_OTA.
                ArrayList<ScanFilter> otaFilters = new ArrayList<ScanFilter>();
                otaFilters.add(new ScanFilter.Builder().setDeviceName("Qgj-DfuT").build());
                otaFilters.add(new ScanFilter.Builder().setDeviceName("Qgj-Ota").build());
                for (ScanFilter filter : otaFilters) {
                    if (filter.matches(result)) {
                        type = Type.ECUV1_OTA;
                        break;
                    }
                }
            }
        }

        // For any recognised type, boot mode, vendors and manufacturer id are written even when
        // nothing decodes, so they fall back to zero; ECUV1_OTA has no case and gets those zeros.
        // Identity MAC and the ECU flags are written only when decoded.
        if(type!=Type.UNKNOWN){
            boolean isHarmony=false;
            boolean isLegacyV2 = true;
            int bootMode=0;
            int lteVendor=0;
            int bleVendor=0;
            int manufacture=0;
            String idMac=null;
            byte[] identityMac=null;
            SparseArray<byte[]> man=record.getManufacturerSpecificData();
            switch (type){
                case GPSV1:
                case GPSV1_1:
                    if(man!=null&&man.size()>0){
                        // manufacturer id is advertised with swapped bytes
                        manufacture=man.keyAt(0);
                        // Swaps the low two bytes, e.g. key 0x1234 gives 0x3400 | 0x12 = 0x3412.
                        manufacture=(manufacture<<8)&0xff00|(manufacture>>8)&0xff;
                        DecoderData msd=new DecoderData(man.valueAt(0));
                        // A 6-byte payload is the MAC alone; 8 bytes or more carry a control value
                        // and a module status value before the MAC; any other size keeps the
                        // defaults.
                        if(msd.size()==6){
                            identityMac=msd.popData(6).getValue();
                        }else if(msd.size()>=8){
                            type= Type.GPSV1_1;
                            int deviceCtrl=msd.popIntValue(17);
                            // Bits 5 and 6 give the boot mode, e.g. 0x20 yields 1,
                            // BOOT_MODE_BINDING.
                            bootMode=(deviceCtrl>>5)&0x03;

                            int moduleStatus=msd.popIntValue(17);
                            // Low nibble is the BLE vendor, high nibble the LTE vendor.
                            bleVendor=moduleStatus&0x0f;
                            identityMac=msd.popData(6).getValue();

                            lteVendor=(moduleStatus>>4)&0x0f;
                        }
                    }
                    break;
                case ECUV1:
                case ECUV2:
                    Map<ParcelUuid,byte[]> sd=record.getServiceData();
                    // Harmony is decided from service data alone, before the manufacturer payload
                    // is read.
                    isHarmony=(sd!=null&&sd.containsKey(SERVICE_UUID));

                    if(man!=null&&man.size()>0){
                        manufacture=man.keyAt(0);
                        manufacture=(manufacture<<8)&0xff00|(manufacture>>8)&0xff;
                        // Non-Harmony devices carry flags in the payload; Harmony devices take
                        // boot mode from the name and a fixed BLE vendor of 1.
                        if(!isHarmony) {
                            DecoderData msd = new DecoderData(man.valueAt(0));
                            if (msd.size() == 8) {
                                int ctrl = msd.popIntValue(17);
                                // Bit 7 marks legacy v2, e.g. ctrl 0xA0 gives isLegacyV2 true and
                                // boot mode (0xA0 >> 5) & 3 = 1.
                                isLegacyV2 = (ctrl & 0x80) > 0;

                                bootMode=(ctrl>>5)&0x03;

                                int ver = msd.popIntValue(17);
                                lteVendor = (ver >> 4) & 0x0f;
                                // ECUV1 reports BLE vendor 0 whatever the low nibble holds.
                                bleVendor=type==Type.ECUV1?0:ver&0x0f;

                                identityMac = msd.popData(6).getValue();
                            } else if (msd.size() == 6) {
                                identityMac = msd.popData(6).getValue();
                                // A MAC-only ECUV2 payload implies BLE vendor 1.
                                if (type == Type.ECUV2) {
                                    bleVendor = 1;
                                }
                            } else {
                                LogUtils.e("ScannedDevice", "manufacture data size error");
                            }
                        }else{
                            String name=record.getDeviceName();
                            // A name prefixed "Hi-" means binding mode.
                            if(name!=null&& name.startsWith("Hi-")) {
                                bootMode = 1;
                            }
                            bleVendor = 1;
                        }
                        // Written only when manufacturer data exists; otherwise the getters fall
                        // back to false.
                        setProp(Prop.IS_LEGACY_V2,isLegacyV2);
                        setProp(Prop.IS_HARMONY,isHarmony);
                    }
                    break;
            }
            // The raw bytes become an uppercase hex string without separators, the same form
            // getIdentityMac builds from the address.
            if(identityMac!=null){
                idMac=Utils.byteToHex(identityMac).toUpperCase();
                setProp(Prop.IDENTITY_MAC,idMac);
            }
            setProp(Prop.BOOT_MODE,bootMode);
            setProp(Prop.LTE_VENDOR,lteVendor);
            setProp(Prop.BLE_VENDOR,bleVendor);
            setProp(Prop.MANUFACTURE_ID,manufacture);
            // Stored last so a GPSV1_1 upgrade from the decode above takes effect.
            setProp(Prop.TYPE,type);
        }

    }

    public boolean isEcuType(){
        Type type=getType();
        return type==Type.ECUV1||type==Type.ECUV1_OTA||type==Type.ECUV2;
    }

    public boolean isGpsType(){
        Type type=getType();
        return type==Type.GPSV1||type==Type.GPSV1_1;
    }

    /**
     * Returns this so calls can chain.
     */
    public ScannedDevice setProp(Prop key,Object o){
        this.props.put(key,o);
        return this;
    }

    public void removeProp(Prop key){
        this.props.remove(key);
    }

    public Object getProp(Prop key){
        return this.props.get(key);
    }

    public boolean hasProp(Prop key){
        return this.props.containsKey(key);
    }

    public String getAddress(){
        return this.device.getAddress();
    }

    /**
     * Prefers the decoded identity MAC. Otherwise it strips colons from the address and
     * upper-cases it. For Harmony devices it then lowers the last byte by 2 modulo 256, e.g.
     * AA:BB:CC:DD:EE:05 ends in byte 0x03, and a last byte of 0x01 wraps to 0xFF.
     */
    public String getIdentityMac(){
        String mac=(String)getProp(Prop.IDENTITY_MAC);
        if(mac==null||mac.isEmpty()) {
            mac = getAddress().replace(":", "").toUpperCase();
            if(isHarmony()){
                long m=Utils.hexToLong(mac.substring(mac.length()-2));
                long B=(m-2)&0xff;
                byte[] lastByte=new byte[1];
                lastByte[0]=(byte)B;
                String last=Utils.byteToHex(lastByte);
                mac=mac.substring(0,mac.length()-2)+last;
            }
        }
        return mac;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.device,flags);
        dest.writeParcelable(this.scanResult,flags);
        dest.writeString(this.name);
        dest.writeInt(this.rssi);
        dest.writeInt(this.previousRssi);
        dest.writeInt(this.highestRssi);
        dest.writeLong(this.lastUpdate);

        Bundle bundle=new Bundle();
        bundle.putSerializable("props",this.props);
        dest.writeBundle(bundle);
    }

    @Override
    public ScannedDevice clone() {
        try {
            ScannedDevice dev=(ScannedDevice)super.clone();
            dev.props=new HashMap<>(this.props);
            return dev;
        } catch (CloneNotSupportedException e) {
            Parcel copyFrom = Parcel.obtain();
            this.writeToParcel(copyFrom, 0);
            copyFrom.setDataPosition(0);
            ScannedDevice dev = CREATOR.createFromParcel(copyFrom);
            copyFrom.recycle();
            return dev;
        }
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public int getRssi() {
        return rssi;
    }

    public int getHighestRssi() {
        return highestRssi;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 when the property was never set.
     */
    public int getLteVendor(){
        Integer vendor=(Integer) getProp(Prop.LTE_VENDOR);
        return vendor==null?0:vendor;
    }
    /**
     * True only when a nonzero LTE vendor was decoded.
     */
    public boolean hasBuiltinTracker(){
        return getLteVendor()!=0;
    }

    public int getBootMode(){
        Integer vendor=(Integer) getProp(Prop.BOOT_MODE);
        return vendor==null?0:vendor;
    }

    public boolean isLegacyV2(){
        Boolean vendor=(Boolean) getProp(Prop.IS_LEGACY_V2);
        return vendor==null?false:vendor;
    }

    public boolean isHarmony(){
        Boolean is=(Boolean) getProp(Prop.IS_HARMONY);
        return is==null?false:is;
    }

    public int getBleVendor(){
        Integer vendor=(Integer) getProp(Prop.BLE_VENDOR);
        return vendor==null?0:vendor;
    }

    public int getManufactureId(){
        Integer id=(Integer) getProp(Prop.MANUFACTURE_ID);
        return id==null?0:id;
    }

    /**
     * Same effect as setProp(Prop.TYPE, type), without chaining.
     */
    public void setType(Type type){
        props.put(Prop.TYPE,type);
    }

    /**
     * A missing TYPE reads as UNKNOWN, which is what lets update run detection.
     */
    public Type getType() {
        Object type=props.get(Prop.TYPE);
        return type==null?Type.UNKNOWN:(Type)type;
    }
}
