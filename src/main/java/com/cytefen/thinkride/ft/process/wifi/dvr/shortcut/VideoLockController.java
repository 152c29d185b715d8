/*
 * Tracks one batch of lock requests. The caller sets pendingCount and busy, and each NameCodePair
 * result arriving on the main thread decrements the count, clears busy and tells the listener,
 * with the last flag true once the count reaches zero.
 */
package com.cytefen.thinkride.ft.process.wifi.dvr.shortcut;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NameCodePair;

public class VideoLockController {

    public interface LockListener{
        void onLockResult(String videoName, int bizErrorCode, boolean all);
    }
    private int pendingCount;
    private boolean busy;
    private LockListener listener;

    public VideoLockController(LockListener listener){
        this.listener = listener;
        // Registered on creation, so release must be called to unregister.
        EventBus.getDefault().register(this);
    }

    public void release(){
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockVideo(NameCodePair nameCodePair){
        pendingCount--;
        setBusy(false);
        if (nameCodePair != null) {
            listener.onLockResult(nameCodePair.getName(), nameCodePair.getCode(), pendingCount == 0);
        }
    }

    public void setPendingCount(int pendingCount){
        this.pendingCount = pendingCount;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isBusy(){
        return busy;
    }
}
