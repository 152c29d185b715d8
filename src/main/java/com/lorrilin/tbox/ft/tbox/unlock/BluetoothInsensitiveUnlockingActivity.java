/*
 * Declares a screen whose own code adds nothing: layout id 0, an empty initView and a null
 * presenter, leaving all behaviour to BaseProActivity.
 */
package com.lorrilin.tbox.ft.tbox.unlock;

import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;

public class BluetoothInsensitiveUnlockingActivity extends BaseProActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
}
