/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * The places a suggestion search offers for a keyword.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {

    private List<SuggestionInfo> suggestions;

    SuggestionResult(ERRORNO error) {
        this.error = error;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String address;
        public String city;
        public String uid;
        public LatLng pt;

        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }

        public LatLng getPt() {
            return pt;
        }

        @Override
        public String toString() {
            return "SuggestionInfo{key='" + key + "', address='" + address + "', city='" + city + "', pt=" + pt + "}";
        }
    }
}
