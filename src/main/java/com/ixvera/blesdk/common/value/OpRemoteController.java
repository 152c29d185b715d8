/*
 * Defines bit masks for a remote key's prop value and plain holders for key info, query results,
 * and config or add requests. KeyInfo decodes its prop with these masks, and nested classes and
 * constants here are implicitly public and static.
 */
package com.ixvera.blesdk.common.value;

public interface OpRemoteController {
    int PROP_FACTORY = 1 << 7;
    int PROP_TYPE_MASK = 3 << 5;
    int PROP_TYPE_RF = 0 << 5;
    /**
     * PROP_TYPE_BLE is the unshifted type value, so compare it with getKeyType(), not with prop &
     * PROP_TYPE_MASK. PROP_TYPE_RF is 0 either way.
     */
    int PROP_TYPE_BLE = 2;

    int PROP_BIND = 1 << 0;
    int PROP_DISABLED = 1 << 1;

    /**
     * VALUE IN PROP
     * bit7: 出厂绑定
     * bit6-5: 2-蓝牙 0-RF
     * bit1: 禁用开关
     * bit0: 可绑定
     */

    class KeyInfo {
        public final int id;
        public final int prop;
        public final int index;
        public final int keyCount;

        public KeyInfo(int id, int prop, int index, int keyCount) {
            this.id = id;
            this.prop = prop;
            this.index = index;
            this.keyCount = keyCount;
        }

        /**
         * 可绑定
         */
        public boolean canBind() {
            return (prop & PROP_BIND) > 0;
        }

        /**
         * bit6-5: 2-蓝牙 0-RF
         */
        public int getKeyType() {
            // Masks bits 5 and 6 and shifts them down, giving 0 to 3. A prop of 0xC1 gives 2 and
            // also reads as factory-bound and bindable.
            return (prop & PROP_TYPE_MASK) >> 5;
        }

        /**
         * 禁用开关
         */
        public boolean isDisabled() {
            return (prop & PROP_DISABLED) > 0;
        }

        /**
         * 出厂绑定
         */
        public boolean isFactory() {
            return (prop & PROP_FACTORY) > 0;
        }
    }

    class QueryResult {
        public final int capacity;
        public final KeyInfo[] infos;


        public QueryResult(int capacity, KeyInfo[] infos) {
            this.capacity = capacity;
            this.infos = infos;
        }

        public int getCount() {
            // A null infos array counts as zero keys rather than throwing.
            return infos == null ? 0 : infos.length;
        }
    }

    class ConfigReq {
        public final int id;
        public final int prop;

        public ConfigReq(int id, int prop) {
            this.id = id;
            this.prop = prop;
        }
    }

    class AddReq {
        public final int id;
        public final int prop;
        public final byte[] data;

        public AddReq(int id, int prop, byte[] data) {
            this.id = id;
            this.prop = prop;
            this.data = data;
        }
    }
}
