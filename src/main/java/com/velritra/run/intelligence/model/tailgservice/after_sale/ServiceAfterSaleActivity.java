/*
 * Hosts the after-sale service fragment and applies a dark status bar style each time it resumes.
 * Every activity result is passed on to the shared web camera helper.
 */
package com.velritra.run.intelligence.model.tailgservice.after_sale;

import android.content.Intent;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.WebCameraHelper;

public class ServiceAfterSaleActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return ServiceAfterSaleFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }


    // 将结果转交给网页相机辅助类处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("dev_sale", "--------------------------------- onActivityResult  requestCode: " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("dev_sale", "--------------------------------- onActivityResult  requestCode: " + requestCode);
        // Forwarded after the base class handles it, so the helper receives every request code,
        // not only its own.
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
