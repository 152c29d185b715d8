/*
 * Lists devices for the flexible screen's ecology. The check mark comes from the screen device's
 * own association record for each device MAC rather than from associatedId. The screen device
 * given to the constructor supplies both the MAC for the base class and that record, so it must
 * not be null there. setScreenDevice may later replace it.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.FlexScreenDevice;

/**
 * 信号屏生态圈列表
 */
public class FlexScreenEcologyAdapter extends BaseAssociationAdapter {

    public FlexScreenEcologyAdapter(FlexScreenDevice screenDevice) {
        super(screenDevice.getMac(), R.layout.flex_layout_screen_ecology);
        this.screenDevice = screenDevice;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, IDbSqDevice item) {
        TextView tvName = viewHolder.getView(R.id.tv_name);
        tvName.setText(item.getProductName(getContext()));
        ImageView ivIcon = viewHolder.getView(R.id.iv_icon);

        int ecologyType = item.getEcologyType();
        // Type 1 shows the ADAS icon and a fallback name; any other type clears the icon, so a
        // recycled row keeps no old image.
        if (ecologyType == 1) {
            // ADAS
            ImageLoader.displayImage(getContext(), R.drawable.flex_ic_adas, ivIcon);
            if (TextUtils.isEmpty(item.getProductName(getContext()))) {
                tvName.setText(getContext().getResources().getString(R.string.flex_screen_adas));
            }
        } else {
            ivIcon.setImageDrawable(null);
        }
        updateConnectionStatus(viewHolder, item);
        // Stays false when no screen device is set, so every row then shows the unchecked mark.
        boolean isAssociated = false;

        tvName.setTextColor(
                ContextCompat.getColor(getContext(), com.pelnorex.thinkride.R.color.textColor));

        if (screenDevice != null) {
            isAssociated = screenDevice.isAssociated(item.getDeviceMac());
        }

        LogWrapper.e("FlexScreenEcologyAdapter", "设备::" + isAssociated + " - " + item + " - " + screenDevice);

        if (isAssociated) {
            viewHolder.setImageResource(R.id.iv_checked, com.pelnorex.thinkride.R.drawable.dvr_select_sel);
        } else {
            viewHolder.setImageResource(R.id.iv_checked, com.pelnorex.thinkride.R.drawable.dvr_select_def);
        }
    }
}
