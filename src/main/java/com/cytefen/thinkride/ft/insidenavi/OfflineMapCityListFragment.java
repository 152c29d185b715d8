/*
 * Shows the full province and city list in a collapsible RecyclerView, plus a separate row for the
 * city the navigation service reports as the current location. setCityGroups receives the province
 * list, resolves the current city by name through the activity, refreshes that row and hands the
 * list to the adapter. refresh re-renders both after city states change. Taps on the row or on
 * list items lead into the base class's onCityClick download flow. initView relies on the views
 * found in bindView.
 */
package com.cytefen.thinkride.ft.insidenavi;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.bean.OfflineCity;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.cytefen.thinkride.R;

import java.util.List;

import unnamed.OfflineProvince;

public class OfflineMapCityListFragment extends BaseOfflineMapFragment {

    public LinearLayout currentCityLayout;
    public TextView currentCityName;
    public TextView currentCityStatus;
    public TextView currentCitySpaceSize;
    public ImageButton currentDownloadButton;
    public RecyclerView recyclerView;

    public OfflineMapCollapseGroupAdapter adapter;
    /**
     * The last list passed to setCityGroups, possibly null. The adapter is given this same
     * reference.
     */
    public List<OfflineProvince> cityGroups;

    /**
     * Null when no location was available or no city matched its name; the current-city row is
     * hidden while it is null.
     */
    public OfflineCity currentCity;

    @Override
    public void beforeInitView() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_offline_map_city_list;
    }

    @Override
    public void afterSetPresenter() {

    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void bindView(View view) {
        currentCityLayout = view.findViewById(R.id.ln_current_city);
        currentCityName = view.findViewById(R.id.tv_current_name);
        currentCityStatus = view.findViewById(R.id.tv_current_status);
        currentCitySpaceSize = view.findViewById(R.id.tv_current_space_size);
        currentDownloadButton = view.findViewById(R.id.ib_current_download);
        recyclerView = view.findViewById(R.id.recycler_view);

        currentCityStatus.setOnClickListener(this);
        currentDownloadButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        currentCityStatus.setOnClickListener(this);
        currentDownloadButton.setOnClickListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_light));

        recyclerView.addItemDecoration(itemDecoration);

        // The adapter starts with no groups, so it reports zero groups until setCityGroups hands
        // it the list.
        adapter = new OfflineMapCollapseGroupAdapter(getActivity(), null);
        adapter.setListener(this);
        // A header tap toggles expansion without animation, which re-renders the whole list. The
        // arrow's selected state is then set directly on the tapped holder so it matches the new
        // state.
        adapter.setOnHeaderClickListener((adapter1, holder, groupPosition) -> {
            if (this.adapter.isGroupExpanded(groupPosition)) {
                this.adapter.collapseGroup(groupPosition, false);
            } else {
                this.adapter.expandGroup(groupPosition, false);
            }
            ImageButton imageButton = (ImageButton) holder.getView(R.id.ib_expand);
            imageButton.setSelected(this.adapter.isGroupExpanded(groupPosition));
        });

        // A tap on the child row itself only logs. Downloads start from the status text and button
        // inside the row, through the adapter's listener.
        adapter.setOnChildClickListener((adapter1, holder, groupPosition, childPosition) -> {
            LogWrapper.e(TAG, "child item --->>> " + groupPosition + " - " + childPosition);
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * The status text starts a download only for statuses 0, 4, 7 and 101, while the download
     * button always does. Both do nothing when there is no current city.
     */
    @Override
    public void onClick(View v) {
        // 当前城市点击处理
        if (v.getId() == R.id.tv_current_status) {
            if (null == currentCity) {
                return;
            }
            int status = currentCity.getStatus();
            if (status == 0
                    || status == 4
                    || status == 7
                    || status == 101) {
                onCityClick(currentCity);
            }
        } else if (v.getId() == R.id.ib_current_download) {
            if (null == currentCity) {
                return;
            }
            onCityClick(currentCity);
        }
    }

    /**
     * Applies the same visibility rules as the adapter's bindCityItem: size is shown for statuses
     * 0 and 101, the download button for 0 only, and the status text otherwise. All three views
     * are hidden first so the previous status does not leave stale views showing.
     */
    public final void updateCurrentCityView() {
        if (currentCity == null) {
            currentCityLayout.setVisibility(View.GONE);
            return;
        }
        currentCityLayout.setVisibility(View.VISIBLE);

        currentCityStatus.setVisibility(View.GONE);
        currentCitySpaceSize.setVisibility(View.GONE);
        currentDownloadButton.setVisibility(View.GONE);

        if (currentCity.getStatus() == 0
                || currentCity.getStatus() == 101) {
            currentCitySpaceSize.setVisibility(View.VISIBLE);
        }

        if (currentCity.getStatus() == 0) {
            currentDownloadButton.setVisibility(View.VISIBLE);
        } else {
            currentCityStatus.setVisibility(View.VISIBLE);
        }

        currentCityName.setText(currentCity.getName());
        currentCitySpaceSize.setText(currentCity.getStorageSize());
        bindCityTitle(currentCityStatus, currentCity.getStatus());
    }

    /**
     * A null list is stored and the method returns before the adapter is updated, so the adapter
     * keeps its old groups. If the location is null, the current-city lookup is skipped and the
     * previous currentCity and row stay as they were. If the adapter has not been created yet, the
     * list is only kept in cityGroups.
     */
    public void setCityGroups(List<OfflineProvince> cityGroups) {
        this.cityGroups = cityGroups;

        if (null == cityGroups) {
            return;
        }

        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
        if (location != null) {
            String city = location.getCity();
            OfflineMapManagerActivity activity = getMapManagerActivity();
            currentCity = activity.findCityByName(city);
            updateCurrentCityView();
        }

        if (adapter != null) {
            adapter.setGroups(cityGroups);
        }
    }

    /**
     * Calls the adapter directly, so it needs initView to have run first.
     */
    public void refresh() {
        adapter.notifyDataChanged();

        updateCurrentCityView();
    }
}
