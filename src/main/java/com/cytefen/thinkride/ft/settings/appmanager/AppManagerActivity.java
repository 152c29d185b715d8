/*
 * Lists the installed apps and lets the user tick which ones go on the notify list. The scan is
 * chained through EventBus: after the enter animation, a ScanAppEvent posted here reaches
 * doScanApp on a background thread, which posts the scanned list as a sticky event that
 * onScanCompleted picks up on the main thread. firstLoad makes the scan run once per instance, and
 * onResume shows loading only before it is posted. Both subscribers need the registration made in
 * onStart. Row taps write the choice to NotifyListManager and to the AppInfo item.
 */
package com.cytefen.thinkride.ft.settings.appmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.AppInfo;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IAppManager;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.HttpEvent;
import com.cytefen.thinkride.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NotifyListManager;
import unnamed.ScanAppEvent;
import unnamed.ThinkRideApp;

public class AppManagerActivity extends BaseActivity {

    public QMUITopBarLayout topBarLayout;
    public RecyclerView appRecyclerView;
    public NeedNotifyAdapter adapter;
    public IAppManager appManager;

    /**
     * 是否第一次进入，避免重复扫描应用
     */
    public boolean firstLoad = true;


    public static void start(Context context)
    {
        context.startActivity(new Intent(context, AppManagerActivity.class));
    }

    /**
     * Creates the adapter and sets it on the RecyclerView; the item listener below is its only
     * click handler.
     */
    public final void initAdapter()
    {
        adapter = new NeedNotifyAdapter(R.layout.item_app_manager);
        appRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the row's checkbox in code and disables it. The new state then goes to
                // NotifyListManager under info.processName and into info.isNeedNotify, so convert
                // draws the same tick after a rebind. For an unticked row, a tap sets it checked
                // and calls addNotifyKey.
                CheckBox checkBox = view.findViewById(R.id.item_app_checkBox);
                checkBox.setEnabled(false);
                checkBox.setChecked(!checkBox.isChecked());
                AppInfo info = (AppInfo) adapter.getData().get(position);
                if (checkBox.isChecked()) {
                    NotifyListManager.getInstance().addNotifyKey(info.processName);
                } else {
                    NotifyListManager.getInstance().removeNotifyKey(info.processName);
                }
                info.isNeedNotify = checkBox.isChecked();
            }
        });
    }

    /**
     * With ThreadMode.BACKGROUND and a post from the main thread, the scan runs off the UI thread.
     * The result is posted sticky, so it is kept until onScanCompleted removes it, even if no
     * subscriber is registered at that moment.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void doScanApp(ScanAppEvent event) {
        List<AppInfo> appInfoList = getAppManager2().scanLocalInstallAppList(getPackageManager());
        EventBus.getDefault().postSticky(appInfoList);
    }

    public final void initTopBar()
    {
        TextView centerView = getTitleView();
        topBarLayout.setCenterView(centerView);
        // left button
        topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }




    /**
     * Sets a vertical linear layout with a divider between rows, then creates the adapter.
     */
    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        appRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        appRecyclerView.setLayoutManager(layoutManager);
        initAdapter();
    }

    /**
     * The dimension is already in pixels, so COMPLEX_UNIT_PX stops the size from being scaled a
     * second time.
     */
    public final TextView getTitleView()
    {
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.app_management));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_app_manager, null);
        setContentView(rootView);
        initViews();
        initTopBar();
        initRecyclerView();
    }

    /**
     * Empties the adapter's data list after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.getData().clear();
        }
    }

    /**
     * Posting here rather than in onCreate starts the scan after the enter transition; resetting
     * firstLoad first keeps later calls from scanning again.
     */
    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        if (firstLoad) {
            firstLoad = false;
            EventBus.getDefault().post(new ScanAppEvent());
        }
    }

    /**
     * No presenter backs this screen.
     */
    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    /**
     * Only HttpEvent tag 1 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        switch (event.getTag())
        {
            case 1:
                finish();
                break;
        }
    }


    /**
     * Loading is shown only while the first scan has not been posted; onScanCompleted hides it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            showLoading(null);
        }
    }

    /**
     * Removing the sticky event stops the same list from being delivered again on the next
     * register in onStart; the list then replaces the adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onScanCompleted(List<AppInfo> appInfoList) {
        EventBus.getDefault().removeStickyEvent(appInfoList);
        hideLoading();
        adapter.setList(appInfoList);
    }

    /**
     * Registration is guarded because onStart can repeat and EventBus rejects a second register of
     * the same subscriber.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters unconditionally, paired with the guarded register in onStart. A scan that
        // finishes while stopped is kept sticky and delivered on the next onStart.
        EventBus.getDefault().unregister(this);
    }

    public final void initViews() {
        topBarLayout = findViewById(R.id.topbar);
        appRecyclerView = findViewById(R.id.app_manager_recyclerView);
    }

    /**
     * Fetches the app manager from ThinkRideApp's global provider once and reuses the cached
     * instance afterwards.
     */
    public IAppManager getAppManager2()
    {
        if (appManager != null)
            return appManager;
        return appManager = ThinkRideApp.getGlobalProvider().getAppManager();
    }
}
