/*
 * Base for device-list adapters over SqDevice rows. It keeps the listener that subclasses report
 * list changes and device switches to. It also keeps an optional view binder: when one is set,
 * HomeDeviceAdapter hands it each row's data instead of filling the row's views itself.
 */
package com.cytefen.thinkride.ft.home.adapter;

import com.business.IDeviceAdapterListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.data.entity.SqDevice;

import unnamed.DeviceDataListener;

public abstract class AbstractDeviceAdapter extends BaseQuickAdapter<SqDevice, BaseViewHolder> {
    public IDeviceAdapterListener mListener;
    public DeviceDataListener mBindView;

    public AbstractDeviceAdapter(int layoutResId, IDeviceAdapterListener listener) {
        super(layoutResId);
        mListener = listener;
    }

    /**
     * True only when the adapter currently holds at least one device.
     */
    public boolean hasData() {
        return getData().size() > 0;
    }

    public abstract void refresh();

    public abstract void setNewDeviceTag(boolean isNewDevice, String deviceTuc, String deviceMac);

    public abstract void setShowDevice(SqDevice showDevice);

    public void setBindView(DeviceDataListener listener) {
        mBindView = listener;
    }
}
