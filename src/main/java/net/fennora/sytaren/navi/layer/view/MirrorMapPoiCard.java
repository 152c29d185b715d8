/*
 * An abstract FrameLayout base for a map card that shows one place (a POI, search address,
 * destination or location) and reports user actions through one registered listener. Subclasses
 * take the place through the setters and supply display, state and teardown. The base holds the
 * listener and a nearby-search flag, and offers a shared helper that turns a point into distance
 * text.
 */
package net.fennora.sytaren.navi.layer.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.SubPoiItem;

import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.theme.OnThemeChangedListener;

public abstract class MirrorMapPoiCard extends FrameLayout implements OnThemeChangedListener {
    /**
     * Defaults to false; this class only stores and returns it through the getter and setter.
     */
    private boolean _show_nearby_search = false;
    /**
     * Null until setActionListener is called; hidden() checks for null before calling it.
     */
    protected OnActionListener mActionListener;

    public interface OnActionListener {
        void onCloseClick();

        void onExpandShow(Rect rect, double d, double d2);

        void onFavoriteStatusChanged(SearchAddress searchAddress, boolean z);

        void onGoHereClick(PoiItem poiItem);

        void onGoHereClick(PoiItem poiItem, SubPoiItem subPoiItem);

        void onGoHereClick(Destination destination);

        void onGoHereClick(SearchAddress searchAddress);

        void onGoHereClick(LocationInfo locationInfo);

        void onNearbySearch(PoiItem poiItem);

        void onNearbySearch(SearchAddress searchAddress);

        void onPoiCardHidden();

        void onSubPoiItemClick(SearchAddress searchAddress, int i);

        void onUserOperating();
    }

    /**
     * A no-op by default, so subclasses override it only when they need it.
     */
    public void onResume() {
    }

    public abstract void display();

    public abstract PoiItem getPoiItem();

    public abstract boolean isDisplay();

    public abstract void onDestroy();

    public abstract void setDestination(Destination destination);

    public abstract void setFavorite(SearchAddress searchAddress);

    public abstract void setLocationInfo(LocationInfo locationInfo);

    public abstract void setPoiItem(PoiItem poiItem);

    public abstract void setSearchAddress(SearchAddress searchAddress);

    public void setSearchType(int type) {
    }

    public MirrorMapPoiCard(Context context) {
        super(context);
    }

    public MirrorMapPoiCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MirrorMapPoiCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionListener(OnActionListener listener) {
        this.mActionListener = listener;
    }

    /**
     * Does not change the view's visibility; it only tells the listener, and does nothing when no
     * listener is set.
     */
    public void hidden() {
        if (this.mActionListener != null) {
            this.mActionListener.onPoiCardHidden();
        }
    }

    public boolean isShowNearbySearch() {
        return this._show_nearby_search;
    }

    public void setShowNearbySearch(boolean _show_nearby_search) {
        this._show_nearby_search = _show_nearby_search;
    }

    /** Formatted distance from the current location to the given point, or an empty string. */
    static String getDistanceText(Context _context, LatLonPoint point) {
        if (point != null) {
            LocationInfo currentLocation = LocationProviderProxy.get().getCurrentLocation();
            if (currentLocation != null) {
                float distance = MapUtil.calculateTowPointDistance(currentLocation.point, point);
                // A distance of zero, as when the point equals the current location, gives empty
                // text rather than a formatted zero.
                if (distance > 0.0f) {
                    // The float is cut to whole units before formatting, so 152.9 becomes 152.
                    String distanceStr = MapUtil.getFormatDistance(_context, (int) distance);
                    if (distanceStr.length() > 0) {
                        return distanceStr;
                    }
                }
            }
        }
        // Reached when the point is null, no current location is known, the distance is not
        // positive, or the formatted text is empty.
        return "";
    }
}
