package net.fennora.sytaren.navi.layer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The stack of drivers shown over one map: the top driver's view is the one in the container, and
 * popping it shows the driver beneath again.
 */
public class MirrorMapDriverManager {

    private final MirrorMapDriverHost host;
    private final ViewGroup container;
    private final List<MirrorMapDriver> drivers = new ArrayList<>();

    public MirrorMapDriverManager(MirrorMapDriverHost host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    public MirrorMapDriver getTop() {
        return drivers.isEmpty() ? null : drivers.get(drivers.size() - 1);
    }

    /**
     * Takes the top driver off and shows the given one in its place.
     */
    public void replace(MirrorMapDriver driver, Bundle args) {
        MirrorMapDriver top = getTop();
        if (top != null) {
            drivers.remove(top);
            detach(top);
        }
        push(driver, args);
    }

    /**
     * Takes the top driver off and shows the one beneath.
     */
    public void pop() {
        MirrorMapDriver top = getTop();
        if (top == null) {
            return;
        }
        drivers.remove(top);
        detach(top);
        MirrorMapDriver below = getTop();
        if (below != null) {
            if (below.view != null) {
                container.addView(below.view);
            }
            if (below instanceof MirrorBaseDriver) {
                ((MirrorBaseDriver) below).onResumeAttach();
                ((MirrorBaseDriver) below).onResume();
            }
        }
    }

    /**
     * The back key goes to the top driver first; otherwise it pops the top driver while another
     * lies beneath. True when it was used.
     */
    public boolean onBackPressed() {
        MirrorMapDriver top = getTop();
        if (top == null) {
            return false;
        }
        if (top.onBackPressed()) {
            return true;
        }
        if (drivers.size() > 1) {
            pop();
            return true;
        }
        return false;
    }

    public void onResume() {
        MirrorMapDriver top = getTop();
        if (top instanceof MirrorBaseDriver) {
            ((MirrorBaseDriver) top).onResume();
        }
    }

    public void onPause() {
        MirrorMapDriver top = getTop();
        if (top instanceof MirrorBaseDriver) {
            ((MirrorBaseDriver) top).onPause();
        }
    }

    public void onMapLoaded() {
        for (MirrorMapDriver driver : new ArrayList<>(drivers)) {
            if (driver instanceof MirrorBaseDriver) {
                ((MirrorBaseDriver) driver).onMapLoaded();
            }
        }
    }

    /**
     * Destroys every driver, the top one first.
     */
    public void clear() {
        while (!drivers.isEmpty()) {
            MirrorMapDriver top = getTop();
            drivers.remove(top);
            detach(top);
        }
    }

    public void push(MirrorMapDriver driver, Bundle args) {
        MirrorMapDriver top = getTop();
        if (top != null) {
            if (top instanceof MirrorBaseDriver) {
                ((MirrorBaseDriver) top).onPause();
            }
            if (top.view != null) {
                container.removeView(top.view);
            }
        }
        driver.container = container;
        driver.driverManager = this;
        driver.hostRef = new WeakReference<>(host);
        if (args != null) {
            driver.arguments.putAll(args);
        }
        drivers.add(driver);
        if (driver instanceof MirrorBaseDriver) {
            ((MirrorBaseDriver) driver).onAttach();
        }
        driver.view = driver.onCreateView(LayoutInflater.from(container.getContext()), container);
        container.addView(driver.view);
        if (driver instanceof MirrorBaseDriver) {
            MirrorBaseDriver baseDriver = (MirrorBaseDriver) driver;
            baseDriver.onViewCreate(driver.view);
            baseDriver.onStart();
            baseDriver.onResume();
            if (host.isMapLoaded()) {
                baseDriver.onMapLoaded();
            }
        }
    }

    private void detach(MirrorMapDriver driver) {
        if (driver instanceof MirrorBaseDriver) {
            ((MirrorBaseDriver) driver).onPause();
            ((MirrorBaseDriver) driver).onStop();
        }
        View view = driver.view;
        if (view != null) {
            container.removeView(view);
        }
        driver.onDestroy();
    }
}
