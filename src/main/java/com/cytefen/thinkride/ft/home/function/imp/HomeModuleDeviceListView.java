/*
 * Shows the home page's device list as a grid inside the fl_device_list_container container, but
 * only when the SDK function options enable it. showModule inflates the layout on first use and
 * caches the list and empty-state views. bindDeviceAdapter and checkListData both do nothing until
 * that has happened. checkListData must run after an adapter is bound; it then switches the
 * empty-state view according to the adapter's data.
 */
package com.cytefen.thinkride.ft.home.function.imp;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.ModuleOrganizer;
import com.pelnorex.thinkride.base.PageBaseView;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.adapter.AbstractDeviceAdapter;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeDeviceList;
import com.cytefen.thinkride.ft.home.function.views.IModuleDeviceListView;
import com.cytefen.thinkride.sdk.SQSdk;

import unnamed.DeviceDataListener;

/**
 * 设备列表视图管理。
 */
public class HomeModuleDeviceListView extends ModuleOrganizer<IAbilityHomeDeviceList> implements IModuleDeviceListView,
    DeviceDataListener {
    public RecyclerView devicesRecyclerView;
    public View containerView;
    public View noDeviceView;

    public HomeModuleDeviceListView(PageBaseView pageView, IAbilityHomeDeviceList integratedAbility) {
        super(pageView, integratedAbility);

        // The container is looked up once here; hideModule and showModule null-check it before
        // changing its visibility.
        mViewContainer = (ViewGroup) findViewById(R.id.fl_device_list_container);
    }

    @Override
    public void onDeviceData(View deviceView, String deviceType, String deviceId, boolean bindState, String model,
                             int count) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_device_list;
    }

    @Override
    public int getAdapterItemLayoutId() {
        return 0;
    }

    /**
     * 隐藏该UI整体。
     */
    @Override
    public void hideModule() {
        if (mViewContainer == null) {
            return;
        }
        mViewContainer.setVisibility(View.GONE);
    }

    /*
     * 展示该UI整体。
     */
    @Override
    public void showModule() {
        // With the option off, the module is hidden and nothing is inflated, so later adapter and
        // check calls stay no-ops.
        if (!SQSdk.getSQFunctionOptions().isModelIsShowDeviceList()) {
            hideModule();
            return;
        }
        // containerView marks the first show, so the layout is inflated and the views are looked
        // up only once.
        if (containerView == null) {
            containerView = inflate(getLayoutId());
            devicesRecyclerView = (RecyclerView) findViewById(R.id.devices_rv);
            noDeviceView = findViewById(R.id.device_no_show);
        }
        if (mViewContainer != null) {
            mViewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 赋值数据适配器。
     *
     * @param deviceAdapter 列表适配器
     */
    @Override
    public void bindDeviceAdapter(AbstractDeviceAdapter deviceAdapter) {
        if (devicesRecyclerView == null) {
            return;
        }
        // Sets a new two-column GridLayoutManager on every bind, then the adapter.
        devicesRecyclerView.setLayoutManager(new GridLayoutManager(devicesRecyclerView.getContext(), 2));
        devicesRecyclerView.setAdapter(deviceAdapter);
    }

    /**
     * 验证列表数据。
     */
    @Override
    public void checkListData() {
        if (devicesRecyclerView == null || noDeviceView == null) {
            return;
        }
        // The bound adapter is cast to AbstractDeviceAdapter, so only that type may be set on this
        // list.
        if (devicesRecyclerView.getAdapter() == null) {
            return;
        }
        boolean hasData = ((AbstractDeviceAdapter) devicesRecyclerView.getAdapter()).hasData();
        // An adapter without data shows the empty-state view; one with data hides it.
        noDeviceView.setVisibility(hasData ? View.GONE : View.VISIBLE);

    }
}
