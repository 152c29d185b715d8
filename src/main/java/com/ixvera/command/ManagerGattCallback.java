/*
 * GATT callback base bound to one CommandManager. When services are invalidated, it cancels every
 * command and drops the SectionMonitor, so DataReceiver stops dispatching indications until a new
 * monitor is assigned.
 */
package com.ixvera.command;

import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.utils.LogUtils;

public abstract class ManagerGattCallback extends CommandManager.GattCallback {
    public final CommandManager profile;

    public ManagerGattCallback(CommandManager profile) {
        this.profile = profile;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onServicesInvalidated() {
        LogUtils.d("CommandManager", "onServicesInvalidated");
        profile.cancelAll();
        LogUtils.v("CommandManager", "clearSectionMonitor");
        profile.commandListener = null;
    }
}
