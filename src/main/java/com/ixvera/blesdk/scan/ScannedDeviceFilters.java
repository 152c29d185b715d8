/*
 * Builds ScannedDeviceFilter predicates over a device's address, name, signal strength, age and
 * boot mode. Composite combines them and passes a device only when every filter it holds passes.
 * The boot mode filters read values that ScannedDevice.update decodes, and the binding filter also
 * consults the licence's allowed manufacturer ids.
 */
package com.ixvera.blesdk.scan;

import android.text.TextUtils;

import com.ixvera.license.LicenseHolder;

import java.util.ArrayList;

public class ScannedDeviceFilters {
    /**
     * Exact, case-sensitive match on the address string.
     */
    static public ScannedDeviceFilter filterMac(final String mac) {
        return new ScannedDeviceFilter() {
            @Override
            public boolean match(ScannedDevice dev) {
                return dev.getDevice().getAddress().equals(mac);
            }
        };
    }

    /**
     * A device without a name never matches, since the filter's own name is the receiver of
     * equals.
     */
    static public ScannedDeviceFilter filterName(final String name) {
        return new ScannedDeviceFilter() {
            @Override
            public boolean match(ScannedDevice dev) {
                return name.equals(dev.getName());
            }
        };
    }

    /**
     * Devices with a null or empty name are rejected.
     */
    static public ScannedDeviceFilter filterNameStartsWith(final String name) {
        return new ScannedDeviceFilter() {
            @Override
            public boolean match(ScannedDevice dev) {
                String n=dev.getName();
                if(TextUtils.isEmpty(n)){
                    return false;
                }
                return n.startsWith(name);
            }
        };
    }

    /**
     * Devices with no name also pass.
     */
    static public ScannedDeviceFilter filterNotName(final String name) {
        return new ScannedDeviceFilter() {
            @Override
            public boolean match(ScannedDevice dev) {
                return !name.equals(dev.getName());
            }
        };
    }

    /**
     * Unnamed devices pass, the opposite of filterNameStartsWith.
     */
    static public ScannedDeviceFilter filterNotNameStartsWith(final String name) {
        return new ScannedDeviceFilter() {
            @Override
            public boolean match(ScannedDevice dev) {
                String n=dev.getName();
                if(TextUtils.isEmpty(n)){
                    return true;
                }
                return !n.startsWith(name);
            }
        };
    }

    /**
     * Strictly above the threshold, e.g. with -70 a reading of -70 fails and -69 passes.
     */
    static public ScannedDeviceFilter filterRssi(final int rssi) {
        return new ScannedDeviceFilter() {
            @Override
            public boolean match(ScannedDevice dev) {
                return dev.getRssi() > rssi;
            }
        };
    }

    /**
     * Keeps devices updated within the last given seconds, using epoch seconds on both sides; with
     * 5, a device last seen exactly 5 seconds ago fails.
     */
    static public ScannedDeviceFilter filterUpdateTime(final int second) {
        return new ScannedDeviceFilter() {
            @Override
            public boolean match(ScannedDevice dev) {
                return System.currentTimeMillis()/1000-dev.getLastUpdate()<second;
            }
        };
    }

    /**
     * Passes only binding-mode devices; when the licence lists allowed manufacturer ids the
     * device's id must be among them, while a null or empty list allows any.
     */
    public static ScannedDeviceFilter filterBinding=new ScannedDeviceFilter() {
        @Override
        public boolean match(ScannedDevice dev) {
            boolean binding=dev.getBootMode()==ScannedDevice.BOOT_MODE_BINDING;
            if(binding){
                ArrayList<Integer> vendors= LicenseHolder.checker.allowedManufactureIds;
                if(vendors!=null&&!vendors.isEmpty()){
                    if(!vendors.contains(dev.getManufactureId())){
                        return false;
                    }
                }
            }
            return binding;
        }
    };

    public static ScannedDeviceFilter filterOTA=new ScannedDeviceFilter() {
        @Override
        public boolean match(ScannedDevice dev) {
            return dev.getBootMode()==ScannedDevice.BOOT_MODE_OTA;
        }
    };

    public static ScannedDeviceFilter filterNormal=new ScannedDeviceFilter() {
        @Override
        public boolean match(ScannedDevice dev) {
            return dev.getBootMode()==ScannedDevice.BOOT_MODE_NORMAL;
        }
    };

    /**
     * Logical AND of its filters, checked in insertion order and stopping at the first failure;
     * with no filters it matches every device.
     */
    public static class Composite implements ScannedDeviceFilter {
        public final ArrayList<ScannedDeviceFilter> filters = new ArrayList<>();

        public static Composite builder() {
            return new Composite();
        }

        public Composite add(final ScannedDeviceFilter filter) {
            filters.add(filter);
            return this;
        }

        /**
         * Removes the first equal filter; the anonymous filters here compare by identity, so the
         * same instance must be passed.
         */
        public Composite remove(final ScannedDeviceFilter filter) {
            filters.remove(filter);
            return this;
        }

        @Override
        public boolean match(ScannedDevice dev) {
            for (final ScannedDeviceFilter filter : filters) {
                if (!filter.match(dev)) return false;
            }
            return true;
        }
    }
}
