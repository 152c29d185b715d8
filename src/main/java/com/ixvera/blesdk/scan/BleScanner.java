package com.ixvera.blesdk.scan;

import com.ixvera.ecu.GpsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * The kinds of scan BleScannerViewModel runs: which advertisements the radio reports and which
 * of the decoded devices are listed.
 */
public class BleScanner {

    public enum Type {
        /**
         * V1 and V2 controllers in normal mode; BleScannerViewModel also lists the bonded ones.
         */
        ECU(ecuFilters(), ScannedDeviceFilters.filterNormal),
        /**
         * Controllers waiting to be bound.
         */
        ECU_BINDING(ecuFilters(), ScannedDeviceFilters.filterBinding),
        /**
         * V1 controllers running their boot loader, which advertise under a fixed name.
         */
        ECU_V1_OTA(Arrays.asList(
                new ScanFilter.Builder().setDeviceName("Qgj-DfuT").build(),
                new ScanFilter.Builder().setDeviceName("Qgj-Ota").build()), null),
        /**
         * V2 controllers in OTA boot mode.
         */
        ECU_OTA(Arrays.asList(com.ixvera.codec.EcuManager.buildScanFilter()), ScannedDeviceFilters.filterOTA),
        GPS(Arrays.asList(GpsManager.createScanFilter()), ScannedDeviceFilters.filterNormal),
        GPS_OTA(Arrays.asList(GpsManager.createScanFilter()), ScannedDeviceFilters.filterOTA),
        /**
         * Filters, settings and device filter come from the caller.
         */
        CUSTOM(null, null);

        private final List<ScanFilter> filters;
        private final ScannedDeviceFilter deviceFilter;

        Type(List<ScanFilter> filters, ScannedDeviceFilter deviceFilter) {
            this.filters = filters;
            this.deviceFilter = deviceFilter;
        }

        public List<ScanFilter> getFilters() {
            return filters;
        }

        public ScanSettings getSettings() {
            return new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(500)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
        }

        public ScannedDeviceFilter getDeviceFilter() {
            return deviceFilter;
        }

        private static List<ScanFilter> ecuFilters() {
            List<ScanFilter> filters = new ArrayList<>();
            filters.add(com.ixvera.ecu.EcuManager.ecuScanFilter());
            filters.add(com.ixvera.codec.EcuManager.buildScanFilter());
            return filters;
        }
    }
}
