/*
 * A settings screen with three notification switches (incoming call, SMS and app notifications)
 * above a list of app rows. On creation it builds the in-call and SMS section and starts an
 * AppListTask. When the list arrives, it installs an AppNotifyAdapter whose headers are that
 * section and an inflated view holding the app switch and a link to app management. Each switch
 * writes its preference through PreferencesManager. When a switch is turned on without the needed
 * permission, it requests that permission first and switches back off if the request fails.
 * Event-bus messages re-sync the switches from saved preferences, and NotifyListManager changes
 * reload the adapter's data.
 */
package com.cytefen.thinkride.ft.settings.appnotify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IAppManager;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.settings.appmanager.AppManagerActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.PermissionHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NotifyListManager;
import unnamed.LogManager;
import unnamed.ThinkRideApp;

public class AppNotifyActivity extends BaseActivity implements NotifyListManager.NotifyListener, AppListTask.AppListCallback {

    public QMUITopBarLayout topBar;
    public RecyclerView recyclerView;
    public QMUIGroupListView groupListView;

    public QMUICommonListItemView inCallItem;
    public QMUICommonListItemView smsItem;
    public QMUICommonListItemView appItem;
    public AppNotifyAdapter adapter;
    public IAppManager appManager;
    /**
     * Created by loadApps only while null and never reset, so at most one load runs per activity;
     * onDestroy uses it to detach the callback.
     */
    public AppListTask loadTask;

    /**
     * Together with lastTapTime, this tracks the current run of quick taps on the title for
     * onTitleTapped.
     */
    public int tapCount;
    public long lastTapTime;

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_app_notify, null);
        setContentView(rootView);
        // initViews must run first, because initTopBar and setupContent use the topBar and
        // recyclerView it looks up.
        initViews();
        initTopBar();
        setupContent();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops NotifyListManager from calling onListChanged on this activity, and
        // cancelCallback keeps a late load from reaching onAppsLoaded.
        NotifyListManager.getInstance().removeListener(this);
        if (loadTask != null) {
            loadTask.cancelCallback();
        }
        if (adapter != null) {
            adapter.getData().clear();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msgEvent) {
        // Each code re-reads saved preferences instead of carrying values: 143 refreshes all three
        // switches, while 144, 145 and 146 refresh one each. setChecked fires a switch's listener
        // when the state changes, so a change here runs the same save and permission logic as a
        // user toggle.
        switch (msgEvent.getCode()) {
            case 143:
                inCallItem.getSwitch().setChecked(PreferencesManager.isOpenInCallNotify());
                smsItem.getSwitch().setChecked(PreferencesManager.isOpenMMSNotify());
                appItem.getSwitch().setChecked(PreferencesManager.isOpenAppNotify());
                break;
            case 144: {
                inCallItem.getSwitch().setChecked(PreferencesManager.isOpenInCallNotify());
                break;
            }
            case 145: {
                smsItem.getSwitch().setChecked(PreferencesManager.isOpenMMSNotify());
                break;
            }
            case 146: {
                appItem.getSwitch().setChecked(PreferencesManager.isOpenAppNotify());
            }
            break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        // Tag 1 closes this screen; other tags are ignored.
        if (event.getTag() == 1) {
            finish();
        }
    }

    public final void loadApps() {
        showLoading(null);
        if (loadTask == null) {
            loadTask = new AppListTask(this, fetchAppManager(), this);
            loadTask.execute();
        }
    }


    /**
     * groupListView stays detached here and only becomes visible when onAppsLoaded adds it as the
     * adapter's first header.
     */
    public final void initNotifySection() {
        groupListView = new QMUIGroupListView(this);
        inCallItem = groupListView.createItemView(
            ContextCompat.getDrawable(this, R.drawable.icon_in_call),
            getString(R.string.in_call_notify),
            null,
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        inCallItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.preference_item_height)));

        // The initial state is set before the listener is attached, so this setChecked triggers no
        // save or permission request.
        inCallItem.getSwitch().setChecked(PreferencesManager.isOpenInCallNotify());
        inCallItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning off needs no permission. Turning on saves true at once if contacts and
                // calls permission is already held; otherwise the switch stays on while the
                // request runs, and each outcome below settles both the preference and the switch.
                if (!isChecked) {
                    PreferencesManager.saveInCallNotify(false);
                } else {
                    if (PermissionHelper.hasContactAndCallsPermission(AppNotifyActivity.this)) {
                        PreferencesManager.saveInCallNotify(true);
                    } else {
                        PermissionHelper.PERMISSION_PAGE_CURR_SHOW_TYPE = "phone";
                        PermissionHelper.requestContactAndCallsPermission(AppNotifyActivity.this,
                            new SQOnPermissionCallback() {
                                @Override public void onDenied(List<String> permissions, boolean never) {
                                    PreferencesManager.saveInCallNotify(false);
                                    // Unchecking fires the listener again, which takes the
                                    // unchecked branch and saves false a second time.
                                    inCallItem.getSwitch().setChecked(false);
                                }

                                @Override public void onGranted(List<String> permissions, boolean all) {
                                    // Permission is checked again instead of trusting the
                                    // callback, so a partial grant still leaves the feature off.
                                    if (PermissionHelper.hasContactAndCallsPermission(AppNotifyActivity.this)) {
                                        PreferencesManager.saveInCallNotify(true);
                                        inCallItem.getSwitch().setChecked(true);
                                    } else {
                                        PreferencesManager.saveInCallNotify(false);
                                        inCallItem.getSwitch().setChecked(false);
                                    }
                                }
                            },
                            v -> {
                                // This third callback reverts the preference and the switch to off
                                // as well.
                                PreferencesManager.saveInCallNotify(false);
                                inCallItem.getSwitch().setChecked(false);
                            });
                    }
                }
            }
        });

        smsItem = groupListView.createItemView(
            ContextCompat.getDrawable(this, R.drawable.icon_sms),
            getString(R.string.sms_notify),
            null,
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        smsItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        smsItem.getSwitch().setChecked(PreferencesManager.isOpenMMSNotify());
        smsItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shares handleMmsSwitch with the app-notify switch; true selects the SMS
                // preference, which is saved together with the current time.
                handleMmsSwitch(true, buttonView, isChecked);
            }
        });

        // Both rows use itemClickListener, so tapping anywhere on a row toggles its switch and
        // runs the listeners above.
        QMUIGroupListView.newSection(getContext())
            .setLeftIconSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .addItemView(inCallItem, itemClickListener)
            .addItemView(smsItem, itemClickListener)
            .setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), 0)
            .setUseTitleViewForSectionSpace(false)
            .addTo(groupListView);
    }

    public final void initTopBar() {
        TextView center = getTitleView();
        topBar.setCenterView(center);
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
            .setOnClickListener(v -> finish());
    }

    // Seven quick taps on the title turn on log upload
    public void onTitleTapped() {
        // A tap within 1000 ms of the previous one extends the run, and a longer gap restarts it
        // at 1. Because lastTapTime starts at 0, the first tap always starts at 1. Example: taps
        // at 0, 300, 600, 900, 1200, 1500 and 1800 ms reach 7 on the seventh tap, which resets the
        // count to 0 and shows the toast.
        if (System.currentTimeMillis() - lastTapTime < 1000L) {
            tapCount++;
            if (tapCount >= 7) {
                tapCount = 0;
                Toasty.show(AppNotifyActivity.this, "日志记录已开启，每30s日志会上传到后台");
                LogManager.getInstance().stopLogger("mobile");
            }
        } else {
            tapCount = 1;
        }
        // Updated on every tap, so the 1000 ms window is measured from the previous tap, not from
        // the start of the run.
        lastTapTime = System.currentTimeMillis();
    }

    public final TextView getTitleView() {
        TextView titleTv = new TextView(this);
        titleTv.setText(getString(R.string.notification));
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleTapped();
            }
        });
        // getDimensionPixelSize already returns pixels, so the PX unit keeps the size from being
        // scaled a second time.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleTv.setTextColor(getResources().getColor(R.color.textColor));
        return titleTv;
    }

    public final void setupContent() {
        // groupListView is created before loadApps starts the task, so it exists when onAppsLoaded
        // adds it as a header.
        initNotifySection();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        loadApps();
        // This activity registers here, and again when handleMmsSwitch gets a notify-permission
        // grant.
        NotifyListManager.getInstance().addListener(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppNotifyActivity.class));
    }

    public final void initViews() {
        topBar = (QMUITopBarLayout) findViewById(R.id.topbar);
        recyclerView = (RecyclerView) findViewById(R.id.app_notify_recyclerView);
    }

    /**
     * Re-reads the manager from the global provider on every call and caches it in appManager.
     */
    public IAppManager fetchAppManager() {
        appManager = ThinkRideApp.getGlobalProvider().getAppManager();
        return appManager;
    }

    /**
     * Called only from onAppsLoaded, after adapter has been assigned, so the
     * adapter.notifyDataSetChanged in the app switch's listener never sees a null adapter. Until a
     * list loads, appItem is null.
     */
    public final void initAppSection(View view) {
        QMUIGroupListView appSection2 = (QMUIGroupListView)view.findViewById(R.id.app_group_list);
        appItem = appSection2.createItemView(getString(R.string.app_notify));
        appItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        appItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);

        appItem.getSwitch().setChecked(PreferencesManager.isOpenAppNotify());
        appItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleMmsSwitch(false, buttonView, isChecked);
                // Rows read isOpenAppNotify each time they bind, so redrawing greys them out or
                // restores them to match the switch.
                adapter.notifyDataSetChanged();
            }
        });

        QMUICommonListItemView appManagementItem = appSection2.createItemView(getString(R.string.app_management_tip));
        appManagementItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        appManagementItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // The chevron row opens AppManagerActivity through its own listener, while the app switch
        // row shares itemClickListener.
        QMUIGroupListView.newSection(getContext())
                .setLeftIconSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .addItemView(appItem, this.itemClickListener)
                .addItemView(appManagementItem, new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppManagerActivity.start(AppNotifyActivity.this);
            }
        }).setUseTitleViewForSectionSpace(false)
                .setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), 0)
                .addTo(appSection2);
    }

    /**
     * Only rows with a switch accessory react. toggle() flips the switch and fires its
     * OnCheckedChangeListener, so a row tap goes through the same save and permission logic as
     * touching the switch directly.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (v instanceof QMUICommonListItemView) {
                QMUICommonListItemView item = (QMUICommonListItemView)v;
                if (item.getAccessoryType() == QMUICommonListItemView.ACCESSORY_TYPE_SWITCH) {
                    item.getSwitch().toggle();
                }
            }
        }

    };

    @Override
    public void onAppsLoaded(List<String> apps) {
        // Loading is hidden whether or not a list came back. A null list means the context was
        // gone or getResult returned null, and then neither rows nor headers are shown.
        hideLoading();
        if (apps != null) {
            adapter = new AppNotifyAdapter(this, R.layout.item_app_notify, apps);
            recyclerView.setAdapter(adapter);
            // Header order matters: the in-call and SMS section goes first and the header holding
            // the app switch second, so the app switch sits directly above the app rows.
            adapter.addHeaderView(groupListView);
            View headerView = getLayoutInflater().inflate(R.layout.header_view_app_notify_title, recyclerView, false);
            initAppSection(headerView);
            adapter.addHeaderView(headerView);
        }
    }

    @Override
    public void onListChanged(List<String> list) {
        // The list argument is not applied; the adapter is given a fresh result from the app
        // manager and the package manager.
        adapter.setList(fetchAppManager().getResult(getPackageManager()));
    }

    /**
     * The SMS switch calls this with isSmsSwitch true, and the app-notify switch calls it with
     * false. Off saves false directly; on saves true only when notify permission is held, and
     * otherwise requests it and settles the preference in the callbacks.
     */
    public final void handleMmsSwitch(boolean isSmsSwitch, CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            if (isSmsSwitch) {
                PreferencesManager.saveMMSNotify(false, System.currentTimeMillis());
            } else {
                PreferencesManager.saveAppNotifySwitch(false);
            }
        } else {
            if (!PermissionHelper.hasNotifyPermission(this)) {
                PermissionHelper.PERMISSION_PAGE_CURR_SHOW_TYPE = "notify";
                // This lambda and onDenied both save false and uncheck buttonView, whose listener
                // then re-enters with isChecked false and saves false again.
                PermissionHelper.requestNotifyPermission(this, v -> {
                    if (isSmsSwitch) {
                        PreferencesManager.saveMMSNotify(false, System.currentTimeMillis());
                    } else {
                        PreferencesManager.saveAppNotifySwitch(false);
                    }
                    buttonView.setChecked(false);
                }, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // On a grant this activity registers with NotifyListManager again; for the
                        // app switch, the rows are also redrawn in their enabled look.
                        NotifyListManager.getInstance().addListener(AppNotifyActivity.this);
                        if (isSmsSwitch) {
                            PreferencesManager.saveMMSNotify(true, System.currentTimeMillis());
                        } else {
                            PreferencesManager.saveAppNotifySwitch(true);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (isSmsSwitch) {
                            PreferencesManager.saveMMSNotify(false, System.currentTimeMillis());
                        } else {
                            PreferencesManager.saveAppNotifySwitch(false);
                        }
                        buttonView.setChecked(false);
                    }
                });
            } else if (isSmsSwitch) {
                PreferencesManager.saveMMSNotify(true, System.currentTimeMillis());
            } else {
                PreferencesManager.saveAppNotifySwitch(true);
            }
        }
    }
}
