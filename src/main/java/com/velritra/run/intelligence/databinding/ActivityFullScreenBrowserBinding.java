/*
 * Declares the binding for the full-screen browser layout. It exposes eight views as public final
 * fields and a bindable FullScreenBrowserViewModel, and it offers static inflate and bind
 * factories for that layout. A subclass must implement setViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.browser.viewmodel.FullScreenBrowserViewModel;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityFullScreenBrowserBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivUnload;
    public final LottieAnimationView lavLoad;
    public final ProgressBar pb;
    public final TextView tvLoad;
    public final TextView tvLoadAgain;
    public final TextView tvUnload;
    public final WebView wbBrowser;
    /**
     * Marked bindable so that changes announced through notifyPropertyChanged can reach observers
     * of this binding. It is read through getViewModel.
     */
    @Bindable
    protected FullScreenBrowserViewModel mViewModel;

    protected ActivityFullScreenBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
        ImageView ivUnload, LottieAnimationView lavLoad, ProgressBar pb, TextView tvLoad,
        TextView tvLoadAgain, TextView tvUnload, WebView wbBrowser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivUnload = ivUnload;
        this.lavLoad = lavLoad;
        this.pb = pb;
        this.tvLoad = tvLoad;
        this.tvLoadAgain = tvLoadAgain;
        this.tvUnload = tvUnload;
        this.wbBrowser = wbBrowser;
    }

    public static ActivityFullScreenBrowserBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullScreenBrowserBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.activity_full_screen_browser and returns its binding, attaching it to
        // root only when attachToRoot is true.
        return ViewDataBinding.<ActivityFullScreenBrowserBinding>inflateInternal(inflater, R.layout.activity_full_screen_browser, root, attachToRoot, component);
    }

    public static ActivityFullScreenBrowserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullScreenBrowserBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ActivityFullScreenBrowserBinding>inflateInternal(inflater, R.layout.activity_full_screen_browser, null, false, component);
    }

    public static ActivityFullScreenBrowserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullScreenBrowserBinding bind(View view,
        Object component) {
        // The cast depends on the view having been inflated from activity_full_screen_browser.
        return (ActivityFullScreenBrowserBinding)bind(component, view, R.layout.activity_full_screen_browser);
    }

    public FullScreenBrowserViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(FullScreenBrowserViewModel viewModel);
}
