/*
 * Binds each permission row's icon, name and text, and a single tv_set view whose label and click
 * action depend on the status. Status 2 shows a fine label with no click action. Status 1 sends
 * clicks to the open listener, and status 3 sends them to the detail listener. Both listeners are
 * supplied by the host activity through the setters. A divider is drawn under every row except the
 * last.
 */
package com.cytefen.thinkride.ft.home.mine.permission;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.cytefen.thinkride.R;

import unnamed.Permission;

public class ShowPermissionsAdapter extends BaseQuickAdapter<Permission, BaseViewHolder> {
    public OpenClickListener openListener;
    public DetailClickListener detailListener;

    public int index = 0;

    public ShowPermissionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, final Permission permission) {
        helper.setText(R.id.tv_name, permission.getName());
        helper.setText(R.id.tv_content, permission.getDescribe());
        helper.setImageResource(R.id.iv_icon, permission.getIcon());

        // status 1: open in settings, 2: fine, 3: show details
        TextView tvSet = helper.getView(R.id.tv_set);
        // The selected state drives the selector styling of tv_set, and only status 2 counts as
        // selected.
        tvSet.setSelected(permission.getStatus() == 2);
        if (permission.getStatus() == 2) {
            tvSet.setText(getContext().getString(R.string.check_permissions_fine));
            // The listener is cleared because recycled rows may still hold one from an earlier
            // status 1 or 3 binding.
            tvSet.setOnClickListener(null);
        } else if (permission.getStatus() == 1) {
            tvSet.setText(getContext().getString(R.string.to_setting));
            // The permission is captured at bind time; if openListener is unset, the click does
            // nothing.
            tvSet.setOnClickListener(new OnClickFastListener() {
                @Override
                public void click(View view) {
                    if (openListener != null) {
                        openListener.onOpenClick(permission);
                    }
                }
            });
        } else if (permission.getStatus() == 3) {
            tvSet.setText(getContext().getString(R.string.check_permissions_detail));
            tvSet.setOnClickListener(new OnClickFastListener() {
                @Override
                public void click(View view) {
                    if (detailListener != null) {
                        detailListener.onDetailClick(permission);
                    }
                }
            });
        }

        // setVisible keeps the divider's space when hidden. With 4 rows, positions 0 to 2 show the
        // divider and position 3 hides it, since 3 < 3 is false.
        helper.setVisible(R.id.v_line, helper.getAdapterPosition() < getItemCount() - 1);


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
