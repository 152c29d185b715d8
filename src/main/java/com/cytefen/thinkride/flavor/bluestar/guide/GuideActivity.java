/*
 * Shows a swipeable guide of four full-screen images and then opens the home screen. onCreate
 * writes the first-start preference false, binds the views and sets up the pager. GuideAdapter
 * renders bootImages by drawable name, and the page-change callback shows the experience button
 * only on the last page. Tapping either the experience or the skip text calls enterMain, which
 * opens home and finishes without a transition.
 */
package com.cytefen.thinkride.flavor.bluestar.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.ThinkRideApp;

/**
 * 指南页
 */
public class GuideActivity extends AppCompatActivity implements View.OnClickListener {

    public ViewPager2 pager;
    public TextView experienceTv;
    public TextView skipTv;

    /**
     * Drawable resource names resolved by GuideAdapter; the array length also sets the last page
     * index that shows the experience button.
     */
    public String[] bootImages = new String[]{
            "boot_1",
            "boot_2",
            "boot_3",
            "boot_4"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        AppUtil.setStatusBarColor(this, R.color.black);
        // Written before any page is viewed, so the flag is cleared even if the user leaves before
        // the last page.
        PreferencesManager.setFistsStart(false);
        findViews();
        initPager();
    }

    public void findViews() {
        pager = findViewById(R.id.guide_vp);
        experienceTv = findViewById(R.id.experience_tv);
        skipTv = findViewById(R.id.skip_tv);

        experienceTv.setOnClickListener(this);
        skipTv.setOnClickListener(this);
    }

    public void initPager() {
        GuideAdapter adapter = new GuideAdapter(this, bootImages);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The range check keeps indices outside the image array from toggling the button.
                if (position >= 0 && position < bootImages.length) {
                    updateExperienceVisibility(position);
                }
            }
        });
    }

    public void updateExperienceVisibility(int position) {
        // With four images only position 3 shows the button; every other page hides it with GONE.
        experienceTv.setVisibility(position == bootImages.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        overridePendingTransition(0, 0); // 禁用过渡动画
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.experience_tv || v.getId() == R.id.skip_tv) {
            enterMain();
        }
    }

    public void enterMain() {
        ThinkRideApp.toHome(this, 0, "", null);
        finish();
    }
}
