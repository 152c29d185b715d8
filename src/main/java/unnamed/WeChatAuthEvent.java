package unnamed;

/**
 * Result of a WeChat authorisation: its type, error code and error text.
 */
public class WeChatAuthEvent {
    public int type;
    public int errCode;
    public String errStr;

    public WeChatAuthEvent(int type, int errCode, String errStr) {
        this.type = type;
        this.errCode = errCode;
        this.errStr = errStr;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrStr() {
        return errStr;
    }
}
