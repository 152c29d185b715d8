/*
 * Default home screen behaviour used when no override is registered. It uses the functional home
 * layout and a two-column device grid, shows the go-ride entry and supports sending navigation. It
 * hides the banner and bottom help, and lazily creates one HomeDeviceAdapter per instance.
 */
package com.business;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.adapter.AbstractDeviceAdapter;
import com.cytefen.thinkride.ft.home.adapter.HomeDeviceAdapter;

public class DefaultHomeBusinessImp implements HomeBusinessImp {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_functional;
    }

    @Override
    public void settingDeviceRecyclerView(RecyclerView recyclerView) {
        // Two columns, so devices are laid out in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void handleDeviceRecyclerViewVisible(boolean visible) {
    }
    /**
     * Cached adapter; once set, later calls return it unchanged.
     */
    public AbstractDeviceAdapter homeDeviceAdapter;
    @Override
    public AbstractDeviceAdapter makeDeviceAdapter(IDeviceAdapterListener deviceAdapterListener) {
        // The adapter is built on the first call only. Later calls ignore their listener argument
        // and keep the first one.
        if (homeDeviceAdapter == null) {
            homeDeviceAdapter = new HomeDeviceAdapter(R.layout.item_home_devices, deviceAdapterListener);
        }
        return homeDeviceAdapter;
    }

    @Override
    public boolean hasBannerView(){
        return false;
    }

    @Override
    public boolean hasGoRide() {
        return true;
    }

    @Override
    public void refreshText(Context context) {
    }

    @Override
    public boolean supportSendNav() {
        return true;
    }

    @Override
    public boolean hasBottomHelp() {
        return false;
    }
}
