/*
 * Shows a view supplied by an IProjectionViewWrapper on a secondary Display and passes dialog and
 * lifecycle events on to it. onCreate adds the wrapper's view full screen, registers the
 * presentation as its own show and dismiss listener, and makes it the view tree's LifecycleOwner.
 * The state field then moves from CREATED to STARTED to RESUMED as onStart and onShow run, and
 * becomes DESTROYED on dismiss. The navigation flag reaches the wrapper at creation and again
 * whenever setNaving changes it. displayId and orientation are stored through setters so callers
 * can test them with matchesDisplayState.
 */
package com.cytefen.thinkride.ft.projection;

import android.app.Presentation;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.pelnorex.thinkride.base.IProjectionViewWrapper;
import com.pelnorex.thinkride.util.TimeUtil;

import unnamed.AppLog;
import unnamed.DeviceMapConfig;
import unnamed.InstallHelper;
import unnamed.ThinkRideApp;

public class ProjectionScreen extends Presentation
        implements DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener, LifecycleOwner {

    public int orientation;
    public int displayId;
    public boolean naving;
    public IProjectionViewWrapper viewWrapper;
    /**
     * Null until onCreate runs; getLifecycle reports it as the current state.
     */
    public Lifecycle.State state;

    /*Create a presentation on the given Display using the given context's theme.*/
    public ProjectionScreen(Context context, Display display, boolean b, IProjectionViewWrapper viewWrapper) {
        super(context, display);
        // The window type from getWindowType is applied only on non-HarmonyOS devices below
        // Android 12 (S); elsewhere the default Presentation type stays.
        if (!InstallHelper.isHarmonyOS() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            getWindow().setType(getWindowType());
        }
        naving = b;
        this.viewWrapper = viewWrapper;
    }

    public static Lifecycle.State getLifecycleState(ProjectionScreen presentation1) {
        return presentation1.state;
    }

    @Override
    public Lifecycle getLifecycle() {
        // Each call builds a new Lifecycle that reads the state field live. Observers are neither
        // stored nor notified, so getCurrentState is the only information it gives.
        return new Lifecycle() {
            @Override
            public State getCurrentState() {
                return ProjectionScreen.getLifecycleState(ProjectionScreen.this);
            }

            @Override
            public void addObserver(LifecycleObserver observer) {

            }

            @Override
            public void removeObserver(LifecycleObserver observer) {

            }
        };
    }

    /**
     * super is not called, so the default dialog cancel on back does not happen; the app-level
     * handler decides instead.
     */
    @Override
    public void onBackPressed() {
        ThinkRideApp.getInstance().onBackPressed2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewWrapper.setIsNaving(naving);
        View view = viewWrapper.getView();
        // Every branch adds the view with the same full-screen params.
        if (DeviceMapConfig.isWifiShape2()) {
            super.addContentView(view, createLayoutParams());
        } else if (DeviceMapConfig.isWifiShape1()) {
            super.addContentView(view, createLayoutParams());
        } else if (DeviceMapConfig.isWifiShape6()) {
            super.addContentView(view, createLayoutParams());
        } else if (DeviceMapConfig.isWifiShape7()) {
            super.addContentView(view, createLayoutParams());
        } else {
            super.addContentView(view, createLayoutParams());
        }
        setOnDismissListener(this);
        setOnShowListener(this);
        state = Lifecycle.State.CREATED;
        // Set after state becomes CREATED, so code in the view tree that looks up this owner sees
        // a non-null state.
        ViewTreeLifecycleOwner.set(viewWrapper.getView(), this);
        AppLog.log("ProjectionScreen onCreate " + TimeUtil.getLogTime());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Pauses and then dismisses the wrapper, the reverse of onShow's resume-then-show order.
        state = Lifecycle.State.DESTROYED;
        if (viewWrapper != null) {
            viewWrapper.onPause();
            viewWrapper.onDismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        AppLog.log("ProjectionScreen onShow " + TimeUtil.getLogTime());
        state = Lifecycle.State.RESUMED;
        if (viewWrapper != null) {
            viewWrapper.onResume();
            viewWrapper.onShow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        state = Lifecycle.State.STARTED;
        viewWrapper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewWrapper.onStop();
    }


    public void notifyConnected() {
        if (viewWrapper != null) {
            viewWrapper.onConnected();
        }
    }

    public void setNaving(boolean b) {
        naving = b;
        if (viewWrapper != null) {
            viewWrapper.setIsNaving(naving);
        }
    }

    public WindowManager.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT for both width and height, so the view fills the display.
        return new WindowManager.LayoutParams(-1, -1);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * True only when both values match. Example: stored display 2 with orientation 1, checked
     * against display 2 with orientation 0, gives false.
     */
    public boolean matchesDisplayState(int displayId, int orientation) {
        return displayId == this.displayId && this.orientation == orientation;
    }

    /**
     * API 24 and lower get TYPE_TOAST, API 25 gets TYPE_SYSTEM_ALERT, and API 26 and up get
     * TYPE_APPLICATION_OVERLAY. The constructor uses the result only below Android 12.
     */
    public int getWindowType() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) { //N=7
            return WindowManager.LayoutParams.TYPE_TOAST;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { //o=8
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    public void setDisplayId(int id) {
        displayId = id;
    }
}
