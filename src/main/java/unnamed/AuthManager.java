/*
 * Decides whether the app is authorised, using a firm code and expiry cached in preferences and,
 * when needed, a network check. authenticate answers at once from a valid cache and otherwise
 * waits on requestAuth. requestAuth stores the server answer and then judges success from the
 * stored values rather than from the response. authKey is sent with each request, so set it before
 * authenticating.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.lorrilin.auth.AuthBean;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;

public final class AuthManager {

    public static String authKey;
    public static String authToken;

    public static void authenticate(SQAuthListener listener) {
        // When PackageChecker.isSdkOrWeb() is true, no check runs and the listener succeeds at
        // once.
        if (PackageChecker.isSdkOrWeb()) {
            if (listener != null) {
                listener.authSuccessful();
            }
            return;
        }

        String firmCode = PreferencesManager.getAuthFirmCode();
        // The stored time is in seconds and is multiplied by 1000L to give milliseconds for
        // comparison with currentTimeMillis. For example, a stored 90 becomes 90000.
        long expireTime = PreferencesManager.getAuthTime() * 1000L;

        if (!TextUtils.isEmpty(firmCode) && System.currentTimeMillis() <= expireTime) {
            ThinkRideApp.getInstance().setFlavorCode(firmCode);

            // A still-valid cache is refreshed at most once a day. The refresh passes a null
            // callback, so its outcome reaches only preferences and the flavor code.
            if (!PreferencesManager.isTodayAuth()) {
                requestAuth(null);
            }

            if (listener != null) {
                listener.authSuccessful();
            }
        } else {
            requestAuth(listener);
        }
    }

    public static void requestAuth(SQAuthListener callback) {
        ApiClient.getInstance()
                .createApiWithTimeouts(SdkValidateApi.class, 10, 10, 10)
                .validateSdk(ThinkRideApp.getApplication().getPackageName(), authKey)
                .doOnSubscribe(subscription -> {
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(new ConvertConsumer<BaseBean<AuthBean>>() {
                    @Override
                    public void onResponse(BaseBean<AuthBean> bean) {
                        // Status 21000 is stored like a success. A success without data saves an
                        // empty code and time 0, which then fails the check below.
                        if (bean.isSuccess() || bean.getStatusCode() == 21000) {
                            if (bean.getData() == null) {
                                PreferencesManager.saveAuth("", 0L);
                            } else {
                                PreferencesManager.saveAuth(bean.getData().getFirmCode(), bean.getData().getExpireTime());
                            }
                        }

                        // Success is judged by rereading the cache, so a failed request still
                        // reports success while an earlier cached code has not expired.
                        String firmCode = PreferencesManager.getAuthFirmCode();
                        long expireTime = PreferencesManager.getAuthTime() * 1000L;

                        if (!TextUtils.isEmpty(firmCode) && System.currentTimeMillis() <= expireTime) {
                            PreferencesManager.saveAuthRecord();
                            ThinkRideApp.getInstance().setFlavorCode(firmCode);
                            if (callback != null) {
                                callback.authSuccessful();
                            }
                        } else {
                            ThinkRideApp.getInstance().setFlavorCode("");
                            if (callback != null) {
                                // For any callback other than SqAuthCallbackForwarder, the
                                // app-wide auth listener is told of the failure as well, before
                                // the callback itself.
                                if (callback.getClass() != SqAuthCallbackForwarder.class) {
                                    if (ThinkRideApp.getInstance().getAuthListener() != null) {
                                        ThinkRideApp.getInstance().getAuthListener().authFailed(0, bean.getMsg());
                                    }
                                }
                                callback.authFailed(0, bean.getMsg());
                            }
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        // Network failures report code 2. The catch keeps an exception thrown by
                        // the callback from escaping the error consumer.
                        try {
                            if (callback != null) {
                                callback.authFailed(2, "network error");
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static void setAuthToken(String token) {
        authToken = token;
    }

    public static String getAuthKey() {
        return authKey;
    }

    public static void setAuthKey(String key) {
        authKey = key;
    }

}
