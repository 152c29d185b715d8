package com.velritra.run.intelligence.model.login.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.login.fragment.LoginOnFragment;

/**
 * Hosts LoginOnFragment, the login landing screen that a logged-out start opens.
 */
public class LoginOnActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return LoginOnFragment.getInstance();
    }
}
