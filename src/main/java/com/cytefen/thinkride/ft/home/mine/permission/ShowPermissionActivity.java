/*
 * Introduction page that lists the extra permission items and opens only the first time start is
 * called. The show_page_first preference is cleared as it opens. It shares PermissionPresenter
 * with the settings page: items are loaded in initView, statuses flow back through
 * updateItemStatus, and row clicks go to onItemClicked or onItemAction. Opening and closing use
 * scale animations, and closing through the right button reports RESULT_OK.
 */
package com.cytefen.thinkride.ft.home.mine.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.util.SPUtils;
import com.cytefen.thinkride.R;

import java.util.List;

import unnamed.Permission;
import unnamed.PermissionPresenter;

public class ShowPermissionActivity extends BaseProActivity<PermissionPresenter> implements ShowPermissionsAdapter.DetailClickListener, ShowPermissionsAdapter.OpenClickListener {
    public ImageView gifView;
    public RecyclerView recyclerView;
    public ShowPermissionsAdapter adapter;


    @Override
    public PermissionPresenter setPresenter() {
        return new PermissionPresenter();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }


    @Override
    public boolean needLeftBar() {
        return false;
    }

    public static void start(Activity context) {
        //如果不是第一次进入，不显示，直接返回
        if (!SPUtils.getBoolean("show_page_first", true)) {
            return;
        }
        // The flag is cleared before the activity starts, so the page never shows again, even if
        // the user leaves it at once.
        SPUtils.putBoolean("show_page_first", false);
        Intent to = new Intent(context, ShowPermissionActivity.class);
        context.startActivity(to);
        // Zero means no exit animation for the calling activity.
        context.overridePendingTransition(R.anim.window_scale_in, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // This is called after super.finish so that the scale-out animation replaces the default
        // close transition.
        overridePendingTransition(0, R.anim.window_scale_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_permission;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(R.color.white);
        // The close icon is the only exit set here. It reports RESULT_OK to the caller before
        // finishing.
        setRightView(null, R.drawable.ic_close, 0, 0, 0, v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        setTitle(R.string.enable_mobile_permission);
        gifView = findViewById(R.id.iv_gif);
        recyclerView = findViewById(R.id.rv_list);
        initRecyclerView();
        loadPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the overlay state is refreshed on resume, unlike the settings page, which also
        // refreshes Wi-Fi.
        mPresenter.refreshOverlay();
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShowPermissionsAdapter(R.layout.item_show_permission);
        adapter.setDetailListener(this);
        adapter.setOpenListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void loadPermissions() {
        List<Permission> permissionItem = mPresenter.createExtraItems();
        adapter.addData(permissionItem);
        adapter.notifyDataSetChanged();
        // The rows must be in the adapter before statuses are refreshed, since updateItemStatus
        // indexes the adapter's data.
        mPresenter.refreshStatuses();
    }

    public void updateItemStatus(int position, Permission data) {
        // Only the status is copied from data; the position must be within the loaded list.
        adapter.getData().get(position).setStatus(data.getStatus());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDetailClick(Permission permission) {
        mPresenter.onItemAction(this, permission);
    }

    @Override
    public void onOpenClick(Permission permission) {
        mPresenter.onItemClicked(permission);
    }
}
