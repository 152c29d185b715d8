/*
 * Checks whether particular app store packages are installed, and opens one fixed application id's
 * details page inside a chosen store. Each check goes through the private lookup. Each goto method
 * builds an ACTION_VIEW intent pinned to one store package. Calling the matching check first tells
 * the caller whether that launch can resolve.
 */
package me.hgj.jetpackmvvm.demo.app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object VersionManager {
    // 判断应用是否安装
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        // A package counts as installed when getPackageInfo returns without throwing; flags 0 asks
        // for no extra details, and only NameNotFoundException is turned into false.
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // 检查小米应用商店是否安装
    fun isXiaomiAppStoreInstalled(context: Context): Boolean {
        return isAppInstalled(context, "com.xiaomi.market")
    }

    // 检查华为应用市场是否安装
    fun isHuaweiAppStoreInstalled(context: Context): Boolean {
        return isAppInstalled(context, "com.huawei.appmarket")
    }

    // 检查荣耀应用市场是否安装
    fun isHonorAppStoreInstalled(context: Context): Boolean {
        return isAppInstalled(context, "com.hihonor.appmarket")
    }

    // 检查Vivo应用市场是否安装
    fun isVivoAppStoreInstalled(context: Context): Boolean {
        return isAppInstalled(context, "com.bbk.appstore")
    }

    // 检查OPPO应用市场是否安装
    fun isOppoAppStoreInstalled(context: Context): Boolean {
        return isAppInstalled(context, "com.oppo.market")
    }

    // 检查一加应用市场是否安装
    fun isOnePlusAppStoreInstalled(context: Context): Boolean {
        return isAppInstalled(context, "com.heytap.market")
    }

    // 跳转到小米应用商店更新页面
    fun gotoXiaomiAppStoreUpdate(context: Context) {
        // Every store method uses the same application id; only the URI scheme and the pinned
        // package differ between them.
        val uri = Uri.parse("market://details?id=com.velritra.run.intelligence")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Pinning the package skips the chooser, so if this store is absent startActivity throws
        // ActivityNotFoundException instead of falling back to another app.
        intent.setPackage("com.xiaomi.market")
        // No FLAG_ACTIVITY_NEW_TASK is added here, so starting from a non-Activity context is left
        // to the caller to handle.
        context.startActivity(intent)
    }

    // 跳转到华为应用市场更新页面
    fun gotoHuaweiAppStoreUpdate(context: Context) {
        // This store and the next one share the appmarket scheme and are told apart only by the
        // package set on the intent.
        val uri = Uri.parse("appmarket://details?id=com.velritra.run.intelligence")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.huawei.appmarket")
        context.startActivity(intent)
    }

    // 跳转到荣耀应用市场更新页面
    fun gotoHonorAppStoreUpdate(context: Context) {
        val uri = Uri.parse("appmarket://details?id=com.velritra.run.intelligence")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.hihonor.appmarket")
        context.startActivity(intent)
    }

    // 跳转到Vivo应用市场更新页面
    fun gotoVivoAppStoreUpdate(context: Context) {
        val uri = Uri.parse("vivomarket://details?id=com.velritra.run.intelligence")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.bbk.appstore")
        context.startActivity(intent)
    }

    // 跳转到OPPO应用市场更新页面
    fun gotoOppoAppStoreUpdate(context: Context) {
        val uri = Uri.parse("market://details?id=com.velritra.run.intelligence")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.oppo.market")
        context.startActivity(intent)
    }

    // 跳转到一加应用市场更新页面
    fun gotoOnePlusAppStoreUpdate(context: Context) {
        val uri = Uri.parse("market://details?id=com.velritra.run.intelligence")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.heytap.market")
        context.startActivity(intent)
    }
}
