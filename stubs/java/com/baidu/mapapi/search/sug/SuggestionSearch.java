/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * There is no suggestion service here: a request with a keyword and a city is answered on the
 * main thread with RESULT_NOT_FOUND and no suggestions, one without them with
 * SEARCH_OPTION_ERROR. The listener set when the answer arrives gets it.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        boolean valid = option != null && !TextUtils.isEmpty(option.keyword) && !TextUtils.isEmpty(option.city);
        SuggestionResult result = new SuggestionResult(valid ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.SEARCH_OPTION_ERROR);
        mainHandler.post(() -> {
            OnGetSuggestionResultListener current = listener;
            if (current != null) {
                current.onGetSuggestionResult(result);
            }
        });
        return valid;
    }

    /** Drops the listener; a later request with a new listener is answered again. */
    public void destroy() {
        listener = null;
    }
}
