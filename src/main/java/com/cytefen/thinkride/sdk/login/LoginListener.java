/*
 * Login result callback; failure reports only an int reason.
 */
package com.cytefen.thinkride.sdk.login;

public interface LoginListener {
    void onFailed(int reason);

    void onSuccess();

}
