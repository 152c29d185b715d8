/*
 * Hosts the custom action editors as tabs paired with ViewPager pages. parseArguments reads the
 * intent and fills tabs and fragments as index-aligned lists according to the "type" extra.
 * setupTabs then builds one tab per entry and a pager whose pages are those fragment instances, so
 * it must run after parseArguments, as initView does. Tab taps move the pager and page swipes
 * select the tab. LedEvents close the screen, call onBleDisconnected on each fragment, or confirm
 * a setting, and the more menu offers closing the signal on the device.
 */
package com.lorrilin.flexiblescreen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.android.material.tabs.TabLayout;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.ui.dialog.CustomCloseDialogDelegate;
import com.lorrilin.flexiblescreen.ui.fragment.AnimFragmentTab;
import com.lorrilin.flexiblescreen.ui.fragment.AnimSquareFragment;
import com.lorrilin.flexiblescreen.ui.fragment.BaseFragmentTab;
import com.lorrilin.flexiblescreen.ui.fragment.GrafFragmentTab;
import com.lorrilin.flexiblescreen.ui.fragment.TextFragmentTab;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts custom action editors for draw text, image, and animation tabs.
 */
public class CustomActionCreateActivity extends BaseProActivity implements TabLayout.OnTabSelectedListener, OnMessageEventListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * tabs and fragments must keep the same length and order, because the pager takes its count
     * from tabs and its pages from fragments by the same index.
     */
    public List<ActionTab> tabs = new ArrayList<>();
    public List<BaseFragmentTab> fragments = new ArrayList<>();
    /**
     * Page shown first, read from "extra_sub_position"; start does not set that extra, so it is 0
     * when the screen is launched through start.
     */
    public int initialPosition = 0;
    public String bleAddress;
    public int signalType;

    /**
     * The extras are read back in parseArguments, where type picks the tab set: 2, 3, or any other
     * value for the editor tabs.
     */
    public static void start(Activity context, String macAddress, int signalType, int type) {
        Intent intent = new Intent(context, CustomActionCreateActivity.class);
        intent.putExtra("mac", macAddress);
        intent.putExtra("signal_type", signalType);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_custom_action_create;
    }

    /**
     * 关闭车规信号
     */
    public final void closeSignalIfConnected() {
        // Without a connection, only a toast is shown and no close request is sent.
        if (!isBleConnected()) {
            Toasty.show(this, R.string.flex_screen_connect_bluetooth);
            return;
        }
        FlexScreenComponent.getPageAction().onActionCloseSignal(getBleAddress());
    }

    /**
     * 解析intent
     */
    public final void parseArguments() {
        initialPosition = getIntent().getIntExtra("extra_sub_position", 0);
        bleAddress = getIntent().getStringExtra("mac");
        signalType = getIntent().getIntExtra("signal_type", 0);
        int type = getExtraInt("type");
        // Type 2 gives an animation tab and an image tab, both shown with AnimSquareFragment, and
        // the animation square title.
        if (type == 2) {
            tabs.add(new ActionTab(1002, R.drawable.flex_action_anim_selector, getString(R.string.flex_animation)));
            tabs.add(new ActionTab(1003, R.drawable.flex_action_anim_selector_home, getString(R.string.flex_image)));
            fragments.add(AnimSquareFragment.newInstance(tabs.get(0)));
            fragments.add(AnimSquareFragment.newInstance(tabs.get(1)));
            setTitle(getString(R.string.flex_animation_square));
        } else if (type == 3) {
            setTitle(getString(R.string.flex_screen_create_my_custom));
            tabs.add(new ActionTab(1001, R.drawable.flex_action_text_selector, getString(R.string.flex_screen_action_type_text)).setMyCreate(1));
            tabs.add(new ActionTab(1004, R.drawable.flex_action_graf_selector, getString(R.string.flex_screen_action_type_graf_image)).setMyCreate(1));
            tabs.add(new ActionTab(1005, R.drawable.flex_action_anim_selector, getString(R.string.flex_screen_action_type_anim)).setMyCreate(1));
            fragments.add(AnimSquareFragment.newInstance(tabs.get(0)));
            fragments.add(AnimSquareFragment.newInstance(tabs.get(1)));
            fragments.add(AnimSquareFragment.newInstance(tabs.get(2)));
        } else {
            setTitle(getString(R.string.flex_screen_custom_action_create));
            tabs.add(new ActionTab(1001, R.drawable.flex_action_text_selector, getString(R.string.flex_screen_action_type_text)));
            tabs.add(new ActionTab(1004, R.drawable.flex_action_graf_selector, getString(R.string.flex_screen_action_type_graf_image)));
            tabs.add(new ActionTab(1005, R.drawable.flex_action_anim_selector, getString(R.string.flex_screen_action_type_anim)));

            fragments.add(TextFragmentTab.newInstance(tabs.get(0)));
            fragments.add(GrafFragmentTab.newInstance(tabs.get(1)));
            fragments.add(AnimFragmentTab.newInstance(tabs.get(2)));
            addMoreMenu();
        }
    }

    /**
     * 判断蓝牙是否连接
     */
    public final boolean isBleConnected() {
        // Only a state of exactly 1 counts as connected; every other value reads as not connected.
        return FlexScreenComponent.getPageAction().getBleConnectState(getBleAddress()) == 1;
    }

    public final void setupTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setPadding(0, getResources().getDimensionPixelSize(com.lorrilin.demins.R.dimen.sqdp_4),
                0, getResources().getDimensionPixelSize(com.lorrilin.demins.R.dimen.sqdp_4));
        addTabs();
        tabLayout.addOnTabSelectedListener(this);
        // Marks the first tab's text selected by hand so the tab bar's look matches the starting
        // tab.
        updateTabSelection(tabLayout.getTabAt(0), true);

        viewPager = findViewById(R.id.view_pager);
        // A limit equal to the page count keeps every fragment alive instead of recreating it when
        // it goes off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        setupViewPager();
        // Jumps without animation; for a non-zero start, onPageSelected then selects the matching
        // tab.
        viewPager.setCurrentItem(initialPosition, false);
    }

    public final void addTabs() {
        for (ActionTab tab : tabs) {
            TabLayout.Tab customTab = createTabView(tab);
            tabLayout.addTab(customTab);
        }
    }

    public final void addMoreMenu() {
        addRightImageButton(R.drawable.flex_ic_menu_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseDialog();
            }
        });
    }

    public final void setupViewPager() {
        // Hands back the instances built in parseArguments rather than creating new ones.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab calls onTabSelected, which sets the pager to the page that is
                // already current, so the round trip ends there.
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tabLayout.selectTab(tab);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 自定义Dialog
     */
    public final void showCloseDialog() {
        CustomCloseDialogDelegate.show(this, new DialogCallback<Integer>() {
            @Override
            public void onResult(Integer position) {
                // Result 1 asks the device to close the signal and keeps the screen open; any
                // other result closes the screen.
                if (position == 1) {
                    closeSignalIfConnected();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        parseArguments();
        setupTabs();
    }

    @Override
    public void onBack() {
        super.onBack();
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public boolean isLightStyle() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once the activity is created and removed in onDestroy before the base
        // teardown, so the two calls stay paired.
        FlexScreenComponent.addMessageEventListener(this);
    }

    @Override
    public void onDestroy() {
        FlexScreenComponent.removeMessageEventListener(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent e) {
        switch (e.getCode()) {
            // 433 finishes this screen, the same as in ActionCreateActivity.
            case 433:
                finish();
                break;
            case 444:
                // 444 expects Boolean data, and only false calls onBleDisconnected on each
                // fragment.
                boolean state = (boolean) e.getData();
                if (!state) {
                    for (BaseFragmentTab fragment : fragments) {
                        fragment.onBleDisconnected();
                    }
                }
                break;
            case 436:
                // 436 clears the pending message with the same code from MessageHandler and shows
                // a success toast.
                MessageHandler.removeMessage(436);
                Toasty.show(this, getString(R.string.flex_screen_set_success));
                break;
        }
    }

    @Override
    public void onMessageEvent(String mac, Object data) {

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab taps drive the pager, and together with onPageSelected this keeps tab and page in
        // step both ways.
        viewPager.setCurrentItem(tab.getPosition());
        updateTabSelection(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clears the selected state of the tab being left, so only one tab title shows as
        // selected.
        updateTabSelection(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public final TabLayout.Tab createTabView(ActionTab actionTab) {
        // Inflated without a parent because the view is attached to the tab through setCustomView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.flex_layout_tab_text, null);
        ImageView coverView = view.findViewById(R.id.iv_cover);
        TextView titleView = view.findViewById(R.id.tv_tab);
        titleView.setText(actionTab.getTitle());
        coverView.setImageResource(actionTab.getDrawResId());

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(view);
        return tab;
    }

    public final void updateTabSelection(TabLayout.Tab tab, boolean selected) {
        // Only the custom view's title text is toggled; a missing tab or custom view is logged and
        // skipped.
        if (tab == null) {
            LogWrapper.e("CustomActionCreateActivity", "tab is null");
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            LogWrapper.e("CustomActionCreateActivity", "customView is null");
            return;
        }
        TextView textView = view.findViewById(R.id.tv_tab);
        textView.setSelected(selected);
    }

    public String getBleAddress() {
        // Address from the "mac" extra, used by isBleConnected and closeSignalIfConnected.
        return bleAddress;
    }

    public int getSignalType() {
        return signalType;
    }

    @Override
    public void onOrderBuy() {
        // Forwards the order request as LedEvent 441 on the default EventBus.
        EventBus.getDefault().post(new LedEvent(441));
    }

}
