/*
 * Permission callback that carries a player launch's arguments and, once all requested permissions
 * are granted, opens DvrPlayingActivity through start4 with them unchanged. A partial grant starts
 * nothing.
 */
package com.cytefen.thinkride.ft.dvr.playing;

import android.app.Activity;

import com.lorrilin.permission.SQOnPermissionCallback;

import java.util.List;

public class StartPlayerCallback implements SQOnPermissionCallback {
    public final Activity activity;
    public final String videoPath;
    public final String videoName;
    public final boolean fromLocal;
    public final boolean unLock;
    public final boolean cancelLock;

    public StartPlayerCallback(Activity act, String path, String name, boolean local, boolean unLock, boolean cancelLock) {
        this.activity = act;
        this.videoPath = path;
        this.videoName = name;
        this.fromLocal = local;
        this.unLock = unLock;
        this.cancelLock = cancelLock;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            DvrPlayingActivity.start4(activity, videoPath, videoName, fromLocal, unLock, cancelLock);
        }
    }
}
