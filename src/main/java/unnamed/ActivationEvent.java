/*
 * Holds the outcome of a device activation, namely the MAC address it concerns and an integer
 * status, as public fields with getters and a toString that prints both for logging.
 */
package unnamed;

/**
 * 文 件 名: ActivationEvent
 * 描    述: 激活是否成功回调
 */
public class ActivationEvent {
    public String mac;
    public int status ;

    public ActivationEvent(String mac, int status) {
        this.status = status;
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "ActivationEvent{" +
                "mac='" + mac + '\'' +
                ", status=" + status +
                '}';
    }

    public String getMac() {
        return mac;
    }

    public int getStatus() {
        return status;
    }
}
