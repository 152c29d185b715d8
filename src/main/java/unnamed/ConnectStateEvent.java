package unnamed;

/**
 * Connection state of an ecology device by mac, with the kind of link it is.
 */
public class ConnectStateEvent {
    public String mac;
    public int code;
    public int type;

    public ConnectStateEvent(String mac, int code) {
        this.mac = mac;
        this.code = code;
    }

    public String getMac() {
        return mac;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public ConnectStateEvent setType(int type) {
        this.type = type;
        return this;
    }
}
