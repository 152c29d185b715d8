package com.lorrilin.permission;

/**
 * @Filename SQOnPermissionPageCallback
 * @Description 权限设置页回调接口
 */
public interface SQOnPermissionPageCallback {
    /***
     * 申请通过回调
     */
    void onGranted();

    /***
     * 申请失败回调
     */
    void onDenied();
}
