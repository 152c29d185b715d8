/*
 * Supplies the screen's fragment from QgjV3ReplaceAlarmFragment.getInstance() to BaseActivity and
 * calls statusDarkBar() each time the activity resumes.
 */
package com.velritra.run.intelligence.model.qgj.replace_alarm_v3;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class QgjV3ReplaceAlarmActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return QgjV3ReplaceAlarmFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
