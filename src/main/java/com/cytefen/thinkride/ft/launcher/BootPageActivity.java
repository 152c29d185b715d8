/*
 * Runs a first-launch guide of four swipeable pages, each with an animated image and a bottom
 * icon, and marks the guide as shown as soon as it opens. Page resources are looked up by name
 * from two parallel arrays that must stay the same length, since one loop counter indexes both.
 * Selecting a page reloads its animation and, on the last page, swaps the skip link for the next
 * button. Skip and next both pause Glide loads, open home with default arguments and close the
 * guide.
 */
package com.cytefen.thinkride.ft.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.pelnorex.thinkride.util.SPUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;

import java.util.ArrayList;

import unnamed.ThinkRideApp;

public class BootPageActivity extends BaseProActivity {

    public ViewPager viewPager;
    public Button nextButton;
    public QMUIAlphaTextView jumpView;
    public ArrayList<View> pageViews;

    /**
     * Drawable names for the animated page images; entry i pairs with pageIconNames[i], and the
     * length sets how many pages the guide has.
     */
    public String[] pageNames = {"boot_1", "boot_2", "boot_3", "boot_4"};
    public String[] pageIconNames = {"ic_boot_1", "ic_boot_2", "ic_boot_3", "ic_boot_4"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_boot_page;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The flag is written before any page shows, so leaving the guide by any route counts it
        // as seen when the launcher calls isBootPageSeen.
        SPUtils.putBoolean("boot_page_is_show", true);
        viewPager = findViewById(R.id.viewPager);
        nextButton = findViewById(R.id.btn_next);
        jumpView = findViewById(R.id.tv_jump);
        jumpView.setOnClickListener(v -> {
            // Pending Glide requests are paused before leaving, so the remaining page loads stop.
            Glide.with(BootPageActivity.this).pauseRequests();
            ThinkRideApp.toHome(BootPageActivity.this, 0, "", null);
            finish();
        });
        nextButton.setOnClickListener(v -> {
            Glide.with(BootPageActivity.this).pauseRequests();
            ThinkRideApp.toHome(BootPageActivity.this, 0, "", null);
            finish();
        });

        pageViews = new ArrayList<>();
        // Every page is inflated and its images requested up front; with four names this gives
        // four views in order, matching the adapter positions.
        for (int i = 0; i < getPageNames().length; i++) {
            View bootPageView = LayoutInflater.from(this).inflate(R.layout.item_boot_page, null);
            ImageView imageView = bootPageView.findViewById(R.id.iamge_view);
            pageViews.add(bootPageView);
            loadBootImage(imageView, getPageNames()[i]);
            ImageView imageView2 = bootPageView.findViewById(R.id.iv_bottom);
            Glide.with(getContext())
                    .load(AppUtil.getDrawableId(this, getPageIconNames()[i]))
                    .into(imageView2);
        }

        // A limit of 4 keeps all pages of the four-page guide attached, so the views held in
        // pageViews are not torn down while swiping.
        viewPager.setOffscreenPageLimit(4);
        BootAdapter adapter = new BootAdapter(this, getPageNames(), pageViews);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For four pages the last index is 3; only there is next shown and skip hidden.
                boolean isLast = position == getPageNames().length - 1;
                nextButton.setVisibility(isLast ? View.VISIBLE : View.GONE);
                jumpView.setVisibility(isLast ? View.GONE : View.VISIBLE);

                View bootPageView = pageViews.get(position);
                ImageView imageView = bootPageView.findViewById(R.id.iamge_view);
                // The image is loaded again on selection, so its one-time GIF plays from the start
                // when the page comes into view.
                loadBootImage(imageView, getPageNames()[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING: loads pause while the user drags and
                // resume once the pager settles or goes idle.
                if (state == 1) {
                    // 正在滚动页面
                    Glide.with(BootPageActivity.this).pauseRequests();
                } else {
                    Glide.with(BootPageActivity.this).resumeRequests();
                }
            }
        });
    }

    @Override
    public int dragBackDirection() {
        return 0;
    }

    @Override
    public Intent onLastActivityFinish() {
        return null;
    }

    public final void loadBootImage(ImageView imageView, String imageName) {
        int imgId = ResourcesUtil.getDrawableId(this, imageName);
        // A name with no matching drawable gives 0, and the view is then left unchanged.
        if (imgId != 0) {
            ImageLoader.loadOneTimeGif(BootPageActivity.this, imgId, imageView);
        }
    }

    public String[] getPageNames() {
        return pageNames;
    }

    public String[] getPageIconNames() {
        return pageIconNames;
    }
}
