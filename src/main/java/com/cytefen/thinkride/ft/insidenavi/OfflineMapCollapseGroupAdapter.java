/*
 * Adapts a list of OfflineProvince items into collapsible groups on top of AbsGroupAdapter. Each
 * province becomes a header, and its cities appear as child rows only while the province's
 * expanded flag is set. That flag lives on the OfflineProvince objects themselves, so expansion
 * state travels with the data, and getChildrenCount reads it on every count. City rows show a
 * name, a size and a status title, and their controls forward taps to the OfflineCityListener.
 */
package com.cytefen.thinkride.ft.insidenavi;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorrilin.data.bean.OfflineCity;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.insidenavi.groupadapter.AbsGroupAdapter;
import com.cytefen.thinkride.ft.insidenavi.groupadapter.GroupViewHolder;

import java.util.List;

import unnamed.OfflineCityListener;
import unnamed.OfflineProvince;

/**
 * 自行设置header和footer的内容
 */
public class OfflineMapCollapseGroupAdapter extends AbsGroupAdapter {

    /**
     * May be null, in which case the count and expansion methods report nothing.
     */
    public List<OfflineProvince> groups;
    public OfflineCityListener listener;

    public OfflineMapCollapseGroupAdapter(Context context, List<OfflineProvince> groups) {
        super(context);
        this.groups = groups;
    }

    /**
     * 将数据变动显示到UI
     */
    public void setGroups(List<OfflineProvince> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        if (null == groups) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (null == groups) {
            return 0;
        }
        if (!isGroupExpanded(groupPosition)) {
            return 0;
        }
        List<OfflineCity> children = groups.get(groupPosition).getCities();
        if (null == children) {
            return 0;
        }
        return children.size();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    /**
     * There is no bounds check, so an out-of-range groupPosition throws.
     */
    public boolean isGroupExpanded(int groupPosition) {
        if (null == groups) {
            return false;
        }
        return groups.get(groupPosition).isExpanded();
    }

    public void collapseGroup(int groupPosition, boolean animation) {
        if (null == groups) {
            return;
        }
        // The flag is changed before notifying, so getChildrenCount already reports the new count
        // when the list re-queries it.
        groups.get(groupPosition).setExpanded(false);
        if (animation) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void expandGroup(int groupPosition, boolean animation) {
        if (null == groups) {
            return;
        }
        groups.get(groupPosition).setExpanded(true);
        if (animation) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    @Override
    public void onBindChildViewHolder(GroupViewHolder holder, int groupPosition, int childPosition) {
        // This relies on the group being expanded and its cities being non-null, which
        // getChildrenCount ensures for any position it reported.
        OfflineCity city = groups.get(groupPosition).getCities().get(childPosition);
        bindCityItem(holder, city);
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.adapter_offline_map_item2;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.layout_group_header_item;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.layout_group_footer_item;
    }

    @Override
    public void onBindFooterViewHolder(GroupViewHolder holder, int groupPosition) {
        // footer does not have content
    }

    @Override
    public void onBindHeaderViewHolder(GroupViewHolder holder, int groupPosition) {
        // 添加省份和展开
        OfflineProvince province = groups.get(groupPosition);
        TextView textView = (TextView) holder.getView(R.id.tv_header);
        textView.setText(province.getName());
        ImageButton imageButton = (ImageButton) holder.getView(R.id.ib_expand);
        // The arrow button's selected state mirrors expansion: selected means expanded.
        if (province.isExpanded()) {
            imageButton.setSelected(true);
        } else {
            imageButton.setSelected(false);
        }
    }

    public void bindCityItem(final GroupViewHolder holder, final OfflineCity city) {
        final TextView tvName = (TextView) holder.getView(R.id.tv_name);
        final TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        final TextView tvSize = (TextView) holder.getView(R.id.tv_space_size);
        final ImageButton ibDownload = (ImageButton) holder.getView(R.id.ib_download);

        // Holders are reused, so all optional views are hidden before the current city's status
        // decides which ones to show.
        tvStatus.setVisibility(View.GONE);
        tvSize.setVisibility(View.GONE);
        ibDownload.setVisibility(View.GONE);

        // Size is shown for statuses 0 and 101, the download button for 0 only, and the status
        // text for every other status.
        if (city.getStatus() == 0
                || city.getStatus() == 101) {
            tvSize.setVisibility(View.VISIBLE);
        }

        if (city.getStatus() == 0) {
            ibDownload.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }

        tvName.setText(city.getName());
        tvSize.setText(city.getStorageSize());
        // With no listener set, the status text keeps whatever text and color the reused view
        // already had.
        if (null != listener) {
            listener.bindCityTitle(tvStatus, city.getStatus());
        }
        // Only statuses 4, 7 and 101 react to a tap on the status text. The listener is read at
        // tap time, so one set after binding still receives the tap.
        tvStatus.setOnClickListener(v -> {
            int status = city.getStatus();
            if (status == 4
                    || status == 7
                    || status == 101) {

                if (null == listener) {
                    return;
                }

                listener.onCityClick(city);
            }
        });

        // The download button forwards every tap regardless of status.
        ibDownload.setOnClickListener(v -> {
            if (null == listener) {
                return;
            }
            listener.onCityClick(city);
        });
    }

    public void setListener(OfflineCityListener listener) {
        this.listener = listener;
    }
}
