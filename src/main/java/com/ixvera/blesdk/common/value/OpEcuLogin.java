/*
 * Carries a password and user ID pair for a login request.
 */
package com.ixvera.blesdk.common.value;

public class OpEcuLogin {
    public long password;
    public long userID;

    public OpEcuLogin(long password, long userID) {
        this.password = password;
        this.userID = userID;
    }
}
