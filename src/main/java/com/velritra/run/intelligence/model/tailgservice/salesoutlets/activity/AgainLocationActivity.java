/*
 * Hosts AgainLocationFragment. When control returns from another activity with request code 2, it
 * posts an EventBus BaseEvent with tag 50 so the fragment starts locating again.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity;

import android.content.Intent;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment.AgainLocationFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 重新定位
 */
public class AgainLocationActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return AgainLocationFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // statusDarkBar is reapplied on every resume, not only when the activity is created.
        statusDarkBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the GPS settings screen: restart locating
        if (requestCode == 2) {
            EventBus.getDefault().post(new BaseEvent(50));
        }
    }
}
