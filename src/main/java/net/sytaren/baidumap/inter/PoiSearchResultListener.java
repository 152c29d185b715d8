package net.sytaren.baidumap.inter;

import com.baidu.mapapi.search.poi.PoiResult;

public interface PoiSearchResultListener {

    void onGetPoiResult(PoiResult result);
}
