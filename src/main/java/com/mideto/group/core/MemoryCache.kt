package com.mideto.group.core

import android.app.Application
import com.mideto.group.bean.http.LoginResponse

/**
 * What the HTTP layer and the socket share in memory: the host application and the login.
 */
class MemoryCache {
    var application: Application? = null
    var loginResponse: LoginResponse? = null
}
