/*
 * Holds a SearchTipsView and forwards visibility changes to it. The tips list and searchKey are
 * public fields that callers fill or read directly.
 */
package net.sytaren.baidumap.presenter;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;

import net.sytaren.baidumap.view.SearchTipsView;

public class SearchTipsViewPresenter {
    private static final String TAG = "SearchTipsViewPresenter";
    public ArrayList<SuggestionResult.SuggestionInfo> mSearchTipsResults = new ArrayList<SuggestionResult.SuggestionInfo>();
    public String searchKey;
    private SearchTipsView mView;

    /**
     * A null view is not stored, so setVisibility would then throw a NullPointerException.
     */
    public SearchTipsViewPresenter(SearchTipsView mView) {
        if (mView != null) {
            this.mView = mView;
        }
    }

    public void setVisibility(int visibility) {
        mView.setVisibility(visibility);
    }

    public SearchTipsView getView() {
        return mView;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

}
