/*
 * Combines the BLE connection state with a login flag into one observable value that emits itself.
 * Connection updates come from the source LiveData passed in, and only updateLogin raises the
 * flag. Any connection state other than READY clears the flag, so each reconnect needs a new
 * login. getState, isLogin and the other queries read both fields together.
 */
package com.ixvera.blesdk.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvera.blesdk.utils.LogUtils;

import no.nordicsemi.android.ble.livedata.state.ConnectionState;

/**
 * 登录状态通知,增加了登录逻辑
 */
public class LoginConnectionState extends MediatorLiveData<LoginConnectionState> {

    public enum State {
        CONNECTING,
        INITIALIZING,
        READY,
        /**
         * LOGIN is not a connection state; it replaces READY once login has been confirmed.
         */
        LOGIN,
        DISCONNECTING,
        DISCONNECTED
    }

    public ConnectionState connectionState;
    /**
     * Set by updateLogin only while the connection is READY, and cleared by any other connection
     * state.
     */
    public boolean loggedIn;

    public LoginConnectionState(LiveData<ConnectionState> state) {
        addSource(state, new Observer<ConnectionState>() {
            @Override
            public void onChanged(ConnectionState connectionState) {
                LoginConnectionState.this.connectionState = connectionState;
                // Any state other than READY ends the login, for example CONNECTING after a drop.
                if (connectionState.getState() != ConnectionState.State.READY) {
                    loggedIn = false;
                }
                LogUtils.v("LoginConnectionState", "login state update by connection:" + connectionState);
                // Emits this same instance rather than a copy, so observers read the current
                // fields; LiveData's setValue must run on the main thread.
                setValue(LoginConnectionState.this);
            }
        });
    }

    public final State getState() {
        if (connectionState != null) {
            // Login takes precedence. Otherwise each connection state maps to the matching State,
            // and anything unmatched falls to DISCONNECTED.
            if (loggedIn) {
                return State.LOGIN;
            } else {
                switch (connectionState.getState()) {
                    case CONNECTING:
                        return State.CONNECTING;
                    case INITIALIZING:
                        return State.INITIALIZING;
                    case READY:
                        return State.READY;
                    case DISCONNECTING:
                        return State.DISCONNECTING;
                    case DISCONNECTED:
                    default:
                        return State.DISCONNECTED;
                }
            }
        } else {
            // Before any connection update has arrived, the state counts as DISCONNECTED.
            return State.DISCONNECTED;
        }
    }

    /**
     * 是否已经连接设备
     *
     * @return true 已连接 false 未连接
     */
    public final boolean isConnected() {
        if (this.connectionState == null) return false;
        return this.connectionState.isConnected();
    }

    /**
     * 设备是否已登录
     *
     * @return true 已登录 false 未登录
     */
    public final boolean isLogin() {
        if (this.connectionState == null) return false;
        // Requires READY as well as the flag instead of relying on loggedIn alone.
        return this.connectionState.isReady() && this.loggedIn;
    }


    public final boolean isReady() {
        if (this.connectionState == null) return false;
        return this.connectionState.isReady();
    }

    public final void updateLogin(boolean loggedIn) {
        // Ignored until a connection state exists and is READY. Passing false never clears the
        // flag; only a connection update other than READY does that.
        if (this.connectionState == null) return;
        if (!this.connectionState.isReady()) return;
        if (loggedIn) {
            this.loggedIn = true;
            // Observers are notified only when the flag is set, and like any setValue call this
            // must run on the main thread.
            setValue(this);
        }
    }

    public final ConnectionState getConnectionState() {
        return connectionState;
    }
}
