/*
 * Event describing a lock result for a device, carrying its mac, lock and activation status codes
 * and a bid string.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 锁车状态结果事件
 */
public class LockResultEvent {

    public String mac;
    public int lockStatus;
    public int activeStatus;
    public String bid;

    public LockResultEvent(String mac, int lockStatus, int activeStatus, String bid) {
        this.mac = mac;
        this.lockStatus = lockStatus;
        this.activeStatus = activeStatus;
        this.bid = bid;
    }

    @Override
    public String toString() {
        // The mac is left out of this text.
        return "LockResultEvent{" +
                "lockStatus=" + lockStatus +
                ", activeStatus=" + activeStatus +
                ", bid='" + bid + '\'' +
                '}';
    }


    public boolean isBidEmpty() {
        // A bid counts as empty when it is null, zero-length, or sixteen 'f' characters in any
        // letter case, for example "FFFFFFFFFFFFFFFF".
        if (bid == null
                || TextUtils.isEmpty(bid)
                || bid.equalsIgnoreCase("ffffffffffffffff")) {
            return true;
        }
        return false;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public String getMac() {
        return mac;
    }

    public String getBid() {
        return bid;
    }

    public int getLockStatus() {
        return lockStatus;
    }
}
