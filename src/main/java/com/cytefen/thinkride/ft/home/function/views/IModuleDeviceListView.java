/*
 * View contract for a module that lists devices: it takes an AbstractDeviceAdapter, checks the
 * list data and supplies the adapter's item layout id.
 */
package com.cytefen.thinkride.ft.home.function.views;

import com.cytefen.thinkride.ft.home.adapter.AbstractDeviceAdapter;

public interface IModuleDeviceListView extends IModuleView {
    void bindDeviceAdapter(AbstractDeviceAdapter deviceAdapter);
    void checkListData();
    int getAdapterItemLayoutId();
}
