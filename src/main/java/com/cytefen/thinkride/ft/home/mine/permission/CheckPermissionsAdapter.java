/*
 * Binds each permission row to one of three mutually exclusive action views chosen by its status.
 * A closed icon shows unless the item is fine, or is item 6 while the stored background_result
 * flag is true. Clicks on the open and detail views go to whichever listeners the host set through
 * the two setters. Each host activity passes these calls on to its presenter.
 */
package com.cytefen.thinkride.ft.home.mine.permission;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.pelnorex.thinkride.util.SPUtils;
import com.cytefen.thinkride.R;

import unnamed.Permission;

public class CheckPermissionsAdapter extends BaseQuickAdapter<Permission, BaseViewHolder> {
    public OpenClickListener openListener;
    public DetailClickListener detailListener;

    public CheckPermissionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, final Permission permission) {
        helper.setText(R.id.tv_name, permission.getName());
        helper.setText(R.id.tv_describe, permission.getDescribe());

        // status 1: open in settings, 2: fine, 3: show details
        helper.setGone(R.id.tv_fine, permission.getStatus() != 2);
        helper.setGone(R.id.tv_open, permission.getStatus() != 1);
        helper.setGone(R.id.tv_detail, permission.getStatus() != 3);

        // The same selected state goes to both the open and fine views, so their selector
        // backgrounds agree with the status.
        boolean isFine = permission.getStatus() == 2;
        TextView openView = ((TextView) helper.getView(R.id.tv_open));
        TextView fineView = ((TextView) helper.getView(R.id.tv_fine));
        openView.setSelected(isFine);
        fineView.setSelected(isFine);

        // Example: item 6 with status 1 and background_result true shows the open button but no
        // closed icon. Any other item with status 1 shows both.
        helper.setGone(R.id.iv_closed, isFine || (permission.getId() == 6 && SPUtils.getBoolean("background_result", false)));

        // The listeners are attached again on every bind because rows are recycled; each one
        // captures the permission bound at that time. A listener set to null drops the click
        // quietly.
        helper.getView(R.id.tv_open).setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View view) {
                if (openListener != null) {
                    openListener.onOpenClick(permission);
                }
            }
        });

        helper.getView(R.id.tv_detail).setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View view) {
                if (detailListener != null) {
                    detailListener.onDetailClick(permission);
                }
            }
        });
    }

    public void setDetailListener(DetailClickListener detailListener) {
        this.detailListener = detailListener;
    }

    public void setOpenListener(OpenClickListener openListener) {
        this.openListener = openListener;
    }

    public interface DetailClickListener {
        void onDetailClick(Permission permission);
    }

    public interface OpenClickListener {
        void onOpenClick(Permission permission);
    }
}
