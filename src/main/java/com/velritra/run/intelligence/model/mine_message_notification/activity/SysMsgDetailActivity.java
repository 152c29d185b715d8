/*
 * Hosts the system message detail view by handing the base activity a SysMsgDetailFragment through
 * getFragment, and reapplies the dark status bar through statusDarkBar on each resume.
 */
package com.velritra.run.intelligence.model.mine_message_notification.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_message_notification.fragment.SysMsgDetailFragment;

public class SysMsgDetailActivity extends BaseActivity {


    @Override
    public BaseFragment getFragment() {
        return SysMsgDetailFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
