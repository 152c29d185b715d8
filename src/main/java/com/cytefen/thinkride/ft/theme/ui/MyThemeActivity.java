/*
 * Shows a two-column grid of themes grouped by device. Each device gets a full-width header row
 * followed by its themes, or by one full-width placeholder row when it has none. The presenter is
 * asked for themes on create and again on a MessageEvent with code 407. Results come back through
 * updateList, which rebuilds the shared items list via buildItems and passes it to the adapter.
 * Tapping a placeholder opens the theme mall for that device, and tapping a real theme opens its
 * detail page.
 */
package com.cytefen.thinkride.ft.theme.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.theme.ui.adapter.MyThemeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DeviceInfo;
import unnamed.ThemePresenter;
import unnamed.ThemeSection;
import unnamed.ConnectHelper;

/**
 * 我的主题列表
 */
public class MyThemeActivity extends BaseToolbarActivity<ThemePresenter> {

    private RecyclerView recyclerView;
    private MyThemeAdapter adapter;

    /**
     * 数据集合
     */
    private List<ThemeSection> items = new ArrayList<>();

    /**
     * 进入
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyThemeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ThemePresenter setPresenter() {
        return new ThemePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_theme;
    }

    @Override
    public void bindView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Two columns. Rows that should fill the width return a span of 2 from the lookup below.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup indexes items by adapter position, so items must hold exactly the
                // rows the adapter shows. Header rows span both columns.
                ThemeSection item = items.get(position);
                if (item.isHeader()) {
                    return 2;
                }
                DeviceTheme theme = item.getTheme();
                // An id of -1 marks the placeholder that buildItems adds for a device with no
                // themes, so a device with none renders as a header row plus one full-width
                // placeholder row.
                if (theme.getId() == -1) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        //列表适配器
        adapter = new MyThemeAdapter(R.layout.layout_mytheme_section_item, R.layout.layout_mytheme_item, items, new OnItemClickListener<ThemeSection>() {
            @Override
            public void onItemClick(ThemeSection item, int position) {
                // Header rows ignore taps.
                if (item.isHeader()) {
                    return;
                }

                DeviceTheme theme = item.getTheme();
                DeviceInfo device = item.getDevice();
                // An empty theme opens the mall for this device's uuid and version. Otherwise the
                // detail page receives the device version, the device's theme version and the
                // tapped theme.
                if (theme.isEmpty()) {
                    ThemeMallActivity.start(MyThemeActivity.this, device.getUuid(), device.getVersion());
                } else {
                    String uuid = device.getUuid();
                    String deviceVersion = device.getVersion();
                    String themeVersion = item.getDevice().getThemeVersion();
                    ThemeDetailActivity.launchWithVersions(MyThemeActivity.this, uuid, deviceVersion, themeVersion, item.getTheme());
                }
            }
        });
        // The adapter shows this view while it has no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_mytheme_empty, null, false);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();

        //加载主题
        mPresenter.loadThemes(getDeviceVersion());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int code = event.getCode();
        // Code 407 triggers a reload for the currently connected device. Because of
        // ThreadMode.MAIN, this runs on the UI thread.
        if (code == 407) {
            String version = getDeviceVersion();
            mPresenter.loadThemes(version);
        }
    }

    /**
     * 初始化设置
     */
    private void setup() {
        tvTitle.setText(R.string.my_theme);
    }

    /**
     * 刷新列表
     *
     * @param list
     */
    public void updateList(List<DeviceInfo> list) {
        // A null or empty result returns early, so the rows already shown stay on screen and the
        // list is never cleared from here.
        if (list == null || list.size() == 0) {
            return;
        }
        items.clear();
        items.addAll(buildItems(list));
        adapter.setDiffNewData(items);
        adapter.notifyDataSetChanged();
    }


    /**
     * 获取当前设备型号
     *
     * @return version
     */
    private String getDeviceVersion() {
        // With no current device, the version stays the empty string and is passed on as is.
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        String version = "";
        if (device != null) {
            version = device.getVersion();
        }
        return version;
    }

    /**
     * 解析时间格式
     *
     * @param datetime
     * @return time
     */
    private long parseDateTime(String datetime) {
        // Any parse failure, including null input, is caught and yields 0.
        long time = 0L;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            time = format.parse(datetime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 构建列表项
     *
     * @param deviceList
     * @return
     */
    private List<ThemeSection> buildItems(List<DeviceInfo> deviceList) {
        //先设置绑定时间
        for (DeviceInfo deviceInfo : deviceList) {
            // Every device gets a datetime before sorting. It is the stored device's datetime when
            // the uuid is found in the device list, otherwise the fixed fallback parsed below.
            String uuid = deviceInfo.getUuid();
            SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(uuid);
            if (device != null) {
                deviceInfo.setDatetime(device.getDatetime());
            } else {
                deviceInfo.setDatetime(parseDateTime("2023-01-01 00:00:00"));
            }
        }
        //重新排序
        Collections.sort(deviceList);
        //构建列表项
        List<ThemeSection> items = new ArrayList<>();
        //记录重复的设备名
        Map<String, Integer> duplicateMap = new HashMap<>();
        // Devices sharing a display name are numbered in sorted order. For names A, B, A, A the
        // positions are 0, 0, 1, 2.
        for (DeviceInfo deviceInfo : deviceList) {
            String name = deviceInfo.getDisplayName();
            if (!duplicateMap.keySet().contains(name)) {
                //首次出现计数为0
                duplicateMap.put(name, 0);
                deviceInfo.setPosition(0);
            } else {
                int position = duplicateMap.get(name);
                position++;
                duplicateMap.put(name, position);
                deviceInfo.setPosition(position);
            }
            //添加一个 Section item
            items.add(new ThemeSection(deviceInfo, null));
            List<DeviceTheme> themeList = deviceInfo.getThemeList();
            // A null or empty theme list yields one placeholder with id -1, which getSpanSize
            // makes full width. The continue skips the theme loop for that device.
            if (themeList == null || themeList.size() == 0) {
                DeviceTheme theme = new DeviceTheme();
                theme.setId(-1);
                items.add(new ThemeSection(deviceInfo, theme));
                continue;
            }
            for (DeviceTheme theme : themeList) {
                items.add(new ThemeSection(deviceInfo, theme));
            }
        }
        return items;
    }

}
