/*
 * Event object carrying one int code, readable directly or through getCode; toString renders it as
 * ConnectChangeEvent{code=N}.
 */
package unnamed;

public class ConnectChangeEvent {
    public int code;
    public ConnectChangeEvent(int code) {
        this.code = code;
    }
    
    @Override
    public String toString() {
        return "ConnectChangeEvent{" +
                "code=" + code +
                '}';
    }

    public int getCode() {
        return code;
    }
}
