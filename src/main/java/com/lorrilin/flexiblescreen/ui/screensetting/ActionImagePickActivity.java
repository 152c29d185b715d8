/*
 * Screen for choosing an action for one key position on a device identified by a Bluetooth
 * address. It reads the address and key position from the intent and builds three tabs, each with
 * its own fragment. It then links a TabLayout of custom tab views to a ViewPager, so selecting
 * either one moves the other. LED events on the EventBus can finish the screen, confirm a
 * successful set, or tell every fragment about a disconnect. It listens for message events from
 * FlexScreenComponent between onCreate and onDestroy. initData must run before setupViews, because
 * the tabs and pages are built from the lists it fills.
 */
package com.lorrilin.flexiblescreen.ui.screensetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.android.material.tabs.TabLayout;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.entity.KeyPosition;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.ui.fragment.BaseFragmentTab;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionImagePickActivity extends BaseProActivity implements TabLayout.OnTabSelectedListener, OnMessageEventListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public KeyPosition keyPosition;
    public String bleAddress;

    public List<ActionTab> actionTabs = new ArrayList<>();
    public List<BaseFragmentTab> tabFragments = new ArrayList<>();
    public int currentTabIndex = 0;

    /**
     * Stores the address under mac and the key position under key_position; initData reads both
     * back and uses the key position's name as the title.
     */
    public static void start(Activity context, String bleAddress, KeyPosition keyPosition) {
        Intent starter = new Intent(context, ActionImagePickActivity.class);
        starter.putExtra("mac", bleAddress);
        starter.putExtra("key_position", keyPosition);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_action_image_pick;
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        initData();
        setupViews();
    }

    public final void initData() {
        bleAddress = getIntent().getStringExtra("mac");
        keyPosition = (KeyPosition) getIntent().getSerializableExtra("key_position");
        setTitle(keyPosition.getName());

        // Order matters: the fragments below are taken from these tabs by index, so index i in
        // both lists belongs to the same page.
        actionTabs.add(new ActionTab(1001, 0, getString(R.string.flex_action_pick_anim)));
        actionTabs.add(new ActionTab(1004, 0, getString(R.string.flex_action_pick_park)));
        actionTabs.add(new ActionTab(1005, 0, getString(R.string.flex_action_pick_create)));

        tabFragments.add(ActionImageFragment.newInstance(actionTabs.get(0)));
        tabFragments.add(ActionAnimFragment.newInstance(actionTabs.get(1)));
        tabFragments.add(ActionCreateFragment.newInstance(actionTabs.get(2)));
    }

    public final void setupViews() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Pads only the top and bottom, by the same dimension on each side.
        int height = getResources().getDimensionPixelSize(com.lorrilin.demins.R.dimen.sqdp_4);
        tabLayout.setPadding(0, height, 0, height);
        addTabs();
        // The listener is added after the tabs, and TabLayout selects the first tab added when it
        // is empty, so no callback fires for it. The first tab is therefore styled by hand.
        tabLayout.addOnTabSelectedListener(this);
        updateTabSelected(tabLayout.getTabAt(0), true);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // A limit of 5 exceeds the three pages, so every fragment stays alive once created and
        // none is destroyed when the user swipes.
        viewPager.setOffscreenPageLimit(5);
        setupViewPager();
        // currentTabIndex stays 0 in this class, so the pager opens on the first page without
        // animation.
        viewPager.setCurrentItem(currentTabIndex, false);
    }

    public final void addTabs() {
        for (ActionTab tab : actionTabs) {
            TabLayout.Tab tab0 = createTabView(tab);
            tabLayout.addTab(tab0);
        }
    }

    public final void setupViewPager() {
        // getCount reads actionTabs while getItem reads tabFragments, so both lists must have the
        // same length or getItem goes out of range.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return actionTabs.size();
            }

            @Override
            public Fragment getItem(int i) {
                return tabFragments.get(i);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null) {
                    tabLayout.selectTab(tabAt);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void onBack() {
        super.onBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, which runs before super so the listener is gone
        // before teardown.
        FlexScreenComponent.addMessageEventListener(this);
    }

    @Override
    public void onDestroy() {
        FlexScreenComponent.removeMessageEventListener(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it can finish the activity and show toasts directly. Codes with
     * no case here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        switch (event.getCode()) {
            case 433:
                finish();
                break;
            case 436:
                // Clears any pending 436 message in MessageHandler, then confirms success with a
                // toast.
                MessageHandler.removeMessage(436);
                Toasty.show(this, getString(R.string.flex_screen_set_success));
                break;
            case 444:
                // For code 444 the data must be a Boolean. A reconnect does nothing, while a
                // disconnect is passed to every fragment.
                boolean connected = (boolean) event.getData();
                if (!connected) {
                    for (BaseFragmentTab tab : tabFragments) {
                        tab.onBleDisconnected();
                    }
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(String type, Object data) {
    }

    @Override
    public void onOrderBuy() {
        // Posts code 441 to other subscribers; onLedEvent here has no case for it.
        EventBus.getDefault().post(new LedEvent(441));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager first, then marks this tab's text selected; the previous tab is cleared
        // in onTabUnselected.
        viewPager.setCurrentItem(tab.getPosition());
        updateTabSelected(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabSelected(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The title comes from the ActionTab. The selected look is applied later by updateTabSelected,
     * which finds the same tv_tab view.
     */
    public final TabLayout.Tab createTabView(ActionTab tabCate) {
        final View customView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.flex_layout_tab_pick, null);
        final TextView tvTab = customView.findViewById(R.id.tv_tab);
        tvTab.setText(tabCate.getTitle());

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(customView);

        return tab;
    }

    public final void updateTabSelected(TabLayout.Tab tab, boolean selected) {
        // A null tab or a tab without a custom view is only logged and skipped, since getTabAt can
        // return null.
        if (tab == null) {
            LogWrapper.e(ActionImagePickActivity.class.getSimpleName(), "tab is null");
            return;
        }
        final View customView = tab.getCustomView();
        if (customView == null) {
            LogWrapper.e(ActionImagePickActivity.class.getSimpleName(), "customView is null");
            return;
        }
        final TextView tvTab = customView.findViewById(R.id.tv_tab);
        tvTab.setSelected(selected);
    }

    @Override
    public boolean isLightStyle() {
        return false;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public int getSignalType() {
        // Returns -1 whatever the device or key position.
        return -1;
    }

    public final void closeSignalIfConnected() {
        // When the device is not connected, only a toast is shown and no close request is sent.
        if (!isBleConnected()) {
            Toasty.show(this, R.string.flex_screen_connect_bluetooth);
            return;
        }
        FlexScreenComponent.getPageAction().onActionCloseSignal(getBleAddress());
    }

    public final boolean isBleConnected() {
        int bleConnectState = FlexScreenComponent.getPageAction().getBleConnectState(getBleAddress());
        // Only state 1 counts as connected; any other value is treated as disconnected.
        return bleConnectState == 1;
    }

}
