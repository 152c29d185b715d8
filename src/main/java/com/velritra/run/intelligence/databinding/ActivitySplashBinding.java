/*
 * Declares the typed binding for the splash layout, holding four view references and a bindable
 * view model slot, plus static factories. The inflate overloads inflate R.layout.activity_splash
 * with or without a parent, and the bind overloads attach to a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component. Subclasses
 * supply setViewModel, which writes mViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.splash.viewmodel.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @Bindable
    protected SplashViewModel mViewModel;
    public final ImageView bottom;
    public final Guideline gl08;
    public final ImageView ivLogo;
    public final TextView tvJump;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bottom, Guideline gl08, ImageView ivLogo, TextView tvJump) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.gl08 = gl08;
        this.ivLogo = ivLogo;
        this.tvJump = tvJump;
    }

    public abstract void setViewModel(SplashViewModel viewModel);

    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When root is true the inflated view is attached to viewGroup; the result is cast to this
     * binding type.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        return inflate(layoutInflater, viewGroup, root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root, Object component) {
        return (ActivitySplashBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_splash, viewGroup, root, component);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return (ActivitySplashBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(View view, Object component) {
        // Binds to an already inflated view under the activity_splash layout id and casts the
        // result to this type.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
