/*
 * Shows a fixed help screen for password unlocking. onCreate inflates the layout through data
 * binding, sets the Chinese title text and makes the back button close the activity, while init
 * and setEventListener stay empty.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityPwdNoticeBinding;

public class PwdNoticeActivity extends BaseActivityNew {

    private ActivityPwdNoticeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pwd_notice);
        mBinding.backBtn.setOnClickListener(v->finish());
        mBinding.titleTv.setText("密码解锁使用说明");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setEventListener() {

    }
}
