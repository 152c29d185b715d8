/*
 * Lazily created singleton around the Baidu search SDK that handles suggestion search, city or
 * nearby POI search and reverse geocoding. POI results arrive at one internal listener, which fans
 * them out to the registered PoiSearchResultListeners. searchPoi first shows a loading dialog and
 * arms a ten-second timeout; a result cancels the timeout, and if it fires instead, listeners
 * receive a null result. Page index, page size, search type and the last keywords are shared
 * across calls. The remaining methods broadcast map marker commands to listeners, chosen by a
 * bitmask of listener types.
 */
package net.sytaren.baidumap.utils;

import net.fennora.sytaren.CBThreadPoolExecutor;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sytaren.baidumap.inter.OnMapUpdateListener;
import net.sytaren.baidumap.inter.PoiSearchResultListener;
import net.sytaren.baidumap.model.StoragePoiInfo;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

public class BdSearchManager {

    private static final String TAG = "BdSearchManager";
    /**
     * volatile is needed for the double-checked locking in get() so other threads never see a
     * partly built instance.
     */
    private static volatile BdSearchManager mInstance;


    /**
     * searchPoi dispatches on these values; while the type is SEARCH_TYPE_NO it only shows the
     * dialog and arms the timeout.
     */
    public static int SEARCH_TYPE_NO = -1;
    public static int SEARCH_TYPE_NEARBY = 1;
    public static int SEARCH_TYPE_POI = 0;

    private int mSearchType = SEARCH_TYPE_NO;

    /**
     * Set only after a request passes validation, so they hold the keywords of the last request
     * actually sent.
     */
    private String mCurrentSearchSugKeywords = null;
    private String mCurrentSearchResultKeywords = null;

    public OnMapUpdateListener mOnMapUpdateListener;

    private SuggestionSearch mSuggestionSearch;
    private PoiSearch mPoiSearch;
    private GeoCoder mGeoCoder;

    private final List<PoiSearchResultListener> resultListeners = new CopyOnWriteArrayList<>();

    /**
     * The SDK search objects are created on the first get() call.
     */
    private BdSearchManager() {
        init();
    }

    public static BdSearchManager get() {
        if (mInstance == null) {
            synchronized (BdSearchManager.class) {
                if (mInstance == null) {
                    mInstance = new BdSearchManager();
                }
            }
        }
        return mInstance;
    }

    public void registerPoiSearchResultListener(PoiSearchResultListener listener) {
        // A null listener is logged and ignored, so the broadcast loops never receive null.
        if (listener == null) {
            L.e(TAG, "registerPoiSearchResultListener: [listener is null]");
            return;
        }
        if (!resultListeners.contains(listener)) {
            L.d(TAG, "registerPoiSearchResultListener listener = " + listener);
            resultListeners.add(listener);
        }
    }

    public void unRegisterPoiSearchResultListener(PoiSearchResultListener listener) {
        if (listener == null) {
            L.e(TAG, "unRegisterPoiSearchResultListener: [listener is null]");
            return;
        }
        L.d(TAG, "unRegisterPoiSearchResultListener listener = " + listener);
        resultListeners.remove(listener);
    }

    private void init() {
        mSuggestionSearch = SuggestionSearch.newInstance();

        mPoiSearch = PoiSearch.newInstance();
        // Only the POI search has a fixed listener; the suggestion and geocoder listeners are
        // replaced on each request.
        mPoiSearch.setOnGetPoiSearchResultListener(mOnGetPoiSearchResultListener);

        mGeoCoder = GeoCoder.newInstance();
    }


    private void onDestroy() {
        mSuggestionSearch.destroy();
        mPoiSearch.destroy();
        mGeoCoder.destroy();
    }

    /**
     * Returns null while BdLocationManager has no location data; the caller then sends the request
     * without a location bias.
     */
    private LatLng getLocationLatLng() {
        BdLocationManager manager = BdLocationManager.get();
        if (BdLocationManager.get().getMyLocationData() == null) {
            L.w(TAG, "getLocationLatLng no location data");
            return null;
        }
        return new LatLng(manager.getCurrentLat(),
                manager.getCurrentLon());
    }

    public void searchSuggestion(String keyword, OnGetSuggestionResultListener listener) {
        String city = BdLocationManager.get().getCurrentCity();
        L.d(TAG, "searchSuggestion: city=" + city + " keywords=" + keyword);
        // With an empty keyword or city, the listener is called at once with null and no request
        // is sent, so listeners must accept a null result.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(city)) {
            L.e(TAG, "searchInCity: keyword or city can not be null !");
            if (listener != null) {
                listener.onGetSuggestionResult(null);
            }
            return;
        }
        mCurrentSearchSugKeywords = keyword;

        SuggestionSearchOption option = new SuggestionSearchOption().city(city).keyword(keyword);

        LatLng latLng = getLocationLatLng();
        if (latLng != null) {
            option.location(latLng);
        }
        // The SDK object holds one listener at a time, and each call replaces the previous one.
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        mSuggestionSearch.requestSuggestion(option);
    }

    public void searchPoi(String keywords, boolean resetPage) {
        // The dialog and timeout are armed before validation, so a rejected keyword or a
        // SEARCH_TYPE_NO type still ends in a null result after ten seconds.
        startSearch();
        L.d(TAG, "searchPoi: search type is " + mSearchType + ", keyword is " + keywords);
        if (mSearchType == SEARCH_TYPE_POI) {
            searchInCity(keywords, resetPage);
        } else if (mSearchType == SEARCH_TYPE_NEARBY) {
            searchNearby(keywords, resetPage);
        }
    }

    /**
     * cityLimit(false) allows results outside the current city; the page number comes from
     * mPageIndex, which resetPage sets back to 0 first.
     */
    private void searchInCity(String keywords, boolean resetPage) {
        String city = BdLocationManager.get().getCurrentCity();
        L.d(TAG, "searchInCity: keywords=" + keywords + ", city=" + city);
        if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(city)) {
            L.e(TAG, "searchInCity: keyword or city can not be null !");
            return;
        }
        if (resetPage) {
            resetPageIndex();
        }
        mCurrentSearchResultKeywords = keywords;
        // Only the city path sets the search type; the nearby paths leave it as it was.
        setSearchType(SEARCH_TYPE_POI);
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .cityLimit(false)
                .city(BdLocationManager.get().getCurrentCity())
                .keyword(keywords)
                .scope(2).pageCapacity(mPageCapacity).pageNum(mPageIndex));
    }

    /**
     * Centres the search on the current coordinates from BdLocationManager, with a radius of 35000
     * and the shared page size and index.
     */
    public void searchNearby(String keywords, boolean resetPage) {
        L.d(TAG, "searchNearby: keywords=" + keywords + " ,resetPage=" + resetPage);
        if (TextUtils.isEmpty(keywords)) {
            L.e(TAG, "searchNearby: keywords not be null !");
            return;
        }
        if (resetPage) {
            resetPageIndex();
        }
        mCurrentSearchResultKeywords = keywords;
        LatLng latLng = new LatLng(BdLocationManager.get().getCurrentLat(),
                BdLocationManager.get().getCurrentLon());
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(latLng)
                .radius(35000)
                .keyword(keywords)
                .scope(2)
                .pageCapacity(mPageCapacity)
                .pageNum(mPageIndex));
    }

    /**
     * Same as above, but searches around the given point instead of the current location.
     */
    public void searchNearby(String keywords, boolean resetPage, LatLng latLng) {
        L.d(TAG, "searchNearby: keywords=" + keywords + " ,resetPage=" + resetPage + "  latLng:"+latLng);
        if (TextUtils.isEmpty(keywords)) {
            L.e(TAG, "searchNearby: keywords not be null !");
            return;
        }
        if (resetPage) {
            resetPageIndex();
        }
        mCurrentSearchResultKeywords = keywords;
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(latLng)
                .radius(35000)
                .keyword(keywords)
                .scope(2)
                .pageCapacity(mPageCapacity)
                .pageNum(mPageIndex));
    }

    public void reverseGeoCode(LatLng latLng, OnGetGeoCoderResultListener listener) {
        // The geocoder listener is replaced on every call, like the suggestion listener.
        mGeoCoder.setOnGetGeoCodeResultListener(listener);
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1));
    }

    private final OnGetPoiSearchResultListener mOnGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            L.d(TAG, "onGetPoiResult");
            // Dismissing the dialog and cancelling the timeout first stops listeners from later
            // receiving a null result for a search that did answer.
            stopSearch();
            for (PoiSearchResultListener listener : resultListeners) {
                listener.onGetPoiResult(poiResult);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            L.e(TAG, "onGetPoiDetailResult()");
            // Detail results are only logged and never forwarded to the listeners.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                L.e(TAG, "onGetPoiDetailResult() 未找到结果");
            } else {
                List<PoiDetailInfo> detailInfoList = result.getPoiDetailInfoList();
                for (PoiDetailInfo info : detailInfoList) {
                    L.d(TAG, "onGetPoiDetailResult() " + info);
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            L.e(TAG, "onGetPoiDetailResult1()");
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Fires ten seconds after startSearch unless stopSearch removes it; it closes the dialog and
     * sends null to every listener as a failed search.
     */
    private final Runnable searchTimeout = () -> {
        L.d(TAG, "search time out: " + mCurrentSearchResultKeywords);
        DialogUtils.INSTANCE.dismissLoadingDialogByApp(MainApplication.getInstance());
        for (PoiSearchResultListener listener : resultListeners) {
            listener.onGetPoiResult(null);
        }
    };

    /**
     * Each marker broadcast uses the first vararg as a mask, defaulting to 7, and notifies a
     * listener only when getType() & mask is non-zero. For example, a listener of type 2 is
     * reached by the default (2 & 7 = 2) but skipped by mask 1 (2 & 1 = 0). Any values after the
     * first are ignored.
     */
    public void onClearGroupMarkers(int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onClearGroupMarkers();
            }
        }
    }

    public void onAddGroupMarkers(int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.addGroupOverlay();
            }
        }
    }

    /**
     * All marker and icon arguments are passed through unchanged to each listener that matches the
     * mask.
     */
    public void onAddPoiMarkers(PoiResult poiInfo, int groupMarkFirstItem, int groupMarkShowItem,
                                int groupMarkLastItem, int titleShowCount, int iconResId, int iconRedId, boolean isShowNavIcon, int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onAddPoiMarkers(poiInfo, groupMarkFirstItem, groupMarkShowItem,
                        groupMarkLastItem, titleShowCount, iconResId, iconRedId, isShowNavIcon);
            }
        }
    }

    public void onClearPoiMarkers(int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onClearPoiMarkers();
            }
        }
    }

    public void onAddSelectMarker(LatLng latLng, int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onAddSelectMarker(latLng);
            }
        }
    }

    public void onClearSelectMarkers(int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onClearSelectMarkers();
            }
        }
    }

    public void onUpdatePoiChildrenMarker(LatLng latLng, int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onUpdatePoiChildrenMarker(latLng);
            }
        }
    }

    public void onUpDatePoiMarkers(boolean isShowAll, int clickPosition, int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onUpDatePoiMarkers(isShowAll, clickPosition);
            }
        }
    }

    public void onPoiClick(int index, PoiInfo poiInfo, int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onPoiClick(index, poiInfo);
            }
        }
    }

    public void onSeeAllGroupMarkers(int groupMarkFirstItem, int groupMarkShowItem, int groupMarkLastItem, int dateId, int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onSeeAllGroupMarkers(groupMarkFirstItem, groupMarkShowItem, groupMarkLastItem, dateId);
            }
        }
    }

    public void onBackCarPosition(int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onBackCarPosition();
            }
        }
    }

    public void onUpDateGroup(int... type) {
        int mType = 7;
        if (type.length > 0) {
            mType = type[0];
        }
        for (PoiSearchResultListener listener : resultListeners) {
            if ((listener.getType() & mType) != 0) {
                listener.onUpDateGroup();
            }
        }
    }

    /**
     * Unlike the marker broadcasts, there is no mask: every registered listener receives the
     * collection change.
     */
    public void onUpDateCollect(StoragePoiInfo info, boolean isAdd) {
        for (PoiSearchResultListener listener : resultListeners) {
            listener.onUpDateCollect(info, isAdd);
        }
    }

    public void startSearch() {
        // The timeout is removed before it is posted again, so calling this twice leaves a single
        // timeout, running ten seconds (10000 ms) after the latest call.
        DialogUtils.INSTANCE.showLoadingDialogByApp(MainApplication.getInstance(), null);
        CBThreadPoolExecutor.removeOnMainDelayRunnable(searchTimeout);
        CBThreadPoolExecutor.runOnMainThread(searchTimeout, 1000 * 10);
    }

    public void stopSearch() {
        DialogUtils.INSTANCE.dismissLoadingDialogByApp(MainApplication.getInstance());
        CBThreadPoolExecutor.removeOnMainDelayRunnable(searchTimeout);
    }

    public String getCurrentSearchResultKeywords() {
        return mCurrentSearchResultKeywords;
    }

    public String getCurrentSearchSugKeywords() {
        return mCurrentSearchSugKeywords;
    }

    public int getPageCapacity() {
        return mPageCapacity;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public int getSearchType() {
        return mSearchType;
    }

    /**
     * Nothing in this class increments the index; callers change mPageIndex themselves to request
     * the next page.
     */
    public void resetPageIndex() {
        mPageIndex = 0;
    }

    public int mPageIndex = 0;
    /**
     * Twenty results per page, sent as pageCapacity in every city and nearby request.
     */
    public int mPageCapacity = 20;


    public void setOnMapUpdateListener(OnMapUpdateListener onMapUpdateListener) {
        this.mOnMapUpdateListener = onMapUpdateListener;
    }

    public void setSearchType(int mSearchType) {
        this.mSearchType = mSearchType;
    }
}
