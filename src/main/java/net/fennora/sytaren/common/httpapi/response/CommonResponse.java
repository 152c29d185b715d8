package net.fennora.sytaren.common.httpapi.response;

/** The server's plain answer: a code (0 is success) and a message. */
public class CommonResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
