/*
 * Decides whether the host app is authorised, using a cached record in preferences or a server
 * check of the static SDK key. checkAuth is the usual entry: it succeeds at once for SDK or web
 * packages, calls requestAuth when the key differs from the saved one or the cache is blank or
 * expired, and otherwise applies the cached firm code. requestAuth sends the package name and key
 * to validateSdk on the io scheduler and delivers the result on the main thread. It stores what
 * the server returns, then decides from the stored values alone. setSdkKey must run first, because
 * an empty key fails at once.
 */
package com.cytefen.lorrilin.auth;

import android.text.TextUtils;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;

import unnamed.ApiClient;
import unnamed.PackageChecker;
import unnamed.SdkValidateApi;
import unnamed.SqAuthCallbackForwarder;
import unnamed.ThinkRideApp;

public final class AuthManager {

    public static String sdkKey;
    public static String authSecret;

    /**
     * 请求授权
     *
     * @param authListener 授权结果监听
     */
    public static void requestAuth(SQAuthListener authListener) {
        // A null or empty key reports failure code 0 synchronously and sends no request.
        if (TextUtils.isEmpty(sdkKey)) {
            if (authListener != null) {
                authListener.authFailed(0, "SDK KEY cannot be empty");
            }
            return;
        }
        ApiClient.getInstance().createApiWithTimeouts(SdkValidateApi.class, 10, 10, 10)
                .validateSdk(ThinkRideApp.getApplication().getPackageName(), sdkKey)
                .doOnSubscribe(subscription -> {
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(new ConvertConsumer<BaseBean<AuthBean>>() {
                    @Override
                    public void onResponse(BaseBean<AuthBean> responseData) {
                        // Status 21000 is handled like success and its payload is saved. A null
                        // payload saves a blank firm code and zero times, so the check below then
                        // fails. Any other failing status saves nothing, so an older valid cached
                        // record can still lead to success.
                        if (responseData.isSuccess() || responseData.getStatusCode() == 21000) {
                            if (responseData.getData() == null) {
                                PreferencesManager.saveAuth("", 0L, 0L, "");
                            } else {
                                PreferencesManager.saveAuth(responseData.getData().getFirmCode(), responseData.getData().getExpireTime(),
                                        responseData.getData().getIsTestKey(), getSdkKey());
                            }
                        }
                        String firmCode = PreferencesManager.getAuthFirmCode();
                        // The stored time is in seconds and is scaled to milliseconds before
                        // comparing it with the clock, for example 60 becomes 60000.
                        long expireTime = PreferencesManager.getAuthTime() * 1000L;

                        if (TextUtils.isEmpty(firmCode) || System.currentTimeMillis() > expireTime) {
                            ThinkRideApp.getInstance().setFlavorCode("");
                            if (authListener != null) {
                                // The app-wide listener also gets the failure unless the caller's
                                // listener is an SqAuthCallbackForwarder, in which case only that
                                // listener is called.
                                if (authListener.getClass() != SqAuthCallbackForwarder.class) {
                                    if (ThinkRideApp.getInstance().getAuthListener() != null) {
                                        ThinkRideApp.getInstance().getAuthListener()
                                                .authFailed(0, responseData.getMsg());
                                    }
                                }
                                authListener.authFailed(0, responseData.getMsg());
                            }
                            return;
                        }

                        // The flavor code and auth type are applied before the callback, so the
                        // listener already sees the updated app state.
                        PreferencesManager.saveAuthRecord();
                        ThinkRideApp.getInstance().setFlavorCode(firmCode);
                        ThinkRideApp.getInstance().setAuthType(PreferencesManager.getAuthType());
                        if (authListener != null) {
                            authListener.authSuccessful();
                        }
                        return;
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        // A network failure reports code 2. Anything thrown by the listener is
                        // caught here.
                        try {
                            if (authListener != null) {
                                authListener.authFailed(2, "network error");
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public static void checkAuth(SQAuthListener sqAuthListener) {
        if (PackageChecker.isSdkOrWeb()) {
            if (sqAuthListener != null) {
                sqAuthListener.authSuccessful();
            }
            return;
        }
        boolean sdkKeyChanged = false;
        // A key that differs from the one saved by the last authorisation forces a server round
        // trip, even when the cached record has not expired.
        if (!TextUtils.equals(sdkKey, PreferencesManager.getAuthKey())) {
            sdkKeyChanged = true;
        }
        if (sdkKeyChanged) {
            requestAuth(sqAuthListener);
            return;
        }
        String firmCode = PreferencesManager.getAuthFirmCode();
        long expireTime = PreferencesManager.getAuthTime() * 1000L;
        // This uses the same blank-or-expired rule as requestAuth, with stored seconds converted
        // to milliseconds.
        if (TextUtils.isEmpty(firmCode) || System.currentTimeMillis() > expireTime) {
            requestAuth(sqAuthListener);
            return;
        }
        // This applies the cached record the way a successful request does, but saveAuthRecord is
        // not called.
        ThinkRideApp.getInstance().setAuthType(PreferencesManager.getAuthType());
        ThinkRideApp.getInstance().setFlavorCode(firmCode);
        if (sqAuthListener != null) {
            sqAuthListener.authSuccessful();
        }
    }

    public static String getSdkKey() {
        return sdkKey;
    }

    public static void setAuthSecret(String authSecret) {
        AuthManager.authSecret = authSecret;
    }

    public static String getAuthSecret() {
        return authSecret;
    }

    public static void setSdkKey(String sdkKey) {
        AuthManager.sdkKey = sdkKey;
    }

    public static String getSdkKeyValue() {
        return sdkKey;
    }
}
