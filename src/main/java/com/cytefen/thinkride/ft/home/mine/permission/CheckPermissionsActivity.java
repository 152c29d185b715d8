/*
 * Shows a page of permission items whose statuses are kept up to date by a PermissionPresenter.
 * onCreate binds the views, builds the top bar and the list, loads the items and registers for
 * Bluetooth state broadcasts. The presenter then pushes each row's new status back through
 * updateItemStatus. Row buttons reach the presenter through the adapter's open and detail
 * callbacks, and the check button and onResume trigger refreshes. A result for request 789 may
 * show a confirm dialog that marks item 6 as needing details.
 */
package com.cytefen.thinkride.ft.home.mine.permission;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.SPUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

import unnamed.Permission;
import unnamed.PermissionPresenter;

public class CheckPermissionsActivity extends BaseActivity<PermissionPresenter> implements CheckPermissionsAdapter.OpenClickListener, CheckPermissionsAdapter.DetailClickListener {
    public QMUITopBarLayout topBar;

    public RecyclerView recyclerView;
    public CheckPermissionsAdapter adapter;

    public Dialog dialog;


    /**
     * Registered in onCreate for Bluetooth adapter state changes and unregistered in onDestroy.
     * Each broadcast asks the presenter to refresh the first list entry.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.refreshFirstItem();
        }
    };

    public static void start(Context context) {
        Intent to = new Intent(context, CheckPermissionsActivity.class);
        context.startActivity(to);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_check_permissions, null));

        // The views are looked up first because initTopBar and initRecyclerView use these fields.
        // The adapter must exist before loadPermissions adds rows to it.
        findViews();
        initTopBar();
        initRecyclerView();

        loadPermissions();

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, filter);
    }

    public final void findViews() {
        topBar = findViewById(R.id.top_bar);
        recyclerView = findViewById(R.id.rv_permissions);
        // The activity handles this click itself; onClick below asks the presenter to refresh the
        // statuses.
        findViewById(R.id.tv_check_permission).setOnClickListener(this);
    }


    public final void initTopBar() {
        topBar.setBottomDividerAlpha(0);
        topBar.updateBottomSeparatorColor(Color.WHITE);
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckPermissionsAdapter(R.layout.item_check_permissions);
        adapter.setDetailListener(this);
        adapter.setOpenListener(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public PermissionPresenter setPresenter() {
        return new PermissionPresenter();
    }

    public final TextView getTitleView() {
        final TextView textView = new TextView(this);
        textView.setText(getString(R.string.permisiion_auto_check_setting));
        // getDimensionPixelSize already returns pixels, so the size is set in px to avoid scaling
        // it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 789 leads to the confirm dialog. It is skipped when the stored
        // background_result flag is true, or when a dialog from an earlier result is still
        // showing, so repeated returns don't stack dialogs.
        if (requestCode == 789) {
            if (SPUtils.getBoolean("background_result", false)) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = ShowDialogUtil.showBackgroundPermissionConfirmDialog(this, requestCode, v -> {
                // item 6 is the background permission; mark it as needing details (status 3)
                int bgPermission = mPresenter.findItemStatus(6);
                mPresenter.setItemStatus(bgPermission, 3);
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the page comes back to the front, so Wi-Fi and overlay states changed
        // elsewhere are shown again.
        mPresenter.refreshWifi();
        mPresenter.refreshOverlay();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_check_permission) {
            mPresenter.refreshStatuses();
        }
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            // The receiver is unregistered before super.onDestroy, matching the registration made
            // in onCreate.
            unregisterReceiver(receiver);
        }

        super.onDestroy();
    }


    @Override
    public void onDetailClick(Permission permission) {
        mPresenter.onItemAction(this, permission);
    }

    public void loadPermissions() {
        // The rows go into the adapter before refreshStatuses runs, because updateItemStatus finds
        // rows by position in the adapter's data.
        List<Permission> permissionItem = mPresenter.createBasicItems();
        adapter.addData(permissionItem);
        adapter.notifyDataSetChanged();
        mPresenter.refreshStatuses();

    }

    public void updateItemStatus(int position, Permission data) {
        // Only the status is copied from data onto the existing row. The position must lie inside
        // the current list, or get throws IndexOutOfBoundsException.
        adapter.getData().get(position).setStatus(data.getStatus());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onOpenClick(Permission permission) {
        mPresenter.onItemClicked(permission);
    }
}
