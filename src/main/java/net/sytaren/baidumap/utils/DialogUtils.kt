/*
 * Routes confirm dialogs, a loading indicator and toasts to callbacks that the app assigns on this
 * object. Each show method only forwards its arguments, and while a callback is still null the
 * call does nothing.
 */
package net.sytaren.baidumap.utils

import android.content.Context

/**
 * 弹窗类，含有各种类型弹框
 */
object DialogUtils {

    // 系统提示弹框回调


    var confirmDialogCallBack: ((title: CharSequence?, content: CharSequence?, cancel: (() -> Unit)?, confirm: (() -> Unit)?) -> Unit)? =
        null

    // 系统加载框回调
    var loadingDialogCallBack: ((context: Context?, content: CharSequence?, show: Boolean) -> Unit)? =
        null

    // 系统Toast回调
    var toastCallBack: ((context: Context?, content: CharSequence?) -> Unit)? = null

    /** 确认弹框 */
    fun showConfirmDialog(
        title: CharSequence? = null,
        content: CharSequence? = null,
        cancelListener: (() -> Unit)? = null,
        confirmListener: (() -> Unit)? = null,
    ) {
        confirmDialogCallBack?.invoke(title, content, cancelListener, confirmListener)
    }

    /** 加载框 */
    fun showLoadingDialogByApp(
        context: Context?,
        content: CharSequence? = null,
    ) {
        // Showing and dismissing share one callback: true here asks it to show, and false in the
        // dismiss method asks it to hide.
        loadingDialogCallBack?.invoke(context, content, true)
    }

    /** 关闭加载框 */
    fun dismissLoadingDialogByApp(
        context: Context?
    ) {
        // Content is always null on dismiss, so the callback cannot rely on it when show is false.
        loadingDialogCallBack?.invoke(context, null, false)
    }

    /**
     * Toast提示
     */
    fun showToast(
        context: Context?,
        content: CharSequence? = null
    ) {
        toastCallBack?.invoke(context, content)
    }
}
