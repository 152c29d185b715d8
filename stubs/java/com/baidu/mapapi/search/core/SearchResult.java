/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * The outcome of a search: its error code.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, SEARCH_OPTION_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
