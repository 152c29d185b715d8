package com.lorrilin.permission;

import java.util.List;

/**
 * @Filename SQOnPermissionCallback
 * @Description 权限申请回调
 */
public interface SQOnPermissionCallback {
    /**
     * 普通权限申请通过回调
     *
     * @param granted 通过后的权限列表
     * @param all     是否全部授予授权
     */
    void onGranted(List<String> granted, boolean all);

    /**
     * 存在失败权限回调
     *
     * @param denied 失败的权限列表
     * @param never  是否权限被拒绝且不再询问
     */
    default void onDenied(List<String> denied, boolean never) {
    }
}
