/*
 * Activity shell whose content is the fragment from BindCarErroBleSearchFragment.getInstance();
 * each time it resumes it calls statusDarkBar() after the base onResume.
 */
package com.velritra.run.intelligence.model.bind_car.bind_erro;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class BindCarErroBleSearchActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BindCarErroBleSearchFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
