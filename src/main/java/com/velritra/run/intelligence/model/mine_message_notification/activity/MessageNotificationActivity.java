/*
 * Hosts the message notification screen by giving the base activity
 * MessageNotificationFragment.getInstance(), and calls statusDarkBar() after each resume.
 */
package com.velritra.run.intelligence.model.mine_message_notification.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_message_notification.fragment.MessageNotificationFragment;

public class MessageNotificationActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return MessageNotificationFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();

    }
}
