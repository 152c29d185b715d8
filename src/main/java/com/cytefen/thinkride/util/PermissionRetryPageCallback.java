/*
 * Finishes the settings-page retry started by PermissionRetryCallback. On return it rechecks every
 * permission of the owner's original request. Only when all are held does it store their rejection
 * flag as true and report onGranted with the denied list captured earlier. A denial from the page
 * is ignored.
 */
package com.cytefen.thinkride.util;

import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;

import java.util.List;

public class PermissionRetryPageCallback implements SQOnPermissionPageCallback {
    public final PermissionRetryCallback owner;
    public final List list;

    public PermissionRetryPageCallback(PermissionRetryCallback onwer, List list) {
        this.owner = onwer;
        this.list = list;
    }

    @Override
    public void onGranted() {
        if (SQPermissionUtil.isGranted(owner.activity, owner.permissions) == false){
            return;
        }
        PermissionHelper.savePermanentRejection(true, owner.permissions);
        if (owner.callback != null){
            owner.callback.onGranted(list,true);
        }
    }

    @Override
    public void onDenied() {
        // 没有权限
    }
}
