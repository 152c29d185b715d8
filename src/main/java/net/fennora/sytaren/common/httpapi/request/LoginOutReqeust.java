package net.fennora.sytaren.common.httpapi.request;

/** Signs the user out: the action is "logout". */
public class LoginOutReqeust {
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
