/*
 * Exposes WeChat login and binding calls as Flowables. getAccessToken and checkAccessToken go
 * straight to the WeChat API base URL, while user info, token refresh, binding and status calls
 * use the app's default API. The empty doOnSubscribe hooks add no behaviour.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

public class WeChatModel extends IBaseModel {

    public Flowable<JsonObject> getAccessToken(String code) {
        // The app id and secret are fixed strings, and the grant type is "authorization_code", so
        // code must be the value returned by WeChat authorization.
        return ApiClient.getInstance().createApiForUrl("https://api.weixin.qq.com/").getWechatAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code").doOnSubscribe(subscription -> {});
    }

    public Flowable<JsonObject> getUserInfo(String accessToken) {
        return ApiClient.getInstance().createDefaultApi().getMyInfo(accessToken).doOnSubscribe(subscription -> {});
    }

    public Flowable<JsonObject> refreshToken(String refreshToken) {
        return ApiClient.getInstance().createDefaultApi().refreshToken(refreshToken).doOnSubscribe(subscription -> {});
    }

    public Flowable<JsonObject> checkAccessToken(String accessToken, String openid) {
        return ApiClient.getInstance().createApiForUrl("https://api.weixin.qq.com/").getWechatUserInfo(accessToken, openid).doOnSubscribe(subscription -> {});
    }

    /**
     * 绑定微信
     */
    public Flowable<JsonObject> bindWeChat(String unionid, String nickname, String cover, String token) {
        // Arguments are reordered on the way through: bindWechat receives nickname, cover, token,
        // then unionid.
        return ApiClient.getInstance().createDefaultApi().bindWechat(nickname, cover, token, unionid).doOnSubscribe(subscription -> {});
    }

    public Flowable<JsonObject> loadAccountInfo(String token) {
        return ApiClient.getInstance().createDefaultApi().getWechatStatus(token).doOnSubscribe(subscription -> {});
    }

    public Flowable<JsonObject> loadBindState(String token) {
        return ApiClient.getInstance().createDefaultApi().unbindWechat(token).doOnSubscribe(subscription -> {});
    }

    public Flowable<JsonObject> bindWeChatAccount(String token, String openId, String unionId, String nickname) {
        // Passes a different argument set from bindWeChat: openId, unionId, nickname, then token.
        return ApiClient.getInstance().createDefaultApi().bindWechat(openId, unionId, nickname, token).doOnSubscribe(subscription -> {});
    }

}
