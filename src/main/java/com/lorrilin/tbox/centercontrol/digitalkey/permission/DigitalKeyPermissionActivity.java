/*
 * Hosts the digital-key permission page, whose only work is reacting to the three buttons on its
 * page view. getPageBaseView builds a DigitalKeyPermissionView on its first call, caches it, and
 * returns the cached view after that. The view's callbacks are wired here: the Bluetooth button
 * turns Bluetooth on, and the other two buttons open permission checks through TBoxComponent's
 * page action. The page has no presenter, and initView only sets the title.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.permission;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.digitalkey.permission.view.DigitalKeyPermissionView;
import com.lorrilin.tbox.component.TBoxComponent;

public class DigitalKeyPermissionActivity extends BaseProActivity {
    IDigitalKeyPermissionView iPermissionView;

    public static void start(Context context) {
        Intent starter = new Intent(context, DigitalKeyPermissionActivity.class);
        context.startActivity(starter);
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // The view is cached so that repeated calls return the same instance and its listener is
        // wired only once.
        if (iPermissionView != null)
            return iPermissionView;
        iPermissionView = new DigitalKeyPermissionView(this, new DigitalKeyPermissionView.Listener() {
            @Override
            public void onBtClick() {
                BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                // When Bluetooth is already on, the click does nothing.
                if (!bluetoothAdapter.isEnabled()){//蓝牙未打开
                    // From API 33 the user is asked through the system enable dialog (request code
                    // 0). Below that, the adapter is switched on directly, with no prompt.
                    if (Build.VERSION.SDK_INT >= 33) {

                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE );
                        startActivityForResult(intent,0);
                    } else {
                        bluetoothAdapter.enable();
                    }
                }
            }

            @Override
            public void onLocationClick() {
                // Both navigation actions receive this activity as their context.
                TBoxComponent.getPageAction().toCheckPermissLocation(DigitalKeyPermissionActivity.this);
            }

            @Override
            public void onAllClick() {
                TBoxComponent.getPageAction().toCheckPermissActivity(DigitalKeyPermissionActivity.this);
            }
        });
        return iPermissionView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.digitalkey_setting_nofeeling_permission));
    }

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter backs this page.
        return null;
    }
}
