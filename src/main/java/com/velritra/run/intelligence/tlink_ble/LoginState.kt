/*
 * Holds one LoginStatus in LiveData, seeded from the isBleEnabled constructor flag. A setter
 * replaces the value, and each check compares it to one status and logs the result before
 * returning it.
 */
package com.velritra.run.intelligence.tlink_ble

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velritra.run.intelligence.model.util.LogUtil

class LoginState(isBleEnabled: Boolean) {
    /**
     * Starts as DISCONNECTED when isBleEnabled is true and BLE_STATE_OFF otherwise, so a new
     * instance never starts as CONNECTING, CONNECTED or LOGIN.
     */
    private val _loginState = MutableLiveData(
        if (isBleEnabled) {
            LoginStatus.DISCONNECTED
        } else {
            LoginStatus.BLE_STATE_OFF
        }
    )
    /**
     * Read-only view of the same LiveData for observers; all writes go through updateState.
     */
    val loginState: LiveData<LoginStatus> = _loginState

    fun updateState(state: LoginStatus) {
        LogUtil.i("velritra_tbm","LoginConnectionState--------------------------------- updateState state: "+state)
        // Assigns value directly, which LiveData allows only on the main thread; calling this from
        // another thread throws.
        _loginState.value = state
    }

    fun isConnecting(): Boolean {
        val isConnecting = _loginState.value == LoginStatus.CONNECTING
        LogUtil.i("velritra_tbm","LoginConnectionState--------------------------------- isConnecting: "+isConnecting)
        return isConnecting
    }

    fun isConnected(): Boolean {
        val isConnected = _loginState.value == LoginStatus.CONNECTED
        LogUtil.i("velritra_tbm","LoginConnectionState--------------------------------- isConnected: "+isConnected)
        return isConnected
    }

    fun isLogin(): Boolean {
        val value = _loginState.value == LoginStatus.LOGIN
        LogUtil.i("velritra_tbm","LoginConnectionState--------------------------------- isLogin: "+value)
        return value
    }

    fun isBleStateOff(): Boolean {
        val isOff = _loginState.value == LoginStatus.BLE_STATE_OFF
        LogUtil.i("velritra_tbm","LoginConnectionState--------------------------------- isBleStateOff: "+isOff)
        return isOff
    }
}
