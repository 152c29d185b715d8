/*
 * Renders the download manager's sections. Each OfflineCityGroup becomes a header showing its
 * message, followed by its city rows. A section with no cities gets no header, so an empty section
 * takes up no space. Rows show the name, a status title and, for status 101, the size; the status
 * text and delete button forward taps to the OfflineCityListener.
 */
package com.cytefen.thinkride.ft.insidenavi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorrilin.data.bean.OfflineCity;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.insidenavi.groupadapter.AbsGroupAdapter;
import com.cytefen.thinkride.ft.insidenavi.groupadapter.GroupViewHolder;

import java.util.List;

import unnamed.OfflineCityGroup;
import unnamed.OfflineCityListener;

/**
 * 离线地图适配器
 */
public class OfflineMapGroupAdapter extends AbsGroupAdapter {

    public List<OfflineCityGroup> sections;
    public Context context;
    public LayoutInflater inflater;
    public OfflineCityListener listener;

    public OfflineMapGroupAdapter(Context context, List<OfflineCityGroup> sections) {
        super(context);
        this.context = context;
        this.sections = sections;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 将数据变动显示到UI
     */
    public void setSections(List<OfflineCityGroup> sections) {
        // The caller passes back the same list it already holds, so this call mainly triggers a
        // full redraw.
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (null == sections) {
            return 0;
        }
        return sections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (null == sections) {
            return 0;
        }
        List<OfflineCity> children = sections.get(groupPosition).getCities();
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
        if (null == sections) {
            return false;
        }
        List<OfflineCity> children = sections.get(groupPosition).getCities();
        if (null == children) {
            return false;
        }
        if (children.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onBindChildViewHolder(GroupViewHolder holder, int groupPosition, int childPosition) {
        bindCityItem(holder, groupPosition, childPosition);
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.adapter_offline_map_item;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        // 设置大组的layout
        return R.layout.layout_group_header_section_item;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.layout_group_header_item;
    }

    @Override
    public void onBindFooterViewHolder(GroupViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(GroupViewHolder holder, int groupPosition) {
        OfflineCityGroup province = sections.get(groupPosition);
        TextView textView = (TextView) holder.getView(R.id.tv_header);
        textView.setText(province.getMessage());
    }

    public final void bindCityItem(final GroupViewHolder holder, final int groupPosition, final int childPosition) {
        final TextView tvName = (TextView) holder.getView(R.id.tv_name);
        final TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        final TextView tvSize = (TextView) holder.getView(R.id.tv_space_size);
        final ImageButton ibDelete = (ImageButton) holder.getView(R.id.ib_delete);
        // The positions come from the counts reported by getChildrenCount.
        final OfflineCity city = sections.get(groupPosition).getCities().get(childPosition);

        // Views are reset because holders are reused. The status text is then shown for every
        // status except 3, and the size only for 101.
        tvStatus.setVisibility(View.GONE);
        tvSize.setVisibility(View.GONE);

        if (city.getStatus() != 3) {
            tvStatus.setVisibility(View.VISIBLE);
        }
        if (city.getStatus() == 101) {
            tvSize.setVisibility(View.VISIBLE);
        }

        tvSize.setText(city.getStorageSize());

        tvName.setText(city.getName());
        if (null != listener) {
            listener.bindCityTitle(tvStatus, city.getStatus());
        }
        // Only statuses 4, 7 and 101 react to a tap on the status text, and the listener is read
        // at tap time.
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


        // The delete button uses the long-click path, which in the base fragment asks the user to
        // confirm before sending "delete_city".
        ibDelete.setOnClickListener(v -> {
            if (null == listener) {
                return;
            }
            listener.onCityLongClick(city);
        });

    }

    public void setListener(OfflineCityListener listener) {
        this.listener = listener;
    }
}
