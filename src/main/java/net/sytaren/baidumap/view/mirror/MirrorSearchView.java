/*
 * Shows a floating, paged list of POI search results and keeps map markers in step with the page
 * on screen. The static topClick and popClick push or pop it on the car view stack, passing the
 * PoiResult in a Bundle that onAdded reads back. notifyDataSetChanged fills the list view and the
 * SearchSpeechViewPresenter with the same results. Page changes from the list, from
 * poiPageUp/poiPageDown or from onUpDatePoint redraw the markers for that page and give the
 * presenter a one-based page number. Pages hold four items, so a global index divided by four
 * gives its page and the remainder gives its row.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.customview.VirtualPoiSelectView;
import net.sytaren.baidumap.model.SuggestionNodeResult;
import net.sytaren.baidumap.presenter.SearchSpeechViewPresenter;
import net.sytaren.baidumap.utils.DialogUtils;
import net.sytaren.baidumap.utils.FloatRootManager;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

public class MirrorSearchView extends BaseFloatChildView {
    private final static String TAG = "MirrorSearchView";

    /**
     * Does nothing if a MirrorSearchView is already on top, so repeated calls never stack two
     * copies. A result with no POIs is dropped before any view is built.
     */
    public static void topClick(PoiResult poiResult) {
        L.d(TAG, "topClick");

        BaseFloatChildView carView = FloatRootManager.get().getCarTopView();
        if (carView instanceof MirrorSearchView) {
            L.d(TAG, "MirrorSearchView already at the top level");
            return;
        }

        if (poiResult.getAllPoi() == null || poiResult.getAllPoi().size() == 0) {
            L.d(TAG, "SearchSpeechView poiResult is NULL or getAllPoi is 0");
            return;
        }

        Bundle bundle = new Bundle();
        // The key must match the one onAdded reads, or the view opens with a null result.
        bundle.putParcelable("bundle_key_search_poi_result", poiResult);

        MirrorSearchView sytaRenView = new MirrorSearchView(MainApplication.getInstance());
        FloatRootManager.get().addCarView(sytaRenView, bundle);
    }

    /**
     * Removes the top car view only when it is this type, so another view on top is left alone.
     */
    public static void popClick() {
        L.d(TAG, "popClick");
        BaseFloatChildView carView = FloatRootManager.get().getCarTopView();
        if (carView instanceof MirrorSearchView) {
            FloatRootManager.get().removeCarView(carView);
        }
    }

    private View mvContent;
    private TextView mTitle;
    private SearchSpeechViewPresenter searchSpeechViewPresenter;

    private VirtualPoiSelectView mPoiSelectView;
    private TextView tvPage;

    public MirrorSearchView(Context context) {
        super(context, null);
    }

    @Override
    protected int getLayoutId() {
        // Picks the landscape or portrait layout; updateMarkers checks the same flag to choose
        // which measured side sets the marker area.
        return EngineBaiduBridge.getImpl().isMirrorLand() ? R.layout.mirror_search_view : R.layout.mirror_search_view_port;
    }

    @Override
    protected void initView(Context context) {
        searchSpeechViewPresenter = new SearchSpeechViewPresenter();
        mvContent = findViewById(R.id.view_content_bg);

        mTitle = (TextView) findViewById(R.id.mirror_speech_search_poi_title);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);

        tvPage = (TextView) findViewById(R.id.tv_page);
        mPoiSelectView = findViewById(R.id.rcv_voice);
        // The list reports page turns and row taps here; page numbers from it are zero-based.
        mPoiSelectView.setChangListener(new VirtualPoiSelectView.OnPageActionListener() {
            @Override
            public void changeData(List<PoiInfo> datas, int currentPage, int pages) {
                L.d(TAG, "changeData() current=" + currentPage + " ,pageCount=" + pages);
                if (datas.size() > 0 && searchSpeechViewPresenter != null) {
                    // Four items per page, so page 2 starts at global index 8 and its markers are
                    // numbered from there.
                    int startIndex = currentPage * 4;
                    updateMarkers(datas, startIndex);
                    // The presenter keeps one-based pages, so zero-based page 0 is stored as 1 and
                    // shown as "1/n页".
                    searchSpeechViewPresenter.setSuggestionCurrentPage(currentPage + 1);
                    tvPage.setText(String.format("%d/%d页", currentPage + 1, pages));
                }
            }

            @Override
            public void onClickItem(int index) {
                L.d(TAG, "onClickItem index=" + index);
                // The index is a row within the current page, so it is checked against that page's
                // items, not the full list.
                List<PoiInfo> pois = mPoiSelectView.getCurrentNavSpeechItems();
                if (index < 0 || index >= pois.size()) {
                    return;
                }
                // getSelectedFromAll gives the global index used for the marker, while the PoiInfo
                // comes from the page row.
                poiClick(mPoiSelectView.getSelectedFromAll(), pois.get(index));
                presenter.mapUpdateListener.onSetLocationMode(MyLocationConfiguration.LocationMode.NORMAL);
            }
        });
    }

    public void refreshText(String text) {
        if (mTitle != null) {
            // Posted to the title's queue so the update runs on the UI thread; marquee scrolling
            // needs single line, selected and focusable all set together.
            mTitle.post(() -> {
                mTitle.setText(text);
                mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mTitle.setSingleLine(true);
                mTitle.setSelected(true);
                mTitle.setFocusable(true);
                mTitle.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                mTitle.setFocusableInTouchMode(true);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the current page's markers, since the map may have been moved while this view
        // was hidden.
        resetLocation();

        if (searchSpeechViewPresenter != null) {
            searchSpeechViewPresenter.onResume();
        }
    }

    @Override
    public void onAdded(Bundle bundle) {
        super.onAdded(bundle);

        // NORMAL mode stops the map from following the car, so the result markers stay in view.
        presenter.mapUpdateListener.onSetLocationMode(MyLocationConfiguration.LocationMode.NORMAL);

        if (bundle != null) {
            PoiResult poiResult = bundle.getParcelable("bundle_key_search_poi_result");

            // A null PoiResult in a bundle that exists is handled inside notifyDataSetChanged,
            // which shows a toast and removes the view.
            notifyDataSetChanged(poiResult);

            if (searchSpeechViewPresenter != null) {
                searchSpeechViewPresenter.setSuggestionResult(poiResult);
            }
        } else {
            DialogUtils.INSTANCE.showToast(getContext(), "查询失败，请检查网络状态");
            presenter.removeView(this);
        }
    }

    @Override
    public void onRemoved() {
        super.onRemoved();

        // Undoes what onAdded and updateMarkers set: following mode again and no map padding.
        presenter.mapUpdateListener.onSetLocationMode(MyLocationConfiguration.LocationMode.FOLLOWING);
        presenter.mapUpdateListener.onSetMapPadding(0, 0, 0, 0);
        if (searchSpeechViewPresenter != null) {
            searchSpeechViewPresenter.onRemoved();
        }
    }

    private void updateMarkers(final List<PoiInfo> pois, final int startIndex) {
        if (searchSpeechViewPresenter != null) {
            // post queues the work to run later on the UI thread, so it reads mvContent's measured
            // size at that time rather than during this call.
            post(() -> {
                // Only one side is measured: landscape uses the width, portrait the height, and
                // the other is 0.
                int width = EngineBaiduBridge.getImpl().isMirrorLand() ? mvContent.getMeasuredWidth() : 0;
                int height = !EngineBaiduBridge.getImpl().isMirrorLand() ? mvContent.getMeasuredHeight() : 0;
                int padding = 56;
                // Integer division comes first: a width of 1001 gives 500, then 500 * 0.7 = 350
                // for the right padding; in portrait the width is 0, so right is 0.
                int right = (int) ((width / 2) * 0.7);
                searchSpeechViewPresenter.onAddPoiMarkers(pois, startIndex, 0, padding, right, height, true);
            });
        }
    }

    /**
     * Brings the map back to the page of results on screen and its markers.
     */
    private void resetLocation() {
        if (mPoiSelectView != null && !mPoiSelectView.getCurrentNavSpeechItems().isEmpty()) {
            // Uses the list view's own current page, so the map matches what the user sees after a
            // resume.
            updateMarkers(mPoiSelectView.getCurrentNavSpeechItems(), getCurrentPage() * 4);
        }
    }

    /**
     * 获取推荐结果
     */
    public SuggestionNodeResult getSuggestionNodeResult() {
        if (searchSpeechViewPresenter != null) {
            return searchSpeechViewPresenter.getSuggestionNodeResult();
        }
        return null;
    }

    public void notifyDataSetChanged(PoiResult poiResult) {
        // A null result is treated as a failed search: a toast is shown and the view removes
        // itself.
        if (poiResult == null) {
            DialogUtils.INSTANCE.showToast(getContext(), "查询失败，请检查网络状态");
            presenter.removeView(this);
            return;
        }

        L.d(TAG, "notifyDataSetChanged() poiResult="+poiResult);
        ArrayList<PoiInfo> list = new ArrayList<>();

        List<PoiInfo> pois = poiResult.getAllPoi();

        // If getAllPoi is null, nothing changes and the list keeps its old items without any
        // message.
        if (pois != null) {
            L.d(TAG, "onGetPoiResult() allPoi.size()=" + pois.size());

            for (PoiInfo info : pois) {
                L.d(TAG, "onGetPoiResult() " + info);
                list.add(info);
            }
            if (searchSpeechViewPresenter != null) {
                searchSpeechViewPresenter.setSearchResults(list);
                // The list is filled from the presenter's stored results, not from the local copy,
                // and opens on page 0.
                mPoiSelectView.setItems(searchSpeechViewPresenter.getSearchResults(), 0);
            }
        }
    }

    /**
     * Moves the map to the POI's location, then lets the presenter highlight the marker at this
     * global index.
     */
    public void poiClick(int index, PoiInfo info) {
        L.d(TAG, "poiClick index=" + index);

        presenter.mapUpdateListener.onUpdateMapScreen(info.location);
        if (searchSpeechViewPresenter != null) {
            searchSpeechViewPresenter.onUpDatePoint(index);
        }
    }

    /**
     * 点击更新选中的Marker
     *
     * @param index 选中Marker
     */
    public void onUpDatePoint(int index) {
        if (searchSpeechViewPresenter != null) {
            // Selects the row first; the map only moves if that index lies on the page now shown.
            mPoiSelectView.onClickPosition(index);

            int currentPage = mPoiSelectView.getCurrentPage();
            int selectPage = searchSpeechViewPresenter.getSelectedPage(index);

            L.d(TAG, "onUpDatePoint currentPage=" + currentPage + " , selectPage=" + selectPage);
            if (currentPage == selectPage) {
                // The row within a page is the global index mod 4: index 9 on page 2 gives row 1.
                int position = index % 4;
                List<PoiInfo> pois = mPoiSelectView.getCurrentNavSpeechItems();
                if (position >= 0 && position < pois.size()) {
                    poiClick(index, pois.get(position));
                    presenter.mapUpdateListener.onSetLocationMode(MyLocationConfiguration.LocationMode.NORMAL);
                }
            }
        }
    }

    public boolean poiPageUp() {
        if (mPoiSelectView != null) {
            // onMovePage takes -1 to go back a page; the presenter is updated only when the move
            // succeeds, such as not on the first page.
            boolean success = mPoiSelectView.onMovePage(-1.0F);
            L.d(TAG, "poiPageUp success=" + success + " ,currentPage=" + getCurrentPage());
            if (success && searchSpeechViewPresenter != null) {
                searchSpeechViewPresenter.setSuggestionCurrentPage(getCurrentPage() + 1);
            }
            return success;
        }
        return false;
    }

    public boolean poiPageDown() {
        if (mPoiSelectView != null) {
            // Same as poiPageUp but moves forward by one page; it returns false on the last page
            // or when the list is missing.
            boolean success = mPoiSelectView.onMovePage(1.0F);
            L.d(TAG, "poiPageDown success=" + success + " ,currentPage=" + getCurrentPage());
            if (success && searchSpeechViewPresenter != null) {
                searchSpeechViewPresenter.setSuggestionCurrentPage(getCurrentPage() + 1);
            }
            return success;
        }
        return false;
    }

    /**
     * Zero-based; returns 0 when the list view is not yet set, which matches the first page.
     */
    public int getCurrentPage() {
        if (mPoiSelectView != null) {
            return mPoiSelectView.getCurrentPage();
        }
        return 0;
    }

    @Override
    public String selfTag() {
        return TAG;
    }
}
