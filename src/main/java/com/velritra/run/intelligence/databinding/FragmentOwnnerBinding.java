/*
 * Holds the views of the fragment_ownner layout, including a WebView, a LottieAnimationView and a
 * SmartRefreshLayout, and the CircleInitViewModel bound to them. Instances come from the static
 * inflate and bind overloads. All of these pass R.layout.fragment_ownner to ViewDataBinding, so
 * the library supplies the concrete subclass for that layout. The view references are fixed once
 * constructed, and the view model is the only part that can change, through the abstract
 * setViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.browser.viewmodel.CircleInitViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentOwnnerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView browserBackBtn;
    @NonNull
    public final WebView browserWebview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivUnload;
    @NonNull
    public final LottieAnimationView lavLoad;
    @NonNull
    public final TextView securityLocationTitleTv;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final TextView tvLoad;
    @NonNull
    public final TextView tvLoadAgain;
    @NonNull
    public final TextView tvUnload;
    @Bindable
    protected CircleInitViewModel mViewModel;

    /**
     * The subclass resolves the ten views and passes them in with its observable count. This
     * constructor only hands the count to ViewDataBinding and stores the views.
     */
    protected FragmentOwnnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView browserBackBtn
        , WebView browserWebview
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , ImageView ivUnload
        , LottieAnimationView lavLoad
        , TextView securityLocationTitleTv
        , SmartRefreshLayout srlList
        , TextView tvLoad
        , TextView tvLoadAgain
        , TextView tvUnload
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browserBackBtn = browserBackBtn;
        this.browserWebview = browserWebview;
        this.clTitle = clTitle;
        this.ivUnload = ivUnload;
        this.lavLoad = lavLoad;
        this.securityLocationTitleTv = securityLocationTitleTv;
        this.srlList = srlList;
        this.tvLoad = tvLoad;
        this.tvLoadAgain = tvLoadAgain;
        this.tvUnload = tvUnload;
    }
    /**
     * Implemented by the concrete binding for fragment_ownner, which is responsible for storing
     * the model and refreshing the views.
     */
    public abstract void setViewModel(@Nullable CircleInitViewModel viewModel);
    @Nullable
    public CircleInitViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default DataBindingComponent. With attachToRoot false the parent only provides
     * layout parameters.
     */
    @NonNull
    public static FragmentOwnnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate route ends in inflateInternal with R.layout.fragment_ownner, which decides the
     * binding class returned.
     */
    @NonNull
    @Deprecated
    public static FragmentOwnnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOwnnerBinding>inflateInternal(inflater, R.layout.fragment_ownner, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, through the component-taking overload
     * below.
     */
    @NonNull
    public static FragmentOwnnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOwnnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOwnnerBinding>inflateInternal(inflater, R.layout.fragment_ownner, null, false, component);
    }
    /**
     * Binds an already inflated fragment_ownner view with the default component.
     */
    public static FragmentOwnnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id passed here is what the library uses to find the binding for the view.
     */
    @Deprecated
    public static FragmentOwnnerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOwnnerBinding)bind(component, view, R.layout.fragment_ownner);
    }
}
