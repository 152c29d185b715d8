/*
 * Carries the values for smart music operations: info requests, per-entry music info, directory
 * and system listings, and the start, transfer and end messages of a music update. MusicInfo reads
 * its flag as packed bits. Bits 0 to 1 give the storage address kind, matching DIR_SYSTEM, DIR_OEM
 * and DIR_USER. Bit 6 marks the absence of a preset, and bit 7 marks support for user-defined
 * content.
 */
package com.ixvera.blesdk.common.value;

import java.util.List;
import java.util.Objects;

public class OpSmartMusic {
    public static final int DIR_SYSTEM = 0;
    public static final int DIR_OEM = 1;
    public static final int DIR_USER = 2;
    public static final int DIR_CURRENT = 128;
    public static final int FLAG_NO_PRESET = 1 << 6;

    public static class MusicInfoReq {
        public int tag;
        public int flag;

        public MusicInfoReq(int tag) {
            // Defaults the flag to DIR_CURRENT, value 128.
            this(tag, DIR_CURRENT);
        }

        public MusicInfoReq(int tag, int flag) {
            this.tag = tag;
            this.flag = flag;
        }
    }

    public static class MusicInfo {
        public int tag;
        public int flag;
        public int format;
        public int size;
        public String name;

        public MusicInfo(int tag, int flag) {
            // Leaves format at 0, size at -1 and name null, for an entry known only by tag and
            // flag.
            this(tag, flag, 0, -1, null);
        }

        public MusicInfo(int tag, int flag, int format, int size, String name) {
            this.tag = tag;
            this.flag = flag;
            this.format = format;
            this.size = size;
            this.name = name;
        }

        /**
         * 存储地址类型
         * -- 0-系统默认地址
         * -- 1-OEM指定地址
         * -- 2-系统用户地址
         */
        public boolean isUserDefined() {
            // A flag of 0x82 masks to 2, so it counts as user-defined and also reports
            // supportUserDefined as true.
            return (flag & 0x3) == 2;
        }

        /**
         * 代表某个配置表允许支持用户自定义（用户地址区间），
         * 它不代表当前使用的格式一定是用户自定义（当前使用的格式可通过flag 的bit【0~1】来获取）
         */
        public boolean supportUserDefined() {
            // Shift binds tighter than &, so this tests flag & 128.
            return (flag & 1 << 7) > 0;
        }

        /**
         * 是否有预置铃声
         */
        public boolean hasPreset() {
            // True when bit 6, the FLAG_NO_PRESET bit, is clear.
            return (flag & 1 << 6) == 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;

            // The instanceof check lets subclass instances compare equal to a MusicInfo, and
            // hashCode uses the same five fields as this comparison.
            if (o instanceof MusicInfo) {
                MusicInfo info = (MusicInfo) o;
                return tag == info.tag
                        && flag == info.flag
                        && format == info.format
                        && size == info.size
                        && Objects.equals(name, info.name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(tag, flag, format, size, name);
        }
    }

    public static class DirInfo {
        public int dir;
        public int oemId;
        public int vcode;
        public int supportFormat;
        public int capacity;
        public int usedSize;
        public List<MusicInfo> musics;

        /**
         * The parameters put vcode before oemId, the reverse of the field order, so positional
         * callers must follow the parameter order.
         */
        public DirInfo(int dir, int vcode, int oemId, int supportFormat, int capacity, int usedSize, List<MusicInfo> musics) {
            this.dir = dir;
            this.oemId = oemId;
            this.vcode = vcode;
            this.supportFormat = supportFormat;
            this.capacity = capacity;
            this.usedSize = usedSize;
            this.musics = musics;
        }
    }

    public static class SystemInfo {
        public int supportFormat;
        public List<MusicInfo> musics;

        public SystemInfo(int supportFormat, List<MusicInfo> musics) {
            this.supportFormat = supportFormat;
            this.musics = musics;
        }
    }

    public static class MusicUpdateStartResult {
        public int maxLength;

        public MusicUpdateStartResult(int maxLength) {
            this.maxLength = maxLength;
        }
    }

    public static class MusicUpdateTransRequest {
        public int tag;
        public int offset;
        public byte[] payload;

        public MusicUpdateTransRequest(int tag, int offset, byte[] payload) {
            this.tag = tag;
            this.offset = offset;
            this.payload = payload;
        }
    }

    public static class MusicUpdateEndRequest {
        public int tag;
        public byte[] crc;

        public MusicUpdateEndRequest(int tag, byte[] crc) {
            this.tag = tag;
            this.crc = crc;
        }
    }
}
