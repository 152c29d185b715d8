/*
 * Shows a fixed screen from its layout binding whose only behavior is the back icon, which
 * finishes the activity; the status bar is set to white with the font flag off before the layout
 * is inflated.
 */
package com.velritra.run.intelligence.model.evbike_light;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityLightSimpleBinding;

public class LightSimpleActivity extends AppCompatActivity {

    private static final String TAG = "LightSimpleActivity";
    private ActivityLightSimpleBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styling comes before setContentView, in the same order as LightSetActivity.
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        mBinding = ActivityLightSimpleBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LightSimpleActivity.this.finish();
            }
        });

    }
}
