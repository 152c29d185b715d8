/*
 * Base for map pages. It takes the context from the parent, builds the root view once through
 * createRootView, and keeps a night-mode flag that theme changes update. Subclasses supply the
 * root view and the create, resume and destroy steps, while the other hooks do nothing by default.
 */
package net.fennora.sytaren.navi.virtual;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;

import net.fennora.sytaren.navi.presenter.inter.callback.NavigationDataCallback;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;

public abstract class IMapContent extends NavigationDataCallback implements OnThemeChangedListener {
    protected Context mContext;
    protected View mRoot;
    protected int logoLeftMargin = 0;
    private boolean nightMode;
    protected IMapParent mParent;

    public IMapContent(IMapParent parent, boolean nightMode) {
        this.mParent = parent;
        this.nightMode = nightMode;
        mContext = parent.context();
        // Runs inside the constructor, before any subclass field initializers. A subclass's
        // createRootView should therefore rely only on mContext, which is set just above; for
        // example, CircleNaviContent's mapCenterPointHeightRatio would still read 0 at that point.
        mRoot = createRootView();
    }

    abstract protected View createRootView();

    public void setNaviViewParams(int centerPointX,
            int centerPointY,
            int logoHeight,
            int logoPosition,
            int highResolution,
            int eventIcon,
            int redVIconIcon) {
    }

    public void setNoParams() {
    }

    public abstract void onCreate(Bundle bundle);

    public void onLocationSuccess() {

    }

    public void setLogoMargin(int left) {
    }

    /**
     * The generic return lets callers assign the result without a cast, and the search covers only
     * this page's root view.
     */
    public final <T extends View> T findViewById(int id) {
        return mRoot.findViewById(id);
    }

    public Resources getResources() {
        return mRoot.getResources();
    }

    public View rootView() {
        return mRoot;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // The theme's map-night setting replaces the value given to the constructor.
        this.nightMode = theme.isMapNight();
    }

    public boolean isNight() {
        return nightMode;
    }

    @Override
    public AMap getVisibleNaviPageAMap() {
        return null;
    }

    public abstract void onDestroy();

    public abstract void onResume();
}
