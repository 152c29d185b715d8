/*
 * Login result callback; failure carries an error code and message.
 */
package com.cytefen.thinkride.sdk.login;

public interface SQLoginListener {
    void onFailed(int errorCode, String msg);

    void onSuccess();
}
