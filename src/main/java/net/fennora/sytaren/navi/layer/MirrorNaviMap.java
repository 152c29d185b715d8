package net.fennora.sytaren.navi.layer;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.RouteOverlayOptions;

import net.fennora.sytaren.navi.layer.helper.UserMarkerHelper;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

/**
 * The navigation map of the mirror screen's navigation page. The SDK's own controls stay hidden
 * (the page draws its own), the map follows the map theme's night flag, and the action listener
 * hears the user's first touch. While the page is in a talkie room it shows the room's users.
 */
public class MirrorNaviMap extends AMapNaviView implements OnThemeChangedListener {

    public interface ActionListener {
        void onMapAction();
    }

    private ActionListener actionListener;
    private UserMarkerHelper userMarkerHelper;
    private boolean mapLoaded;

    public MirrorNaviMap(Context context) {
        super(context);
    }

    public MirrorNaviMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MirrorNaviMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && actionListener != null) {
            actionListener.onMapAction();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the SDK's controls and takes the night flag of the map theme.
     */
    public void initViewOptions() {
        AMapNaviViewOptions options = getViewOptions();
        options.setLayoutVisible(false);
        options.setAutoNaviViewNightMode(false);
        options.setNaviNight(ThemeManager.get().getMapTheme().isMapNight());
        if (options.getRouteOverlayOptions() == null) {
            options.setRouteOverlayOptions(new RouteOverlayOptions());
        }
        setViewOptions(options);
    }

    public void create(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void destroy() {
        userMarkerHelper = null;
        onDestroy();
    }

    public AMap getAMap() {
        return getMap();
    }

    @Override
    public void setOnMapLoadedListener(AMap.OnMapLoadedListener onMapLoadedListener) {
        if (onMapLoadedListener == null) {
            super.setOnMapLoadedListener(null);
            return;
        }
        super.setOnMapLoadedListener(() -> {
            mapLoaded = true;
            onMapLoadedListener.onMapLoaded();
        });
    }

    public boolean isMapLoaded() {
        return mapLoaded;
    }

    /**
     * Entering a room shows its users on this map; leaving takes them off.
     */
    public void joinRoom(boolean join) {
        userMarkerHelper = join ? new UserMarkerHelper(getMap()) : null;
    }

    public UserMarkerHelper getUserMarkerHelper() {
        return userMarkerHelper;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        AMapNaviViewOptions options = getViewOptions();
        options.setNaviNight(theme.isMapNight());
        setViewOptions(options);
    }
}
