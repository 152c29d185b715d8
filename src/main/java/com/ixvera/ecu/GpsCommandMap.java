/*
 * Maps each GPS command tag to the entity that encodes its request and decodes its reply. Most
 * entries are plain ClassCommandEntity instances that only differ in id and value class. The
 * dedicated codecs handle entries whose wire layout needs custom code. Every entry asks for a
 * reply, except the reboot codec.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.UInt8Value;

import java.util.HashMap;

public class GpsCommandMap extends HashMap<Command.Tag, CommandEntity> {

    public GpsCommandMap() {
        put(Command.Tag.GPS_AUTH, new ClassCommandEntity(0x3021,true,2,CommonResult.class));
        put(Command.Tag.GPS_QUERY_CAPABILITY, new GpsCapabilityCodec());
        // The status and network-state entries share id 0x3054; their requests differ in the first
        // value they send (status codes 1, 2, 3 or 254 versus the fixed 4).
        put(Command.Tag.GPS_GET_STATUS, new GpsStatusCodec());
        put(Command.Tag.GPS_QUERY_NETWORK_STATE, new GpsNetworkStateCodec());
        // Setup and reboot both use id 0x3055: setup sends a mode code plus raw parameters and
        // waits for a reply, reboot sends 255 and 0 without one.
        put(Command.Tag.GPS_SET_STATUS, new GpsSetupCodec());
        put(Command.Tag.GPS_REBOOT, new GpsRebootCodec());
        put(Command.Tag.GPS_QUERY_SATELLITE, new GpsSatelliteCodec());
        put(Command.Tag.GPS_QUERY_GSM_SIGNAL_LEVEL, new ClassCommandEntity(0x3057,true,2,UInt8Value.class));
        // Both OTA tags map to separate entities with identical id, reply flag and result type.
        put(Command.Tag.ECU_ENTER_OTA_MODE, new ClassCommandEntity(0x3080,true,2,CommonResult.class));
        put(Command.Tag.GPS_ENTER_OTA_MODE, new ClassCommandEntity(0x3080,true,2,CommonResult.class));
        put(Command.Tag.GPS_QUERY_IMEI, new ClassCommandEntity(0x3059,true,2,String.class));
        put(Command.Tag.GPS_QUERY_IMSI, new ClassCommandEntity(0x3056,true,2,String.class));
        put(Command.Tag.GPS_QUERY_ICCID, new ClassCommandEntity(0x3053,true,2,String.class));
        put(Command.Tag.GPS_QUERY_SN, new ClassCommandEntity(0x3065,true,2,String.class));
        put(Command.Tag.GPS_QUERY_FW_VERSION, new ClassCommandEntity(0x3068,true,2,String.class));
        put(Command.Tag.GPS_QUERY_SW_VERSION, new ClassCommandEntity(0x3069,true,2,String.class));
        put(Command.Tag.GPS_QUERY_HW_VERSION, new ClassCommandEntity(0x3070,true,2,String.class));
        // The custom-data commands pass a timeout scale of 10 where the other entries pass 2.
        put(Command.Tag.GPS_CUSTOM_DATA_EXIST, new ClassCommandEntity(0x3600,true,10,Void.class));
        put(Command.Tag.GPS_CUSTOM_DATA_GET, new ClassCommandEntity(0x3601,true,10,String.class));
        put(Command.Tag.GPS_CUSTOM_DATA_DELETE, new ClassCommandEntity(0x3602,true,10,Void.class));

    }

}
