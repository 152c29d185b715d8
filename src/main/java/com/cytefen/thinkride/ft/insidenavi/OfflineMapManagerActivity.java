/*
 * Manages offline map cities on a connected device through two tabs, a download manager for cities
 * already on the device and a full city catalogue, kept in step with a view pager. On create it
 * reads a cached update list, asks the device for its local cities over the data connection or,
 * failing that, the OTA Wi-Fi link, and asks the presenter for the catalogue. Device replies
 * arrive as EventBus events with code 141 and change city statuses. The catalogue handed to
 * onCityListReceived and the device list can arrive in either order, and refreshCityStatus merges
 * whichever of them is present. Cities whose versions differ are collected into needUpdateCities
 * for a single update check.
 */
package com.cytefen.thinkride.ft.insidenavi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.lorrilin.data.bean.OfflineCity;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.map.common.SQNavigationManage;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import unnamed.ErrorLogger;
import unnamed.TireRideNotifier;
import unnamed.ConnectHelper;
import unnamed.OfflineMapPresenter;
import unnamed.OfflineProvince;

/**
 * Acts as the tab listener, so tapping a tab moves the pager, while the pager's own listener
 * selects the matching tab when swiped.
 */
public class OfflineMapManagerActivity extends BaseToolbarActivity<OfflineMapPresenter> implements TabLayout.OnTabSelectedListener {
    private static final String TAG = "OfflineMapManagerActivity";

    public QMUITopBarLayout topBar;

    public TabLayout tabLayout;
    public QMUIViewPager viewPager;

    public OfflineMapDownloadManagerFragment downloadFragment;
    public OfflineMapCityListFragment cityListFragment;
    public List<QMUIFragment> fragments;

    /**
     * Catalogue grouped by province; stays null until onCityListReceived runs, and every name
     * lookup returns null until then.
     */
    public List<OfflineProvince> cityGroups;
    public List<OfflineCity> cityListUpdate;
    /**
     * Cities reported by the device; null until a reply of kind 1 is parsed.
     */
    public List<OfflineCity> localCities;
    public List<OfflineCity> needUpdateCities;
    /**
     * Ensures the update check is sent at most once per activity instance; a successful
     * onUpdateCheckResult also sets it.
     */
    public boolean updateNotified = false;


    public OfflineMapManagerActivity() {
    }

    public static void start(Context ct) {
        Intent intent = new Intent(ct, OfflineMapManagerActivity.class);
        ct.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_map_manager;
    }

    @Override
    public OfflineMapPresenter setPresenter() {
        return new OfflineMapPresenter();
    }

    @Override
    public void bindView() {
        topBar = findViewById(R.id.topbar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();

        // Must exist before any refresh or update callback, because refreshCityStatus clears it
        // and onCityUpdated reads its size even when cityListUpdate is null.
        needUpdateCities = new ArrayList<>();
        cityListUpdate = SQNavigationManage.getNavigation().getOfflineMapCityListUpdate(this);

        // Passing a null city is allowed only because the pull_cityList branch never touches it;
        // with neither link up nothing is sent and localCities stays null.
        sendCityRequest("pull_cityList", null);

        mPresenter.fetchCityList();
    }

    public final void setup() {
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(v -> finish());

        fragments = new ArrayList<>(2);

        downloadFragment = new OfflineMapDownloadManagerFragment();
        cityListFragment = new OfflineMapCityListFragment();

        // List order must match tab order: index 0 is the download manager and index 1 the city
        // list, which showCityListTab relies on.
        fragments.add(downloadFragment);
        fragments.add(cityListFragment);

        tabLayout.addTab(createTab(getString(R.string.download_manager)));
        tabLayout.addTab(createTab(getString(R.string.city_list)));
        tabLayout.addOnTabSelectedListener(this);

        // Sets the starting colours; after this, only the tab listener callbacks recolour tabs.
        updateTabColor(tabLayout.getTabAt(0), true);
        updateTabColor(tabLayout.getTabAt(1), false);

        setupViewPager();
    }

    public final TabLayout.Tab createTab(String title) {
        View tabItem = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_text, null);
        TextView tvTab = tabItem.findViewById(R.id.tv_tab);
        tvTab.setText(title);

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(tabItem);
        return tab;
    }

    /**
     * Recolours only when the custom view itself is a TextView; a missing or differently typed
     * custom view is left as it is.
     */
    public final void updateTabColor(TabLayout.Tab tab, boolean select) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        if (customView instanceof TextView) {
            TextView textView = (TextView) customView;

            if (select) {
                textView.setTextColor(getResources().getColor(R.color.textColor));
            } else {
                textView.setTextColor(getResources().getColor(R.color.textMinorColor));
            }
        }
    }

    public final void setupViewPager() {
        // Hands out the prebuilt fragment instances, so downloadFragment and cityListFragment are
        // the ones the pager shows and the ones this activity updates.
        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab calls onTabSelected, which recolours it and keeps the tab
                // strip in step with swipes.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 141 is handled; the extra must be a Pair with a non-null Integer first
        // element, or the cast or unboxing throws.
        if (event.getCode() == 141) {
            LogWrapper.e(TAG, "navi reply :: " + event);

            String navi_msg = event.getMessage();
            final Pair<Integer, String> pair = (Pair<Integer, String>) event.getExtra();
            int index = pair.first;

            // The first element gives the reply kind: 1 carries the device city list, while kinds
            // 2 to 7 carry a city name and map to statuses 5, 0, 1, 2, 4 and 3.
            switch (index) {
                case 1:
                    // 城市列表
                    LogWrapper.e(TAG, "城市列表:: " + navi_msg);
                    localCities = OfflineCity.parse(navi_msg);
                    refreshCityStatus();
                    break;
                case 2:
                    setCityStatus(navi_msg, 5);
                    break;
                case 3:
                    // 删除
                    setCityStatus(navi_msg, 0);
                    break;
                case 4:
                    setCityStatus(navi_msg, 1);
                    break;
                case 5:
                    setCityStatus(navi_msg, 2);
                    break;
                case 6: {
                    // 下载错误
                    String errorMsg = pair.second;
                    // Status 4 keeps the error text as the city's extra; every error is logged,
                    // but only storage_full also opens a dialog.
                    updateCityState(navi_msg, 4, errorMsg);

                    if (Objects.equals(errorMsg, "storage_full")) {
                        TextDialogDelegate.show(getContext(), getString(R.string.not_enough_storage_space), getString(R.string.not_enough_storage_space_describe), getString(R.string.understood), null);
                    }
                    ErrorLogger.log(TAG, errorMsg);
                }
                break;
                case 7: {
                    String extraInfo = pair.second;
                    // Status 3 carries a size string, which updateCityState parses into the local
                    // size.
                    updateCityState(navi_msg, 3, extraInfo);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showRestartTip();
    }

    /**
     * The flag is saved only in the dialog callback, so the tip reappears on each resume until
     * that callback runs.
     */
    public final void showRestartTip() {
        if (PreferencesManager.getOfflineMapDeviceRestartTip()) {
            return;
        }

        TextDialogDelegate.show(this, getString(R.string.tip_title), getString(R.string.offline_map_device_restart_tip), getString(R.string.understood), () -> {
            PreferencesManager.saveOfflineMapDeviceRestartTip(true);
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        updateTabColor(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabColor(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void showCityListTab() {
        viewPager.setCurrentItem(1);

    }

    /**
     * Linear scan over every province that returns the first name match; refreshCityStatus calls
     * it once per city, so a merge costs cities times catalogue size.
     */
    public OfflineCity findCityByName(String cityName) {
        if (cityGroups == null) {
            return null;
        }
        for (OfflineProvince group : cityGroups) {
            List<OfflineCity> cityList = group.getCities();
            for (OfflineCity offlineCity : cityList) {
                if (Objects.equals(cityName, offlineCity.getName())) {
                    return offlineCity;
                }
            }
        }
        return null;
    }

    /**
     * Replacing the catalogue reference means status changes made on the previous catalogue
     * objects are not carried over; the merge below reapplies them from localCities.
     */
    public void onCityListReceived(List<OfflineProvince> cityList) {
        LogWrapper.e(TAG, "城市列表----》》 " + cityList);
        cityGroups = cityList;

        refreshCityStatus();
    }

    /**
     * Called from both arrival paths; each half runs only when its data is present, so the full
     * merge happens once both the device list and the catalogue have arrived.
     */
    public final void refreshCityStatus() {
        // 资源列表状态
        if (localCities != null) {
            for (OfflineCity localCity : localCities) {
                OfflineCity cityInfo = findCityByName(localCity.getName());
                if (cityInfo == null) {
                    continue;
                }

                // Cities being deleted keep status 0 and are not overwritten by catalogue data.
                if (localCity.getStatus() == 0) {
                    // 正在删除
                    continue;
                }

                localCity.setUrl(cityInfo.getUrl());

                // 更新已下载城市的状态
                if (!Objects.equals(cityInfo.getVersion(), localCity.getVersion())) {
                    // 城市状态改为需要更新
                    cityInfo.setStatus(101);
                    localCity.setStatus(101);
                    localCity.setVersion(cityInfo.getVersion());
                } else {
                    cityInfo.setStatus(localCity.getStatus());
                }
            }
            downloadFragment.setCities(localCities);
        }

        // 城市列表状态
        if (cityListUpdate != null) {
            // Cleared before rebuilding, so repeated refreshes do not queue the same city twice.
            needUpdateCities.clear();
            for (OfflineCity cityVersion : cityListUpdate) {
                OfflineCity cityInfo = findCityByName(cityVersion.getName());
                if (cityInfo == null) {
                    LogWrapper.e(TAG, "未找到的城市:: " + cityVersion);
                    continue;
                }

                // 选择需要更新的城市
                if (!Objects.equals(cityInfo.getUpdateVersion(), cityVersion.getVersion())) {
                    cityVersion.setUpdateVersion(cityInfo.getUpdateVersion());
                    needUpdateCities.add(cityVersion);
                }
            }
        }
        LogWrapper.e(TAG, "需要通知更新的城市列表---->> " + needUpdateCities);

        // 通知城市列表UI更新
        if (cityGroups != null) {
            cityListFragment.setCityGroups(cityGroups);
        }
    }

    /**
     * Only success sets the flag; a failed check leaves it false, so a later onCityUpdated can
     * send it again.
     */
    public void onUpdateCheckResult(boolean result) {
        LogWrapper.e(TAG, "通知更新结果----》》 " + result);
        if (result) {
            updateNotified = true;
        }
    }

    /**
     * One update of a queued city sends a single check covering every queued city; the flag is set
     * right after sending, whatever the outcome.
     */
    public void onCityUpdated(OfflineCity city) {
        if (updateNotified) {
            // 已通知过了，不需要再通知了
            return;
        }

        if (needUpdateCities.size() == 0) {
            // 没有需要更新的城市，不需要再通知了
            return;
        }
        for (OfflineCity cityItem : needUpdateCities) {
            if (Objects.equals(cityItem.getName(), city.getName())) {
                mPresenter.checkForUpdate(buildCityJson());
                updateNotified = true;
                break;
            }
        }
    }

    /**
     * Serializes needUpdateCities in list order; an empty list gives "[]".
     */
    public final String buildCityJson() {
        JSONArray jsonArray = new JSONArray();
        for (OfflineCity city : needUpdateCities) {
            jsonArray.put(city.toJSONObject());
        }
        return jsonArray.toString();
    }

    public OfflineCity findCityInLocal(String cityName) {
        if (localCities == null) {
            return null;
        }
        for (OfflineCity city : localCities) {
            if (Objects.equals(cityName, city.getName())) {
                return city;
            }
        }
        return null;
    }

    /**
     * Budget is 300 MiB, or 314,572,800 bytes. Example: 200 MiB already counted plus a city with a
     * catalogue size of 60 MiB gives 200 + 90 = 290 MiB, so the result is true. If the catalogue
     * lacks the city, only current usage is compared.
     */
    public boolean hasSpaceForCity(OfflineCity city) {
        OfflineCity cache = findCityByName(city.getName());
        long currentSize = calcCacheSize(localCities);
        if (cache != null) {
            // Adding a double to a long with += truncates the fraction.
            currentSize += cache.getSize() * 1.5;
        }

        return currentSize < (300 * 1024 * 1024);
    }

    /**
     * Counts only cities with status 3 or 101. It prefers the reported local size and otherwise
     * estimates 1.5 times the catalogue size. Example: a catalogue size of 10,000,001 adds
     * 15,000,001 after truncation. A null list counts as zero.
     */
    public final long calcCacheSize(List<OfflineCity> cities) {
        if (cities == null) {
            return 0L;
        }

        long amount = 0;
        for (OfflineCity city : cities) {
            int status = city.getStatus();
            if (status == 3 || status == 101) {
                if (city.getLocalSize() > 0) {
                    amount += city.getLocalSize();
                } else {
                    amount += city.getSize() * 1.5;
                }
            }
        }
        return amount;
    }

    public void setCityStatus(String cityName, int status) {
        updateCityState(cityName, status, "");
    }

    /**
     * Applies the status to the catalogue entry and to the local entry separately; a city added to
     * localCities below is the same object as its catalogue entry, so it receives both updates.
     */
    public void updateCityState(String cityName, int status, String extraMsg) {
        OfflineCity city = findCityByName(cityName);
        if (city != null) {
            city.setStatus(status);
            // Statuses 4 and 7 keep the message as extra, status 3 treats it as a size, and all
            // others clear extra.
            if (status == 4 || status == 7) {
                city.setExtra(extraMsg);
            } else if (status == 3) {
                city.setExtra("");

                try {
                    // Integer.parseInt rejects empty text, non-digits and values above
                    // 2,147,483,647, and any of these leaves the previous local size in place.
                    long size = Integer.parseInt(extraMsg);
                    city.setLocalSize(size);
                } catch (Exception ignore) {
                }
            } else {
                city.setExtra("");
            }

            // 刷新UI
            cityListFragment.refresh();
        }

        OfflineCity localCity = findCityInLocal(cityName);
        if (localCity != null) {
            localCity.setStatus(status);
            if (status == 4 || status == 7) {
                localCity.setExtra(extraMsg);
            } else if (status == 3) {
                localCity.setExtra("");

                try {
                    long size = Integer.parseInt(extraMsg);
                    localCity.setLocalSize(size);
                } catch (Exception ignore) {
                }
            } else {
                localCity.setExtra("");
            }

            // Status 0 drops the city from the device list, so the download manager stops showing
            // it.
            if (status == 0) {
                // 查到的已下载城市，却被删除了，那么要把这个城市从已下载列表里面删除
                localCities.remove(localCity);
            }
        } else {
            // A city that is not on the device but is in the catalogue is added with any non-zero
            // status; if localCities is still null, nothing is added.
            if (status != 0 && city != null && localCities != null) {
                // 没查到已下载的城市，但是在下载的城市中找到了，加到已下载的城市列表里面
                localCities.add(city);
            }
        }
        // 更新列表
        downloadFragment.setCities(localCities);
    }

    /**
     * The data connection is preferred over OTA Wi-Fi; with neither up, or with an unknown
     * command, nothing is sent. delete_city reads the city's name, so it needs a non-null city.
     */
    public void sendCityRequest(String srcCmd, OfflineCity city) {
        LogWrapper.e(TAG, "sendRequest--->>> " + srcCmd + " - " + city);
        boolean isConnected = ConnectHelper.getInstance().isDataAddressConnected();
        boolean isOtaWifiConnected = DeviceWrapper.INSTANCE.isCurrentWiFiConnected();
        switch (srcCmd) {
            case "pull_cityList":
                if (isConnected) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildPullCityList());
                } else if (isOtaWifiConnected) {
                    DeviceWrapper.INSTANCE.requestOfflineMapCityList();
                }
                break;
            case "update_city":
                if (isConnected) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildUpdateCity(city));
                } else if (isOtaWifiConnected) {
                    DeviceWrapper.INSTANCE.requestOfflineMapUpdateCity(city);
                }
                break;
            case "delete_city":
                if (isConnected) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildDeleteCity(city.getName()));
                } else if (isOtaWifiConnected) {
                    DeviceWrapper.INSTANCE.requestOfflineMapDeleteCity(city.getName());
                }
                break;
            case "remove_cache":
                if (isConnected) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildRemoveCache());
                } else if (isOtaWifiConnected) {
                    DeviceWrapper.INSTANCE.requestOfflineMapRemoveCache();
                }
                break;
        }
    }

}
