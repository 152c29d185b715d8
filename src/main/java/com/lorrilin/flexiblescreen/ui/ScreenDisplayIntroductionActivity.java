/*
 * Shows the screen-display introduction page with a resource title, and replaces the layout's tip
 * text with FlexScreenConfig.screenDispText when that value is not empty. No presenter is used.
 */
package com.lorrilin.flexiblescreen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;

/**
 * 屏幕显示介绍页面
 */
public class ScreenDisplayIntroductionActivity extends BaseProActivity {

    public TextView tipText;

    public static void start(Context context) {
        Intent intent = new Intent(context, ScreenDisplayIntroductionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_screen_display_introduction;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.flex_screen_screen_display));

        tipText = findViewById(R.id.tv_tip);
        // When the config text is null or empty, the layout's own tip text stays.
        if (!TextUtils.isEmpty(FlexScreenConfig.screenDispText)) {
            tipText.setText(FlexScreenConfig.screenDispText);
        }
    }

    @Override
    public IBasePresenter setPresenter() {
        // Returns null because the page only shows static text and needs no presenter.
        return null;
    }
}
