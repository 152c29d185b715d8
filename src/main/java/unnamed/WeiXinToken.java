/*
 * Maps a token JSON response onto fields through Gson serialized names, exposes the access token,
 * openid and unionid, and prints every field in toString.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeiXinToken {
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    /**
     * Stored as an int; toString wraps it in quotes even though it is a number.
     */
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("openid")
    @Expose
    private String openId;
    @SerializedName("scope")
    @Expose
    private String scope;
    @SerializedName("unionid")
    @Expose
    private String unionId;
    @SerializedName("datetime")
    @Expose
    private long dateTime;

    /**
     * Gson uses the implicit no-arg constructor, so errcode stays 0 when the response omits it; a
     * non-zero value can come only from the JSON.
     */
    @SerializedName("errcode")
    @Expose
    private int errCode = 0;
    @SerializedName("errmsg")
    @Expose
    private String errMsg;

    /**
     * @return The accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @return The openId
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * @return The unionId
     */
    public String getUnionId() {
        return unionId;
    }

    @Override
    public String toString() {
        return "WeiXinToken{" +
                "access_token='" + accessToken + '\'' +
                ", expires_in='" + expiresIn + '\'' +
                ", refresh_token='" + refreshToken + '\'' +
                ", openid='" + openId + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionId + '\'' +
                ", datetime=" + dateTime + "" +
                ", errcode=" + errCode +
                ", errmsg='" + errMsg + '\'' +
                '}';
    }
}
