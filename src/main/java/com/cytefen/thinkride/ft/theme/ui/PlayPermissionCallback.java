/*
 * Opens PlayerActivity for the stored item once the permission request reports that every
 * requested permission was granted. A partial grant does nothing.
 */
package com.cytefen.thinkride.ft.theme.ui;

import android.content.Context;

import com.lorrilin.data.entity.IPlayerItem;
import com.lorrilin.data.entity.PlayerItem;
import com.lorrilin.permission.SQOnPermissionCallback;

import java.util.List;

/**
 * 播放相关权限
 */
public class PlayPermissionCallback implements SQOnPermissionCallback {

    private final Context context;

    private final PlayerItem item;

    public PlayPermissionCallback(Context context, PlayerItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // all is false when only some of the requested permissions were granted.
        if (all) {
            PlayerActivity.start(context, (IPlayerItem) item);
        }
    }
}
