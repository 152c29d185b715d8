package net.fennora.sytaren.bridge;

import net.fennora.sytaren.utils.L;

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

    private BMapBridgeInterface impl;

    public static BMapBridge getImpl() {
        return BMapBridgeHolder.instance;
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
