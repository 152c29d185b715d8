package net.fennora.sytaren.common.entity;

/** The user the car's motorcycle navigation licence is bound to. */
public class EcMotoAuthUser {
    private String userId;
    private String nickName;

    public EcMotoAuthUser() {
    }

    public EcMotoAuthUser(String userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
