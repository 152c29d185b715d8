/*
 * Hosts a two-tab page, "voice settings" and "skills center", over a ViewPager whose pages come
 * from VoiceAssistantAdapter. initView looks up the views and then calls setupTabs, which builds
 * the adapter, the tabs and the indicator. dispatchSettingChange hands setting changes on to the
 * settings page fragment.
 */
package com.cytefen.thinkride.ft.settings.voice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.settings.voice.setting.VoiceSettingFragment;

import unnamed.CenteredTabIndicator;
import unnamed.Permission;

public class VoiceAssistantActivity extends BaseProActivity {
    public QMUITabSegment tabSegment;
    public ViewPager contentViewPager;
    public VoiceAssistantAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_assistant;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.voice_assistant);
        setContainerBackgroundColor(R.color.viewBackgroundColor);
        tabSegment = findViewById(R.id.tabSegment);
        contentViewPager = findViewById(R.id.contentViewPager);
        setupTabs();
        updateBottomSeparatorColor(Color.WHITE);
    }

    /**
     * The tabs are added in the adapter's page order, with index 0 for settings and 1 for skills.
     * The tab order must keep matching the adapter.
     */
    public final void setupTabs() {
        pagerAdapter = new VoiceAssistantAdapter(getSupportFragmentManager());
        contentViewPager.setAdapter(pagerAdapter);

        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setSelectColor(ContextCompat.getColor(this, R.color.textColor));
        tabBuilder.setNormalColor(ContextCompat.getColor(this, R.color.textMinorColor));
        tabBuilder.setGravity(Gravity.CENTER);
        tabBuilder.setText(getString(R.string.voice_settings));
        tabSegment.addTab(tabBuilder.build(getContext()));

        // The builder is reused, so the second tab keeps the colors and gravity set above and only
        // its text changes.
        tabBuilder.setText(getString(R.string.skills_center));
        tabSegment.addTab(tabBuilder.build(getContext()));

        // 30 dp is turned into pixels once and used both as the gap between tabs and as the left
        // and right padding.
        int margin = QMUIDisplayHelper.dp2px(getContext(), 30);
        CenteredTabIndicator tabIndicator = new CenteredTabIndicator(getDrawable(R.drawable.bg_indicator), false, true);
        tabIndicator.setOffsetEnabled(true);
        tabSegment.setIndicator(tabIndicator);
        tabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        tabSegment.setItemSpaceInScrollMode(margin);
        // The adapter is already set on the pager. Passing false keeps the two tabs added above
        // instead of titles taken from the adapter.
        tabSegment.setupWithViewPager(contentViewPager, false);
        tabSegment.setPadding(margin, 0, margin, 0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {

            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    /**
     * Needs setupTabs to have run, since pagerAdapter is created there; the call reaches the
     * settings fragment at page index 0.
     */
    public void dispatchSettingChange(int type, Permission permission) {
        VoiceSettingFragment voiceSettingFragment = pagerAdapter.getVoiceSettingFragment();
        voiceSettingFragment.onSettingChanged(type, permission);
    }
}
