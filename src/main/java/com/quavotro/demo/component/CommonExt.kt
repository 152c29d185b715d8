/*
 * Wraps a Response in a suspending call. The coroutine waits until the observer registered with
 * owner delivers a result. It then resumes with that result's responseData, or throws an
 * IllegalStateException naming the status.
 */
package com.quavotro.demo.component

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ixvera.blesdk.common.Response
import com.ixvera.blesdk.common.ResponseData

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Description ://挂起函数return值
 *  * suspendCoroutine绝大多数情况下我们挂起协程都是为了等待异步回调的返回，通过这个函数将回调改为协程挂起，并以Try-Catch返回协程返回通过
 * resume和resumeWithException来恢复协程，这些接口只能被调用一次。
 */
suspend inline fun <T> Response<T>.suspendCall(owner: LifecycleOwner): ResponseData<T> {

    return suspendCoroutine { continuation ->
        observe(owner, Observer {
            // Only a status that passes isStatusOK yields data. Every other status surfaces as an
            // exception thrown from suspendCall.
            if (it.isStatusOK()) {
                continuation.resume(it.responseData)
            } else {
                continuation.resumeWithException(
                    IllegalStateException("蓝牙错误:" + it.status)
                )
            }
        })
    }
}
