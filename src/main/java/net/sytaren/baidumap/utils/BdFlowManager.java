/*
 * Runs keyword and place searches for two floating search views, SearchSpeechView for TYPE_PHONE
 * and MirrorSearchView for TYPE_CAR, using the Baidu suggestion and POI search APIs. Each public
 * search entry point stores its keywords and type, tells registered OnSuggestionListener objects
 * that a search started, and rejects calls less than 500 ms apart. It then checks the city and
 * current location and starts either a suggestion request or a nearby POI search through
 * BdSearchManager. Results come back through the suggestion callbacks or a one-shot
 * PoiSearchResultImpl, become SuggestionNode lists for the listeners and go to the view that the
 * stored type selects. The single shared instance keeps the keywords, type, throttle timestamp and
 * nodeList, so each new search overwrites them and whichever callback arrives next reads them; the
 * other methods forward paging, selection and refresh to the search view on top and read or save
 * home and company entries.
 */
package net.sytaren.baidumap.utils;

import net.fennora.sytaren.CBThreadPoolExecutor;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.event.ListenerImp;
import net.sytaren.baidumap.inter.OnSuggestionListener;
import net.sytaren.baidumap.inter.PoiSearchResultListener;
import net.sytaren.baidumap.model.StoragePoiInfo;
import net.sytaren.baidumap.model.SuggestionNode;
import net.sytaren.baidumap.model.SuggestionNodeResult;
import net.sytaren.baidumap.presenter.FloatRootViewPresenter;
import net.sytaren.baidumap.route.BdRoutePlanManager;
import net.sytaren.baidumap.view.SearchSpeechView;
import net.sytaren.baidumap.view.mirror.MirrorSearchView;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

/**
 * POI搜索界面控制流管理器
 */
public class BdFlowManager {
    private static final String TAG = "BdFlowManager";
    /**
     * Values stored in mType; result handlers compare against them to pick SearchSpeechView (0) or
     * MirrorSearchView (1), and any other value updates neither view.
     */
    public static final int TYPE_PHONE = 0;
    public static final int TYPE_CAR = 1;

    /**
     * Has source retention only, so it marks int parameters and locals in the source and adds no
     * runtime check on the value passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {
    }

    /**
     * Set by every search entry point before its throttle check and read back through getType() by
     * the result handlers, so the last caller's type decides which view a later result goes to.
     */
    public int mType;
    private static final long SEARCH_DELAY_TIME = 500;
    private long mLastSearchTime;  //上次搜索时间，为防止高频点击，一定的时间之内不允许重复搜索。

    private SuggestionSearch mSuggestionSearch;   //sug检索
    /**
     * Fan-out to all registered listeners; every start, error and result notification in this
     * class goes through it.
     */
    private final ListenerImp<OnSuggestionListener> mSuggestionListenerImp = new ListenerImp<>();
    /**
     * Keywords of the latest search; callbacks use this value, not the request's own keywords, so
     * a result that arrives after a newer call is reported under the newer keywords.
     */
    private String mCurrentSearchSugKeywords = null;
    /**
     * Only getObjectiveAdress sets this; it is compared with the localized home and company
     * strings and used as the key for that method's early errors.
     */
    private String mCurrentSearchSugAddress = null;

    /**
     * Reused for every suggestion result and handed directly to listeners, so a listener that
     * keeps the reference sees it cleared and refilled by the next result, and getSearchPoiResult
     * falls back to it when no search view is on top.
     */
    private final ArrayList<SuggestionNode> nodeList = new ArrayList<>();

    /**
     * Replaced on every POI search; each instance unregisters itself on its first result, so the
     * field only keeps the most recent one.
     */
    private PoiSearchResultImpl mPoiSearchResultImpl;

    /**
     * Lazy holder idiom: the JVM creates INSTANCE when the holder class is first loaded, on the
     * first get() call, without explicit locking.
     */
    public static BdFlowManager get() {
        return BdFlowManager.BdFlowManagerHolder.INSTANCE;
    }

    private static class BdFlowManagerHolder {
        private static final BdFlowManager INSTANCE = new BdFlowManager();
    }

    /**
     * Creates an initial SuggestionSearch so release() and the destroy-then-recreate step of each
     * search always have an instance to destroy.
     */
    private BdFlowManager() {
        mSuggestionSearch = SuggestionSearch.newInstance();
    }

    /**
     * Destroys the current search instance and drops all listeners; a later search call still
     * works because it creates a new SuggestionSearch, but nobody hears the result until listeners
     * register again.
     */
    public void release() {
        mSuggestionSearch.destroy();
        mSuggestionListenerImp.removeAll();
    }

    /**
     * Forwards a spoken choice index to every listener unchanged; this method does no range check
     * on it.
     */
    public void fakeVoiceSelect(int select) {
        L.d(TAG, "fakeVoiceSelect index = " + select);
        mSuggestionListenerImp.notifyAll(listener -> listener.fakeVoiceSelect(select));
    }

    /**
     * Runs on every non-null suggestion result before the error check in
     * mGetSuggestionResultListener, so the history entry is saved even when the result carries an
     * error.
     */
    private void onGetSuggestionResult(SuggestionResult result) {
        if (result == null) {
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "mGetSuggestionResultListener:suggestionResult is NULL"));
            return;
        }
        // Same singleton as this, so this reads mType as set by the latest search call.
        @SearchType int type = BdFlowManager.get().getType();

        List<SuggestionResult.SuggestionInfo> allSuggestions = result.getAllSuggestions();
        // The view is updated only when there are at least two suggestions; with 0 or 1 suggestion
        // only the listeners are notified, by the callback that called this method.
        if (allSuggestions != null && allSuggestions.size() > 1) {
            if (type == TYPE_PHONE) {
                SearchSpeechView.topClick(convertSuggestionResult(result));
            } else if (type == TYPE_CAR) {
                MirrorSearchView.topClick(convertSuggestionResult(result));
            }
        }
        // Stores only the keyword text with zero coordinates and an empty address; the stored
        // search keywords are used, not any suggestion from the result.
        if (mCurrentSearchSugKeywords != null) {
            StoragePoiManager.get().addHistoryPoi(MainApplication.getInstance(), new StoragePoiInfo(0, 0.0, 0.0, mCurrentSearchSugKeywords, ""));
        }
    }

    /**
     * Listeners stay registered until unRegisterListener or release is called.
     */
    public void registerSearchListener(OnSuggestionListener listener) {
        L.d(TAG, "registerSearchListener: " + listener);
        mSuggestionListenerImp.addListener(listener);
    }

    public void unRegisterListener(OnSuggestionListener listener) {
        L.d(TAG, "unRegisterListener: " + listener);
        mSuggestionListenerImp.removeListener(listener);
    }

    /**
     * sug检索
     *
     * @param keywords 关键词
     * @param type     类型
     * @see #TYPE_PHONE
     * @see #TYPE_CAR
     */

    public void searchSuggestion(String keywords, @SearchType int type) {
        // Keywords and type are stored and OnSuggestionStart is sent before the throttle check, so
        // a rejected call still produces a start event followed by an error event.
        mCurrentSearchSugKeywords = keywords;
        mType = type;
        mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionStart(keywords));
        // Throttle: with mLastSearchTime = 10,000 and a call at 10,300 ms uptime, the gap of 300
        // is under 500, so the call is rejected; the timestamp is only updated after a request is
        // sent, so rejected or failed calls do not extend the window.
        if (SystemClock.uptimeMillis() - mLastSearchTime < SEARCH_DELAY_TIME) {
            L.e(TAG, "skip searchSuggestion");
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "The interval time is too short"));
            return;
        }

        // A missing city or location is reported to listeners through OnSuggestionError and no
        // request is sent.
        String city = BdLocationManager.get().getCurrentCity();
        L.d(TAG, "searchSuggestion: city=" + city + " keywords=" + keywords + " , type=" + type);
        if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(city)) {
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "keyWord is NULL or city is NULL"));
            return;
        }
        if (BdLocationManager.get().getMyLocationData() == null) {
            L.e(TAG, "This Current Location is NULL");
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "This Current Location is NULL"));
            return;
        }
        // The current position is set on the option in addition to the city.
        SuggestionSearchOption option = new SuggestionSearchOption().city(city).keyword(keywords);
        option.location(new LatLng(BdLocationManager.get().getCurrentLat(), BdLocationManager.get().getCurrentLon()));
        // Each request runs on a new SuggestionSearch with the previous instance destroyed; the
        // listener set on the new instance decides which handler gets the result.
        mSuggestionSearch.destroy();
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(mGetSuggestionResultListener);
        mSuggestionSearch.requestSuggestion(option);
        // Any route plan is exited and navigation stopped once the request has been sent, before
        // any result arrives.
        BdNaviDataManager.get().onExitRoutePlan();
        BdNaviDataManager.get().stopNavigation(2);
        // Set only on this successful path, which starts the 500 ms window for the next call.
        mLastSearchTime = SystemClock.uptimeMillis();
    }

    /**
     * Searches keyWord near a place named by address: home and company go straight to a nearby POI
     * search around the stored point, and other addresses first resolve the address through a
     * suggestion request.
     */
    public void getObjectiveAdress(String keyWord, @SearchType int type, String address) {
        mCurrentSearchSugAddress = address;
        mCurrentSearchSugKeywords = keyWord;
        mType = type;
        mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionStart(keyWord));
        // Errors in this method are keyed by the address, not by keyWord as the later callbacks
        // are.
        if (SystemClock.uptimeMillis() - mLastSearchTime < SEARCH_DELAY_TIME) {
            L.e(TAG, "skip searchSuggestion");
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugAddress, "The interval time is too short"));
            return;
        }

        String city = BdLocationManager.get().getCurrentCity();
        L.d(TAG, "getObjectiveAdress: city=" + city + " address=" + address + " , type=" + type + "  keyWord=" + keyWord);

        // Only address and city are checked here; an empty keyWord passes through to the nearby
        // search.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(city)) {
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugAddress, "keyWord is NULL or city is NULL"));
            return;
        }
        if (BdLocationManager.get().getMyLocationData() == null) {
            L.e(TAG, "This Current Location is NULL");
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugAddress, "This Current Location is NULL"));
            return;
        }

        // The address is compared with the localized home and company strings, so only an exact
        // match takes the stored-point branch.
        if (MainApplication.getInstance().getString(R.string.home).equals(mCurrentSearchSugAddress)
                || MainApplication.getInstance().getString(R.string.company).equals(mCurrentSearchSugAddress)) {
            // A new one-shot result handler must be registered before searchNearby so that it
            // receives the POI result.
            mPoiSearchResultImpl = new PoiSearchResultImpl();
            mPoiSearchResultImpl.init(true);
            BdSearchManager.get().registerPoiSearchResultListener(mPoiSearchResultImpl);
            // A value of 0 counts as unset: with a stored latitude of 0 and longitude of 116, the
            // latitude comes from the current location and the longitude stays 116; with no stored
            // entry, both come from the current location.
            double latitude = 0;
            double longitude = 0;
            StoragePoiInfo homeInfo;
            if (MainApplication.getInstance().getString(R.string.home).equals(mCurrentSearchSugAddress)) {
                homeInfo = StoragePoiManager.get().getHomePoi(MainApplication.getInstance());
            } else {
                homeInfo = StoragePoiManager.get().getCompanyPoi(MainApplication.getInstance());
            }
            L.d(TAG, "homeInfol:" + homeInfo);
            if (homeInfo != null) {
                latitude = homeInfo.getLatitude();
                longitude = homeInfo.getLongitude();
            }
            if (latitude == 0) {
                latitude = BdLocationManager.get().getCurrentLat();
            }
            if (longitude == 0) {
                longitude = BdLocationManager.get().getCurrentLon();
            }
            // The search term is keyWord, not the address; the address only chose the centre
            // point.
            BdSearchManager.get().searchNearby(mCurrentSearchSugKeywords, true, new LatLng(latitude, longitude));
            BdNaviDataManager.get().onExitRoutePlan();
            BdNaviDataManager.get().stopNavigation(2);
            mLastSearchTime = SystemClock.uptimeMillis();
        } else {
            // No throttle timestamp or navigation stop happens here;
            // mGetSuggestionResultNearByAddressListener does both after it resolves the address
            // and starts the nearby search.
            SuggestionSearchOption option = new SuggestionSearchOption().city(city).keyword(address);
            option.location(new LatLng(BdLocationManager.get().getCurrentLat(), BdLocationManager.get().getCurrentLon()));
            mSuggestionSearch.destroy();
            mSuggestionSearch = SuggestionSearch.newInstance();
            mSuggestionSearch.setOnGetSuggestionResultListener(mGetSuggestionResultNearByAddressListener);
            mSuggestionSearch.requestSuggestion(option);
        }
    }

    /**
     * Searches keyWord near the current location with no suggestion step; unlike the other entry
     * points, it neither updates mLastSearchTime nor stops navigation, so it does not start a new
     * throttle window.
     */
    public void getNearAddress(String keyWord, @SearchType int type) {
        mCurrentSearchSugKeywords = keyWord;
        mType = type;
        mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionStart(keyWord));
        if (SystemClock.uptimeMillis() - mLastSearchTime < SEARCH_DELAY_TIME) {
            L.e(TAG, "skip searchSuggestion");
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "The interval time is too short"));
            return;
        }

        String city = BdLocationManager.get().getCurrentCity();
        L.d(TAG, "getNearAddress: city=" + city + " keyWord=" + keyWord + " , type=" + type);
        if (TextUtils.isEmpty(keyWord) || TextUtils.isEmpty(city)) {
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "keyWord is NULL or city is NULL"));
            return;
        }
        if (BdLocationManager.get().getMyLocationData() == null) {
            L.e(TAG, "This Current Location is NULL");
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "This Current Location is NULL"));
            return;
        }
        mPoiSearchResultImpl = new PoiSearchResultImpl();
        mPoiSearchResultImpl.init(true);
        BdSearchManager.get().registerPoiSearchResultListener(mPoiSearchResultImpl);
        BdSearchManager.get().searchNearby(mCurrentSearchSugKeywords, true);
    }

    /**
     * The address is what gets searched and stored as the current keywords, while text is only
     * passed to OnSuggestionStart; after the start event it follows the same path as
     * searchSuggestion.
     */
    public void searchSuggestionNearBy(String address, String text, @SearchType int type) {
        mCurrentSearchSugKeywords = address;
        mType = type;
        mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionStart(text));
        if (SystemClock.uptimeMillis() - mLastSearchTime < SEARCH_DELAY_TIME) {
            L.e(TAG, "skip searchSuggestion");
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "The interval time is too short"));
            return;
        }

        String city = BdLocationManager.get().getCurrentCity();
        L.d(TAG, "searchSuggestionNearBy: city=" + city + " keywords=" + address + " , type=" + type);
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(city)) {
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "keyWord is NULL or city is NULL"));
            return;
        }
        if (BdLocationManager.get().getMyLocationData() == null) {
            L.e(TAG, "This Current Location is NULL");
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "This Current Location is NULL"));
            return;
        }
        SuggestionSearchOption option = new SuggestionSearchOption().city(city).keyword(address);
        option.location(new LatLng(BdLocationManager.get().getCurrentLat(), BdLocationManager.get().getCurrentLon()));
        mSuggestionSearch.destroy();
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(mGetSuggestionResultListener);
        mSuggestionSearch.requestSuggestion(option);
        BdNaviDataManager.get().onExitRoutePlan();
        BdNaviDataManager.get().stopNavigation(2);
        mLastSearchTime = SystemClock.uptimeMillis();
    }

    /**
     * sug检索结果回调监听
     */
    private final OnGetSuggestionResultListener mGetSuggestionResultListener = suggestionResult -> {
        // A null result is reported here, so onGetSuggestionResult's own null branch is never
        // reached from this callback.
        if (suggestionResult == null) {
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "mGetSuggestionResultListener:suggestionResult is NULL"));
            return;
        }
        onGetSuggestionResult(suggestionResult);

        // With an error, the history entry and any view update from onGetSuggestionResult have
        // already happened; the listeners then get an error instead of a node list.
        if (suggestionResult.error != SearchResult.ERRORNO.NO_ERROR) {
            L.e(TAG, "suggestionResult error=" + suggestionResult.error);
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "\u672a\u627e\u5230\u7ed3\u679c"));
            return;
        }
        // Suggestions without a point are dropped, so the node list can be shorter than the
        // suggestion list and even empty while still reported as a result.
        nodeList.clear();
        for (SuggestionResult.SuggestionInfo item : suggestionResult.getAllSuggestions()) {
            if (item.pt == null) {
                L.w(TAG, "mGetSuggestionResultListener:skip item location is null=" + item.key);
                continue;
            }
            nodeList.add(new SuggestionNode.Builder()
                    .name(item.key)
                    .description(item.address)
                    .longitude(item.pt.longitude)
                    .latitude(item.pt.latitude)
                    .build());
        }
        L.d(TAG, "mGetSuggestionResultListener SuggestionResult size:" + nodeList.size() + "\n" + nodeList);
        // Listeners receive the shared nodeList itself.
        mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionResult(mCurrentSearchSugKeywords, nodeList));
    };

    /**
     * Result handler for getObjectiveAdress's non-home, non-company branch: it picks the first
     * suggestion that has a point and searches the stored keywords near it.
     */
    private final OnGetSuggestionResultListener mGetSuggestionResultNearByAddressListener = suggestionResult -> {
        if (suggestionResult == null) {
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "mGetSuggestionResultListener:suggestionResult is NULL"));
            return;
        }

        if (suggestionResult.error != SearchResult.ERRORNO.NO_ERROR) {
            L.e(TAG, "suggestionResult error=" + suggestionResult.error);
            mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "\u672a\u627e\u5230\u7ed3\u679c"));
            return;
        }
        // An empty or missing suggestion list falls through with no notification, so listeners
        // that got OnSuggestionStart receive nothing more.
        if (suggestionResult != null && suggestionResult.getAllSuggestions() != null && suggestionResult.getAllSuggestions().size() > 0) {
            // The follow-up search, its listener registration and the throttle timestamp all run
            // later on the main thread, not inside this callback.
            CBThreadPoolExecutor.runOnMainThread(() -> {
                SuggestionResult.SuggestionInfo suggestionInfo = null;
                // Suggestions are in result order; the first one with a non-null point wins, and
                // if none has a point, listeners get an error.
                for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                    if (info.getPt() != null) {
                        suggestionInfo = info;
                        break;
                    }
                }
                if (suggestionInfo == null) {
                    mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "suggestionInfo location is NULL"));
                    return;
                }
                L.d(TAG, "suggestionInfo:" + suggestionInfo.toString());
                mPoiSearchResultImpl = new PoiSearchResultImpl();
                mPoiSearchResultImpl.init(true);
                BdSearchManager.get().registerPoiSearchResultListener(mPoiSearchResultImpl);
                BdSearchManager.get().searchNearby(mCurrentSearchSugKeywords, true, suggestionInfo.getPt());
                BdNaviDataManager.get().onExitRoutePlan();
                BdNaviDataManager.get().stopNavigation(2);
                // The throttle window for getObjectiveAdress starts here, once the nearby search
                // is sent, rather than when the method returned.
                mLastSearchTime = SystemClock.uptimeMillis();
            });

        }
    };

    /**
     * One-shot receiver for a BdSearchManager POI search, turning PoiInfo entries into
     * SuggestionNode objects for the listeners and passing the raw PoiResult to the selected view.
     */
    private class PoiSearchResultImpl implements PoiSearchResultListener {
        private boolean isNearByAddress = false;

        @Override
        public void onGetPoiResult(PoiResult result) {
            L.d(TAG, "poiResult:" + result);
            // Unregisters first, so each instance handles exactly one result, even a null or empty
            // one.
            BdSearchManager.get().unRegisterPoiSearchResultListener(this);
            if (result == null) {
                mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "mGetSuggestionResultListener:suggestionResult is NULL"));
                return;
            }

            // Type is read when the result arrives, so a later search call with another type
            // redirects this result.
            @SearchType int type = BdFlowManager.get().getType();

//             转换为SuggestionNode 数据类型
            List<PoiInfo> allPoi = result.getAllPoi();
            // A fresh list is sent to listeners here, and nodeList is cleared, so
            // getSearchPoiResult's fallback does not return these POI results.
            ArrayList<SuggestionNode> arrayList = new ArrayList<>();
            // An empty result is reported as an error, and no view is updated.
            if (allPoi != null && allPoi.size() > 0) {
                for (PoiInfo item : allPoi) {
                    arrayList.add(new SuggestionNode.Builder()
                            .name(item.name)
                            .description(item.address)
                            .longitude(item.location.longitude)
                            .latitude(item.location.latitude)
                            .build());
                }
                // Unlike the suggestion path, the view is updated for any non-empty result,
                // including a single POI.
                nodeList.clear();
                mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionResult(mCurrentSearchSugKeywords, arrayList));
                if (type == TYPE_PHONE) {
                    SearchSpeechView.topClick(result);
                } else if (type == TYPE_CAR) {
                    MirrorSearchView.topClick(result);
                }
            } else {
                mSuggestionListenerImp.notifyAll(listener -> listener.OnSuggestionError(mCurrentSearchSugKeywords, "poiResult is empty"));
            }
        }

        void init(boolean isNearByAddress) {
            this.isNearByAddress = false;
        }
    }

    /**
     * 翻页
     * 搜索页面向上翻页
     *
     * @return 是否处理
     */
    public boolean searchPoiPageUp() {
        // The phone view is checked first; the car view is used only when no SearchSpeechView is
        // on top of the phone root, and false means neither view handled it.
        SearchSpeechView phone = getSearchSpeechView();
        if (phone != null) {
            return phone.poiPageUp();
        }
        MirrorSearchView car = getMirrorSearchView();
        if (car != null) {
            return car.poiPageUp();
        }
        return false;
    }

    /**
     * 翻页，向下，搜索页面向下翻页
     *
     * @return 是否处理
     */

    public boolean searchPoiPageDown() {
        // Same lookup order as searchPoiPageUp: phone first, then car, then false.
        SearchSpeechView phone = getSearchSpeechView();
        if (phone != null) {
            return phone.poiPageDown();
        }
        MirrorSearchView car = getMirrorSearchView();
        if (car != null) {
            return car.poiPageDown();
        }
        return false;
    }

    /**
     * Prefers the data held by an on-top search view; without one, it wraps the shared nodeList
     * from the last suggestion result, and returns null when that list is empty.
     */
    public SuggestionNodeResult getSearchPoiResult() {
        SearchSpeechView phone = getSearchSpeechView();
        if (phone != null) {
            return phone.getSuggestionNodeResult();
        }
        MirrorSearchView car = getMirrorSearchView();
        if (car != null) {
            return car.getSuggestionNodeResult();
        }
        if (nodeList.size() > 0) {
            SuggestionNodeResult nodeResult = new SuggestionNodeResult();
            nodeResult.setAllNodeList(nodeList);
            return nodeResult;
        }
        return null;
    }

    /**
     * Moves the selection to the given index in whichever view is on top, phone first; returns
     * true as soon as a view exists, whatever that view does with the index.
     */
    public boolean setSearchPoiSelect(int select) {
        L.d(TAG, "setSearchPoiSelect select=" + select);
        SearchSpeechView phone = getSearchSpeechView();
        if (phone != null) {
            phone.onUpDatePoint(select);
            return true;
        }
        MirrorSearchView car = getMirrorSearchView();
        if (car != null) {
            car.onUpDatePoint(select);
            return true;
        }
        return false;
    }

    /**
     * Returns the phone root's top child only when it is a SearchSpeechView; a missing presenter
     * is logged, while a different top view returns null silently.
     */
    private SearchSpeechView getSearchSpeechView() {
        FloatRootViewPresenter phoneFloatRootPresenter = FloatRootManager.get().getPhoneRootViewPresenter();
        if (phoneFloatRootPresenter == null) {
            L.e(TAG, "phoneFloatRootPresenter is NULL");
            return null;
        }
        BaseFloatChildView presenterTopView = phoneFloatRootPresenter.getTopView();
        if (!(presenterTopView instanceof SearchSpeechView)) {
            return null;
        }
        return (SearchSpeechView) presenterTopView;
    }

    /**
     * Car counterpart of getSearchSpeechView, returning the top child only when it is a
     * MirrorSearchView.
     */
    private MirrorSearchView getMirrorSearchView() {
        FloatRootViewPresenter carFloatRootPresenter = FloatRootManager.get().getCarRootViewPresenter();
        if (carFloatRootPresenter == null) {
            L.e(TAG, "carFloatRootPresenter is NULL");
            return null;
        }
        BaseFloatChildView presenterTopView = carFloatRootPresenter.getTopView();
        if (!(presenterTopView instanceof MirrorSearchView)) {
            return null;
        }
        return (MirrorSearchView) presenterTopView;
    }

    /**
     * Position 0 maps to the stored home entry and 1 to the company entry; any other position, or
     * a missing entry, returns null.
     */
    public SuggestionNode queryItem(Context context, int position) {
        if (position == 0) {
            StoragePoiInfo info = StoragePoiManager.get().getHomePoi(context);
            if (info != null) {
                return new SuggestionNode.Builder()
                        .name(info.getName())
                        .description(info.getAddress())
                        .latitude(info.getLatitude())
                        .longitude(info.getLongitude())
                        .build();
            }
        } else if (position == 1) {
            StoragePoiInfo info = StoragePoiManager.get().getCompanyPoi(context);
            if (info != null) {
                return new SuggestionNode.Builder()
                        .name(info.getName())
                        .description(info.getAddress())
                        .latitude(info.getLatitude())
                        .longitude(info.getLongitude())
                        .build();
            }
        }
        return null;
    }

    /**
     * 更新家和公司的数据
     */
    public void updateAddress(Context context, int position, SuggestionNode item) {
        // A null item or a position other than 0 or 1 saves nothing.
        if (item != null) {
            StoragePoiInfo info = new StoragePoiInfo(2, item.latitude, item.longitude, item.name, item.description);
            // The storage type given to the constructor is then set per branch: 2 before
            // saveHomePoi, 3 before saveCompanyPoi.
            if (position == 0) {
                info.setStorageType(2);
                StoragePoiManager.get().saveHomePoi(context, info);
            } else if (position == 1) {
                info.setStorageType(3);
                StoragePoiManager.get().saveCompanyPoi(context, info);
            }
        }
    }

    /**
     * Only the car view gets the keyword; with no MirrorSearchView on top, the call does nothing.
     */
    public void refreshText(String keyword) {
        MirrorSearchView car = getMirrorSearchView();
        if (car != null) {
            car.refreshText(keyword);
        }
    }

    /**
     * Clearing nodeList here means getSearchPoiResult returns null afterwards unless a search view
     * is on top.
     */
    public void callBackWhenVoiceDestroy() {
        BdRoutePlanManager.getInstance().callBackWhenVoiceDestroy();
        nodeList.clear();
    }

    /**
     * Rebuilds a PoiResult from the nodes, keeping only name, address and position, and hands it
     * to one view.
     */
    public void refreshResult(List<SuggestionNode> mNodeList) {
        MirrorSearchView car = getMirrorSearchView();
        SearchSpeechView phone = getSearchSpeechView();
        PoiResult poiResult = new PoiResult();
        List<PoiInfo> poiInfos = new ArrayList<>();
        for(SuggestionNode item: mNodeList) {
            PoiInfo info = new PoiInfo();
            info.setName(item.name);
            info.setAddress(item.description);
            info.setLocation(new LatLng(item.latitude, item.longitude));
            poiInfos.add(info);
        }
        poiResult.setPoiInfo(poiInfos);
        // Here the car view wins over the phone view, the reverse of the paging and selection
        // methods; with neither on top, the built result is discarded.
        if (car != null) {
            car.notifyDataSetChanged(poiResult);
        } else if (phone != null) {
            phone.notifyDataSetChanged(poiResult);
        }
    }


    /**
     * @return 是否成功
     */
    public boolean setSearchPoiSelect(SuggestionNode suggestionNode) {
        // Route planning goes straight to BdRoutePlanManager; mType is only logged and does not
        // change the call.
        if (suggestionNode == null) {
            L.d(TAG, "setSearchPoiSelect suggestionNode==NULL");
            return false;
        }
        L.d(TAG, "setSearchPoiSelect suggestionNode:" + suggestionNode.toString() + " ,mType=" + mType);
        //开始算路
        boolean planRoute = BdRoutePlanManager.getInstance().planRoute(MainApplication.getInstance(), suggestionNode.latitude, suggestionNode.longitude, suggestionNode.name, suggestionNode.description, 1);
        return planRoute;
    }

    /**
     * 搜索结束 所有浮层推出
     */
    public void searchPoiFinish() {
        L.d(TAG, "searchPoiFinish");
        // Posted to the main thread and pops both views without checking mType.
        CBThreadPoolExecutor.runOnMainThread(() -> {
            SearchSpeechView.popClick();
            MirrorSearchView.popClick();
        });
    }

    /**
     * Builds a PoiResult for the views from a suggestion result; a null result or null list gives
     * a PoiResult with no POI list set.
     */
    private PoiResult convertSuggestionResult(SuggestionResult suggestionResult) {
        PoiResult result = new PoiResult();
        if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
            ArrayList<PoiInfo> arrayList = new ArrayList<>();
            for (SuggestionResult.SuggestionInfo item : suggestionResult.getAllSuggestions()) {
                // Suggestions without a point are skipped here, just as in
                // mGetSuggestionResultListener, so both lists contain the same entries.
                if (item.pt == null) {
                    L.w(TAG, "skip item location is null: " + item.key);
                    continue;
                }
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setName(item.key);
                poiInfo.setAddress(item.address);
                poiInfo.setLocation(item.pt);
                arrayList.add(poiInfo);
            }
            result.setPoiInfo(arrayList);
        } else {
            L.d(TAG, "suggestionResult is null");
        }
        return result;
    }

    /**
     * Returns the type recorded by the most recent search call, not by the search whose result is
     * being handled.
     */
    public int getType() {
        return mType;
    }
}
