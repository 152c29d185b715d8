/*
 * Binds each IDbSqDevice as a selectable row for choosing the device a flexible screen is
 * associated with. Each row shows name, icon, online status from the base class, a check mark when
 * the device id equals associatedId, and a nested list of the device's linked devices. Because
 * setAssociatedId in the base refreshes every row, changing the association redraws all check
 * marks.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.db.ILinkDevice;
import com.lorrilin.flexiblescreen.R;

import java.util.List;

/**
 * 信号屏关联设备列表
 */
public class FlexScreenAssociationAdapter extends BaseAssociationAdapter {

    public FlexScreenAssociationAdapter(String mac) {
        super(mac, R.layout.flex_layout_screen_association);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, IDbSqDevice item) {
        TextView tvName = viewHolder.getView(R.id.tv_name);
        tvName.setText(item.getProductName(getContext()));
        ImageView ivIcon = viewHolder.getView(R.id.iv_icon);

        // Ecology type 1 gets the ADAS icon and a fallback name when the product name is empty.
        // Any other type clears the icon first, so a recycled row does not keep an old image.
        int ecologyType = item.getEcologyType();

        if (ecologyType == 1) {
            // ADAS
            ImageLoader.displayImage(getContext(), R.drawable.flex_ic_adas, ivIcon);
            if (TextUtils.isEmpty(item.getProductName(getContext()))) {
                tvName.setText(getContext().getResources().getString(R.string.flex_screen_adas));
            }
        } else {
            ivIcon.setImageDrawable(null);
        }

        // This check runs after the type branch and sets the icon again. The -1 entry gets the
        // not-associated icon. Other devices load their cover, which leaves the current icon in
        // place when the cover URL is empty.
        if (item.getDeviceId() == -1) {
            ImageLoader.displayImage(getContext(), R.drawable.flex_ic_not_associated, ivIcon);
        } else {
            loadImage(getContext(), viewHolder, R.id.iv_icon, item.getDeviceCover());
        }

        updateConnectionStatus(viewHolder, item);

        // Math.toIntExact throws ArithmeticException when the long id does not fit in an int.
        int deviceId = Math.toIntExact(item.getDeviceId());

        // Set on every bind, so any color a recycled row had is replaced.
        tvName.setTextColor(
                ContextCompat.getColor(getContext(), com.pelnorex.thinkride.R.color.textColor));

        // deviceId widens back to long to compare with associatedId, so the -1 entry is checked
        // when associatedId is -1.
        if (this.associatedId == deviceId) {
            viewHolder.setImageResource(R.id.iv_checked, com.pelnorex.thinkride.R.drawable.dvr_select_sel);
        } else {
            viewHolder.setImageResource(R.id.iv_checked, com.pelnorex.thinkride.R.drawable.dvr_select_def);
        }

        // 关联设备
        RecyclerView rvLinkList = viewHolder.getView(R.id.recycler_view);
        bindLinkList(rvLinkList, item);
    }

    /**
     * 设置关联设备列表
     *
     * @param recyclerView 关联设备列表控件
     * @param item         设备对象
     */
    public void bindLinkList(RecyclerView recyclerView, IDbSqDevice item) {
        // A new layout manager and, for a non-empty list, a new FlexLinkAssociationAdapter are
        // created on each bind. The links are copied into the adapter's data before it is
        // attached. A null or empty list hides the nested list with GONE, so it takes no space.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<? extends ILinkDevice> linkDeviceList = item.getLinkList();
        LogWrapper.e("FlexScreenAssociationAdapter", "关联列表::" + linkDeviceList);
        if (linkDeviceList == null || linkDeviceList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            BaseQuickAdapter<ILinkDevice, BaseViewHolder> linkAssociationAdapter =
                    new FlexLinkAssociationAdapter();
            linkAssociationAdapter.getData().addAll(linkDeviceList);
            recyclerView.setAdapter(linkAssociationAdapter);
        }
    }

}
