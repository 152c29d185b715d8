/*
 * Splits POI search results into pages of suggestion nodes and drives map markers through the
 * shared BdSearchManager. setSuggestionResult turns each PoiInfo into a SuggestionNode, stores the
 * nodes in the held SuggestionNodeResult, computes the page count and selects page 1.
 * setSuggestionCurrentPage then copies that page's slice into the current node list. The marker
 * methods forward lists or positions to the manager, and the raw PoiInfo list is kept separately
 * through its getter and setter.
 */
package net.sytaren.baidumap.presenter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

import net.sytaren.baidumap.model.SuggestionNode;
import net.sytaren.baidumap.model.SuggestionNodeResult;
import net.sytaren.baidumap.utils.BdSearchManager;
import net.fennora.sytaren.utils.L;

public class SearchSpeechViewPresenter {
    /**
     * Nodes per page. The page count, the slice bounds and getSelectedPage all divide by this
     * value.
     */
    public static final int MAX_PAGE_COUNT = 4;
    private static final String TAG = "SearchSpeechViewPresenter";
    private SuggestionNodeResult mSuggestionNodeResult = new SuggestionNodeResult();
    private ArrayList<PoiInfo> mSearchResults = new ArrayList<PoiInfo>();

    public void onResume() {
    }

    public void onRemoved() {
        BdSearchManager.get().onClearPoiMarkers();
    }

    public void onAddPoiMarkers(List<PoiInfo> poiInfos, int currentPage, int left, int top, int
            right,
                                int bottom, boolean isLight) {
        L.d(TAG, "onSetMarkers: (" + left + "," + top + "," + right + "," + bottom + ") ," +
                "size=" + poiInfos.size());
        PoiResult poiResult = new PoiResult();
        poiResult.setPoiInfo(poiInfos);
        // The list is wrapped in a new PoiResult because the manager takes one. The last argument
        // is 2 when isLight is set and 1 otherwise.
        BdSearchManager.get().onAddPoiMarkers(poiResult, -1, currentPage, left, top, right,
                bottom, true, isLight ? 2 : 1);
    }

    public void setSuggestionResult(PoiResult poiResult) {
        ArrayList<SuggestionNode> resultNodes = new ArrayList<SuggestionNode>(); //临时
        if (poiResult != null && poiResult.getAllPoi() != null) {
            for (PoiInfo node : poiResult.getAllPoi()) {
                resultNodes.add(new SuggestionNode.Builder()
                        .name(node.name)
                        .description(node.address)
                        .latitude(node.location.latitude)
                        .longitude(node.location.longitude)
                        .build());
            }
        } else {
            L.e(TAG, "poiResult is null");
        }
        // This also runs when poiResult is null. The node list becomes empty and the page count
        // becomes 0, so the setSuggestionCurrentPage(1) call below is rejected and logged.
        mSuggestionNodeResult.clear();
        mSuggestionNodeResult.setAllNodeList(resultNodes);
        // This is ceiling division, so a partial last page still counts: 9 nodes give ceil(9/4.0)
        // = 3 pages, and 8 nodes give 2.
        mSuggestionNodeResult.setAllPage((int) Math.ceil(resultNodes.size() * 1.0 /
                MAX_PAGE_COUNT));
        setSuggestionCurrentPage(1);

    }

    public void setSuggestionCurrentPage(int currentPage) {
        //验证，越界处理
        if (currentPage <= 0 || currentPage > mSuggestionNodeResult.getAllPage()) {
            L.e(TAG, "setSuggestionCurrentPage currentPage=" + currentPage);
            return;
        }

        //更新当前显示集合
        ArrayList<SuggestionNode> allResultNodes = mSuggestionNodeResult.getAllNodeList();
        ArrayList<SuggestionNode> currentResultNodes = mSuggestionNodeResult.getCurrentNodeList();
        currentResultNodes.clear();
        // Example: page 3 gives start 8 and end 12. With 9 nodes, end is clamped to 9, so the page
        // holds only index 8.
        int start = (currentPage - 1) * MAX_PAGE_COUNT;
        int end = start + MAX_PAGE_COUNT;
        if (end > allResultNodes.size() - 1) {
            end = allResultNodes.size();
        }
        if (start >= 0 && start < allResultNodes.size()) {
            currentResultNodes.addAll(allResultNodes.subList(start, end));
            mSuggestionNodeResult.setCurrentNodeList(currentResultNodes);
        }
        mSuggestionNodeResult.setCurrentPage(currentPage);
        L.d(TAG, "setSuggestionCurrentPage currentPage :" + currentPage + " ,currentNodeList" +
                " size=" + mSuggestionNodeResult.getCurrentNodeList().size());

    }

    public void onUpDatePoint(int positon) {
        L.d(TAG, "onUpDatePoint index=" + positon);
        BdSearchManager.get().onUpDatePoiMarkers(true, positon);
    }

    public int getSelectedPage(int position) {
        // Maps a zero-based node position to a zero-based page index, so position 5 gives 1.
        // setSuggestionCurrentPage expects one-based pages, so callers must add 1.
        return position / MAX_PAGE_COUNT;
    }

    public ArrayList<PoiInfo> getSearchResults() {
        return mSearchResults;
    }

    public void setSearchResults(ArrayList<PoiInfo> mSearchResults) {
        this.mSearchResults = mSearchResults;
    }

    public SuggestionNodeResult getSuggestionNodeResult() {
        return mSuggestionNodeResult;
    }
}
