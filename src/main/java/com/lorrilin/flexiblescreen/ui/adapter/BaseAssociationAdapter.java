/*
 * Shared base for lists of IDbSqDevice that can be associated with a flexible screen; convert
 * draws nothing here and is left to subclasses. It keeps the given MAC, the id of the associated
 * device and an optional FlexScreenDevice. Subclasses call its helpers while binding to show
 * online or offline status, load cover images and find the not-associated entry, which is marked
 * by device id -1.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.entity.FlexScreenDevice;

/**
 * 基础关联设备适配器
 */
public class BaseAssociationAdapter extends BaseQuickAdapter<IDbSqDevice, BaseViewHolder> {

    /**
     * Compared with each row's device id by subclasses to draw the check mark; setAssociatedId
     * rebinds every row.
     */
    public long associatedId = 0;
    public String mac;
    public FlexScreenDevice screenDevice;

    public BaseAssociationAdapter(String mac, int layoutResId) {
        super(layoutResId);
        this.mac = mac;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, IDbSqDevice item) {

    }

    public FlexScreenDevice getScreenDevice() {
        return screenDevice;
    }

    public void setScreenDevice(FlexScreenDevice screenDevice) {
        this.screenDevice = screenDevice;
    }

    /**
     * A stored -1 allows any switch; otherwise switching is allowed only to a different id. With 5
     * stored, checkCanSwitch(5) is false and checkCanSwitch(7) is true. The int argument widens to
     * long for the comparison.
     */
    public boolean checkCanSwitch(int associatedId) {
        if (this.associatedId == -1) {
            return true;
        } else {
            return this.associatedId != associatedId;
        }
    }

    /**
     * Connection state comes from the page action of FlexScreenComponent. Both status views are
     * hidden for rows whose device id is 0 or below, such as the -1 entry, whatever the state.
     */
    public void updateConnectionStatus(BaseViewHolder viewHolder, IDbSqDevice item) {
        if (FlexScreenComponent.getPageAction()
                .checkDeviceConnected(item)) {
            viewHolder.setImageDrawable(R.id.iv_status, getContext().getResources()
                    .getDrawable(com.pelnorex.thinkride.R.drawable.shape_device_status));
            viewHolder.setText(R.id.tv_status, getContext().getString(com.pelnorex.thinkride.R.string.on_line));
        } else {
            viewHolder.setImageDrawable(R.id.iv_status, getContext().getResources()
                    .getDrawable(com.pelnorex.thinkride.R.drawable.shape_device_offline));
            viewHolder.setText(R.id.tv_status, getContext().getString(com.pelnorex.thinkride.R.string.off_line));
        }
        viewHolder.setVisible(R.id.tv_status, item.getDeviceId() > 0);
        viewHolder.setVisible(R.id.iv_status, item.getDeviceId() > 0);
    }


    public long getAssociatedId() {
        return associatedId;
    }

    public void setAssociatedId(long associatedId) {
        this.associatedId = associatedId;
        notifyDataSetChanged();
    }

    public IDbSqDevice getNotAssociatedDevice() {
        if (getData().size() == 0) {
            return null;
        }
        // Returns the first entry with device id -1, or null when there is none.
        for (IDbSqDevice device : getData()) {
            if (device.getDeviceId() == -1) {
                return device;
            }
        }
        return null;
    }


    /**
     * 加载设备圈封面
     */
    public void loadImage(Context context, BaseViewHolder holder, int id, String url) {
        // Does nothing when the view lookup gives null or the URL is null or empty, so the view
        // keeps whatever image it already shows.
        ImageView imageView = holder.getView(id);
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.displayImage(context, url, imageView);
    }

}
