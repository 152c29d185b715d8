package net.fennora.sytaren.navi.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;

import java.util.List;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.virtual.IMapParent;
import net.fennora.sytaren.navi.virtual.NaviContent;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.mvw.MVWListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

/**
 * The navigation page of the mirror screen: a NaviContent that hears the navigation's data while
 * the page exists. Voice commands go to the content as its own words.
 */
public class NaviLayer extends BaseLayer implements IMapParent, MVWListener {
    public static final String TAG = "NaviLayer";

    private NaviContent content;

    @Override
    public String TAG() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int containerId() {
        return R.id.mirror_container;
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        content = new NaviContent(this, ThemeManager.get().getMapTheme().isMapNight());
        return content.rootView();
    }

    @Override
    public void onCreate(View view) {
        content.onCreate(null);
        NaviDataManager.get().registerDataCallback(content);
        super.onCreate(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        content.onResume();
    }

    @Override
    public void onDestroy() {
        NaviDataManager.get().unRegisterDataCallback(content);
        content.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (content != null) {
            content.onThemeChanged(theme);
        }
    }

    public AMap getAMap() {
        return content != null ? content.getVisibleNaviPageAMap() : null;
    }

    /**
     * The camera's zoom, or -1 before the map is loaded.
     */
    public float getMapLevel() {
        AMap map = getAMap();
        if (map != null && map.getCameraPosition() != null) {
            return map.getCameraPosition().zoom;
        }
        return -1;
    }

    public void onSpeechZoomIn() {
        content.mvwSuccess("放大地图", null);
    }

    public void onSpeechZoomOut() {
        content.mvwSuccess("缩小地图", null);
    }

    public void onSpeechPreview() {
        content.mvwSuccess("预览全程", null);
    }

    public void onPreviewSwitch() {
        content.mvwSuccess("预览全程", null);
    }

    @Override
    public List<String> getMvwWords() {
        return content != null ? content.getMvwWords() : null;
    }

    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor iProcessInterceptor) {
        return content != null && content.mvwSuccess(text, iProcessInterceptor);
    }
}
