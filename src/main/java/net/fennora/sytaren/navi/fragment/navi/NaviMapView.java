/*
 * Extends the navigation map view with explicit create and destroy steps and a one-time signal
 * when the map's GL surface first exists. create starts the map lifecycle and installs a throwaway
 * renderer. On the render thread, that renderer records the surface, removes itself and posts
 * onSurfaceCreated to the UI thread. destroy frees resources, ends the map lifecycle and clears
 * the map. The class also holds fixed screen-fraction positions for the car icon in each layout.
 */
package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.reflect.AMapReflectUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.fennora.sytaren.utils.L;

public class NaviMapView extends AMapNaviView {

    /**
     * Screen fractions: 0.5 on both axes places the point at the centre of the view.
     */
    public final static double ABSCentX = 0.50; // EN_透明模式下，百分比率 X-AXIS
    public final static double ABSCentY = 0.50; // EN_透明模式下，百分比率 Y-AXIS

    /**
     * In landscape the car sits right of centre and two thirds of the way down the view.
     */
    public static final double LandscapeCentX = 0.65;        // 横屏下Car图标的X轴百分比
    public final static double LandscapeCentY = 0.6666666; // 横屏下Car图标的Y轴百分比
    public static final double LandscapeModeShowCentX = 0.7500000099999999;
    public final static double LandscapeModeShowCentY = 0.6666666;


    public static final double PortraitCentX = 0.50;         // 竖屏下Car图标的X轴百分比
    public static final double PortraitCentY = 0.6666666;  // 竖屏下Car图标的Y轴百分比
    public static final double PortraitModeShowCentX = 0.50;
    public final static double PortraitModeShowCentY = 0.7666666;

    /**
     * Written on the GL thread and read on the thread that calls destroy, hence the atomic flag.
     */
    private final AtomicBoolean surfaceCreated = new AtomicBoolean(false);
    private OnActionListener actionListener;
    private AMap map;

    public interface OnActionListener {
        void onSurfaceCreated();
    }

    public NaviMapView(Context context) {
        this(context, null);
    }

    public NaviMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NaviMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Must be called before destroy: it starts the view's lifecycle and obtains the map that
     * destroy later clears.
     */
    public void create(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d("NaviMapView", " create(@" + NaviMapView.this.hashCode() + ")");

        map = getMap();
        // Only onSurfaceCreated does work. The other callbacks are empty because the renderer
        // exists only to detect the first surface.
        map.setCustomRenderer(new CustomRenderer() {
            @Override
            public void OnMapReferencechanged() {

            }

            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                surfaceCreated.set(true);
                // The renderer removes itself at once, so the callback fires at most once per
                // create.
                map.setCustomRenderer(null);
                L.d("NaviMapView", Thread.currentThread().getName() + " onSurfaceCreated(@" + NaviMapView.this.hashCode() + ")");
                // post moves the callback from the GL thread to the view's UI thread. The listener
                // is read there, so it may still be set after create.
                post(() -> {
                    if(actionListener != null) {
                        actionListener.onSurfaceCreated();
                    }
                });
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
            }
        });
    }

    public void destroy() {
        // Resources are released before super.onDestroy, and the time spent in onDestroy is logged
        // with the surface flag.
        AMapReflectUtil.releaseResources("NaviMapView destroy()");
        long start = System.currentTimeMillis();
        super.onDestroy();
        long time = System.currentTimeMillis() - start;
        L.d("NaviMapView", String.format("%s --> onDestroy(@%s) surfaceCreated:%s cost:%s", Thread.currentThread(), NaviMapView.this.hashCode(), surfaceCreated.get(), time));
        // map stays null if create was never called. In that case this clean-up is skipped.
        if (map != null) {
            map.setCustomRenderer(null);
            map.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.d("NaviMapView", " onDetachedFromWindow(@" + NaviMapView.this.hashCode() + ")");
    }
}
