/*
 * Reads the standard Device Information service from a connected peripheral and caches the values
 * as strings. isRequiredServiceSupported must run first, because it looks up the requested
 * characteristics and records them. initialize then reads exactly those characteristics and fills
 * values as each read returns. Callers should read results through getField or getAllFields once
 * the completion callback has fired.
 */
package com.ixvera.blesdk.profile;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import no.nordicsemi.android.ble.ReadRequest;
import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.callback.SuccessCallback;

public class BleDeviceInfo {
   public static final UUID DEVICE_INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
   /**
    * Filled only by isRequiredServiceSupported; initialize reads whatever is here, so an empty map
    * gives a queue with no reads.
    */
   public final HashMap<Field, BluetoothGattCharacteristic> characteristics = new HashMap();
   public final HashMap<Field, String> values = new HashMap();

   public String getField(Field field) {
      String text = values.get(field);
      // A field that was never read, or whose read returned no bytes, comes back as an empty
      // string rather than null.
      return text==null?"":text;
   }

   public void initialize(CommandManager manager, SuccessCallback annCall) {
      // An atomic queue keeps these reads from being interleaved with other requests on the same
      // manager.
      RequestQueue queue = manager.beginAtomicRequestQueue();

      for (Map.Entry<Field, BluetoothGattCharacteristic> entry : characteristics.entrySet()) {
         ReadRequest read = manager.readCharacteristic(entry.getValue());
         queue.add(read.with((device,data) -> {
            byte[] result = data.getValue();
            // Empty or missing payloads are skipped, which leaves any earlier value for that field
            // in place.
            if (result == null || result.length == 0) return;
            String value;
            // SID is stored as hex text; every other field is decoded as a string starting at
            // offset 0.
            if (entry.getKey() == Field.SID) {
               value = Utils.byteToHex(result);
            } else {
               value = data.getStringValue(0);
            }
            LogUtils.d("BleDeviceInfo",entry.getKey()+":"+ value);
            values.put(entry.getKey(),value);
         }));
      }
      queue.done(annCall).enqueue();
   }

   public boolean isRequiredServiceSupported(BluetoothGatt gatt, Field... types) {
      BluetoothGattService deviceInfoService = gatt.getService(BleDeviceInfo.DEVICE_INFO_SERVICE);
      if (deviceInfoService == null) {
         LogUtils.e("BleDeviceInfo","device info service not exist");
         return false;
      } else {
         // Returns false at the first missing characteristic, but the ones found before it stay
         // recorded in characteristics.
         for (Field type : types) {
            BluetoothGattCharacteristic ch = deviceInfoService.getCharacteristic(type.uuid);
            if (ch == null) {
               LogUtils.e("BleDeviceInfo","device info char not exist:"+type.uuid.toString());
               return false;
            }
            characteristics.put(type,ch);
         }
         return true;
      }
   }

   public Map<Field,String> getAllFields(){
      return values;
   }

   public enum Field {
      SID("00002a23-0000-1000-8000-00805f9b34fb"),
      VIN("00002a24-0000-1000-8000-00805f9b34fb"),
      SN("00002a25-0000-1000-8000-00805f9b34fb"),
      FIRMWARE_VERSION("00002a26-0000-1000-8000-00805f9b34fb"),
      HARDWARE_VERSION("00002a27-0000-1000-8000-00805f9b34fb"),
      SOFTWARE_VERSION("00002a28-0000-1000-8000-00805f9b34fb");
      private final UUID uuid;

      Field(String s){
         this.uuid = UUID.fromString(s);
      }

   }
}
