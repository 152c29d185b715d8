/*
 * Binds each package-name string to a row showing the app's icon and name. Every bind reads the
 * app-notify preference: when it is off, an overlay image shows over the icon and the name is
 * disabled; when it is on, the overlay is hidden and the name enabled.
 */
package com.cytefen.thinkride.ft.settings.appnotify;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.PackageUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;

import java.util.List;

public class AppNotifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final Context context;

    public AppNotifyAdapter(Context context, int id, List<String> data) {
        super(id, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String packageName) {
        QMUIRadiusImageView imageView = helper.getView(R.id.item_app_icon_iv);
        imageView.setImageBitmap(AppUtil.getAppIcon(context, packageName));
        // Because the preference is read at bind time, notifyDataSetChanged after a switch change
        // is enough to restyle every row.
        helper.setVisible(R.id.item_app_icon_bg_iv, !PreferencesManager.isOpenAppNotify())
                .setText(R.id.item_app_name_tv, PackageUtil.getAppName(context, packageName))
                .setEnabled(R.id.item_app_name_tv, PreferencesManager.isOpenAppNotify());
    }
}
