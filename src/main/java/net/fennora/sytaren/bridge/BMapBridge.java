package net.fennora.sytaren.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import java.util.List;

import net.fennora.sytaren.utils.L;
import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.sytaren.baidumap.route.BdRoutePlanManager;
import net.sytaren.baidumap.route.BikeRoutePlanManager;
import net.sytaren.baidumap.route.IRoutePlanManager;
import net.sytaren.baidumap.utils.BdNaviDataManager;

/**
 * Null-safe front for the map operations. Every call is forwarded to the reflectively loaded
 * implementation when one exists, and otherwise does nothing.
 */
public class BMapBridge implements BMapBridgeInterface {
    /**
     * Holder idiom: the JVM creates the instance once, on the first getImpl call, with no explicit
     * locking.
     */
    private static class BMapBridgeHolder {
        private static final BMapBridge instance = new BMapBridge();
    }

    /** Why a route could not be planned. */
    public enum RoutePlanError {
        ERROR_UNKNOWN,
        ERROR_NO_NETWORK
    }

    /** The vehicle a route is planned for. */
    public enum Vehicle {
        CAR,
        BIKE
    }

    /** How a route plan was started: by the user, or again by itself (a resumed navigation). */
    public enum RoutePlanType {
        DEFAULT,
        AUTO
    }

    /** Whether a panel (the highway panel) is shown or hidden; value is what listeners get. */
    public enum Action {
        HIDE(0),
        SHOW(1);

        public final int value;

        Action(int value) {
            this.value = value;
        }
    }

    /** Why a navigation is stopped. */
    public enum StopType {
        CLICK
    }

    /** Hears of route plans: started, parsed, planned, failed. */
    public interface RoutePlanListener {
        default void onRoutePlanStart() {
        }

        default void onParseRouteSuccess() {
        }

        default void onRoutePlanSuccess() {
        }

        default void onRoutePlanFailed(RoutePlanError routePlanError) {
        }
    }

    /** Hears that the route preference changed. */
    public interface RoutePreferenceChangeListener {
        void onRoutePreferenceChange();
    }

    /** Hears which of the planned routes the user touched on the map. */
    public interface RouteClickedListener {
        void routeClicked(int routeIndex);
    }

    /** A point a route starts or ends at. */
    public static class RoutePlanNode implements Cloneable {
        public double latitude;
        public double longitude;
        public String name;
        public String description;
        public String uid;

        public RoutePlanNode(double latitude, double longitude, String name, String description, String uid) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.description = description;
            this.uid = uid;
        }

        @Override
        public RoutePlanNode clone() throws CloneNotSupportedException {
            return (RoutePlanNode) super.clone();
        }

        @Override
        public String toString() {
            return "RoutePlanNode{" + name + " " + latitude + "," + longitude + "}";
        }
    }

    /** The route being planned: from where to where, with which preference, how it was started. */
    public static class RoutePlanInfo {
        public RoutePlanNode startNode;
        public RoutePlanNode endNode;
        public Preference preference = Preference.DEFAULT;
        public RoutePlanType routePlanType = RoutePlanType.DEFAULT;

        public RoutePlanInfo() {
        }

        public RoutePlanInfo(RoutePlanNode startNode, RoutePlanNode endNode) {
            this.startNode = startNode;
            this.endNode = endNode;
        }
    }

    /** The enlarged junction: its picture, the distance to it (number and unit) and the road after it. */
    public static class EnlargeMapInfo {
        private final Drawable turnIcon;
        private final String remainDistance;
        private final String remainUnit;
        private final String roadName;
        private final SpannableStringBuilder spannableStringBuilder;

        public EnlargeMapInfo(Drawable turnIcon, String remainDistance, String remainUnit, String roadName,
                              SpannableStringBuilder spannableStringBuilder) {
            this.turnIcon = turnIcon;
            this.remainDistance = remainDistance;
            this.remainUnit = remainUnit;
            this.roadName = roadName;
            this.spannableStringBuilder = spannableStringBuilder;
        }

        public Drawable getTurnIcon() {
            return turnIcon;
        }

        public String getRemainDistance() {
            return remainDistance;
        }

        public String getRemainUnit() {
            return remainUnit;
        }

        public String getRoadName() {
            return roadName;
        }

        public SpannableStringBuilder getSpannableStringBuilder() {
            return spannableStringBuilder;
        }
    }

    /** The next manoeuvre: metres to it, its turn picture (and the round screen's), the road after it. */
    public static class BNaviGuideInfo {
        private final int distance;
        private final Bitmap turnIcon;
        private final Bitmap turnIconMu;
        private final String roadName;
        private final boolean exitRoad;

        public BNaviGuideInfo(int distance, Bitmap turnIcon, Bitmap turnIconMu, String roadName, boolean exitRoad) {
            this.distance = distance;
            this.turnIcon = turnIcon;
            this.turnIconMu = turnIconMu;
            this.roadName = roadName;
            this.exitRoad = exitRoad;
        }

        public int getDistance() {
            return distance;
        }

        public Bitmap getTurnIcon() {
            return turnIcon;
        }

        public Bitmap getTurnIconMu() {
            return turnIconMu;
        }

        public String getRoadName() {
            return roadName;
        }

        /** Whether the manoeuvre leaves the road by an exit. */
        public boolean isExitRoad() {
            return exitRoad;
        }
    }

    /** One lane at the next junction, as its picture. */
    public static class BNavLineInfo {
        private final Drawable drawable;

        public BNavLineInfo(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    /** One highway facility ahead: its kind (4 a service area), name, distance and the icons of what it offers. */
    public static class HighwayPanelInfo {
        private final int type;
        private final String name;
        private final String remainDistStr;
        private final String remainDistUnitKm;
        private final List<Integer> iconArray;

        public HighwayPanelInfo(int type, String name, String remainDistStr, String remainDistUnitKm, List<Integer> iconArray) {
            this.type = type;
            this.name = name;
            this.remainDistStr = remainDistStr;
            this.remainDistUnitKm = remainDistUnitKm;
            this.iconArray = iconArray;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getRemainDistStr() {
            return remainDistStr;
        }

        public String getRemainDistUnitKm() {
            return remainDistUnitKm;
        }

        public List<Integer> getIconArray() {
            return iconArray;
        }
    }

    /** The highway panel: the nearest facility on top, the one after it below (either may be null). */
    public static class HighwayPanelModel {
        private final HighwayPanelInfo topPanel;
        private final HighwayPanelInfo bottomPanel;

        public HighwayPanelModel(HighwayPanelInfo topPanel, HighwayPanelInfo bottomPanel) {
            this.topPanel = topPanel;
            this.bottomPanel = bottomPanel;
        }

        public HighwayPanelInfo getTopPanel() {
            return topPanel;
        }

        public HighwayPanelInfo getBottomPanel() {
            return bottomPanel;
        }
    }

    /** The navigation as last reported: the next manoeuvre, the enlarged junction, the highway panel and whether it shows. */
    public static class NavigationInfo {
        private BNaviGuideInfo naviGuideInfo;
        private EnlargeMapInfo enlargeMapInfo;
        private HighwayPanelModel highwayPanelModel;
        private Action highwayAction = Action.HIDE;
        private int remainDistance;
        private int remainTime;

        /** Metres left to the destination. */
        public int getRemainDistance() {
            return remainDistance;
        }

        /** Seconds left to the destination. */
        public int getRemainTime() {
            return remainTime;
        }

        public void setRemain(int remainDistance, int remainTime) {
            this.remainDistance = remainDistance;
            this.remainTime = remainTime;
        }

        public BNaviGuideInfo getNaviGuideInfo() {
            return naviGuideInfo;
        }

        public void setNaviGuideInfo(BNaviGuideInfo naviGuideInfo) {
            this.naviGuideInfo = naviGuideInfo;
        }

        public EnlargeMapInfo getEnlargeMapInfo() {
            return enlargeMapInfo;
        }

        public void setEnlargeMapInfo(EnlargeMapInfo enlargeMapInfo) {
            this.enlargeMapInfo = enlargeMapInfo;
        }

        public HighwayPanelModel getHighwayPanelModel() {
            return highwayPanelModel;
        }

        public Action getHighwayAction() {
            return highwayAction;
        }

        public void setHighway(Action highwayAction, HighwayPanelModel highwayPanelModel) {
            this.highwayAction = highwayAction;
            this.highwayPanelModel = highwayPanelModel;
        }
    }

    /** The turn picture of a cycling guidance. */
    public interface IBikeRouteIconInfo {
        Drawable getIconDrawable();
    }

    /** A cycling navigation as last reported: its two guidance lines, what remains, the turn picture. */
    public static class BikeNaviInfo {
        private String guideOne;
        private String guideTwo;
        private String remainDistanceStr;
        private String remainTimeStr;
        private IBikeRouteIconInfo routeIconInfo;

        public String getGuideOne() {
            return guideOne;
        }

        public String getGuideTwo() {
            return guideTwo;
        }

        public void setGuide(String guideOne, String guideTwo) {
            this.guideOne = guideOne;
            this.guideTwo = guideTwo;
        }

        public String getRemainDistanceStr() {
            return remainDistanceStr;
        }

        public String getRemainTimeStr() {
            return remainTimeStr;
        }

        public void setRemain(String remainDistanceStr, String remainTimeStr) {
            this.remainDistanceStr = remainDistanceStr;
            this.remainTimeStr = remainTimeStr;
        }

        public IBikeRouteIconInfo getRouteIconInfo() {
            return routeIconInfo;
        }

        public void setRouteIconInfo(IBikeRouteIconInfo routeIconInfo) {
            this.routeIconInfo = routeIconInfo;
        }
    }

    /**
     * The route preferences, by the value the engine and the voice commands use and the name the
     * preference panel shows.
     */
    public enum Preference {
        DEFAULT(1, "智能推荐"),
        AVOID_HIGHWAY(4, "不走高速"),
        AVOID_COST(8, "少收费"),
        AVOID_JAM(16, "躲避拥堵"),
        TIME_FIRST(256, "时间优先"),
        HIGHWAY(512, "高速优先");

        private final int value;
        private final String name;

        Preference(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    /** The stored route preference values; DEFAULT when none was chosen. */
    public enum NaviPreference {
        DEFAULT(Preference.DEFAULT.getValue());

        public final int value;

        NaviPreference(int value) {
            this.value = value;
        }
    }

    /** Hears the navigation's guidance; each page overrides what it shows. */
    public interface NaviDataInterface extends net.sytaren.baidumap.communication.NaviDataInterface {
        @Override
        default void onEnlargeMapUpdate(EnlargeMapInfo enlargeMapInfo) {
        }

        @Override
        default void onGuideInfoUpdate(BNaviGuideInfo bNaviInfo) {
        }
    }

    /** Hears a cycling navigation's guidance. */
    public interface BikeDataInterface extends net.sytaren.baidumap.view.mirror.guide.BikeDataInterface {
    }

    private BMapBridgeInterface impl;

    private Vehicle vehicleType = Vehicle.CAR;
    private RoutePlanInfo lastRoutePlan;

    public static BMapBridge getImpl() {
        return BMapBridgeHolder.instance;
    }

    /** The navigation model: the vehicle routes are planned for, the last route, the navigation state. */
    public static BMapBridge get() {
        return BMapBridgeHolder.instance;
    }

    /** The route planner of the current vehicle. */
    private IRoutePlanManager getRoutePlanManager() {
        return vehicleType == Vehicle.BIKE ? BikeRoutePlanManager.get() : BdRoutePlanManager.getInstance();
    }

    public Vehicle getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(Vehicle vehicleType) {
        this.vehicleType = vehicleType;
    }

    /** The last route asked for, kept to plan it again; null before the first. */
    public RoutePlanInfo getLastRoutePlan() {
        return lastRoutePlan;
    }

    public boolean isNavigation() {
        return SytarenBaiduMapSdk.isNavigation;
    }

    /** Plans the route with the planner of the current vehicle, and keeps it as the last route. */
    public void planRoute(Context context, RoutePlanInfo routePlanInfo) {
        lastRoutePlan = routePlanInfo;
        getRoutePlanManager().onPlanRoute(context, routePlanInfo);
    }

    public void onRefreshRoutePlan(Context context) {
        getRoutePlanManager().onRefreshRoutePlan(context);
    }

    public RoutePlanInfo getRoutePlanInfo() {
        return getRoutePlanManager().getRoutePlanInfo();
    }

    public void setPreference(Preference preference) {
        getRoutePlanManager().setPreference(preference);
    }

    /** Preference changes of both planners reach the listener, whichever vehicle plans. */
    public void registerPreferenceCallback(RoutePreferenceChangeListener listener) {
        BdRoutePlanManager.getInstance().addPreferenceChangeListener(listener);
        BikeRoutePlanManager.get().addPreferenceChangeListener(listener);
    }

    public void unregisterPreferenceCallback(RoutePreferenceChangeListener listener) {
        BdRoutePlanManager.getInstance().removePreferenceChangeListener(listener);
        BikeRoutePlanManager.get().removePreferenceChangeListener(listener);
    }

    /** The preference of a stored value; DEFAULT for a value no preference has. */
    public Preference valueBikePreferenceOf(int value) {
        for (Preference preference : Preference.values()) {
            if (preference.getValue() == value) {
                return preference;
            }
        }
        return Preference.DEFAULT;
    }

    /** The preference of the name the panel shows; DEFAULT for a name no preference has. */
    public Preference nameNaviPreferenceOf(String name) {
        for (Preference preference : Preference.values()) {
            if (preference.getName().equals(name)) {
                return preference;
            }
        }
        return Preference.DEFAULT;
    }

    public void stopNavigation(StopType stopType) {
        BdNaviDataManager.get().stopNavigation(BdNaviDataManager.TYPE_CLICK);
    }

    /**
     * The constructor is public, so instances other than the holder's can still be created.
     */
    public BMapBridge() {
        // The name is built from getClass(), so a subclass would look up its own "<name>Impl".
        // Here that resolves to BMapBridgeImpl.
        String clsName = String.format("%sImpl", this.getClass().getName());
        try {
            // Any failure, such as a missing class or no accessible no-arg constructor, leaves
            // impl null. Every method below then becomes a no-op, and the boolean getters return
            // false.
            impl = (BMapBridgeInterface) Class.forName(clsName).newInstance();
        } catch (Exception e) {
            L.e("BaiduBridge", String.format("not support %s", clsName));
        }
    }

    @Override
    public void fullView() {
        if (impl != null) {
            impl.fullView();
        }
    }


    @Override
    public boolean getRoadCondition() {
        if (impl != null) {
            return impl.getRoadCondition();
        }
        return false;
    }

    @Override
    public void hideBaiduMapView() {
        if (impl != null) {
            impl.hideBaiduMapView();
        }
    }

    @Override
    public boolean isBaiduMapViewShow() {
        if (impl != null) {
            return impl.isBaiduMapViewShow();
        }
        return false;
    }

    @Override
    public boolean isMapPhoneOnMax() {
        if (impl != null) {
            return impl.isMapPhoneOnMax();
        }
        return false;
    }

    @Override
    public boolean isMapPhoneOnMin() {
        if (impl != null) {
            return impl.isMapPhoneOnMin();
        }
        return false;
    }

    @Override
    public boolean isMapVirtualOnMax() {
        if (impl != null) {
            return impl.isMapVirtualOnMax();
        }
        return false;
    }

    @Override
    public boolean isMapVirtualOnMin() {
        if (impl != null) {
            return impl.isMapVirtualOnMin();
        }
        return false;
    }

    @Override
    public void onTraffic(boolean isSteady) {
        if (impl != null) {
            impl.onTraffic(isSteady);
        }
    }

    @Override
    public void setCarVisual(int type) {
        if (impl != null) {
            impl.setCarVisual(type);
        }
    }

    @Override
    public void setRoadCondition(boolean enable) {
        if (impl != null) {
            impl.setRoadCondition(enable);
        }
    }

    @Override
    public void showBaiduMapContainer() {
        if (impl != null) {
            impl.showBaiduMapContainer();
        }

    }

    @Override
    public void showBaiduMapView() {
        if (impl != null) {
            impl.showBaiduMapView();
        }
    }

    @Override
    public void showGoneBaiduMapView() {
        if (impl != null) {
            impl.showGoneBaiduMapView();
        }
    }

    @Override
    public void zoomIn() {
        if (impl != null) {
            impl.zoomIn();
        }
    }

    @Override
    public void zoomOut() {
        if (impl != null) {
            impl.zoomOut();
        }
    }
}
