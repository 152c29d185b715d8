package net.sytaren.baidumap.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.mapapi.search.poi.PoiResult;

import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;
import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.presenter.FloatRootViewPresenter;
import net.sytaren.baidumap.utils.FloatRootManager;
import net.sytaren.baidumap.view.mirror.MirrorSearchView;

/**
 * The places a voice search found, over the phone's map: the car's search result view, pushed on
 * the phone's floating root.
 */
public class SearchSpeechView extends MirrorSearchView {
    private final static String TAG = "SearchSpeechView";

    /**
     * Shows the result over the phone's map, unless it already shows one or the result holds no
     * place.
     */
    public static void topClick(PoiResult poiResult) {
        FloatRootViewPresenter phoneRoot = FloatRootManager.get().getPhoneRootViewPresenter();
        if (phoneRoot == null || phoneRoot.getTopView() instanceof SearchSpeechView) {
            L.d(TAG, "topClick no phone map or SearchSpeechView already at the top level");
            return;
        }
        if (poiResult.getAllPoi() == null || poiResult.getAllPoi().size() == 0) {
            L.d(TAG, "topClick poiResult is NULL or getAllPoi is 0");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_key_search_poi_result", poiResult);
        phoneRoot.addView(new SearchSpeechView(MainApplication.getInstance()), bundle,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the result from the phone's map when it is the top view.
     */
    public static void popClick() {
        FloatRootViewPresenter phoneRoot = FloatRootManager.get().getPhoneRootViewPresenter();
        if (phoneRoot != null) {
            BaseFloatChildView topView = phoneRoot.getTopView();
            if (topView instanceof SearchSpeechView) {
                phoneRoot.removeView(topView);
            }
        }
    }

    public SearchSpeechView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return SytarenBaiduMapSdk.island ? R.layout.mirror_search_view : R.layout.mirror_search_view_port;
    }

    @Override
    public String selfTag() {
        return TAG;
    }
}
