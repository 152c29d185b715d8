/*
 * Screen that inflates the widget detail layout through data binding and closes when the back icon
 * is tapped. The init and setEventListener overrides from BaseActivityNew do nothing here.
 */
package com.velritra.run.intelligence.widget;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityWidgetDetailBinding;

public class WidgetDetailActivity extends BaseActivityNew {

    private ActivityWidgetDetailBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_widget_detail);
        mBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setEventListener() {

    }
}
