package com.lorrilin.permission;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * @Filename SQPermissionInterceptor
 * @Description 设置拦截器
 */
public interface SQPermissionInterceptor {
    /***
     * 权限申请请求
     *
     * @param activity   当前上下文
     * @param callback   权限申请回调
     * @param permission 申请的权限
     */
    void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permission);

    /***
     * 普通权限申请通过
     *
     * @param activity 当前上下文
     * @param all      权限申请列表
     * @param granted  权限申请通过的权限列表
     * @param all1     是否全部授予授权
     * @param callback 权限申请回调
     */
    void grantedPermissions(Activity activity, List<String> all, List<String> granted,
                            boolean all1, OnPermissionCallback callback);

    /**
     * 存在失败权限回调
     *
     * @param activity      当前上下文
     * @param all           权限申请列表
     * @param denied        权限申请失败列表
     * @param neverAskAgain 是否被拒绝且不再询问
     * @param callback      权限申请回调
     */
    void deniedPermissions(Activity activity, List<String> all, List<String> denied,
                           boolean neverAskAgain, OnPermissionCallback callback);

}
