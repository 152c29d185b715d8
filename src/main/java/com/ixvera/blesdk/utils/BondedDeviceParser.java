/*
 * Recognises bonded devices by their Bluetooth name and fills a ScannedDevice with the properties
 * that the name encodes. Each parser sets the properties and returns true, or returns false
 * without touching the device when the name does not fit. Default handles the fixed Q_BASH_ prefix
 * as a legacy device. OemCustomize handles a configurable prefix whose last underscore-separated
 * segment carries the vendor codes and identity MAC, in Base64 or hex form.
 */
package com.ixvera.blesdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.ixvera.blesdk.scan.ScannedDevice;

import java.util.Arrays;

public interface BondedDeviceParser {
    class Default implements BondedDeviceParser {
        @Override
        public boolean parse(ScannedDevice dev) {
            final var name = dev.getName();
            if (TextUtils.isEmpty(name) || !name.startsWith("Q_BASH_")) return false;

            dev.setProp(ScannedDevice.Prop.TYPE, ScannedDevice.Type.ECUV2);
            // Everything after the prefix becomes the identity MAC; for example,
            // Q_BASH_AABBCCDDEEFF gives AABBCCDDEEFF, and its format is not checked.
            dev.setProp(ScannedDevice.Prop.IDENTITY_MAC, name.substring("Q_BASH_".length()));
            dev.setProp(ScannedDevice.Prop.IS_LEGACY_V2, true);
            dev.setProp(ScannedDevice.Prop.BONDED, true);
            dev.setProp(ScannedDevice.Prop.BOOT_MODE, 0);
            dev.setProp(ScannedDevice.Prop.BLE_VENDOR, 1);
            dev.setProp(ScannedDevice.Prop.LTE_VENDOR, 1);

            return true;
        }
    }

    boolean parse(ScannedDevice dev);

    class OemCustomize implements BondedDeviceParser {
        public final String namePrefix;

        public OemCustomize(String namePrefix) {
            this.namePrefix = namePrefix;
        }

        @Override
        public boolean parse(ScannedDevice dev) {
            if (TextUtils.isEmpty(namePrefix)) return false;

            var name = dev.getName();

            // 是否是我们的ECUv2设备
            if (TextUtils.isEmpty(name) || (!namePrefix.equals("*") && !name.startsWith(namePrefix))) return false;

            int identityMacPosition = TextUtils.lastIndexOf(name, '_');
            if (identityMacPosition < 0) return false;

            name = name.substring(identityMacPosition + 1);
            // The segment after the last underscore must be longer than 12 characters; this check
            // runs before the choice between the Base64 and hex branches.
            if (name.length() <= (2 + 10)) return false;

            final int leVendor;
            final int bleVendor;
            final String identityMac;

            // Base64
            if (name.getBytes()[0] == (byte) 'Z') {
                // Malformed Base64 makes the parser return false.
                final byte[] arr;
                try {
                    arr = Base64.decode(name.substring(1), Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    return false;
                }

                if (arr.length != 8) return false;

                byte ad = arr[1];
                // The second decoded byte packs two vendor codes, with LTE in the high nibble and
                // BLE in the low nibble, so 0x21 gives LTE 2 and BLE 1; masking after the shift
                // removes sign extension from negative bytes.
                leVendor = (ad >> 0x04) & 0x0f;
                bleVendor = ad & 0x0f;

                // The last six decoded bytes become the identity MAC as a hex string.
                identityMac = Utils.byteToHex(Arrays.copyOfRange(arr, 2, arr.length));
            }
            // Hex
            else {
                if (name.length() != 16) return false;

                // Characters 2 and 3 are read as single decimal digits, so '3' gives 3; the last
                // 12 characters become the identity MAC.
                leVendor = name.getBytes()[2] - 0x30;
                bleVendor = name.getBytes()[3] - 0x30;
                identityMac = name.substring(4);
            }

            dev.setProp(ScannedDevice.Prop.TYPE, ScannedDevice.Type.ECUV2);
            dev.setProp(ScannedDevice.Prop.BLE_VENDOR, bleVendor);
            dev.setProp(ScannedDevice.Prop.LTE_VENDOR, leVendor);
            dev.setProp(ScannedDevice.Prop.IDENTITY_MAC, identityMac);
            dev.setProp(ScannedDevice.Prop.IS_LEGACY_V2, false);
            dev.setProp(ScannedDevice.Prop.BONDED, true);
            dev.setProp(ScannedDevice.Prop.BOOT_MODE, 0);

            return true;
        }
    }
}
