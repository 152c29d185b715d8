/*
 * Groups the request and response shapes for reading and writing controller parameters. A Scheme
 * lists CidEntity entries, and each entry carries a read/write flag plus PidEntity items with
 * their lengths. ReadReq names one entity, ReadRsp returns values keyed by pid, and WriteReq sends
 * a pid-to-value map for an entity.
 */
package com.ixvera.blesdk.common.value;

import java.util.List;
import java.util.Map;

public class OpController {
    // 允许读、写
    public static class Scheme {
        /**
         * Declared as a raw List, so getCidEntities hands it back through an unchecked conversion.
         */
        public final List cidEntities;

        public Scheme(List<CidEntity> cidEntities) {
            this.cidEntities = cidEntities;
        }

        public List<CidEntity> getCidEntities() {
            return cidEntities;
        }
    }

    public static class CidEntity {
        public int cid;
        public int flag;
        public List<PidEntity> pidEntities;

        public CidEntity(int cid, int flag, List<PidEntity> pidEntities) {
            this.cid = cid;
            this.flag = flag;
            this.pidEntities = pidEntities;
        }

        public boolean canRead() {
            // The flag bits are independent: flag 3 allows both read and write, and flag 2 allows
            // only write.
            return (flag & FLAG_READ) > 0;
        }

        public boolean canWrite() {
            return (flag & FLAG_WRITE) > 0;
        }
    }
    public static final int FLAG_READ = 0x0001;
    public static final int FLAG_WRITE = 0x0002;

    public static class PidEntity {
        public int pid;
        public int length;

        public PidEntity(int pid, int length) {
            this.pid = pid;
            this.length = length;
        }
    }
    public static final int PID_SPEED_LIMIT = 0x01;
    public static final int PID_VOLTAGE = 0x02;

    // 读参数
    public static class ReadReq {
        public CidEntity entity;

        public ReadReq(CidEntity ce) {
            this.entity = ce;
        }
    }

    // 读返回
    public static class ReadRsp {
        /**
         * Maps each pid, such as PID_SPEED_LIMIT, to the value read for it.
         */
        public Map<Integer, Integer> values;   // pid -> value

        public ReadRsp(Map<Integer, Integer> values) {
            this.values = values;
        }

        public Map<Integer, Integer> getValues() {
            return values;
        }
    }

    // 写参数
    public static class WriteReq {
        public CidEntity entity;
        public Map<Integer, Integer> values;

        public WriteReq(CidEntity entity, Map<Integer, Integer> values) {
            this.entity = entity;
            this.values = values;
        }
    }


}
