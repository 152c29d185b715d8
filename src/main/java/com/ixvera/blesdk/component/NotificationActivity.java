/*
 * Relays a notification tap to the host app. If this activity is the root of its task, it starts
 * the launch activity registered in HostAppRepo in a new task. It then finishes itself in every
 * case.
 */
package com.ixvera.blesdk.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.blesdk.model.HostAppRepo;

/**
 * 在用户点击Notification的时候启动该Activity，再通过该Activity启动真正的主界面
 */
public class NotificationActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // only start main activity if current task is the task root
        if (isTaskRoot()) {
            Class launchActivity = HostAppRepo.getInstance().getLaunchActivity();
            if (launchActivity != null) {
                Intent intent = new Intent(this, launchActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Runs even when no launch activity is registered, so this activity never stays on screen.
        finish();
    }
}
