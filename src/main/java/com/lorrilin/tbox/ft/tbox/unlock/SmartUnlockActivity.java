/*
 * Declares a screen that only sets a fixed title in initView. It returns layout id 0 and a null
 * presenter, leaving everything else to BaseProActivity.
 */
package com.lorrilin.tbox.ft.tbox.unlock;

import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;

public class SmartUnlockActivity extends BaseProActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("智能解锁设置");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
}
