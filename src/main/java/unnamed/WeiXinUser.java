/*
 * Gson model for WeChat user data, holding openid, nickname and sex mapped from the JSON keys
 * shown.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 类描述：微信用户信息
 */

public class WeiXinUser {

    @SerializedName("openid")
    @Expose
    private String openid;

    @SerializedName("nickname")
    @Expose
    private String nickname;

    @SerializedName("sex")
    @Expose
    private int sex;

    @Override
    public String toString() {
        return "WeiXinUser{" +
                "openid='" + openid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                '}';
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * True for any non-null nickname, including an empty one.
     */
    public boolean hasNickname() {
        return nickname != null;
    }
}
