/*
 * Binds each AppInfo into a row of the app list: the icon drawable, the app name, and a checkbox
 * ticked from isNeedNotify.
 */
package com.cytefen.thinkride.ft.settings.appmanager;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.AppInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cytefen.thinkride.R;

public class NeedNotifyAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    public NeedNotifyAdapter(int layoutResId) {
        super(layoutResId);
        // Registers the checkbox for child-click callbacks; AppManagerActivity sets only an item
        // click listener.
        addChildClickViewIds(R.id.item_app_checkBox);
    }

    @Override
    public void convert(BaseViewHolder helper, AppInfo item) {
        QMUIRadiusImageView icon = helper.getView(R.id.item_app_icon_iv);
        icon.setImageDrawable(item.icon);
        helper.setText(R.id.item_app_name_tv, item.appName);
        CheckBox checkBox = helper.getView(R.id.item_app_checkBox);
        // Reads isNeedNotify on each bind, so recycled rows show the item's stored choice rather
        // than a previous row's tick.
        checkBox.setChecked(item.isNeedNotify);
    }
}
