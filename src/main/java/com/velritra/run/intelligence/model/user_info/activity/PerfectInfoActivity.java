/*
 * Shows the fragment returned by PerfectInfoFragment.getInstance() inside BaseActivity and calls
 * statusDarkBar on each resume. It also hands some activity results back to that fragment.
 */
package com.velritra.run.intelligence.model.user_info.activity;

import android.content.Intent;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.user_info.fragment.PerfectInfoFragment;

public class PerfectInfoActivity extends BaseActivity {

    /**
     * BaseActivity asks for its content fragment here. onActivityResult calls the same getInstance
     * method again to reach the fragment.
     */
    @Override
    public BaseFragment getFragment() {
        return PerfectInfoFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

    /**
     * 将请求码为 18 且带数据的返回结果转交给 PerfectInfoFragment 处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first. Other request codes, and results with null data,
        // are not forwarded.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 18 && data != null) {
            PerfectInfoFragment.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }
}
