/*
 * Shows the light settings menu: a link to LightSimpleActivity, a back button, and a connection
 * label. The label is refreshed on every resume, so it reflects changes made while another screen,
 * such as the scan screen, was on top.
 */
package com.velritra.run.intelligence.model.evbike_light;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityLightSettingBinding;
import com.velritra.run.intelligence.model.control_ble.activity.BleScanActivity;
import com.velritra.run.intelligence.model.util.VelritraUtil;

public class LightSetActivity extends AppCompatActivity {

    private final static String TAG = "LightSetActivity";
    private ActivityLightSettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        mBinding = ActivityLightSettingBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        mBinding.tvCarSimple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the simple light screen; this activity stays underneath.
                startActivity(new Intent(LightSetActivity.this, LightSimpleActivity.class));
            }
        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LightSetActivity.this.finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows one of two status labels, chosen from bleIsConn at each resume.
        mBinding.tvConnect.setText(VelritraUtil.bleIsConn() ? "已连接" : "未连接");

        // While disconnected, tapping the label opens the scan screen; once connected, the
        // listener is cleared so a tap does nothing.
        if (!VelritraUtil.bleIsConn()) {
            mBinding.tvConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(LightSetActivity.this, BleScanActivity.class));
                }
            });
        } else {
            mBinding.tvConnect.setOnClickListener(null);
        }

    }

}
