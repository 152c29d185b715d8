/*
 * Hosts the replace-alarm screen. It gives the base activity the fragment from
 * JlfbxwReplaceAlarmFragment.getInstance() and calls statusDarkBar() on every resume.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class JlfbxwReplaceAlarmActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return JlfbxwReplaceAlarmFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
