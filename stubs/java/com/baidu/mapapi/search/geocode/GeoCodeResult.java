/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * The point an address was found at (no forward geocoding is asked for here).
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
