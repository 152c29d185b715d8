/*
 * Download management tab. It splits the cities it receives into two fixed sections, in-progress
 * (code 1) and downloaded (code 0), shows them through OfflineMapGroupAdapter, and swaps to a
 * placeholder with a clickable hint when both are empty. The sections are built once in the
 * constructor and reused: setCities clears and refills the same lists and hands them back to the
 * adapter. The hint's link switches the host activity to the city-list tab, and row taps go
 * through the base class flows.
 */
package com.cytefen.thinkride.ft.insidenavi;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.lorrilin.data.bean.OfflineCity;
import com.cytefen.thinkride.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.OfflineCityGroup;
import unnamed.ThinkRideApp;

/**
 * 离线地图 - 下载管理
 */
public class OfflineMapDownloadManagerFragment extends BaseOfflineMapFragment {

    public OfflineMapGroupAdapter adapter;
    public RecyclerView recyclerView;

    public ConstraintLayout placeholderLayout;
    public TextView clickHintView;

    // 分为两组
    public List<OfflineCityGroup> sections;

    /**
     * The titles come from the application context because the fragment may not be attached yet.
     * The insertion order, in-progress first, is the order the sections are displayed in.
     */
    public OfflineMapDownloadManagerFragment() {
        sections = new ArrayList<>(2);
        OfflineCityGroup gp1 = new OfflineCityGroup(1, ThinkRideApp.getApplication().getString(R.string.offline_map_downloading));
        OfflineCityGroup gp2 = new OfflineCityGroup(0, ThinkRideApp.getApplication().getString(R.string.offline_map_downloaded));
        sections.add(gp1);
        sections.add(gp2);
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_offline_map_download_manager;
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
        placeholderLayout = view.findViewById(R.id.cl_placeholder);
        recyclerView = view.findViewById(R.id.recycler_view);
        clickHintView = view.findViewById(R.id.tv_click_city_list);
    }

    @Override
    public void initView() {
        setupClickableHint();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_light));

        recyclerView.addItemDecoration(itemDecoration);

        // The adapter receives the same sections list, so it sees the contents that setCities
        // refills in place.
        adapter = new OfflineMapGroupAdapter(getActivity(), sections);

        // Runs before the adapter is attached; it depends only on the section sizes.
        updatePlaceholder();

        adapter.setListener(this);

        recyclerView.setAdapter(adapter);
    }

    public final void setupClickableHint() {
        String target = getString(R.string.city_list);
        String clickHint = getString(R.string.click_tab_city_list);
        // The hint must contain the city_list text, otherwise indexOf gives -1 and setSpan throws.
        // For example, with the target at index 3 and length 4, all three spans cover characters 3
        // to 7.
        int start = clickHint.indexOf(target);
        int end = start + target.length();
        SpannableString spannableString = new SpannableString(clickHint);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.link_color)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getMapManagerActivity().showCityListTab();
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // This span's draw hook paints the range in the link color and clears the underline flag.
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        clickHintView.setText(spannableString);
        // 要设置这个，不然没有效果
        clickHintView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {

    }

    // 使用状态和code来区分
    public void setCities(List<OfflineCity> cities) {
        if (null == cities) {
            return;
        }
        OfflineCityGroup downloadingGroup = getDownloadingSection();
        if (downloadingGroup != null) {
            downloadingGroup.getCities().clear();
        }
        OfflineCityGroup downloadedGroup = getDownloadedSection();
        if (downloadedGroup != null) {
            downloadedGroup.getCities().clear();
        }
        for (OfflineCity city : cities) {
            switch (city.getStatus()) {
                case 3:
                case 101:
                    if (downloadedGroup != null) {
                        downloadedGroup.getCities().add(city);
                    }
                    break;
                case 1:
                case 2:
                case 4:
                case 5:
                case 7:
                    if (downloadingGroup != null) {
                        downloadingGroup.getCities().add(city);
                    }
                    break;
            }
        }
        // 重新设置，调用notify进行更新
        if (adapter != null) {
            adapter.setSections(sections);
        }
        updatePlaceholder();
    }

    /**
     * Sections are looked up by code rather than position, and null is returned if none matches.
     * With the constructor's two sections, both lookups always succeed.
     */
    public OfflineCityGroup getDownloadedSection() {
        for (OfflineCityGroup item : sections) {
            if (item.getCode() == 0) {
                return item;
            }
        }
        return null;
    }

    public OfflineCityGroup getDownloadingSection() {
        for (OfflineCityGroup item : sections) {
            if (item.getCode() == 1) {
                return item;
            }
        }
        return null;
    }

    /**
     * Skipped until bindView has found the views. The city counts of all sections are summed; a
     * total of 0 shows the placeholder and makes the list INVISIBLE, which keeps its layout space.
     */
    public final void updatePlaceholder() {
        if (null == placeholderLayout) {
            return;
        }
        int childSize = 0;
        if (sections.size() > 0) {
            for (OfflineCityGroup item : sections) {
                childSize += item.getCities().size();
            }
        }

        if (childSize <= 0) {
            placeholderLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            placeholderLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
