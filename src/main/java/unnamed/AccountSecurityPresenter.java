/*
 * Runs the account-security screen's WeChat binding flow and account lookups through WeChatModel,
 * and hands each result to AccountSecurityActivity. The binding chain has four steps:
 * sendWeChatAuthRequest asks WeChat for an authorization code; requestWeChatToken exchanges that
 * code for a token and stores it in weChatToken; verifyWeChatCode checks the token and gets a
 * nickname; bindWeChatAccount submits openId, unionId and nickname to the backend.
 * verifyWeChatCode reads weChatToken in its success callback, so the exchange step must have
 * stored a token before it runs. Each request is composed with RxScheduler.floIoMain and tied to
 * the view through bindAutoDispose.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.cytefen.thinkride.ft.settings.account.AccountSecurityActivity;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityActivity, WeChatModel> {
    /**
     * Token from the latest successful code exchange. It is null until requestWeChatToken receives
     * one, and only verifyWeChatCode's callback reads it, to get openId and unionId.
     */
    public WeiXinToken weChatToken;

    @Override
    public WeChatModel bindModel() {
        return new WeChatModel();
    }


    /**
     * *
     * 发送微信授权请求
     */
    public final void sendWeChatAuthRequest() {
        final SendAuth.Req req = new SendAuth.Req();
        // Requests user-info authorization, so the later verification can return a nickname.
        req.scope = "snsapi_userinfo";
        // The current millisecond time gives each request its own state value.
        req.state = String.valueOf(System.currentTimeMillis());
        // sendReq only dispatches the request and nothing here waits for the reply, so the code it
        // yields has to be passed to requestWeChatToken separately.
        ThinkRideApp.getInstance().getWxApi().sendReq(req);
    }

    /***
     * 微信授权
     */
    public void authorizeWeChat() {
        // Pass-through kept so callers can trigger authorization under this name.
        sendWeChatAuthRequest();
    }


    /**
     * *
     * 加载用户信息
     */
    public void loadAccountInfo() {
        // Skips the request when no view is attached, because both the dispose binding and the
        // result delivery need mView.
        if (!isAttached()) {
            return;
        }
        mModel.loadAccountInfo(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(res -> {
                    // The reply can arrive after the screen is gone, so attachment is checked
                    // again before mView is touched.
                    if (!isAttached()) {
                        return;
                    }
                    // On code 200, the nickname and bind state from the data are passed to the
                    // view unchanged.
                    if (res.getCode() == 200) {
                        String nickname = res.getData().getNickname();
                        int binding = res.getData().getBindState();
                        mView.onBindStateChanged(binding, nickname);
                    } else {
                        // -2 with an empty nickname tells the view the state could not be read. A
                        // non-200 reply and a network error both produce this same call.
                        mView.onBindStateChanged(-2, "");
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onBindStateChanged(-2, "");
                    }
                });
    }

    /**
     * *
     * 获取绑定状态
     */
    public void loadBindState() {
        if (!isAttached()) {
            return;
        }
        mModel
                .loadBindState(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(res -> {
                    if (!isAttached()) {
                        return;
                    }
                    // Despite the method's name, the outcome goes to onUnbindResult: true only for
                    // code 200, and false for any other code or a network error.
                    int code = res.getCode();
                    mView.onUnbindResult(code == 200);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onUnbindResult(false);
                    }
                });
    }

    /**
     * 使用code请求微信系统AccessToken以拿到openid
     * @param code
     */
    public void requestWeChatToken(String code) {
        if (!isAttached()) {
            return;
        }
        mModel
                .getAccessToken(code)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new WeiXinTokenConsumer(token -> {
                    if (!isAttached()) {
                        return;
                    }
                    // Only record whether a token arrived, never its contents
                    LogWrapper.e("WeiXinPresenter", "token---->>> " + (token != null));
                    // A null token and a network error both end in onAuthFailed with an empty
                    // message, which stops the chain.
                    if (token != null) {
                        // The token is stored before verification because the verify callback
                        // reads openId and unionId back from this field.
                        weChatToken = token;
                        verifyWeChatCode(token.getAccessToken(), token.getOpenId());
                    } else {
                        mView.onAuthFailed("");
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onAuthFailed("");
                    }
                });
    }

    /**
     * 验证微信唯一标识
     * @param wxToken
     * @param wxOpenId
     */
    public void verifyWeChatCode(final String wxToken, final String wxOpenId) {
        if (!isAttached()) {
            return;
        }
        mModel
                .checkAccessToken(wxToken, wxOpenId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new WeiXinUserConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    // Verification counts as passed only when a nickname is present. The bind then
                    // uses openId and unionId from the stored token, not the wxOpenId argument.
                    if (result.hasNickname()) {
                        bindWeChatAccount(weChatToken.getOpenId(), weChatToken.getUnionId(), result.getNickname());
                    } else {
                        mView.onBindFailed("");
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onBindFailed("");
                    }
                });
    }

    /***
     * 绑定微信帐号
     */
    public void bindWeChatAccount(String openId, String unionId, String nickname) {
        if (!isAttached()) {
            return;
        }
        mModel
                .bindWeChatAccount(ThinkRideApp.getToken3(), openId, unionId, nickname)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(res -> {
                    if (!isAttached()) {
                        return;
                    }
                    int code = res.getCode();
                    // Code 200 gives status 1 with the WeChat nickname. Code 30810 gives 0 with
                    // the server's message from the data. Any other code or a network error gives
                    // -1 with empty text; for example, a reply with code 500 calls
                    // onBindCallback(-1, "").
                    if (code == 200)
                        mView.onBindCallback(1, nickname);
                    else if(code == 30810){
                        String msg = res.getData().getMessage();
                        mView.onBindCallback(0, msg);
                    }else
                        mView.onBindCallback(-1, "");
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onBindCallback(-1, "");
                    }
                });
    }

    public AccountSecurityPresenter() {
        // The returned object is discarded; the call is made only for its effect on the app
        // instance.
        ThinkRideApp.getInstance().getWxApi();//获取创建微信对象
    }


}
