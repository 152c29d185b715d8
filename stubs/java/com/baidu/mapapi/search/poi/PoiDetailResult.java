/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * The older form of a detail search's result.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
