/*
 * Builds and runs the settings screen. onCreate inflates the layout and wires the fields in
 * initViews. It then fills the top bar and one grouped list whose rows come from getSettingItems;
 * tapping a row runs that ItemSetting's task. Several rows and the exit button appear only when
 * FeatureSwitch checks allow, so the row set changes with those flags and with login state. The
 * clear-cache row is kept in clearCacheItem so onResume and the clear task can rewrite its size
 * text. EventBus events are received between onStart and onDestroy; they either rebuild the list
 * and texts (message code 441) or finish the screen after HTTP tags 1 to 3.
 */
package com.cytefen.thinkride.ft.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.bean.ItemSetting;
import com.pelnorex.thinkride.http.SQHttpCacheUtil;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.constant.MessageEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.settings.account.AccountSecurityActivity;
import com.cytefen.thinkride.ft.settings.appnotify.AppNotifyActivity;
import com.cytefen.thinkride.ft.settings.notify.NotifyActivity;
import com.cytefen.thinkride.ft.settings.reback.ThinkRebackActivity;
import com.cytefen.thinkride.ft.settings.voice.VoiceAssistantActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.CleanDataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectHelper;
import unnamed.FeatureSwitch;
import unnamed.LoginUtil;
import unnamed.RideRecordManager;
import unnamed.SettingsPresenter;
import unnamed.ThinkRideApp;

/**
 * 系统设置页
 */
public class SettingsActivity extends BaseActivity<SettingsPresenter> {

    /**
     * Assigned in initViews. It only gets a click listener when FeatureSwitch.isLogoutVisible() is
     * true at creation time.
     */
    public QMUIRoundButton exitButton;
    public QMUITopBarLayout topBar;
    public QMUIGroupListView groupListView;
    public TextView titleView;
    /**
     * Null until initSettingsList finds the clear-cache row. It stays null when that row is not
     * built, which is why refreshCacheSize checks it before use.
     */
    public QMUICommonListItemView clearCacheItem;

    /**
     * Uses a plain explicit intent with no extras; the screen reads nothing from it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds one section from getSettingItems and appends it to groupListView. Both icon
     * dimensions use the same dimen, so left icons are square. Calling this again without clearing
     * groupListView would add a second section, which is why refreshUi removes all views first.
     */
    public final void initSettingsList() {
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext())
                .setLeftIconSize(getResources().getDimensionPixelSize(R.dimen.setting_preference_iv_width),
                        getResources().getDimensionPixelSize(R.dimen.setting_preference_iv_width));
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), 0).setUseTitleViewForSectionSpace(false);

        List<ItemSetting> settingItems = getSettingItems();
        int i = 0;
        for (; i < settingItems.size(); i++) {
            ItemSetting itemSetting = settingItems.get(i);
            QMUICommonListItemView item = createItemView(itemSetting);
            // 获取清除缓存的条目，方便更新数据
            if (itemSetting.getTitle().equals(LocaleUtils.getString(getContext(), R.string.clear_cache))) {
                clearCacheItem = item;
            }
            // itemSetting is declared inside the loop body, so each listener captures its own
            // row's task.
            section.addItemView(item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemSetting.getTask().run();
                }
            });
        }
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), 0)
                .addTo(groupListView);
    }

    /**
     * Replaces the bar's center with the title TextView and keeps it in titleView so refreshUi can
     * re-set its text. The back button only finishes the activity.
     */
    public final void initTopBar() {
        titleView = getTitleView();
        topBar.setCenterView(titleView);
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    /**
     * 获取需要显示在设置页面的条目内容
     */
    public List<ItemSetting> getSettingItems() {
        // The order of adds is the on-screen order: messages, account, voice assistant, push
        // settings, profile, feedback, clear cache, about. Account, profile, clear cache and about
        // are added only when their FeatureSwitch check returns true. An icon id of 0 means no
        // icon (see createItemView), so only the first row has one.
        List<ItemSetting> itemSettings = new ArrayList<>();

        ItemSetting msg = new ItemSetting(R.drawable.message, LocaleUtils.getString(this, R.string.phone_msg), null, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, new Runnable() {
            @Override
            public void run() {
                AppNotifyActivity.start(SettingsActivity.this);
            }
        });
        itemSettings.add(msg);

        if (FeatureSwitch.isNavFeatureOn()) {
            ItemSetting account = new ItemSetting(0, LocaleUtils.getString(this, R.string.account_security), null, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, new Runnable() {
                @Override
                public void run() {
                    AccountSecurityActivity.start(getContext());
                }
            });
            itemSettings.add(account);
        }

        // 语音助手
        ItemSetting voice = new ItemSetting(0, LocaleUtils.getString(this, R.string.voice_assistant),
                null, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, new Runnable() {
            @Override
            public void run() {
                AppUtil.startActivity(SettingsActivity.this, VoiceAssistantActivity.class);
            }
        });
        itemSettings.add(voice);

        // 推送设置
        ItemSetting notify = new ItemSetting(0, LocaleUtils.getString(this, R.string.setting_notify_item),
                null, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, new Runnable() {
            @Override
            public void run() {
                NotifyActivity.start(SettingsActivity.this);
            }
        });

        itemSettings.add(notify);

        if (FeatureSwitch.isVoiceFeatureOn()) {
            ItemSetting userInfo = new ItemSetting(0, LocaleUtils.getString(this, R.string.profile), null, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, new Runnable() {
                @Override
                public void run() {
                    ThinkRideApp.toPersonInfo(SettingsActivity.this);
                }
            });
            itemSettings.add(userInfo);
        }

        ItemSetting feedBack = new ItemSetting(0, LocaleUtils.getString(getContext(),
                R.string.think_reback), null, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, new Runnable() {
            @Override
            public void run() {
                ThinkRebackActivity.start(SettingsActivity.this);
            }
        });
        itemSettings.add(feedBack);

        if (FeatureSwitch.isAlertFeatureOn()) {
            // The subtitle is the cache size measured once, when the list is built. Later changes
            // reach the row only through refreshCacheSize.
            ItemSetting clear = new ItemSetting(0, LocaleUtils.getString(getContext(),
                    R.string.clear_cache),
                    CleanDataUtils.getTotalCacheSize(this),
                    QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, new Runnable() {
                @Override
                public void run() {
                    CleanDataUtils.clearAllCache(SettingsActivity.this);
                    // 同时需要把检查版本的缓存数据删除
                    PreferencesManager.clearUpgradeCacheRefer();
                    // 刷新缓存文件大小
                    refreshCacheSize();
                    //清除定制的缓存数据
                    SQHttpCacheUtil.clearString();
                    Toasty.thinkRideNormal(getContext(), LocaleUtils.getString(SettingsActivity.this, R.string.clear_ok)).show();
                }
            });
            itemSettings.add(clear);
        }

        if (FeatureSwitch.isMonitorFeatureOn()) {
            ItemSetting about = new ItemSetting(0, LocaleUtils.getString(getContext(), R.string.about_us),
                    null, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, new Runnable() {
                @Override
                public void run() {
                    ThinkRideApp.toAbout(SettingsActivity.this);
                }
            });
            itemSettings.add(about);
        }

        return itemSettings;
    }


    /**
     * Reloads the title, the exit label and every row's strings from LocaleUtils. The list is torn
     * down and rebuilt rather than edited in place, so subtitles such as the cache size are
     * measured again.
     */
    public void refreshUi() {
        titleView.setText(LocaleUtils.getString(this, R.string.setting));
        exitButton.setText(LocaleUtils.getString(this, R.string.exit));
        groupListView.removeAllViews();
        initSettingsList();
    }

    @Override
    public SettingsPresenter setPresenter() {
        return new SettingsPresenter();
    }

    /**
     * Builds the centered title from localized text and the theme text color. COMPLEX_UNIT_PX is
     * used because getDimensionPixelSize already returns a pixel value, so the size is not scaled
     * a second time.
     */
    public final TextView getTitleView() {
        TextView textView = new TextView(this);
        textView.setText(LocaleUtils.getString(this, R.string.setting));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    /**
     * Shows the button only when the user is logged in and the logout switch is on. Otherwise it
     * is made INVISIBLE, which keeps its layout space, unlike the GONE used on logout.
     */
    public final void updateExitButton() {
        if (LoginUtil.isLoggedIn() && FeatureSwitch.isLogoutVisible()) {
            exitButton.setVisibility(View.VISIBLE);
        } else {
            exitButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only exit_bt is handled. Setting it GONE before logout and finish stops it from receiving
     * further taps while the screen closes.
     */
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.exit_bt:
                if (exitButton != null) {
                    exitButton.setVisibility(View.GONE);
                }
                LoginUtil.logout();
                finish();
                break;
        }

    }

    /**
     * Reached because initViews registers this activity as the exit button's click listener.
     */
    @Override
    public void onClick(View view) {
        onBtnClick(view);
    }

    /**
     * The order matters: initViews assigns topBar, groupListView and exitButton, which initTopBar,
     * initSettingsList and updateExitButton then dereference.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        setContentView(layoutInflater.inflate(R.layout.activity_settings, null));
        initViews();
        initTopBar();
        initSettingsList();
        updateExitButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tags 1, 2 and 3 all reach updateExitButton and finish; any other tag returns early and
     * leaves the screen open. Tag 2 first closes the stale ride record, sends a ride report when
     * the current function asks for one, and stops the ride.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        switch (event.getTag()) {
            case 1:
                break;
            case 2:
                RideRecordManager.getInstance().finishStaleRecord();
                if (ConnectHelper.getCurrentFunction().getRideReport()) {
                    Riding.sendRideReport();
                }
                Riding.INSTANCE.stop();
                break;
            case 3:
                break;
            default:
                return;
        }
        updateExitButton();
        finish();
    }

    /**
     * Only message code 441 is acted on; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // 刷新设置列表
        if (messageEvent.getCode() == 441) {
            refreshUi();
        }
    }

    /**
     * Runs each time the screen returns to the foreground, including right after onCreate, so the
     * clear-cache subtitle is measured again after visits to other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 刷新缓存文件大小
        refreshCacheSize();
    }

    /**
     * Registration is guarded with isRegistered because onStart runs again after every stop, while
     * unregistering happens only in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }


    /**
     * 创建单元格
     */
    public QMUICommonListItemView createItemView(ItemSetting itemSetting) {
        // When the icon id is 0, the drawable stays null and the row is built without an icon.
        Drawable iconDrawable = null;
        if (itemSetting.getIconId() != 0)
            iconDrawable = ContextCompat.getDrawable(this, itemSetting.getIconId());
        QMUICommonListItemView result = groupListView.createItemView(iconDrawable,
                itemSetting.getTitle(), itemSetting.getSubtitle(), QMUICommonListItemView.HORIZONTAL,
                itemSetting.getAccessoryType());
        // Fixes every row's height to the preference_item_height dimen and its width to match the
        // parent.
        result.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        return result;
    }

    /**
     * 刷新缓存文件大小
     */
    public void refreshCacheSize() {
        // Returns without doing anything when the clear-cache row was never built, for example
        // when its feature switch is off.
        if (clearCacheItem == null)
            return;
        clearCacheItem.setDetailText(CleanDataUtils.getTotalCacheSize(this));
    }

    /**
     * The casts assume the layout's view types. When the logout switch is off, the exit button
     * keeps its layout visibility and gets no listener.
     */
    public final void initViews() {
        topBar = (QMUITopBarLayout) findViewById(R.id.topbar);
        exitButton = (QMUIRoundButton) findViewById(R.id.exit_bt);
        if (FeatureSwitch.isLogoutVisible()) {
            exitButton.setVisibility(View.VISIBLE);
            exitButton.setOnClickListener(this);
        }
        groupListView = (QMUIGroupListView) findViewById(R.id.groupListView);
    }

    /**
     * Returns 0 for every gesture, whatever distance, percent or velocities are passed in.
     */
    @Override
    public int getDragDirection(SwipeBackLayout layout, SwipeBackLayout.ViewMoveAction action, float distance, float percent, float upVelocity, float downVelocity, float leftVelocity) {
        return 0;
    }
}
