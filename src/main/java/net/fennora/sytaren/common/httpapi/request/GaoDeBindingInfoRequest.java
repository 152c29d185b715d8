package net.fennora.sytaren.common.httpapi.request;

/**
 * A navigation licence question or report: the action ("check_bind_status", "bind_success",
 * "no_available_count") with the car, the phone, the channel and the user.
 */
public class GaoDeBindingInfoRequest {
    private String action;
    private String device_id;
    private String phone_id;
    private String channel;
    private String user_id;
    private String nick_name;
    private String device_name;

    public void formatData(String action, String deviceId, String phoneId, String channel, String userId, String nickName, String deviceName) {
        this.action = action;
        this.device_id = deviceId;
        this.phone_id = phoneId;
        this.channel = channel;
        this.user_id = userId;
        this.nick_name = nickName;
        this.device_name = deviceName;
    }

    public String getAction() {
        return action;
    }
}
